package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Asks the wear service to close the heart-rate warning report for one device. Failures reach the
 * caller as code 1.
 */
public final class CloseHeartRateWarnTask implements Runnable {
	public final String deviceId;
	public final WearApi client;
	public final ICommonCallback callback;

	public CloseHeartRateWarnTask(WearApi client, ICommonCallback callback, String deviceId) {
		this.client = client;
		this.callback = callback;
		this.deviceId = deviceId;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		// This is checked first, so a missing callback means the service is never contacted.
		if (this.callback == null) {
			TdLogUtil.e("WearAPI", new Object[] { "closeHearRateWarnReport callback is null" });
		} else {
			try {
				if (this.client.api == null) {
					TdLogUtil.e("WearAPI", new Object[] { "closeHearRateWarnReport:mApiAidl is null" });
					this.callback.onResult(1, "KitWearService is null");
				} else {
					CallbackWrapper wrapper = new CallbackWrapper(53, this.callback);
					this.client.api.closeHearRateWarnReport(this.deviceId, (IBaseCommonCallback) wrapper.adapter);

					TdLogUtil.d("WearAPI",
							(new StringBuilder("closeHearRateWarnReport cost time = "))
									.append(System.currentTimeMillis() - startTime)
									.toString()
					);
				}
			} catch (Exception e) {
				TdLogUtil.e("WearAPI", new Object[] { "closeHearRateWarnReport Exception" });
				try {
					// The message may be null, so code 1 can arrive without text.
					this.callback.onResult(1, e.getMessage());
				} catch (RemoteException e1) {
					TdLogUtil.e("WearAPI", new Object[] { "openHearRateWarnReport RemoteException" });

				}
			}
		}
	}
}
