package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Asks the wear service to start sleep warnings for one device.
 */
public final class StartSleepWarningTask implements Runnable {
	public final String deviceId;
	public final WearApi client;
	public final IRealTimeDataCallback callback;

	public StartSleepWarningTask(WearApi client, IRealTimeDataCallback callback, String deviceId) {
		this.client = client;
		this.callback = callback;
		this.deviceId = deviceId;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "startSleepWarning:mApiAidl is null" });
				// Code 1 means the request never reached the service.
				this.callback.onResult(1);
			} else {
				// Type 32 is one of the codes ControlResponseCallback may forward as onChange data
				// as well as onResult.
				CallbackWrapper wrapper = new CallbackWrapper(32, this.callback);
				this.client.api.startSleepWarning(this.deviceId, (IBaseCommonCallback) wrapper.adapter);

				TdLogUtil.d("WearAPI",
						(new StringBuilder("startSleepWarning cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI", new Object[] { "startSleepWarning Exception" });
			try {
				this.callback.onResult(1);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });

			}
		}
	}
}
