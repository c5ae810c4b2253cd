/*
 * Sends one peer-to-peer message, a target id plus a message string, through the service in
 * WearApi.kitWear. The client's ICommonCallback is wrapped in a CallbackWrapper tagged 58 before
 * the call. A null kitWear or any exception gives the client onResult(1, null), and the exception
 * is logged through ErrorText.describe.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class SendP2PMsgTask
        implements Runnable
{
    public final WearApi api;
    public final ICommonCallback callback;
    public final String targetId;
    public final String message;

    public SendP2PMsgTask(WearApi api, ICommonCallback callback, String targetId, String message)
    {
        this.api = api;
        this.callback = callback;
        this.targetId = targetId;
        this.message = message;
    }

    @Override
    public final void run()
    {
        long cur_ms = System.currentTimeMillis();
        try
        {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "sendP2PMsg:mApiAidl is null" });
                // If this call throws, the outer catch logs it and calls onResult(1, null) a
                // second time.
                this.callback.onResult(1, null);
            }
            else
            {
                // Records which thread carries out the send, by its id and its name.
                TdLogUtil.i("WearAPI", "Thread:" + Thread.currentThread().getId() + "——" + Thread.currentThread().getName());
                CallbackWrapper wrapper = new CallbackWrapper(58, this.callback);
                // targetId and message reach the service unchanged; null or empty values are not
                // rejected here.
                this.api.kitWear.sendP2PMsg(this.targetId, this.message, (IBaseCommonCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "sendP2PMsg cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { ErrorText.describe(exception, new StringBuilder("sendP2PMsg Exception: ")) });
            try
            {
                this.callback.onResult(1, null);
            }
            catch (RemoteException remoteException)
            {
                // Only a RemoteException is caught here; any other exception from onResult escapes
                // run.
                TdLogUtil.e("WearAPI", new Object[] { "sendP2PMsg RemoteException" });
            }
        }
    }
}
