/*
 * Sends custom peer-to-peer messages to a device on service 52, command 1, and routes the device's
 * status replies back to the caller's callback. sendCustomP2pMsg and sendQRCodeP2pMsg validate the
 * request string, advance the shared mSendMsgNum counter and cache the callback under a key ending
 * in that number. They then pass a hex payload to buildCmdAndSend, which encodes tagged fields
 * into a DeviceCommand for TdDeviceMgr. Incoming frames enter through onDataReceived, which
 * forwards service 52/command 1 data to handleReceiveMsgResponse. That method rebuilds the same
 * key from the reply's index field, so the reply reaches the callback cached at send time.
 */
package com.altania.tdservicesmgr;

import android.content.Context;
import android.text.TextUtils;

import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义P2P功能管理类
 *
 */
public class TdCustomP2pMgr extends TdBaseManager
{
    private static final String TAG = "TdCustomP2pMgr";

    /**
     * 自定义P2P消息号累计
     */
    public int mSendMsgNum = 0;

    /**
     * 每次发送消息缓存的消息号与消息名
     */
    public HashMap mMsgIndexKey = new HashMap();

    /**
     * Shared instance created lazily by getInstance; the public constructor still allows separate
     * instances, each with its own counter and index map.
     */
    public static volatile TdCustomP2pMgr sInstance;
    public final static Object SINGLE_LOCK = new Object();

    public TdCustomP2pMgr(Context context)
    {
        super(context);
    }

    @Override
    public Integer getModuleId()
    {
        // Module identifier 5201 reported to the base manager; the GPS manager in this package
        // uses 5202.
        return 5201;
    }

    public static TdCustomP2pMgr getInstance()
    {
        // Every call takes SINGLE_LOCK, so the null check and the creation happen together and
        // this method builds at most one instance, using the application context.
        synchronized (SINGLE_LOCK)
        {
            if (sInstance == null)
            {
                sInstance = new TdCustomP2pMgr(BaseApplication.getContext());
            }

            return sInstance;
        }
    }

    /**
     * 发送自定义P2P消息
     *
     * @param sid 设备唯一ID
     * @param deviceIdentify 设备标识
     * @param data 要发送的消息内容
     * @param callback 回调接口
     */
    public void sendCustomP2pMsg(String sid, String deviceIdentify, String data,
        IBaseCommonCallback callback)
    {
        // Without a callback there is nowhere to report success or failure, so the request is
        // dropped before any parsing or counter change.
        if (callback == null)
        {
            TdLogUtil.w(TAG, "sendP2PMsg callback is null, ignore !!");
            return;
        }

        // data is a request string parsed into key/value pairs; the message body, source package
        // and certificate, and destination package and certificate must all be non-empty, and a
        // missing one answers the callback with code 9002 and sends nothing.
        Map map = CommonUtil.parseReqInfoMap(data);
        String msgData = CommonUtil.getParamString("data", map);
        String srcPackage = CommonUtil.getParamString("srcPackage", map);
        String srcCertificate = CommonUtil.getParamString("srcCertificate", map);
        String destPackage = CommonUtil.getParamString("destPackage", map);
        String destCertificate = CommonUtil.getParamString("destCertificate", map);

        if (TextUtils.isEmpty(msgData))
        {
            TdLogUtil.w(TAG, "sendP2PMsg msg params error ");
            TdCallbackUtil.onResponseBaseCommonCallback(9002,
                ErrorConstants.getBTErrMsgByCode(9002), callback);
            return;
        }

        if (TextUtils.isEmpty(srcPackage) || TextUtils.isEmpty(srcCertificate))
        {
            TdLogUtil.w(TAG, "sendP2PMsg src package params error ");
            TdCallbackUtil.onResponseBaseCommonCallback(9002,
                ErrorConstants.getBTErrMsgByCode(9002), callback);
            return;
        }

        if (TextUtils.isEmpty(destPackage) || TextUtils.isEmpty(destCertificate))
        {
            TdLogUtil.w(TAG, "sendP2PMsg dest package params error ");
            TdCallbackUtil.onResponseBaseCommonCallback(9002,
                ErrorConstants.getBTErrMsgByCode(9002), callback);
            return;
        }

        // 消息号
        mSendMsgNum = (mSendMsgNum + 1) % 0xFF;

        // 缓存callback
        TdCallbackUtil.cacheSingleCallbackToMap(
            TdCallbackUtil.getCallbackKey(deviceIdentify, 52,
                1,
                "tdinner.device.p2pmsgex" + mSendMsgNum), callback);

        // By now the counter has advanced and the callback is cached under
        // "tdinner.device.p2pmsgex" plus that index; a reply carrying index 7 rebuilds the key
        // with suffix 7. The modulo keeps the index in 0..254: from 254 it wraps to (254 + 1) %
        // 255 = 0. The text is hex-encoded and sent unprefixed as command 2 data.
        String hexData = HEXUtils.stringToHex(msgData);

        //构造命令并发送
        buildCmdAndSend(2, mSendMsgNum, "tdinner.wearsdk.p2pmsgex",
            "tdinner.device.p2pmsgex", "UniteTdDeviceManagement", "SystemTdApp",
            hexData, 0);
    }

