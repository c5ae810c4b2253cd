/*
 * Forwards a command string unchanged to the service and routes the answer back through a
 * CallbackWrapper tagged 27. The command is not inspected here. A missing service binding or any
 * exception is answered with code 1 on the caller's callback.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class SendDeviceCommandTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String command;

    public SendDeviceCommandTask(WearApi api, IRealTimeDataCallback callback, String command) {
        this.api = api;
        this.callback = callback;
        this.command = command;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"sendDeviceCommand:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            this.api.kitWear.sendDeviceCommand(this.command, (IBaseCommonCallback) new CallbackWrapper(27, this.callback).stub);
            // The logged time runs from the start of run to the return of the service call.
            TdLogUtil.d("WearAPI", "sendDeviceCommand cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            TdLogUtil.e("WearAPI", new Object[]{"sendDeviceCommand Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
