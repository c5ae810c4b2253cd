/*
 * Logs message under tag at info level, then returns the WearApi singleton.
 */
package wear.api;

import com.altania.tdlogsmodel.TdLogUtil;

public final class WearApiHelper {
    private WearApiHelper() {
    }

    public static WearApi getWearApi(String tag, Object[] message) {
        TdLogUtil.i(tag, message);
        return WearApi.getInstance();
    }
}
