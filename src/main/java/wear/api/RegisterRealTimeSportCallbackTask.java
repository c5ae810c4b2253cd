/*
 * The listener created here is stored on the shared WearApi, replacing any one stored before, so
 * later code that reads realTimeSportListener sees the newest registration. Unlike the other
 * tasks, neither path calls back to the client.
 */
package wear.api;

import com.altania.iwear.ISportDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.kitbinder.KitWearImp;

/**
 * Registers a fresh RealTimeSportListener with the service; the listener hands the service's answers
 * on to the client's callback. A null service or an exception is only logged.
 */
public final class RegisterRealTimeSportCallbackTask
        implements Runnable
{
    public final WearApi api;
    public final ISportDataCallback callback;

    public RegisterRealTimeSportCallbackTask(WearApi api, ISportDataCallback callback)
    {
        this.api = api;
        this.callback = callback; }

    @Override
    public final void run() {
        long cur_ms = System.currentTimeMillis();
        try
        {
            WearApi wearApi = this.api;
            // kitWear is read once into a local, so the null check and the registration use the
            // same reference even if api.kitWear changes meanwhile.
            KitWearImp kitWear = wearApi.kitWear;
            if (kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "registerRealTimeSportCallback:mApiAidl is null" });
            }
            else
            {
                // The field is assigned before registration, so if registerRealTimeSportCallback
                // throws, WearApi still holds the new listener.
                wearApi.realTimeSportListener = new RealTimeSportListener(this.callback);
                kitWear.registerRealTimeSportCallback(wearApi.realTimeSportListener);
                TdLogUtil.d("WearAPI", "registerRealTimeSportCallback cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            // The callback is never told of this failure.
            TdLogUtil.e("WearAPI", new Object[] { "registerRealTimeSportCallback Exception" });
        }
    }
}
