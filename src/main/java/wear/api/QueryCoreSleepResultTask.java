/*
 * Packs one core sleep query into a Runnable. run checks the shared kitWear and wraps the client's
 * ICommonCallback in a CallbackWrapper of type 57, which gives it a CommonResponseAdapter. It then
 * passes that forwarder to execQueryCoreSleepResult, so the service's answer returns through it.
 * All six fields are final, so each task carries a fixed query.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Queries the core sleep results between startTime and endTime. Failures reach the callback as onResult(1, null).
 */
public final class QueryCoreSleepResultTask implements Runnable {
    public final WearApi api;
    public final ICommonCallback callback;
    public final long startTime;
    public final long endTime;
    public final int index;
    public final int isNeedData;

    public QueryCoreSleepResultTask(WearApi api, ICommonCallback callback, long startTime, long endTime, int index, int isNeedData) {
        this.api = api;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
        this.index = index;
        this.isNeedData = isNeedData;
    }

    @Override
    public void run() {
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"execQueryCoreSleepResult:mApiAidl is null"});
                this.callback.onResult(1, null);
                return;
            }
            // A new wrapper on each run gives each query its own forwarder, bound to this
            // callback.
            CallbackWrapper wrapper = new CallbackWrapper(57, this.callback);
            this.api.kitWear.execQueryCoreSleepResult(this.startTime, this.endTime, this.index, this.isNeedData, (IBaseCommonCallback) wrapper.remoteCallback);
        } catch (Exception exception) {
            TdLogUtil.e("WearAPI", new Object[]{LogText.appendException(exception, new StringBuilder("execQueryCoreSleepResult Exception: "))});
            // Reporting the failure is itself a binder call; a RemoteException from it is only
            // logged, not rethrown.
            try {
                this.callback.onResult(1, null);
            } catch (RemoteException remoteException) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
