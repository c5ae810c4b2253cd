/*
 * Starts a real-time atrial reading on one device using a caller-chosen mode. It makes the same
 * request as StartAtrialReadingTask, except that the mode is passed through in place of the fixed
 * value 10. Both tasks tag the result wrapper with 28.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StartAtrialReadingByModeTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;
    public final int mode;

    public StartAtrialReadingByModeTask(WearApi api, IRealTimeDataCallback callback, String deviceId, int mode) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
        this.mode = mode;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingAtrial:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // mode is passed unchecked as the third argument of getRealTimeData; the second
            // argument is always 1.
            this.api.kitWear.getRealTimeData(this.deviceId, 1, this.mode, (IBaseCommonCallback) new CallbackWrapper(28, this.callback).stub);
            TdLogUtil.d("WearAPI", "startReadingAtrial cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            // A missing service binding and any exception both end in a single onResult(1).
            TdLogUtil.e("WearAPI", new Object[]{"startReadingAtrial Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingAtrial, RemoteException"});
            }
        }
    }
}
