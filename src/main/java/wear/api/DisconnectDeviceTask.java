package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Asks the wear service to disconnect one device. The reply goes to the callback through the
 * wrapper's adapter.
 */
public final class DisconnectDeviceTask implements Runnable {
	public final String deviceId;
	public final WearApi client;
	public final ICommonCallback callback;

	public DisconnectDeviceTask(WearApi client, ICommonCallback callback, String deviceId) {
		this.client = client;
		this.callback = callback;
		this.deviceId = deviceId;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "disconnectDevice:mApiAidl is null" });
				try {
					this.callback.onResult(1, null);
				} catch (RemoteException e1) {
					TdLogUtil.e("WearAPI", new Object[] { "disconnectDevice RemoteException" });
				}
			} else {
				CallbackWrapper wrapper = new CallbackWrapper(11, this.callback);
				this.client.api.disconnectDevice(this.deviceId, (IBaseCommonCallback) wrapper.adapter);

				// Measures only until the api call returns, not until the reply arrives.
				TdLogUtil.d("WearAPI",
						(new StringBuilder("disconnectDevice cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI",
					new Object[] { ErrorText.describe(e, new StringBuilder("disconnectDevice Exception: ")) }
			);
			try {
				// Failure reaches the caller as code 1 with a null message.
				this.callback.onResult(1, null);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "disconnectDevice RemoteException" });

			}
		}
	}
}
