/*
 * Receives GPS location reports and location-report status replies from a device on service 52,
 * command 1 and forwards them to callbacks keyed by module 5202. onDataReceived checks the service
 * and command bytes, and handleReceiveMsg reads the tagged fields. Command 3 replies go to
 * handleReceiveMsgResponse under a "gpsReportSwitch" key, while command 2 data goes to
 * handleReceiveMsgMsg. That method checks the payload's leading type byte, parseGpsData decodes
 * the nested fields into a TdGpsData, and onResponseReportGpsData delivers the result as JSON
 * under a "gpsDataReport" key. Nothing is sent to the device from here; the class only decodes and
 * reports.
 */
package com.altania.tdservicesmgr;

import com.google.gson.GsonBuilder;
import com.altania.datatype.TdGpsData;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;

import java.util.List;

/**
 * GPS功能模块类
 *
 */
public class TdGpsP2pMgr extends TdBaseManager
{
    private static final String TAG = "TdGpsP2pMgr";

    public static TdGpsP2pMgr sInstance;

    /**
     * 消息号
     */
    public int msgNumber = 0;

    public TdGpsP2pMgr()
    {
        super(BaseApplication.getContext());
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static TdGpsP2pMgr getInstance()
    {
        // The outer check skips the lock once an instance exists; the second check inside the lock
        // stops a thread that waited on the lock from creating a second instance.
        if (sInstance == null)
        {
            synchronized (TdGpsP2pMgr.class)
            {
                if (sInstance == null)
                {
                    sInstance = new TdGpsP2pMgr();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Integer getModuleId()
    {
        // Module identifier 5202; it is also the module part of every callback key built in this
        // class.
        return 5202;
    }

    /**
     * 判断消息名是否为GPS位置消息
     */
    public boolean checkIsNeedFilterMsg(DeviceInfo deviceInfo, String msgName)
    {
        // Comparison ignores case; msgName must be non-null because equalsIgnoreCase is called on
        // it.
        if (msgName.equalsIgnoreCase("td.app.location") || msgName.equalsIgnoreCase(
            "td.device.location"))
        {
            return true;
        }
        return false;
    }

    /**
     * 处理设备上报的数据
     */
    public void onDataReceived(DeviceInfo deviceInfo, TLVFather fatherTLV, byte[] pduData)
    {
        // Frames of four bytes or fewer are dropped without logging, while other service/command
        // pairs are logged as unknown.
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
            handleReceiveMsg(deviceInfo, fatherTLV, pduData);
        }
        else
        {
            TdLogUtil.w(TAG, "onDataReceived unknown msg" + serviceID + " - " + commandID);
        }

    }

    public final void handleReceiveMsg(DeviceInfo deviceInfo, TLVFather fatherTLV, byte[] pduData)
    {
        int cmd = -1;
        int msgIndex = -1;
        String srcMsgName = "";
        String dstMsgName = "";
        String srcApp = "";
        String dstApp = "";
        int p2pRecCode = -1;
        String sMsgData = "";

        // Same tag layout as outgoing frames. Tag 7 keeps the raw hex payload because
        // handleReceiveMsgMsg reads its first byte as a type before decoding the rest; a repeated
        // tag keeps its last value.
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
                        sMsgData = tlv.getValue();
                        break;
                    case 8:
                        p2pRecCode = HEXUtils.hexToInt(tlv.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Command 3 is a status reply and command 2 a data report; each key is built from the
        // device, module 5202 and a fixed name, so replies are not matched per message index.
        // deviceInfo must be non-null, and other commands are only logged.
        if (cmd == 3)
        {
            handleReceiveMsgResponse(msgIndex, srcMsgName, dstMsgName, p2pRecCode,
                TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), getModuleId(), 1,
                    "gpsReportSwitch"));
            return;
        }

        if (cmd == 2)
        {
            handleReceiveMsgMsg(deviceInfo.getDeviceIdentify(), msgIndex, srcMsgName, dstMsgName, sMsgData,
                TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(), getModuleId(), 1,
                    "gpsDataReport"));
            return;
        }
        TdLogUtil.w(TAG, "handleReceiveMsg unknown msg");
    }

    public final void handleReceiveMsgMsg(String deviceIdentify, int msgIndex, String srcMsgName, String dstMsgName,
        String msgData, TdCallbackKey key)
    {
        TdLogUtil.i(TAG, "handleReceiveMsgMsg sid = " + msgIndex + " data = " + msgData);
        // 首个字仅为TAG, 不计入TLV
        int dataTag = HEXUtils.hexToInt(msgData.substring(0, 2));
        if (dataTag == 2)
        {
            TdGpsData gpsData = parseGpsData(msgData);
            // A null result is reported as code 9000 with "NO_DATA"; otherwise Gson serializes
            // only the fields marked with @Expose.
            if (gpsData != null)
            {
                onResponseReportGpsData(
                    deviceIdentify,
                    100000,
                    new GsonBuilder().excludeFieldsWithoutExposeAnnotation().
                        create().toJson(gpsData));
            }
            else
            {
                onResponseReportGpsData(deviceIdentify, 9000, "NO_DATA");
            }
        }
    }

    public final void onResponseReportGpsData(String deviceIdentify, int errorCode, String data)
    {
        TdLogUtil.i(TAG, "onResponseReportGpsData code = " + errorCode + " data = " + data);

        // The key is rebuilt from the device, module id and "gpsDataReport", the same key
        // handleReceiveMsg builds for data reports.
        TdCallbackUtil.onResponseBaseCommonCallback(errorCode, data, TdCallbackUtil
            .getCallbackKey(deviceIdentify, getModuleId(), 1, "gpsDataReport"), false);
    }

    public final TdGpsData parseGpsData(String data)
    {
        TdGpsData gpsData = null;
        try
        {
            // 首个字仅为TAG, 不计入TLV
            TLVFather gpsTlvData = new TLVUtils().builderTlvListCommon(null, data.substring(2));
            // A missing or empty list leaves gpsData null, so a payload holding only the type byte
            // returns null.
            if (gpsTlvData != null && gpsTlvData.getTlvs() != null && !gpsTlvData.getTlvs().isEmpty())
            {
                gpsData = new TdGpsData();
                for (TLV tlv : (List<TLV>) gpsTlvData.getTlvs())
                {
                    switch (tlv.getIntTag())
                    {
                        case 1:
                            gpsData.setFixMode(HEXUtils.hexToInt(tlv.getValue()));
                            break;
                        case 2:
                            gpsData.setTimestamp(HEXUtils.hexToInt(tlv.getValue()));
                            break;
                        case 3:
                            gpsData.setLatitude(HEXUtils.hexToDouble(tlv.getValue()));
                            break;
                        case 4:
                            gpsData.setLongitude(HEXUtils.hexToDouble(tlv.getValue()));
                            break;
                        case 5:
                            gpsData.setHdop(HEXUtils.hexToFloat(tlv.getValue()));
                            break;
                        case 6:
                            gpsData.setSpeed(HEXUtils.hexToFloat(tlv.getValue()));
                            break;
                        case 7:
                            gpsData.setAltitude(HEXUtils.hexToFloat(tlv.getValue()));
                            break;
                        case 8:
                            gpsData.setBearing(HEXUtils.hexToFloat(tlv.getValue()));
                            break;
                        case 9:
                            gpsData.setAccuracy(HEXUtils.hexToFloat(tlv.getValue()));
                            break;
                        case 10:
                            gpsData.setGeoidHeight(HEXUtils.hexToFloat(tlv.getValue()));
                            break;
                        default:
                            TdLogUtil.d(TAG, "handleReceiveMsgMsg " + tlv);
                            break;
                    }
                }
            }
        }
        catch (TLVException e)
        {
            // The exception is logged and not rethrown; if it came from building the list, gpsData
            // is still null.
            TdLogUtil.e(TAG, "handleReceiveMsgMsg TLVException ");
            e.printStackTrace();
        }
        return gpsData;
    }

    public final void handleReceiveMsgResponse(int msgIndex, String srcMsgName, String dstMsgName, int data,
        TdCallbackKey key)
    {
        // Result code 207 answers the keyed callback with 100000; every other value, including -1
        // when tag 8 is absent, answers with code 1 and a fixed message.
        TdLogUtil.i(TAG, "handleReceiveMsgResponse sid = " + msgIndex + " data = " + data);

        // 设备回馈消息发送状态
        if (data == 207)
        {
            TdCallbackUtil.onResponseBaseCommonCallback(100000,
                key, true, false);
            return;
        }

        // 设备未识别消息
        TdCallbackUtil.onResponseBaseCommonCallback(1,
            "Device Unrecognized Message", key, true, false);
    }
}
