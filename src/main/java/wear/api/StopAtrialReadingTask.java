/*
 * Stops the real-time atrial reading on one device. It makes the same getRealTimeData call as the
 * start task, but with 11 as the third argument and a wrapper tagged 29. The stop request carries
 * its own callback, so the caller is answered for the stop separately from any earlier start.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StopAtrialReadingTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;

    public StopAtrialReadingTask(WearApi api, IRealTimeDataCallback callback, String deviceId) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"stopReadingAtrial:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // The second argument stays 1 even for a stop; only the third argument differs from
            // the start request.
            this.api.kitWear.getRealTimeData(this.deviceId, 1, 11, (IBaseCommonCallback) new CallbackWrapper(29, this.callback).stub);
            TdLogUtil.d("WearAPI", "stopReadingAtrial cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingAtrial Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"stopReadingAtrial, RemoteException"});
            }
        }
    }
}
