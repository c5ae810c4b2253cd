/*
 * Sends one custom command to a device through the service in WearApi.kitWear. The device id,
 * command type, command parameter, command data and a flag asking for a response are passed
 * through unchanged. The client's IP2PListener is wrapped in a CallbackWrapper tagged 60, and that
 * wrapper's remoteCallback goes to the service as an IActiveListenerCallback. A null kitWear or
 * any exception ends in onResult(1, null) to the listener.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IP2PListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IActiveListenerCallback;

public final class SendCustomCommandTask
        implements Runnable
{
    public final WearApi api;
    public final IP2PListener listener;
    public final String deviceId;
    public final int commandType;
    /**
     * commandType and commandParam are plain ints with no range check here; the service receives
     * them as given.
     */
    public final int commandParam;
    public final String commandData;
    /**
     * Only forwarded to the service; this task behaves the same whether it is true or false.
     */
    public final boolean needResponse;

    public SendCustomCommandTask(WearApi api, IP2PListener listener, String deviceId, int commandType, int commandParam, String commandData, boolean needResponse)
    {
        this.api = api;
        this.listener = listener;
        this.deviceId = deviceId;
        this.commandType = commandType;
        this.commandParam = commandParam;
        this.commandData = commandData;
        this.needResponse = needResponse;
    }

    @Override
    public final void run()
    {
        long cur_ms = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "sendCustomCommand:mApiAidl is null" });
                this.listener.onResult(1, null);
            }
            else
            {
                // Logs the id and name of the thread that this Runnable runs on.
                TdLogUtil.i("WearAPI", "Thread:" + Thread.currentThread().getId() + "——" + Thread.currentThread().getName());
                CallbackWrapper wrapper = new CallbackWrapper(60, this.listener);
                // commandData can be null or empty and is still sent; nothing here checks it.
                this.api.kitWear.sendCustomCommand(this.deviceId, this.commandType, this.commandParam, this.commandData, this.needResponse, (IActiveListenerCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "sendCustomCommand cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { ErrorText.describe(exception, new StringBuilder("sendCustomCommand Exception: ")) });
            try
            {
                // If this report throws a RemoteException, it is logged and run returns normally.
                this.listener.onResult(1, null);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "sendCustomCommand RemoteException" });
            }
        }
    }
}
