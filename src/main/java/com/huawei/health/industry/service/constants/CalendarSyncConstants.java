/*
 * Holds the shared values for calendar sync: sync flags, operation and sub-command codes,
 * database, table and column names, date patterns and cache directories. Nearly all members are
 * compile-time constants. Only the two directory paths are computed, once, when the class is
 * initialized, by asking getSourcePath for the files directory of the context held by ContextUtil.
 */
package com.huawei.health.industry.service.constants;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;
import com.huawei.health.industry.service.utils.ContextUtil;

import java.io.File;
import java.io.IOException;

/**
 * 日历同步常量
 */
public class CalendarSyncConstants {
    public static final String TAG = "CalendarSyncConstants";
    public static final String DOWN_LINE = "_";

    /**
     * 同步开关开启
     */
    public static final int SYNC_STATE_ON = 1;

    /**
     * 同步一次日历
     */
    public static final int FLAG_SYNC_CALENDAR_ONCE = 16;

    /**
     * 不同步日历
     */
    public static final int FLAG_SYNC_CALENDAR_NEVER = 0;

    /**
     * 增量更新日历时发送数据的操作类型
     */
    public static final int CALENDAR_OPERATION_TYPE_ONE = 1;

    /**
     * The operation type codes defined are 1, 3, 4, 6 and 7; no constant here has the value 2 or
     * 5.
     */
    public static final int CALENDAR_OPERATION_TYPE_FOUR = 4;

    public static final int CALENDAR_OPERATION_TYPE_THREE = 3;

    public static final int CALENDAR_OPERATION_TYPE_SIX = 6;

    public static final int CALENDAR_OPERATION_TYPE_SEVEN = 7;

    /**
     * 日历子命令字
     */
    public static final String CALENDAR_SUB_CMD_ONE = "01";

    /**
     * 日历子命令字
     */
    public static final String CALENDAR_SUB_CMD_TWO = "02";

    /**
     * 设备事件响应命令字
     */
    public static final String DEVICE_EVENT_RESPOND_CMD = "04";

    public static final int CALENDAR_SIZE_PER_FILE = 10;

    /**
     * 数据库名
     */
    public static final String DATA_BASE_NAME = "calendar_sync_data.db";

    /**
     * Change kinds run from 1 to 3. The values 1 and 3 also belong to CALENDAR_OPERATION_TYPE_ONE
     * and CALENDAR_OPERATION_TYPE_THREE, so a bare int cannot tell which set it came from.
     */
    public static final int CALENDAR_ADD_TYPE = 1;
    public static final int CALENDAR_DELETE_TYPE = 2;
    public static final int CALENDAR_MODIFY_TYPE = 3;

    /**
     * 数据库表名前缀
     */
    public static final String CALENDAR_SYNC_DATA_TABLE_NAME = "calendar_sync_";

    /**
     * 数据库表名前缀
     */
    public static final String CALENDAR_SYNC_SMART_TABLE_NAME = "calendar_sync_smart_";

    /**
     * SMART通信实例名称
     */
    public static final String SMART_INSTANCE = "Instance";

    /**
     * SMART通信实例名称
     */
    public static final String SMART_OPPO_INSTANCE = "oppoInstance";

    /**
     * 日历更新文件名称
     */
    public static final String CALENDAR_UPDATE_FILE_NAME = "calendar_data";

    /**
     * 日期时间格式
     */
    public static final String YOUR_MONTH_DAY_HOUR_MINUTE_FORMAT = "yyyyMMddHHmm";

    /**
     * 日期格式
     */
    public static final String YOUR_MONTH_DAY_FORMAT = "yyyyMMdd";

    /**
     * 数据库中日程结束时间对应的列名
     */
    public static final String DATABASE_COLUMN_DTEND = "dtend";

    /**
     * 数据库中全天日程标记对应的列名
     */
    public static final String DATABASE_COLUMN_ALL_DAY = "all_day";

    /**
     * 数据库中minor对应的列名
     */
    public static final String DATABASE_COLUMN_MINOR = "minor";

    /**
     * 数据库中设备ID对应的列名
     */
    public static final String DATABASE_COLUMN_DEVICE_ID = "device_id";

    /**
     * 数据库中日程ID对应的列名
     */
    public static final String DATABASE_COLUMN_EVENT_ID = "event_id";

    /**
     * 数据库中日程UUID对应的列名
     */
    public static final String DATABASE_COLUMN_EVENT_UUID = "event_uuid";

    /**
     * 数据库中日程开始时间对应的列名
     */
    public static final String DATABASE_COLUMN_DTSTART = "dtstart";

    /**
     * 数据库中操作类型对应的列名
     */
    public static final String DATABASE_COLUMN_OPERATION = "operation";

    /**
     * 数据库中日历特征对应的列名
     */
    public static final String DATABASE_COLUMN_FEATURE = "calendarFeature";

    /**
     * 同步状态表中设备表名对应的列名
     */
    public static final String DATABASE_COLUMN_DEVICE_TABLE_NAME = "device_table_name";

    /**
     * 同步状态表中设备同步状态对应的列名
     */
    public static final String DATABASE_COLUMN_DEVICE_SYNC_STATE = "device_sync_state";

    /**
     * 同步状态表中多设备同步状态对应的列名
     */
    public static final String DATABASE_COLUMN_DEVICE_SYNC_ALL_FLAG = "device_sync_flag";

    /**
     * 数据库查询语句条件
     */
    public static final String DATABASE_QUERY_WHERE_CLAUSE = " = ?";

    /**
     * 数据库中存储状态的表名
     */
    public static final String CALENDAR_SYNC_STATE_TABLE_NAME = "calendar_sync_state";

    /**
     * 监听日历变化的线程名称
     */
    public static final String THREAD_TAG_OBSERVE_CALENDAR_CHANGE = "observe_calendar_change_thread";

    /**
     * Evaluated during class initialization, so the first use of a non-constant member runs
     * getSourcePath, and ContextUtil must already hold a context by then. Reads of compile-time
     * constants such as TAG are inlined and do not trigger it. For a files directory of
     * /data/app/files this yields /data/app/files/cache/calendar_sync/.
     */
    public static final String CALENDAR_SYNC_DIR = getSourcePath() + File.separator + "cache" + File.separator + "calendar_sync" + File.separator;

    /**
     * Needs CALENDAR_SYNC_DIR to be assigned already, which holds because static fields are
     * initialized in textual order.
     */
    public static final String CALENDAR_UPDATE_DIR = CALENDAR_SYNC_DIR + File.separator + "update" + File.separator;

    /**
     * Returns the canonical form of the files directory, with symbolic links and relative segments
     * resolved. It returns an empty string when the directory is null or getCanonicalPath throws
     * IOException. The exception is only logged, so the static paths above are still built.
     */
    public static String getSourcePath() {
        try {
            File file = ContextUtil.getContext().getFilesDir();
            if (file != null) {
                return file.getCanonicalPath();
            }
        } catch (IOException e) {
            LogUtil.error(TAG, "getSourcePath catch IOException");
        }
        return "";
    }
}
