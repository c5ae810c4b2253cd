/*
 * Defines music-transfer values: device error codes, size and name limits, byte units, start
 * indices, data field keys and audio format strings.
 */
package com.huawei.health.industry.service.constants;

/**
 * 音乐常量
 */
public class MusicConstants {
    /**
     * The error codes declared are 140004, 140005, 140007, 140008 and 140009; none here uses
     * 140006.
     */
    public static final int DEVICE_FILE_EXCEPTION = 140005;

    public static final int NOT_SUPPORT_FILE_NAME = 140007;

    public static final int REPEAT_FILE = 140008;

    public static final int INSUFFICIENT_DEVICE_SPACE = 140009;

    /**
     * 1048576 is KB_UNIT squared, 1024 × 1024, so 5 MB is 5242880 bytes.
     */
    public static final int MB_TO_BYTE_UNIT = 1048576;

    public static final int FILE_NUM_EXCEEDED_MAX_LIMIT = 140004;

    // 删除歌曲最大数量
    public static final int MAX_DELETE_MUSIC_SIZE = 10;

    /**
     * The values 244, 60 and 120 are separate caps for the file name, singer and song name, while
     * MAX_SONG_FILE_PATH_LENGTH (1024) bounds the full path.
     */
    public static final int MAX_SONG_FILE_NAME_SIZE = 244;

    public static final int MAX_SINGER_NAME_SIZE = 60;

    // 歌曲名称最大长度为120
    public static final int MAX_SONG_NAME_SIZE = 120;

    public static final int MAX_SONG_FILE_PATH_LENGTH = 1024;

    public static final int KB_UNIT = 1024;

    public static final int START_MUSIC_FRAME_INDEX = 0;

    /**
     * 65535 is 0xFFFF, the largest unsigned 16-bit value, whereas frames start at index 0.
     */
    public static final int START_MUSIC_INDEX = 65535;

    public static final String KEY_SONG_ID_S = "songIds";

    public static final String KEY_SONG_ID = "songId";

    public static final String KEY_SONG_NAME = "songName";

    public static final String KEY_SINGER_NAME = "singerName";

    public static final String KEY_MUSIC_FRAME_COUNT = "musicFrameCount";

    public static final String KEY_MUSIC_COUNT = "musicCount";

    public static final String KEY_PROGRESS = "progress";

    /**
     * 歌曲文件路径
     */
    public static final String KEY_SONG_FILE_PATH = "songFilePath";

    /**
     * 不限制格式的标记
     */
    public static final String FORMAT_NO_LIMIT_MARK = "FFFF";

    /**
     * 音乐格式
     */
    public static final String AUDIO_MP4A_LATM = "audio/mp4a-latm";
}
