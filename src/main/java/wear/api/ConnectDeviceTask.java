package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Asks the wear service to connect to a device by MAC and name. The service's reply goes to the
 * callback through the wrapper's adapter.
 */
public final class ConnectDeviceTask implements Runnable {
	public final String deviceMac;
	public final String deviceName;
	public final WearApi client;
	public final ICommonCallback callback;

	public ConnectDeviceTask(WearApi client, ICommonCallback callback, String deviceMac, String deviceName) {
		this.client = client;
		this.callback = callback;
		this.deviceMac = deviceMac;
		this.deviceName = deviceName;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "connectDevice:mApiAidl is null" });
				this.callback.onResult(1, null);
			} else {
				CallbackWrapper wrapper = new CallbackWrapper(10, this.callback);
				this.client.api.connectDevice(this.deviceMac, this.deviceName, (IBaseCommonCallback) wrapper.adapter);

				// Measures only until the api call returns, not until any reply reaches the
				// callback.
				TdLogUtil.d("WearAPI",
						(new StringBuilder("connectDevice cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI",
					new Object[] { ErrorText.describe(e, new StringBuilder("connectDevice Exception: ")) }
			);
			try {
				// Failure reaches the caller as code 1 with a null message.
				this.callback.onResult(1, null);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "connectDevice RemoteException" });
			}
		}
	}
}
