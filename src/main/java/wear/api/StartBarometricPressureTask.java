/*
 * Starts barometric pressure readings on one device through the service's dedicated call. The
 * caller's mode is forwarded unchanged and the result wrapper is tagged 30. Unlike the atrial
 * tasks, this task does not go through getRealTimeData.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StartBarometricPressureTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;
    public final int mode;

    public StartBarometricPressureTask(WearApi api, IRealTimeDataCallback callback, String deviceId, int mode) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
        this.mode = mode;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            // A null binding is reported as code 1 before any request is built.
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingBarometricPressure:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            this.api.kitWear.startReadingBarometricPressure(this.deviceId, this.mode, (IBaseCommonCallback) new CallbackWrapper(30, this.callback).stub);
            TdLogUtil.d("WearAPI", "startReadingBarometricPressure cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            // Any exception, whether from the service or while wrapping the callback, is answered
            // with code 1.
            TdLogUtil.e("WearAPI", new Object[]{"startReadingBarometricPressure Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
