/*
 * Applies a logging configuration locally and then, when the service binding exists, mirrors a
 * coarse level to the device. The caller is answered as soon as the local change succeeds, so the
 * device step can neither delay nor alter that reply.
 */
package wear.api;

import android.os.RemoteException;
import android.util.Log;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.kitbinder.KitWearImp;

public final class SetLogLevelTask implements Runnable {
    public final WearApi api;
    public final String logTag;
    public final boolean enabled;
    public final int level;
    public final ICommonCallback callback;

    public SetLogLevelTask(int level, WearApi api, ICommonCallback callback, String logTag, boolean enabled) {
        this.api = api;
        this.logTag = logTag;
        this.enabled = enabled;
        this.level = level;
        this.callback = callback;
    }

    public void run() {
        try {
            TdLogUtil.changeLogLevel(this.logTag, this.enabled, this.level);
            try {
                // Success is reported before the device is contacted.
                this.callback.onResult(0, null);
            } catch (RemoteException e) {
                Log.e("WearAPI", "setSDKLogEnableAndLevel RemoteException");
            }
            KitWearImp kitWear = this.api.kitWear;
            // kitWear is declared as KitWearImp, so this test only filters out null.
            if (kitWear instanceof KitWearImp) {
                try {
                    // The level is reduced to one of two strings: 5 or above sends "2", and
                    // anything lower, such as 3, sends "4". A failure here is only logged.
                    kitWear.setDeviceLogLevel(this.level >= 5 ? "2" : "4", new LogLevelCallback());
                } catch (Exception e4) {
                    Log.e("WearAPI", "setSDKLogEnableAndLevel device Exception: " + e4.getMessage());
                }
            }
        } catch (Exception e2) {
            // Only a failure of the local change reaches this point, and it is answered with code
            // 1.
            Log.e("WearAPI", "setSDKLogEnableAndLevel Exception: " + e2.getMessage());
            try {
                this.callback.onResult(1, null);
            } catch (RemoteException e3) {
                Log.e("WearAPI", "setSDKLogEnableAndLevel RemoteException");
            }
        }
    }
}
