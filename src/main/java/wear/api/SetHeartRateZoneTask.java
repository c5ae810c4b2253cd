package wear.api;

import android.os.RemoteException;

import com.altania.iwear.HiHealthKitData;
import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.HiHealthWearData;
import com.altania.wear.IBaseCommonCallback;

/**
 * Converts the caller's HiHealthKitData into HiHealthWearData and sends it as the heart-rate zone
 * config.
 */
public final class SetHeartRateZoneTask implements Runnable {
	public final HiHealthKitData healthData;
	public final WearApi client;
	public final ICommonCallback callback;

	public SetHeartRateZoneTask(WearApi client, ICommonCallback callback, HiHealthKitData healthData) {
		this.client = client;
		this.callback = callback;
		this.healthData = healthData;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		try {
			if (this.client.api == null) {
				TdLogUtil.e("WearAPI", new Object[] { "setHeartRateZoneConfig:mApiAidl is null" });
				this.callback.onResult(1, null);
			} else {
				HiHealthWearData wearData = new HiHealthWearData();
				// wearData starts empty and is sent only when toWearData returns true. On false
				// the caller gets code 1 and the service is not called.
				if (!WearApi.toWearData(this.client, this.healthData, wearData)) {
					this.callback.onResult(1, null);
				} else {
					CallbackWrapper wrapper = new CallbackWrapper(14, this.callback);
					this.client.api.setHeartRateZoneConfig(wearData, (IBaseCommonCallback) wrapper.adapter);

					// Measures only until the api call returns.
					TdLogUtil.d("WearAPI",
							(new StringBuilder("setHeartRateZoneConfig cost time = "))
									.append(System.currentTimeMillis() - startTime)
									.toString()
					);
				}
			}
		} catch (Exception e) {
			TdLogUtil.e("WearAPI",
					new Object[] { ErrorText.describe(e, new StringBuilder("setHeartRateZoneConfig Exception: ")) }
			);
			try {
				this.callback.onResult(1, null);
			} catch (RemoteException e1) {
				TdLogUtil.e("WearAPI", new Object[] { "setHeartRateZoneConfig RemoteException" });

			}
		}
	}
}
