/*
 * Runs one generic wearable API request off the caller's thread and routes it to one of six
 * kitWear entry points according to its type string. The module, method and payload are passed
 * through unchanged. The caller's callback is wrapped in a CallbackWrapper tagged with a per-type
 * number, and the service receives that wrapper's stub. Every failure path answers the caller
 * directly through onResult, so the caller gets a reply even when the service is never reached.
 */
package wear.api;

import android.os.RemoteException;
import android.util.Log;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class ExecuteApiTask implements Runnable {
    public final WearApi api;
    public final ICommonCallback callback;
    public final String apiType;
    public final String apiModule;
    public final String apiMethod;
    public final String apiPayload;

    public ExecuteApiTask(WearApi api, ICommonCallback callback, String apiType, String apiModule, String apiMethod, String apiPayload) {
        this.api = api;
        this.callback = callback;
        this.apiType = apiType;
        this.apiModule = apiModule;
        this.apiMethod = apiMethod;
        this.apiPayload = apiPayload;
    }

    public void run() {
        try {
            // kitWear is read from the shared WearApi on each run. When it is null, nothing is
            // sent and the caller gets code 1.
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"executeAPI:mApiAidl is null"});
                try {
                    this.callback.onResult(1, "API is null");
                } catch (RemoteException e) {
                    Log.e("WearAPI", "executeAPI RemoteException");
                }
            } else {
                // Each supported type returns right after dispatch, so only an unknown type falls
                // through to the NOT_SUPPORT reply below. A null apiType makes the string switch
                // throw NullPointerException, and the outer catch reports that as code 1.
                switch (this.apiType) {
                    case "set":
                        this.api.kitWear.setAPI(this.apiModule, this.apiMethod, this.apiPayload, (IBaseCommonCallback) new CallbackWrapper(2002, this.callback).stub);
                        return;
                    case "file":
                        // The file and send types share the same wrapper number, 2005.
                        this.api.kitWear.fileAPI(this.apiModule, this.apiMethod, this.apiPayload, (IBaseCommonCallback) new CallbackWrapper(2005, this.callback).stub);
                        return;
                    case "send":
                        this.api.kitWear.sendAPI(this.apiModule, this.apiMethod, this.apiPayload, (IBaseCommonCallback) new CallbackWrapper(2005, this.callback).stub);
                        return;
                    case "query":
                        this.api.kitWear.queryAPI(this.apiModule, this.apiMethod, this.apiPayload, (IBaseCommonCallback) new CallbackWrapper(2001, this.callback).stub);
                        return;
                    case "subscribe":
                        this.api.kitWear.subscribeAPI(this.apiModule, this.apiMethod, this.apiPayload, (IBaseCommonCallback) new CallbackWrapper(2003, this.callback).stub);
                        return;
                    case "unsubscribe":
                        this.api.kitWear.unsubscribeAPI(this.apiModule, this.apiMethod, this.apiPayload, (IBaseCommonCallback) new CallbackWrapper(2004, this.callback).stub);
                        return;
                    default:
                        break;
                }
                // Reached only when no type matched; the reply code is 1003.
                try {
                    this.callback.onResult(1003, "NOT_SUPPORT");
                } catch (RemoteException e2) {
                    Log.e("WearAPI", "executeAPI RemoteException");
                }
            }
        } catch (Exception e3) {
            // Any exception from the dispatch, including one thrown by the service call, is
            // reported with code 1 and the exception's message, which may be null.
            Log.e("WearAPI", "executeAPI Exception: " + e3.getMessage());
            try {
                this.callback.onResult(1, e3.getMessage());
            } catch (RemoteException e4) {
                Log.e("WearAPI", "executeAPI RemoteException");
            }
        }
    }
}
