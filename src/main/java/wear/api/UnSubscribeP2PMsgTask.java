/*
 * Cancels a peer-to-peer subscription for a target id and message string through the service in
 * WearApi.kitWear. The client's IP2PListener is wrapped in a CallbackWrapper tagged 60, and the
 * service receives that wrapper's remoteCallback. A null kitWear or any exception makes the
 * listener get onResult(1, null), and the exception is logged through ErrorText.describe.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IP2PListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IActiveListenerCallback;

public final class UnSubscribeP2PMsgTask
        implements Runnable
{
    public final WearApi api;
    public final IP2PListener listener;
    public final String targetId;
    public final String message;

    public UnSubscribeP2PMsgTask(WearApi api, IP2PListener listener, String targetId, String message)
    {
        this.api = api;
        this.listener = listener;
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
                TdLogUtil.e("WearAPI", new Object[] { "unSubscribeP2PMsg:mApiAidl is null" });
                // If this call throws, the catch below logs it and reports 1 to the listener
                // again.
                this.listener.onResult(1, null);
            }
            else
            {
                TdLogUtil.i("WearAPI", "Thread:" + Thread.currentThread().getId() + "——" + Thread.currentThread().getName());
                // Tag 60 is the same value SendCustomCommandTask passes, while SubscribeP2PMsgTask
                // uses 59.
                CallbackWrapper wrapper = new CallbackWrapper(60, this.listener);
                // A new wrapper is created for each run, so whether this cancels the subscription
                // set up earlier depends on targetId and message, not on reusing that earlier
                // wrapper.
                this.api.kitWear.unSubscribeP2PMsg(this.targetId, this.message, (IActiveListenerCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "unSubscribeP2PMsg cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { ErrorText.describe(exception, new StringBuilder("unSubscribeP2PMsg Exception: ")) });
            try
            {
                this.listener.onResult(1, null);
            }
            catch (RemoteException remoteException)
            {
                // A RemoteException raised while reporting is only logged; run then returns
                // normally.
                TdLogUtil.e("WearAPI", new Object[] { "unSubscribeP2PMsg RemoteException" });
            }
        }
    }
}
