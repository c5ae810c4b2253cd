/*
 * Asks the service to start heart-rate warning reports for one device. It hands the service a
 * CallbackWrapper tagged 52, whose stub is passed as the listener type the service expects.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IActiveListenerCallback;

public final class OpenHeartRateWarnReportTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;

    public OpenHeartRateWarnReportTask(WearApi api, IRealTimeDataCallback callback, String deviceId) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        // Unlike the other exits, a null callback ends the task with only a log line, because
        // there is nothing to reply to.
        if (this.callback == null) {
            TdLogUtil.e("WearAPI", new Object[]{"openHearRateWarnReport callback is null"});
            return;
        }
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"openHearRateWarnReport:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // The wrapper's stub is cast to IActiveListenerCallback here, rather than to
            // IBaseCommonCallback as in the sibling tasks.
            this.api.kitWear.openHearRateWarnReport(this.deviceId, (IActiveListenerCallback) new CallbackWrapper(52, this.callback).stub);
            TdLogUtil.d("WearAPI", "openHearRateWarnReport cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            // Any exception from building the wrapper or from the service call is answered with
            // code 1.
            TdLogUtil.e("WearAPI", new Object[]{"openHearRateWarnReport Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"openHearRateWarnReport RemoteException"});
            }
        }
    }
}
