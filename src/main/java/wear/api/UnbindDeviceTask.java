/*
 * Asks the service to unbind one device and routes the result through a CallbackWrapper tagged 9.
 * Every failure is answered with onResult(1, null). A RemoteException from that reply is logged
 * rather than rethrown, so run never throws it.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class UnbindDeviceTask implements Runnable {
    public final WearApi api;
    public final ICommonCallback callback;
    public final String deviceId;

    public UnbindDeviceTask(WearApi api, ICommonCallback callback, String deviceId) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"unbindDevice:mApiAidl is null"});
                // This path replies with code 1 and a null second argument, as the exception path
                // below does.
                try {
                    this.callback.onResult(1, null);
                } catch (RemoteException e2) {
                    TdLogUtil.e("WearAPI", new Object[]{"unbindDevice RemoteException"});
                }
                return;
            }
            // The deviceId is passed to the service as given, with no check here.
            this.api.kitWear.unbindDevice(this.deviceId, (IBaseCommonCallback) new CallbackWrapper(9, this.callback).stub);
            TdLogUtil.d("WearAPI", "unbindDevice cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            // ErrorText.appendMessage combines the prefix with the exception to form the log text.
            TdLogUtil.e("WearAPI", new Object[]{ErrorText.appendMessage(e, new StringBuilder("unbindDevice Exception: "))});
            try {
                this.callback.onResult(1, null);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"unbindDevice RemoteException"});
            }
        }
    }
}
