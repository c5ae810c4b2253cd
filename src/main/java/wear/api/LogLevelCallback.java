/*
 * Only logs each onResponse's errorCode and message at info level under the WearAPI tag.
 */
package wear.api;

import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class LogLevelCallback implements IBaseCommonCallback {
    @Override
    public void onResponse(int errorCode, String message) {
        TdLogUtil.i("WearAPI", "setDeviceLogLevel onResponse errorCode = " + errorCode + ", message = " + message);
    }
}
