/*
 * getInstance builds the single WearApi lazily. dispatchApi logs the calling package and queues an
 * ExecuteApiTask. The two static helpers copy named fields from HiHealthKitData into
 * HiHealthWearData under the same keys.
 */
package wear.api;

import com.altania.iwear.HiHealthKitData;
import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.kitbinder.KitWearImp;
import com.altania.wear.HiHealthWearData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Service side of the kit binder: one KitWearImp reached under the names the tasks use, and one
 * single-thread executor that runs the tasks in call order.
 */
public final class WearApi {
    /**
     * volatile so that a thread which sees sInstance non-null also sees the finished object, as
     * double-checked locking needs.
     */
    private static volatile WearApi sInstance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final KitWearImp kitWear = new KitWearImp();
    public final KitWearImp service = kitWear;
    public final KitWearImp api = kitWear;
    public RealTimeSportListener realTimeSportListener;

    private WearApi() {
    }

    public static WearApi getInstance() {
        // The outer check skips the lock once the instance is built; the inner one, under the
        // lock, stops two racing threads from each constructing one.
        if (sInstance == null) {
            synchronized (WearApi.class) {
                if (sInstance == null) {
                    sInstance = new WearApi();
                }
            }
        }
        return sInstance;
    }

    private static final String[] USER_INFO_INT_KEYS = {"height", "birthday", "gender"};
    private static final String[] HEART_ZONE_KEYS = {"warning_enable", "warning_limit", "fitness_threshold",
        "warm_up_threshold", "fat_burn_threshold", "aerobic_threshold", "anaerobic_threshold", "aerobic_base_threshold",
        "aerobic_advance_threshold", "lactic_acid_threshold", "anaerobic_base_threshold", "anaerobic_advance_threshold",
        "max_threshold", "classify_method"};

    /**
     * Copies height, birthday and gender as ints, then weight as a float.
     */
    public static void fillUserInfo(WearApi api, HiHealthKitData userInfo, HiHealthWearData wearData) {
        for (String key : USER_INFO_INT_KEYS) {
            wearData.putInt(key, userInfo.getInt(key));
        }
        wearData.putFloat("weight", userInfo.getFloat("weight"));
    }

    /**
     * Null healthData returns false and leaves wearData as it was; otherwise all 14
     * HEART_ZONE_KEYS are copied as ints and true comes back.
     */
    public static boolean toWearData(WearApi api, HiHealthKitData healthData, HiHealthWearData wearData) {
        if (healthData == null) {
            return false;
        }
        for (String key : HEART_ZONE_KEYS) {
            wearData.putInt(key, healthData.getInt(key));
        }
        return true;
    }

    public void dispatchApi(String apiType, String packageName, String apiMethod, String apiPayload, ICommonCallback callback) {
        TdLogUtil.i("WearAPI", MessageFormatter.format(apiType + "API packageName:", packageName));
        // execute returns at once; the task runs later on the executor's one thread.
        executor.execute(new ExecuteApiTask(this, callback, apiType, packageName, apiMethod, apiPayload));
    }
}
