/*
 * Sends the caller's user profile to the wearable. WearApi.fillUserInfo transfers the input record
 * into a fresh wear-side data object. That object is then passed to setDeviceUserInfo with a
 * CallbackWrapper tagged 8. Results reach the caller through the wrapper, and failures are
 * answered directly with code 1 and a null second argument.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.HiHealthKitData;
import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.HiHealthWearData;
import com.altania.wear.IBaseCommonCallback;

public final class SetUserInfoTask implements Runnable {
    public final WearApi api;
    public final ICommonCallback callback;
    public final HiHealthKitData userInfo;

    public SetUserInfoTask(WearApi api, ICommonCallback callback, HiHealthKitData userInfo) {
        this.api = api;
        this.callback = callback;
        this.userInfo = userInfo;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"setDeviceUserInfo:mApiAidl is null"});
                this.callback.onResult(1, null);
                return;
            }
            // A new target object is built on each run, so no data is shared between calls.
            HiHealthWearData userInfoWear = new HiHealthWearData();
            WearApi.fillUserInfo(this.api, this.userInfo, userInfoWear);
            this.api.kitWear.setDeviceUserInfo(userInfoWear, (IBaseCommonCallback) new CallbackWrapper(8, this.callback).stub);
            TdLogUtil.d("WearAPI", "setDeviceUserInfo cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            // ErrorText.appendMessage builds the log text from the exception. Exceptions thrown
            // while filling in the user data also land here.
            TdLogUtil.e("WearAPI", new Object[]{ErrorText.appendMessage(e, new StringBuilder("setDeviceUserInfo Exception: "))});
            try {
                this.callback.onResult(1, null);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"setDeviceUserInfo RemoteException"});
            }
        }
    }
}
