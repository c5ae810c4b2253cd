/*
 * Starts real-time heart-rate readings on one device through getRealTimeData, with the fixed
 * arguments 1 and 1. Results are routed through a CallbackWrapper tagged 1. A null service binding
 * or any exception is answered with onResult(1), which the callback receives instead of data.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StartHeartRateReadingTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;

    public StartHeartRateReadingTask(WearApi api, IRealTimeDataCallback callback, String deviceId) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingHeatRate:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // Here the wrapper tag and the third argument are the same number, unlike in the
            // atrial tasks.
            this.api.kitWear.getRealTimeData(this.deviceId, 1, 1, (IBaseCommonCallback) new CallbackWrapper(1, this.callback).stub);
            TdLogUtil.d("WearAPI", "startReadingHeatRate cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingHeatRate Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
