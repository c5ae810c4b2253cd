package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Passes flag to the service's setContinueMeasureHeartRateEnable as is; no range check happens
 * here.
 */
public final class SetContinueHeartRateTask implements Runnable {
	public final int flag;
	public final WearApi client;
	public final ICommonCallback callback;

	public SetContinueHeartRateTask(WearApi client, ICommonCallback callback, int flag) {
		this.client = client;
		this.callback = callback;
		this.flag = flag;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "setContinueMeasureHeartRateEnable:mApiAidl is null" });
				// Code 1 with a null message means the request never reached the service.
				this.callback.onResult(1, null);
			} else {
				CallbackWrapper wrapper = new CallbackWrapper(12, this.callback);
				this.client.api.setContinueMeasureHeartRateEnable(this.flag, (IBaseCommonCallback) wrapper.adapter);

				// Measures only until the api call returns, not until the reply arrives.
				TdLogUtil.d("WearAPI",
						(new StringBuilder("setContinueMeasureHeartRateEnable cost time = "))
								.append(System.currentTimeMillis() - startTime)
								.toString()
				);
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI",
					new Object[] { ErrorText.describe(e, new StringBuilder("setContinueMeasureHeartRateEnable Exception: ")) }
			);
			try {
				this.callback.onResult(1, null);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "setContinueMeasureHeartRateEnable RemoteException" });

			}
		}
	}
}
