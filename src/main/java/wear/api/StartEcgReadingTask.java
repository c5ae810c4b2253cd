/*
 * Starts real-time ECG data for one device through startRealTimeEcgData. The enabled flag is
 * forwarded as given, together with the fixed argument 48. The result wrapper is tagged 50, a
 * different number from the one passed to the service.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StartEcgReadingTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;
    public final boolean enabled;

    public StartEcgReadingTask(WearApi api, IRealTimeDataCallback callback, String deviceId, boolean enabled) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
        this.enabled = enabled;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingEcgData:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // StopRriReadingTask uses the neighbouring value 49 with stopRealTimeEcgData.
            this.api.kitWear.startRealTimeEcgData(this.deviceId, this.enabled, 48, (IBaseCommonCallback) new CallbackWrapper(50, this.callback).stub);
            TdLogUtil.d("WearAPI", "startReadingEcgData cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            // Failures from the service call or from building the wrapper reply with code 1.
            TdLogUtil.e("WearAPI", new Object[]{"startReadingEcgData Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
