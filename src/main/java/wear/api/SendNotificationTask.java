package wear.api;

import android.os.Bundle;
import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Sends a notification Bundle to the device through the wear service. The Bundle is passed as
 * given, with no checks here.
 */
public final class SendNotificationTask implements Runnable {
	public final Bundle notificationBundle;
	public final WearApi client;
	public final ICommonCallback callback;

	public SendNotificationTask(WearApi client, ICommonCallback callback, Bundle notificationBundle) {
		this.client = client;
		this.callback = callback;
		this.notificationBundle = notificationBundle;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "sendNotificationToDevice:mApiAidl is null" });
				// Code 1 with a null message means the notification never reached the service.
				this.callback.onResult(1, null);
			} else {
				CallbackWrapper wrapper = new CallbackWrapper(15, this.callback);
				this.client.api.sendNotificationToDevice(this.notificationBundle, (IBaseCommonCallback) wrapper.adapter);

				// Measures only until the api call returns, not until the device replies.
				TdLogUtil.d("WearAPI",
						(new StringBuilder("sendNotificationToDevice cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI",
					new Object[] { ErrorText.describe(e, new StringBuilder("sendNotificationToDevice Exception: ")) }
			);
			try {
				this.callback.onResult(1, null);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "sendNotificationToDevice RemoteException" });

			}
		}
	}
}
