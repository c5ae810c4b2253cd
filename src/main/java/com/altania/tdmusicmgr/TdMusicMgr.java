/*
 * Connects the music feature of a wearable device, service 37, to app callers: requests go out
 * through TdDeviceMgr, and device replies arrive in getResult. Replies are routed by command ID.
 * Command 7 answers a music-list request whose callback TdCallbackUtil caches under a per-device
 * key. Command 8 answers a delete request whose callback waits in mOutCallback. Command 9 carries
 * a music index and file name, which are sent back in a new command-9 message, and commands 1 and
 * 3 are only acknowledged. Payloads are handled as hex strings of tag-length-value records.
 */
package com.altania.tdmusicmgr;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdbtsdk.btcommon.CommandPackage;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;

import java.util.List;

/**
 * 音乐模块外部调用实现类.
 *
 */

public class TdMusicMgr extends TdBaseManager implements ParserInterface {
    private static final String TAG = "TdMusicMgr";
    public static final Object LOCK = new Object();

    /**
     * Callback of the single removeDefMusic request in flight; while it is set, new removeDefMusic
     * calls are turned away with 9003.
     */
    public IBaseResponseCallback mOutCallback = null;
    public String mCurrentKey = "";
    public static volatile TdMusicMgr instance;
    public TdDeviceMgr mTdDeviceMgr;

    public TdMusicMgr(Context context) {
        super(context);
        mTdDeviceMgr = TdDeviceMgr.getInstance(context);
    }

