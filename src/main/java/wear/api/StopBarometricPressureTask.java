package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Asks the wear service to stop barometric pressure readings for one device. This callback takes
 * only a result code.
 */
public final class StopBarometricPressureTask implements Runnable {
	public final IRealTimeDataCallback callback;
	public final String deviceId;
	public final WearApi client;

	public StopBarometricPressureTask(WearApi client, IRealTimeDataCallback callback, String deviceId) {
		this.client = client;
		this.callback = callback;
		this.deviceId = deviceId;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "stopReadingBarometricPressure:mApiAidl is null" });
				// Code 1 tells the caller the stop request never reached the service.
				this.callback.onResult(1);
			} else {
				// Type 31 is not among the codes ControlResponseCallback may forward to onChange.
				CallbackWrapper wrapper = new CallbackWrapper(31, this.callback);
				this.client.api.stopReadingBarometricPressure(this.deviceId, (IBaseCommonCallback) wrapper.adapter);

				TdLogUtil.d("WearAPI",
						(new StringBuilder("stopReadingBarometricPressure cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI", new Object[] { "stopReadingBarometricPressure Exception" });
			try {
				this.callback.onResult(1);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });

			}
		}
	}
}
