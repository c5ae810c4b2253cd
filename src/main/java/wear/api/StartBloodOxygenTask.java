package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Starts real-time blood oxygen reading for one device through getRealTimeData.
 */
public final class StartBloodOxygenTask implements Runnable {
	public final String deviceId;
	public final WearApi client;
	public final IRealTimeDataCallback callback;

	public StartBloodOxygenTask(WearApi client, IRealTimeDataCallback callback, String deviceId) {
		this.client = client;
		this.callback = callback;
		this.deviceId = deviceId;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "startReadingBloodOxygen:mApiAidl is null" });
				this.callback.onResult(1);
			} else {
				// Type 34 is one of ControlResponseCallback's onChange-capable codes.
				CallbackWrapper wrapper = new CallbackWrapper(34, this.callback);
				// StopBloodOxygenTask makes the same call with 21 instead of 20 as the last value.
				// Keep the pair in step.
				this.client.api.getRealTimeData(this.deviceId, 1, 20, (IBaseCommonCallback) wrapper.adapter);

				TdLogUtil.d("WearAPI",
						(new StringBuilder("startReadingBloodOxygen cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI", new Object[] { "startReadingBloodOxygen Exception" });
			try {
				this.callback.onResult(1);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });

			}
		}
	}
}