    /**
     * 获取实例
     */
    public static TdMusicMgr getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second null check under LOCK stops two threads that both passed the
        // first check from each creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new TdMusicMgr(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public Integer getModuleId() {
        // Matches the service ID 37 (0x25) of every command this class sends and accepts.
        return 37;
    }

    /**
     * 处理设备返回的数据
     *
     * @param deviceInfo 设备信息
     * @param data       设备返回的数据
     */
    @Override
    public void getResult(DeviceInfo deviceInfo, byte[] data) {
        // Any code other than 100000 goes to the cached list callback for command 7, otherwise to
        // the pending caller, and the payload is not parsed.
        int result = TLVUtils.getErrorCodeFromData(data);
        if (result != 100000) {
            // data[1] is the command ID byte; the length check keeps a one-byte reply from
            // throwing.
            if (data.length > 1 && HEXUtils.byteToInt(data[1]) == 7) {
                TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 37,
                        7, "allMusicList");
                TdCallbackUtil.onResponseBaseCommonCallback(result,
                        ErrorConstants.getBTErrMsgByCode(result), key, true, true);
            } else {
                responseOutCallback(result, ErrorConstants.getBTErrMsgByCode(result));
            }
            return;
        }
        handleReceiveData(deviceInfo, data);
    }

    public final void handleReceiveData(DeviceInfo deviceInfo, byte[] data) {
        String dataHex = HEXUtils.byteToHex(data);
        TdLogUtil.d(TAG, "onReceiveMsg dataHex: ", CommandPackage.getDataPre(dataHex));

        // The first two bytes, four hex characters, are the service and command IDs, so a reply of
        // two bytes or fewer has no TLV body. For example, bytes 25 07 03 give serviceId 0x25 = 37
        // and commandId 7, and dataContent starts at "03".
        if (dataHex.length() <= 4) {
            TdLogUtil.e(TAG, "onReceiveMsg tlv error");
            return;
        }
        String dataContent = dataHex.substring(4);

        int serviceId = HEXUtils.byteToInt(data[0]);
        int commandId = HEXUtils.byteToInt(data[1]);
        TdLogUtil.i(TAG, "onReceiveMsg received sid = " + serviceId + ", cid = " + commandId);
        if (37 == serviceId) {
            switch (commandId) {
                case 7:
                    handleMusicList(deviceInfo, dataContent);
                    break;
                case 9:
                    handleMusicInfo(dataContent);
                    break;
                case 8:
                    handleRemoveDefMusic(dataContent, data);
                    break;
                case 1:
                case 3:
                    // Commands 1 and 3 are not parsed; the device only gets the success reply.
                    responseDevSuccess(deviceInfo.getDeviceIdentify(), serviceId, commandId);
                    break;
                default:
                    TdLogUtil.w(TAG, "onReceiveMsg default");
                    break;
            }
        }

    }

    /**
     * Every outcome answers the callback that getAllMusicListCommand cached under the same key:
     * code 0 with a JSON array of indices, 9000 when no tag-3 value arrived, or 1 with the
     * exception message. If tag 3 appears more than once, the last value wins.
     */
    public final void handleMusicList(DeviceInfo deviceInfo, String dataContent) {
        TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), 37,
                7, "allMusicList");
        String musicValue = "";
        try {
            TLVUtils tlvUtils = new TLVUtils();
            List<TLV> tlvs = tlvUtils.builderTlvListCommon(null, dataContent).getTlvs();
            for (TLV tlv: tlvs) {
                String tag = tlv.getTag();
                switch (CommonUtil.parseIntByRadix(tag)) {
                    case 3:
                        musicValue = tlv.getValue();
                        break;
                    default:
                        break;
                }
            }
            if (musicValue == null || musicValue.length() <= 0) {
                TdCallbackUtil.onResponseBaseCommonCallback(9000,
                        ErrorConstants.getBTErrMsgByCode(9000), key, true, true);
                return;
            }
            JsonArray musicArray = handleMusicValue(musicValue);
            TdCallbackUtil.onResponseBaseCommonCallback(0, musicArray.toString(), key,
                    true, true);

        } catch (Exception e) {
            TdLogUtil.w(TAG, "handleRemoveDefMusic Error:" + e.getMessage());
            TdCallbackUtil.onResponseBaseCommonCallback(1, e.getMessage(), key,
                    true, true);
        }
    }

    /**
     * Cuts the hex value into 4-character groups, one per index, and parses each with
     * CommonUtil.parseIntByRadix. A length that is not a multiple of 4 leaves a short last group:
     * "000100020" (9 chars) gives ceil(9/4) = 3 groups, "0001", "0002" and "0".
     */
    public final JsonArray handleMusicValue(String musicValue) {
        JsonArray musicArray = new JsonArray();
        int length = (int) (Math.ceil(musicValue.length() / 4D));
        for (int i = 0; i < length; i++) {
            String number = musicValue.substring(i * 4, Math.min(i * 4 + 4, musicValue.length()));
            musicArray.add(CommonUtil.parseIntByRadix(number));
        }
        TdLogUtil.w(TAG, "handleRemoveDefMusic Error:" + musicArray, this.toString());
        return musicArray;
    }

    public final void handleMusicInfo(String dataContent) {

        try {
            TLVUtils tlvUtils = new TLVUtils();
            List<TLV> tlvs = tlvUtils.builderTlvListCommon(null, dataContent).getTlvs();
            // These keep -1 and the empty string if the matching tag is missing, and are sent on
            // unchanged.
            int musicIndex = -1;
            String musicFileName = "";
            for (TLV tlv: tlvs) {
                String tag = tlv.getTag();
                switch (CommonUtil.parseIntByRadix(tag)) {
                    case 1:
                        musicIndex = CommonUtil.parseIntByRadix(tlv.getValue());
                        TdLogUtil.i(TAG, "handleMusicInfo music index :" + musicIndex);
                        break;
                    case 2:
                        musicFileName = HEXUtils.hexToString(tlv.getValue());
                        TdLogUtil.i(TAG, "handleMusicInfo music file name :" + musicFileName);
                        break;
                    default:
                        break;
                }
            }
            // String.replace removes every ".mp3" in the name, not only a trailing one; "a.mp3"
            // gives the play name "a".
            String musicAlarmPlayName = musicFileName.replace(".mp3", "");
            sendCaiZhiWuMusicInfoCommand(musicIndex, musicFileName, musicAlarmPlayName);
        } catch (Exception e) {
            TdLogUtil.w(TAG, "handleRemoveDefMusic Error:" + e.getMessage());
        }
    }

    /**
     * Builds three TLV records: tag 1 with fixed length 2 and the index as a 16-bit hex value, tag
     * 2 with the file name bytes, and tag 3 with the play name bytes. Each name's length is
     * encoded by getTotalLengthHex from its byte count. The data length is the hex character count
     * halved, since two hex characters make one byte.
     */
    public final void sendCaiZhiWuMusicInfoCommand(int musicIndex, String musicFileName, String musicAlarmPlayName) {
        DeviceCommand deviceCommand = new DeviceCommand();
        StringBuilder contentSb = new StringBuilder();
        String musicTag = HEXUtils.intToHex(1);
        String musicLength = HEXUtils.intToHex(2);
        String musicValue = HEXUtils.int2Uint16Hex(musicIndex);
        contentSb.append(musicTag).append(musicLength).append(musicValue);
        String nameFileNameValue = HEXUtils.stringToHex(musicFileName);
        int musicFileNameHex = HEXUtils.hexToBytes(nameFileNameValue).length;
        String nameFileNameHeader = HEXUtils.intToHex(2)
                + HEXUtils.getTotalLengthHex(musicFileNameHex);
        contentSb.append(nameFileNameHeader).append(nameFileNameValue);
        String playNameValue = HEXUtils.stringToHex(musicAlarmPlayName);
        int playNameValueLen = HEXUtils.hexToBytes(playNameValue).length;
        String playNameHader = HEXUtils.intToHex(3)
                + HEXUtils.getTotalLengthHex(playNameValueLen);
        contentSb.append(playNameHader).append(playNameValue);
        deviceCommand.setDataLen(contentSb.length() / 2);
        deviceCommand.setDataContent(HEXUtils.hexToBytes(contentSb.toString()));
        deviceCommand.setServiceID(37);
        deviceCommand.setCommandID(9);
        TdLogUtil.i(TAG, " 5.37.9 deviceCommand: ", deviceCommand.toString());
        mTdDeviceMgr.sendDeviceData(deviceCommand);
    }

    /**
     * The fixed payload is one TLV: tag 7F (127), length 04, value 000186A0 = 100000. That is the
     * code getResult treats as success and handleRemoveDefMusic reads under tag 127. No ack is
     * asked for this reply.
     */
    public final void responseDevSuccess(String deviceID, int serviceID, int commandID) {
        DeviceCommand dc = new DeviceCommand();
        dc.setServiceID(serviceID);
        dc.setCommandID(commandID);
        dc.setIdentify(deviceID);
        dc.setNeedAck(false);
        String data = "";
        data += "7F040001";
        data += "86A0";
        dc.setDataContent(HEXUtils.hexToBytes(data));
        dc.setDataLength(HEXUtils.hexToBytes(data).length);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(dc);
    }

    /**
     * Only tag 127 is read, and its value 100000 is mapped to 0 before the callback. Because
     * responseOutCallback clears the callback, only the first tag 127 reaches the caller; later
     * ones are only logged.
     */
    public final void handleRemoveDefMusic(String dataContent, byte data[]) {
        try {
            TLVUtils tlvUtils = new TLVUtils();
            List<TLV> tlvs = tlvUtils.builderTlvListCommon(null, dataContent).getTlvs();
            for (TLV tlv: tlvs) {
                String tag = tlv.getTag();
                switch (CommonUtil.parseIntByRadix(tag)) {
                    case 127:
                        int state = CommonUtil.parseIntByRadix(tlv.getValue());
                        if (state == 100000) {
                            state = 0;
                        }
                        responseOutCallback(state, ErrorConstants.getBTErrMsgByCode(state));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            TdLogUtil.w(TAG, "handleRemoveDefMusic Error:" + e.getMessage());
            responseOutCallback(1, e.getMessage());
        }
    }

    /**
     * One-shot delivery: clearing the field after the call lets the next removeDefMusic request
     * through.
     */
    public final void responseOutCallback(int errCode, String errMsg) {
        if (mOutCallback != null) {
            mOutCallback.onResponse(errCode, errMsg);
            mOutCallback = null;
        } else {
            TdLogUtil.w(TAG, "responseOutCallback no callback");
        }
    }

    /**
     * 删除闹钟音乐
     *
     * @param param 音乐索引JSON数组
     * @param outcallback 结果回调
     * 服务Id: 0x25
     * 命令Id: 0x08
     * remove_def_music // 自定义删除音乐表
     * -------------------------------------------------------------------
     * tag      len      value
     * 0x01     01       0x04
     * 0x02     02       0x0000
     * 0x04     变长        [ int2Uint16Hex(index) ... ]
     * -------------------------------------------------------------------
     */
    public void removeDefMusic(String param, IBaseResponseCallback outcallback) {
        TdLogUtil.i(TAG, "removeDefMusic musicIndex: ", param);
        // Without a callback, nothing is sent at all.
        if (outcallback == null) {
            return;
        }
        if (mOutCallback != null) {
            outcallback.onResponse(9003,
                    ErrorConstants.getBTErrMsgByCode(9003));
            return;
        }
        // The callback is stored before the parameter checks, so their errors also go through
        // responseOutCallback and free the slot again.
        mOutCallback = outcallback;
        String musicIndex = param;
        if (musicIndex == null || musicIndex.isEmpty() || "[]".equals(musicIndex)) {
            responseOutCallback(2, ErrorConstants.getBTErrMsgByCode(2));
            return;
        }

        StringBuilder tlvIndex = getMusicIndexHex(musicIndex);
        if (tlvIndex == null) {
            responseOutCallback(2, ErrorConstants.getBTErrMsgByCode(2));
            return;
        }
        // Appends the index record after the fixed prefix described in the doc comment. For
        // example, "[1,2]" gives two 16-bit values, 4 bytes, so the record is tag 4, length 4,
        // then the values.
        String indexTLV = HEXUtils.intToHex(4);
        int tlvIndexLen = HEXUtils.hexToBytes(tlvIndex.toString()).length;
        String indexLength = HEXUtils.intToHex(tlvIndexLen);
        indexTLV += indexLength + tlvIndex;
        DeviceCommand deviceCommand = new DeviceCommand();
        deviceCommand.setServiceID(37);
        deviceCommand.setCommandID(8);
        String content = "01010402020000" + indexTLV;
        deviceCommand.setDataContent(HEXUtils.hexToBytes(content));
        deviceCommand.setDataLength(HEXUtils.hexToBytes(content).length);
        TdLogUtil.i(TAG, " 5.37.8 deviceCommand: ", deviceCommand.toString());
        TdDeviceMgr tdDeviceMgr = TdDeviceMgr.getInstance(mContext);
        tdDeviceMgr.sendDeviceData(deviceCommand);
    }

    /**
     * Returns null instead of throwing when the text is not a JSON array or an element is not a
     * plain integer. A quoted element such as "3" also fails, because JsonElement.toString keeps
     * the quotes and Integer.parseInt rejects them.
     */
    public final StringBuilder getMusicIndexHex(String musicIndexTLV) {
        StringBuilder tlvIndex = new StringBuilder();
        try {
            Gson gson = new Gson();
            JsonArray jsonArray = gson.fromJson(musicIndexTLV.toString(), JsonArray.class);
            for (int i = 0; i < jsonArray.size(); i++) {
                String musicIndexHex = HEXUtils.int2Uint16Hex(Integer.parseInt(jsonArray.get(i).toString()));
                tlvIndex.append(musicIndexHex);
            }
        } catch (Exception e) {
            return null;
        }

        return tlvIndex;
    }

    /**
     * 获取所有音乐列表
     *
     * @param deviceIdentify 设备标识
     * @param callback 结果回调
     */
    public void getAllMusicListCommand(String deviceIdentify,
                                       IBaseCommonCallback callback) {
        TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceIdentify,
                37, 7, "allMusicList");

        // The key combines device, service 37, command 7 and "allMusicList", the key that
        // getResult and handleMusicList rebuild to answer. A non-zero caching result is reported
        // to the callback at once, and no command is sent.
        int result = TdCallbackUtil.cacheSingleCallbackToMap(key, callback);
        if (result != 0) {
            TdLogUtil.w(TAG, "change user information send callback err", result);
            TdCallbackUtil.onResponseBaseCommonCallback(result, callback);
            return;
        }
        DeviceCommand deviceCommand = new DeviceCommand();
        deviceCommand.setServiceID(37);
        deviceCommand.setCommandID(7);
        StringBuilder deviceHex = new StringBuilder();
        // Two TLV records, tag 01 and tag 02, each with length 02 and value 0000; 16 hex
        // characters give a data length of 8 bytes.
        deviceHex.append("0102000002020000");
        deviceCommand.setDataLength(deviceHex.length() / 2);
        deviceCommand.setDataContent(HEXUtils.hexToBytes(deviceHex.toString()));
        TdLogUtil.i(TAG, " 5.37.7 deviceCommand: ", deviceCommand.toString());
        TdDeviceMgr tdDeviceMgr = TdDeviceMgr.getInstance(mContext);
        tdDeviceMgr.sendDeviceData(deviceCommand);
    }
}
