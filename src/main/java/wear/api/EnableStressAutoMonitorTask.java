/*
 * Runs one enableStressAutoMonitor request against the service reference held in WearApi.kitWear.
 * The client callback is wrapped in a CallbackWrapper tagged 26, and only the wrapper's
 * remoteCallback reaches the service. When kitWear is null or any exception is thrown, the client
 * gets onResult(1, null) instead.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class EnableStressAutoMonitorTask
        implements Runnable
{
    public final WearApi api;
    public final ICommonCallback callback;
    public final boolean enable;
    public final float[] thresholds;

    public EnableStressAutoMonitorTask(WearApi api, ICommonCallback callback, boolean enable, float[] thresholds)
    {
        this.api = api;
        this.callback = callback;
        this.enable = enable;
        this.thresholds = thresholds;
    }

    @Override
    public final void run()
    {
        long cur_ms = System.currentTimeMillis();
        try
        {
            // If the onResult call in this branch throws, the catch below logs it and reports 1 to
            // the same callback a second time.
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "enableStressAutoMonitor:mApiAidl is null" });
                this.callback.onResult(1, null);
            }
            else
            {
                CallbackWrapper wrapper = new CallbackWrapper(26, this.callback);
                // enable and thresholds go to the service exactly as given; the array is neither
                // checked nor copied here.
                this.api.kitWear.enableStressAutoMonitor(this.enable, this.thresholds, (IBaseCommonCallback) wrapper.remoteCallback);
                // The logged time runs from the start of run until this call returns, wrapper
                // construction included.
                TdLogUtil.d("WearAPI", "enableStressAutoMonitor cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { "enableStressAutoMonitor Exception" });
            // A RemoteException from reporting the failure is only logged. Any other exception
            // here, such as a NullPointerException for a null callback, escapes run.
            try
            {
                this.callback.onResult(1, null);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
            }
        }
    }
}
