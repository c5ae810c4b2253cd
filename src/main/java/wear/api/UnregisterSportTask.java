/*
 * Removes the shared real-time sport listener held by WearApi from the service. There is no caller
 * callback, so every outcome, including a missing binding, is only logged.
 */
package wear.api;

import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.kitbinder.KitWearImp;

public final class UnregisterSportTask implements Runnable {
    public final WearApi api;

    public UnregisterSportTask(WearApi api) {
        this.api = api;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            WearApi wearApi = this.api;
            // The binding is read once into a local variable, so the null check and the unregister
            // call use the same reference.
            KitWearImp kitWear = wearApi.kitWear;
            if (kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"unregisterRealTimeSportCallback:mApiAidl is null"});
                return;
            }
            kitWear.unregisterRealTimeSportCallback(wearApi.realTimeSportListener);
            TdLogUtil.d("WearAPI", "unregisterRealTimeSportCallback cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            TdLogUtil.e("WearAPI", new Object[]{"unregisterRealTimeSportCallback Exception"});
        }
    }
}
