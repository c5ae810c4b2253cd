package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Asks the wear service to set the heart-rate reminder for one device from an enabled flag and a
 * type.
 */
public final class SetHeartRateRemindTask implements Runnable {
	public final String deviceId;
	public final boolean remindEnabled;
	public final int remindType;
	public final WearApi client;
	public final ICommonCallback callback;

	/**
	 * The constructor takes type first, but the service call passes it after remindEnabled. Watch
	 * the order when editing either.
	 */
	public SetHeartRateRemindTask(int type, WearApi client, ICommonCallback callback, String deviceId, boolean remindEnabled) {
		this.client = client;
		this.callback = callback;
		this.deviceId = deviceId;
		this.remindEnabled = remindEnabled;
		this.remindType = type;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "setHeartRateRemind:mApiAidl is null" });
				// Code 1 with a null message means the request never reached the service.
				this.callback.onResult(1, null);
			} else {
				CallbackWrapper wrapper = new CallbackWrapper(13, this.callback);
				this.client.api.setHeartRateRemind(this.deviceId, this.remindEnabled, this.remindType, (IBaseCommonCallback) wrapper.adapter);

				TdLogUtil.d("WearAPI",
						(new StringBuilder("setHeartRateRemind cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI",
					new Object[] { ErrorText.describe(e, new StringBuilder("setHeartRateRemind Exception: ")) }
			);
			try {
				this.callback.onResult(1, null);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "setHeartRateRemind RemoteException" });

			}
		}
	}
}
