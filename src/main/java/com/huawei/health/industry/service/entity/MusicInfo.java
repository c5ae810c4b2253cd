/*
 * Describes a song and the player state around it: names, file path and file name, audio format
 * fields (mime type, sample rate, channel count), volume, index, play state and duration. isValid
 * returns true whatever the contents. The class derives an uppercase file extension from the file
 * name, and writes only the index, song name and singer name to JSON.
 */
package com.huawei.health.industry.service.entity;

import com.huawei.health.industry.secauth.utils.StringUtil;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import java.util.Locale;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicInfo implements BaseData {
    public static final String TAG = "MusicInfo";

    /**
     * 歌曲歌手名字
     */
    public String singerName;

    /**
     * 歌曲名字
     */
    public String songName;

    /**
     * 歌曲文件路径
     */
    public String songFilePath;

    /**
     * 歌曲文件全称
     */
    public String songFileName;

    /**
     * 音乐播放信息文件的mimeType
     */
    public String mimeType;

    /**
     * 音乐播放信息文件的sampleRate
     */
    public int sampleRate;

    /**
     * 音乐播放信息文件的channelCount
     */
    public int channelCount;

    /**
     * 当前音量大小
     */
    public int mCurrentVolume;

    /**
     * 最大音量
     */
    public int mMaxVolume;

    /**
     * 音乐名称索引
     */
    public int musicIndex;

    /**
     * 播放状态
     */
    public int mPlayState;

    /**
     * 音乐时长
     */
    public long duration;

    public MusicInfo() {
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getCurrentVolume() {
        return mCurrentVolume;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * 获取文件后缀
     *
     * @return 文件后缀
     */
    public String getFileSuffix() {
        // A null or empty file name gives "" without calling FilenameUtils.
        if (StringUtil.isEmpty(songFileName)) {
            LogUtil.error(TAG, "songFileName is null in getFileSuffix");
            return "";
        }
        try {
            // getExtension returns the text after the last dot. It is upper-cased with
            // Locale.ENGLISH so the result does not depend on the device locale: "song.mp3" gives
            // "MP3", and a name without a dot gives "".
            return FilenameUtils.getExtension(songFileName).toUpperCase(Locale.ENGLISH);
        } catch (IllegalArgumentException e) {
            LogUtil.error(TAG, "has an exception in getFileSuffix");
            return "";
        }
    }

    public int getMaxVolume() {
        return mMaxVolume;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMusicIndex() {
        return musicIndex;
    }

    public int getPlayState() {
        return mPlayState;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSongFileName() {
        return songFileName;
    }

    public String getSongFilePath() {
        return songFilePath;
    }

    public String getSongName() {
        return songName;
    }

    /**
     * No field is checked, so every MusicInfo counts as valid, even one whose fields were never
     * set.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setCurrentVolume(int currentVolume) {
        mCurrentVolume = currentVolume;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMaxVolume(int maxVolume) {
        mMaxVolume = maxVolume;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMusicIndex(int musicIndex) {
        this.musicIndex = musicIndex;
    }

    public void setPlayState(int playState) {
        mPlayState = playState;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSongFileName(String songFileName) {
        this.songFileName = songFileName;
    }

    public void setSongFilePath(String songFilePath) {
        this.songFilePath = songFilePath;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // musicIndex is written under the key songId. Other fields, such as file path, volume
            // and duration, are not serialized.
            jsonObject.put("songId", musicIndex);
            jsonObject.put("songName", songName);
            jsonObject.put("singerName", singerName);
        } catch (JSONException exception) {
            // On failure, whatever was put so far is returned rather than an empty object.
            LogUtil.error(TAG, "put data in json failed.");
        }
        return jsonObject;
    }
}
