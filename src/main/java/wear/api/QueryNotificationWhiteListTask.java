/*
 * Asks the service in WearApi.kitWear for the notification white list, and the answer comes back
 * through a CallbackWrapper tagged 22 around the client's ICommonCallback. A null kitWear or any
 * exception makes the client get onResult(1, null). Exceptions are logged through
 * ErrorText.describe rather than as a fixed string.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class QueryNotificationWhiteListTask
        implements Runnable
{
    public final WearApi api;
    public final ICommonCallback callback;

    public QueryNotificationWhiteListTask(WearApi api, ICommonCallback callback)
    {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        long cur_ms = System.currentTimeMillis();
        try
        {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "queryNotificationWhiteList:mApiAidl is null" });
                // If this call throws, the catch below logs it and reports 1 to the client a
                // second time.
                this.callback.onResult(1, null);
            }
            else
            {
                CallbackWrapper wrapper = new CallbackWrapper(22, this.callback);
                this.api.kitWear.queryNotificationWhiteList((IBaseCommonCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "queryNotificationWhiteList cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            // The exception and a message prefix are handed to ErrorText.describe, and whatever it
            // returns is logged.
            TdLogUtil.e("WearAPI", new Object[] { ErrorText.describe(exception, new StringBuilder("queryNotificationWhiteList Exception: ")) });
            try
            {
                this.callback.onResult(1, null);
            }
            catch (RemoteException remoteException)
            {
                // Unlike some sibling tasks, this log names the operation, so a failed report can
                // be told apart.
                TdLogUtil.e("WearAPI", new Object[] { "queryNotificationWhiteList RemoteException" });
            }
        }
    }
}
