/*
 * Starts or stops a real-time reading on one device, chosen by an API name string. The name is
 * mapped to a numeric callback id. That id is passed as an argument to getRealTimeData and also
 * tags the CallbackWrapper whose stub receives the results.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class ListenRealTimeTask implements Runnable {
    public final WearApi api;
    public final String apiName;
    public final IRealTimeDataCallback callback;
    public final String deviceId;

    public ListenRealTimeTask(WearApi api, String apiName, IRealTimeDataCallback callback, String deviceId) {
        this.api = api;
        this.apiName = apiName;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{this.apiName + ":mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            int callbackId;
            // Four names are recognised; for example, "stopReadingBodyTemperature" gives 47. Any
            // other name logs a warning and the request is still sent, with id -1, rather than
            // rejected.
            switch (this.apiName) {
                case "startReadingBloodPressure":
                    callbackId = 44;
                    break;
                case "stopReadingBloodPressure":
                    callbackId = 45;
                    break;
                case "startReadingBodyTemperature":
                    callbackId = 46;
                    break;
                case "stopReadingBodyTemperature":
                    callbackId = 47;
                    break;
                default:
                    TdLogUtil.w("WearAPI", new Object[]{"getCallbackId realInterfaceName = " + this.apiName});
                    callbackId = -1;
                    break;
            }
            TdLogUtil.e("WearAPI", new Object[]{this.apiName + "startOrStopListening callbackId = " + callbackId});
            // The second argument is always 1 here, whether the name starts or stops a reading.
            this.api.kitWear.getRealTimeData(this.deviceId, 1, callbackId, (IBaseCommonCallback) new CallbackWrapper(callbackId, this.callback).stub);
            // The logged cost covers only dispatching the call, not any later result delivery.
            TdLogUtil.d("WearAPI", this.apiName + " cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            // Any exception, including one from the service call, is reported to the caller as
            // code 1.
            TdLogUtil.e("WearAPI", new Object[]{this.apiName + " Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
