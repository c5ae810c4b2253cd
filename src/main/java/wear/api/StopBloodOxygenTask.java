package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Stops real-time blood oxygen reading for one device through getRealTimeData.
 */
public final class StopBloodOxygenTask implements Runnable {
	public final String deviceId;
	public final WearApi client;
	public final IRealTimeDataCallback callback;

	public StopBloodOxygenTask(WearApi client, IRealTimeDataCallback callback, String deviceId) {
		this.client = client;
		this.callback = callback;
		this.deviceId = deviceId;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "stopReadingBloodOxygen:mApiAidl is null" });
				this.callback.onResult(1);
			} else {
				// Type 35 is not among ControlResponseCallback's onChange codes, so only the
				// result code is forwarded there.
				CallbackWrapper wrapper = new CallbackWrapper(35, this.callback);
				// This is the same call as StartBloodOxygenTask, with 21 instead of 20 as the last
				// value.
				this.client.api.getRealTimeData(this.deviceId, 1, 21, (IBaseCommonCallback) wrapper.adapter);

				TdLogUtil.d("WearAPI",
						(new StringBuilder("stopReadingBloodOxygen cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI", new Object[] { "stopReadingBloodOxygen Exception" });
			try {
				this.callback.onResult(1);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });

			}
		}
	}
}