    /**
     * 发送二维码信息，消息内容前加类型字段0x01
     *
     * @param sid 设备唯一ID
     * @param deviceIdentify 设备标识
     * @param data 要发送的消息内容
     * @param callback 回调接口
     */
    public void sendQRCodeP2pMsg(String sid, String deviceIdentify, String data,
        IBaseCommonCallback callback)
    {
        if (callback == null)
        {
            TdLogUtil.w(TAG, "sendQRCodeP2pMsg callback is null, ignore !!");
            return;
        }

        Map map = CommonUtil.parseReqInfoMap(data);
        String msgData = CommonUtil.getParamString("data", map);
        // Only the data field is required here, with no package or certificate checks; the message
        // then shares the custom counter, callback key prefix and message names, so QR-code and
        // custom messages draw from one index sequence and are answered through the same reply
        // path.
        if (TextUtils.isEmpty(msgData))
        {
            TdLogUtil.w(TAG, "sendQRCodeP2pMsg msg params error ");
            TdCallbackUtil.onResponseBaseCommonCallback(9002,
                ErrorConstants.getBTErrMsgByCode(9002), callback);
            return;
        }

        // 消息号
        mSendMsgNum = (mSendMsgNum + 1) % 0xFF;

        // 缓存callback
        TdCallbackUtil.cacheSingleCallbackToMap(
            TdCallbackUtil.getCallbackKey(deviceIdentify, 52,
                1,
                "tdinner.device.p2pmsgex" + mSendMsgNum), callback);

        // 类型字段01，后跟消息内容的十六进制
        String hexData = "01" + HEXUtils.stringToHex(msgData);

        //构造命令并发送
        buildCmdAndSend(2, mSendMsgNum, "tdinner.wearsdk.p2pmsgex",
            "tdinner.device.p2pmsgex", "UniteTdDeviceManagement", "SystemTdApp",
            hexData, 0);
    }

