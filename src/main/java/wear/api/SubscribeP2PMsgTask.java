/*
 * Subscribes to peer-to-peer messages for a target id and message string through the service in
 * WearApi.kitWear. The client's IP2PListener is wrapped in a CallbackWrapper tagged 59, and the
 * wrapper's remoteCallback is what the service receives, as an IActiveListenerCallback. A null
 * kitWear or any exception gives the listener onResult(1, null), and the exception is logged
 * through ErrorText.describe.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IP2PListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IActiveListenerCallback;

public final class SubscribeP2PMsgTask
        implements Runnable
{
    public final WearApi api;
    public final IP2PListener listener;
    public final String targetId;
    public final String message;

    public SubscribeP2PMsgTask(WearApi api, IP2PListener listener, String targetId, String message)
    {
        this.api = api;
        this.listener = listener;
        this.targetId = targetId;
        this.message = message; }

    @Override
    public final void run() {
        long cur_ms = System.currentTimeMillis();
        try
        {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "subscribeP2PMsg:mApiAidl is null" });
                // If this call throws, the outer catch logs it and calls onResult(1, null) a
                // second time.
                this.listener.onResult(1, null);
            }
            else
            {
                // Logs the id and name of the thread that this subscription runs on.
                TdLogUtil.i("WearAPI", "Thread:" + Thread.currentThread().getId() + "——" + Thread.currentThread().getName());
                CallbackWrapper wrapper = new CallbackWrapper(59, this.listener);
                // targetId and message pass through unchanged; the wrapper built just above is new
                // for each run.
                this.api.kitWear.subscribeP2PMsg(this.targetId, this.message, (IActiveListenerCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "subscribeP2PMsg cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { ErrorText.describe(exception, new StringBuilder("subscribeP2PMsg Exception: ")) });
            try
            {
                this.listener.onResult(1, null);
            }
            catch (RemoteException remoteException)
            {
                // Only a RemoteException from this report is caught here; any other exception
                // propagates out of run.
                TdLogUtil.e("WearAPI", new Object[] { "subscribeP2PMsg RemoteException" });
            }
        }
    }
}