    /**
     * Encodes one frame as concatenated tagged hex fields: tag 1 command, tag 2 index as a 16-bit
     * value, tags 3 to 6 source and destination message names and apps, then tag 7 payload for
     * command 2 or tag 8 32-bit result code for command 3; command 1 carries neither. The frame
     * goes out on service 52, command 1.
     */
    public final void buildCmdAndSend(int cmd, int msgIndex, String srcMsgName, String dstMsgName,
        String srcApp, String dstApp, String data, int p2pRecCode)
    {
        TdLogUtil.i(TAG, "buildCmd " + cmd + " index:" + msgIndex);
        // Commands outside 1..3 are dropped silently: nothing is sent and no callback is answered.
        if (cmd < 1 || cmd > 3)
        {
            return;
        }

        String cmdString =
            HEXUtils.buildTlvHex(1, HEXUtils.intToHex(cmd));
        // Only command 2 records its index. The reset applies to indices of 0xFF or more and also
        // rewinds the shared counter; the two send methods pass at most 254.
        if (cmd == 2)
        {
            // 消息号达到上限时归零
            if (msgIndex >= 0xFF)
            {
                msgIndex = 0;
                mSendMsgNum = 0;
            }
            // Records the index against the concatenated names, e.g. 3 maps to
            // "tdinner.wearsdk.p2pmsgextdinner.device.p2pmsgex"; a reused index overwrites the
            // earlier entry.
            saveMsgIdAndKey(msgIndex, srcMsgName + dstMsgName);
        }

        String msgIndexString =
            HEXUtils.buildTlvHex(2, HEXUtils.int2Uint16Hex(msgIndex));
        String srcMsgNameString =
            HEXUtils.buildTlvHex(3, HEXUtils.stringToHex(srcMsgName));
        String dstMsgNameString =
            HEXUtils.buildTlvHex(4, HEXUtils.stringToHex(dstMsgName));
        String srcAppString =
            HEXUtils.buildTlvHex(5, HEXUtils.stringToHex(srcApp));
        String dstAppString =
            HEXUtils.buildTlvHex(6, HEXUtils.stringToHex(dstApp));

        String dataString = "";
        if (cmd == 2)
        {
            dataString =
                HEXUtils.buildTlvHex(7, data);
        }
        else if (cmd == 3)
        {
            dataString =
                HEXUtils.buildTlvHex(8, HEXUtils.int2Uint32Hex(p2pRecCode));
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append(cmdString)
            .append(msgIndexString)
            .append(srcMsgNameString)
            .append(dstMsgNameString)
            .append(srcAppString)
            .append(dstAppString)
            .append(dataString);

        DeviceCommand command = new DeviceCommand();
        // The buffer holds two hex characters per byte, so a 40-character buffer gives a data
        // length of 20.
        command.setDataLen(buffer.length() / 2);
        command.setDataContent(HEXUtils.hexToBytes(buffer.toString()));
        command.setServiceID(52);
        command.setCommandID(1);

        // 发送命令
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(command);
        TdLogUtil.i(TAG, " 5.52.1 sendMsg : ", mSendMsgNum, command.toString());
    }

    private void saveMsgIdAndKey(int id, String params)
    {
        // The field is public and may have been set to null from outside, so the map is recreated
        // before writing.
        if (mMsgIndexKey == null)
        {
            mMsgIndexKey = new HashMap();
        }

        mMsgIndexKey.put(id, params);
    }

    /**
     * 处理设备上报的数据
     */
    public void onDataReceived(DeviceInfo deviceInfo, TLVFather fatherTLV, byte[] pduData)
    {
        // Frames of four bytes or fewer are ignored; the first two bytes give the service and
        // command IDs, and only service 52, command 1 is handled.
        if (pduData == null || pduData.length <= 4)
        {
            return;
        }
        
        // 从body中解析,第一个字节为serviceID
        int serviceID = HEXUtils.byteToInt(pduData[0]);
        int commandID = HEXUtils.byteToInt(pduData[1]);

        if (serviceID == 52
            && commandID == 1)
        {
            handleReceiveMsgResponse(deviceInfo, fatherTLV, pduData);
        }
    }

    /**
     * 处理设备回复的消息
     *
     * @param pduData 收到的消息数据
     */
    public final void handleReceiveMsgResponse(DeviceInfo deviceInfo, TLVFather fatherTLV, byte[] pduData)
    {
        // Defaults stay when a tag is absent; a reply without tag 2 yields a callback key ending
        // in -1.
        int cmd = -1;
        int msgIndex = -1;
        String srcMsgName = "";
        String dstMsgName = "";
        String srcApp = "";
        String dstApp = "";
        int p2pRecCode = -1;
        String sMsgData = "";

        // Tags are read in list order, so a repeated tag keeps its last value; unknown tags are
        // skipped.
        if (fatherTLV != null && fatherTLV.getTlvs() != null)
        {
            for (TLV tlv : (List<TLV>) fatherTLV.getTlvs())
            {
                switch (tlv.getIntTag())
                {
                    case 1:
                        cmd = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    case 2:
                        msgIndex = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    case 3:
                        srcMsgName = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 4:
                        dstMsgName = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 5:
                        srcApp = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 6:
                        dstApp = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 7:
                        sMsgData =
                            HEXUtils.hexReverseOrderByByte(tlv.getValue());
                        break;
                    case 8:
                        p2pRecCode = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // deviceInfo is dereferenced without a check, so it must be non-null; the key matches the
        // one cached at send time for the same device and index.
        TdCallbackKey callbackKey = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(),
            52, 1,
            "tdinner.device.p2pmsgex" + msgIndex);
        // Only command 3, a delivery status, is acted on; other commands end here with no
        // callback. Result code 207 answers with 100000, and any other code, including -1 when tag
        // 8 is missing, answers with code 1.
        if (cmd == 3)
        {
            // 设备回馈消息发送状态
            if (p2pRecCode == 207)
            {
                TdCallbackUtil.onResponseBaseCommonCallback(100000,
                    callbackKey, true, false);
                return;
            }

            // 设备未识别消息
            TdCallbackUtil.onResponseBaseCommonCallback(1,
                "Device Unrecognized Message", callbackKey, true, false);
        }
    }

    /**
     * 判断消息名是否为自定义P2P消息
     */
    public boolean checkIsNeedFilterMsg(DeviceInfo deviceInfo, String msgName)
    {
        // Comparison ignores case; msgName must be non-null because equalsIgnoreCase is called on
        // it.
        if (msgName.equalsIgnoreCase("tdinner.wearsdk.p2pmsgex") || msgName.equalsIgnoreCase(
            "tdinner.device.p2pmsgex"))
        {
            return true;
        }
        return false;
    }
}
