/*
 * Relays point-to-point text messages between local app packages and a paired device through the
 * device manager, and routes replies and incoming messages back to registered callbacks and
 * listeners. sendP2PMsg validates its JSON params, stores the callback under a source+destination
 * key, maps a rolling message number to that key, sends a TLV request packet and arms a 40-second
 * timeout on a lazily started handler thread. Device data arrives through getResult, passes
 * handleReceiveData and handleP2PMsg, and either resolves a pending send (result code 207 or 206)
 * or hands a new message to the matching subscriber. A lite response with the same message number
 * is then sent back. All state lives in the three maps and the counter of the single instance
 * returned by getInstance.
 */
package com.altania.tdservicesmgr;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.altania.callback.TdP2PListener;
import com.altania.callback.TdP2PMsgCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdbtsdk.btcommon.CommandPackage;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TdP2PMsgMgr extends TdBaseManager implements ParserInterface {

    public static final String DEST_FP =
            "com.huawei.harmonyos.foundation" + File.separator + "603AC6A57E2023E00C9C93BB539CA653DF3003EBA4E92EA1904BA4AAA5D938F0";

    /**
     * Guards only the lazy creation in getInstance.
     */
    public static final Object LOCK_OBJECT = new Object();

    public static TdP2PMsgMgr instance = null;

    /**
     * Pending-send callbacks keyed by srcPkg + destPkg joined with no separator, e.g. "com.a" and
     * "com.b" give "com.acom.b"; a later send for the same pair replaces the earlier callback.
     */
    public HashMap mP2pCallbackList = new HashMap<String, TdP2PMsgCallback>();

    /**
     * Subscribers under the same concatenated key; a key made of the source package alone (empty
     * destPkg) acts as a catch-all in responseOutP2PMsg.
     */
    public HashMap mP2pListenerList = new HashMap<String, TdP2PListener>();

    /**
     * Maps a message number (boxed Integer) to the key string of the callback waiting for its
     * reply; the stored string instance also tags the matching timeout message.
     */
    public HashMap mMsgIndexKey = new HashMap();

    /**
     * Number of the last request sent; incremented before each send and reset to 0 by
     * buildCmdAndSend when it reaches MSG_NUMBER_MAX, so numbers fit the two-byte field.
     */
    public int mSendMsgNum =0;

    public static int MSG_NUMBER_MAX = 0xFFFF;

    public HandlerThread mHandlerThread;

    public MyHandler mHandler;

    public TdP2PMsgMgr(Context context) {
        super(context);
    }

    /**
     * The null check and assignment happen under LOCK_OBJECT, so concurrent first calls build only
     * one instance, which uses the application context.
     */
    public static TdP2PMsgMgr getInstance() {
        synchronized (LOCK_OBJECT) {
            if (null == instance) {
                instance = new TdP2PMsgMgr(BaseApplication.getContext());
            }
        }

        return instance;
    }


    /**
     * Expects params like {"destPkg":"com.x.y","deviceId":"..."}; both keys must be present or
     * getString throws and the listener gets code 2. An empty destPkg skips the name check and
     * registers a listener keyed by the source package alone.
     */
    public void subscribeP2PMsg(String pkgName, String params, TdP2PListener cb) {
        if (null == cb) {
            TdLogUtil.w("TdP2PMsgMgr", "subscribeP2PMsg listener is null ");
            return;
        }
        // Results: 0 on registration, 2 for bad JSON, a null pkgName, a bad destination name or a
        // duplicate key, and 1004 when the listener map is over its size limit.
        if (checkListener()) {
            try {
                JSONObject json = new JSONObject(params);
                String srcPkgName = pkgName.trim();
                String destPkgName = json.getString("destPkg").trim();
                // Required field, throws if missing
                json.getString("deviceId");
                if (!destPkgName.isEmpty() && !isPkgName(destPkgName)) {
                    cb.onResult(2, "Dest pkg is invalid value");
                    return;
                }
                registerListener(srcPkgName, destPkgName, cb);

            } catch (Exception e) {
                TdLogUtil.e("TdP2PMsgMgr", "subscribeP2PMsg err: " + e.getMessage());
                cb.onResult(2, ErrorConstants.getBTErrMsgByCode(2));
            }
        } else {
            TdLogUtil.w("TdP2PMsgMgr", "subscribeP2PMsg over limit");
            cb.onResult(1004,
                    ErrorConstants.getBTErrMsgByCode(1004));
        }
    }

    /**
     * Returns false once more than 20 listeners are stored; with exactly 20 stored it still
     * returns true, so a twenty-first registration passes.
     */
    public final boolean checkListener() {
        if (mP2pListenerList.size() > 20) {
            return false;
        }
        return true;
    }

    /**
     * No size check here; missing keys or a null pkgName are reported as code 2 through the catch,
     * and the deviceId is read only to enforce its presence.
     */
    public void unSubscribeP2PMsg(String pkgName, String params, TdP2PListener cb) {
        if (null == cb) {
            TdLogUtil.w("TdP2PMsgMgr", "subscribeP2PMsg listener is null ");
            return;
        }
        try {
            JSONObject json = new JSONObject(params);
            String srcPkgName = pkgName.trim();
            String destPkgName = json.getString("destPkg").trim();
            // Required field, throws if missing
            json.getString("deviceId").trim();
            unregisterListener(srcPkgName, destPkgName, cb);
        } catch (Exception e) {
            TdLogUtil.e("TdP2PMsgMgr", "unSubscribeP2PMsg err: " + e.getMessage());
            cb.onResult(2, ErrorConstants.getBTErrMsgByCode(2));
        }
    }

    /**
     * The content key is required along with destPkg; any parse error or a null pkgName reaches
     * the catch and reports code 2. Later the callback receives 0 on a 207 reply, 1 on a 206
     * reply, or 9001 after 40 seconds without a reply.
     */
    public void sendP2PMsg(String pkgName, String params, TdP2PMsgCallback cb) {
        TdLogUtil.i("TdP2PMsgMgr", params);
        if (null == cb) {
            TdLogUtil.w("TdP2PMsgMgr", "sendP2PMsg callback is null, ignore !!");
            return;
        }
        try {
            JSONObject json = new JSONObject(params);
            String srcPkgName = pkgName.trim();
            String destPkgName = json.getString("destPkg").trim();
            String msg = json.getString("content");
            if (checkParams(srcPkgName, destPkgName, msg, cb)) {
                registerCallback(srcPkgName, destPkgName, cb);
                // Incremented before use, so the first message sent is number 1.
                mSendMsgNum++;
                buildCmdAndSend(2, mSendMsgNum, srcPkgName, destPkgName, msg, 0);
                // Reads the field again because buildCmdAndSend resets mSendMsgNum to 0 on wrap: a
                // send numbered 65535 is saved as 0, and the timeout here also uses 0.
                startTimeOut(mSendMsgNum, srcPkgName, destPkgName);
            } else {
                TdLogUtil.w("TdP2PMsgMgr", "sendP2P msg params error ");
            }
        } catch (Exception e) {
            TdLogUtil.e("TdP2PMsgMgr", "sendP2PMsg err: " + e.getMessage());
            e.printStackTrace();
            // 参数解析失败
            cb.onResult(2, ErrorConstants.getBTErrMsgByCode(2));
        }
    }

    /**
     * Any of the three strings null or empty yields "The parameter cannot be empty"; every failure
     * reports code 2 to cb when cb is not null and returns false, so sendP2PMsg sends nothing.
     */
    public final boolean checkParams(String srcPkgName, String destPkg, String msg, TdP2PMsgCallback cb) {
        if (!(TextUtils.isEmpty(srcPkgName) || TextUtils.isEmpty(destPkg) || TextUtils.isEmpty(msg))) {
            if (!isPkgName(destPkg)) {
                if (null != cb) {
                    cb.onResult(2, "Dest pkg is invalid value");
                }
                return false;
            }
            // The limit counts encoded bytes, not characters, in the platform default charset: 400
            // characters that each encode to three bytes make 1200 bytes and are rejected.
            byte[] dataBytes = msg.getBytes();
            if (dataBytes.length > 1024) {
                TdLogUtil.w("TdP2PMsgMgr", "msg too long " + msg.length()  + " - " + dataBytes.length);
                if (null != cb) {
                    cb.onResult(2, "msg is too long, not more than 1 KB");
                }
                return false;
            }
            return true;
        } else {
            if (null != cb) {
                cb.onResult(2, "The parameter cannot be empty");
            }
            return false;
        }
    }

    /**
     * After trimming, requires at least two dot-separated segments, each starting with a letter or
     * underscore followed by letters, digits or underscores: "com.app" matches, "app" and
     * "com.1app" do not.
     */
    public final boolean isPkgName(String pkgName) {
        String regex = "^[a-zA-Z_][a-zA-Z0-9_]*([.][a-zA-Z_][a-zA-Z0-9_]*)+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(pkgName.trim());
        boolean isP = m.matches();
        TdLogUtil.d("TdP2PMsgMgr", new Object[]{"isPkgName " + pkgName + isP});
        return isP;
    }


    /**
     * An error code of 100000 from TLVUtils routes the bytes to normal parsing; any other code
     * goes to handleReceiveErrCode, which only logs.
     */
    @Override
    public void getResult(DeviceInfo deviceInfo, byte[] msg) {
        TdLogUtil.i("TdP2PMsgMgr", "getResult " + HEXUtils.byteToHex(msg));
        int errorCode = TLVUtils.getErrorCodeFromData(msg);
        if (100000 != errorCode) {
            handleReceiveErrCode(errorCode);
        } else {
            handleReceiveData(deviceInfo, msg);
        }
    }

    @Override
    public Integer getModuleId() {
        return 5203;
    }

    /**
     * Sends a lite response carrying the given result code back to the device.
     * @param destPkg
     * @param errCode
     */
    public final void sendResponseToMCU(String srcPkg, String srcDeviceId, String destPkg,
                                   String destDeviceId, int msgNum, int errCode) {
        // The package and device arguments are not encoded here: a type 3 packet carries the fixed
        // header fields, msgNum and errCode, records no message number and arms no timeout.
        buildCmdAndSend(3, msgNum, srcPkg, destPkg, null, errCode);
    }

    /**
     * 订阅消息
     * @param cb
     */
    public final void registerListener(String srcPkg, String destPkg, TdP2PListener cb) {

        if (null == mP2pListenerList) {
            mP2pListenerList = new HashMap<String, TdP2PListener>();
        }
        // A second subscription for the same source and destination is refused with code 2 instead
        // of replacing the first listener.
        if (mP2pListenerList.containsKey(srcPkg + destPkg)) {
            TdLogUtil.w("TdP2PMsgMgr", "registerListener failed " + srcPkg + destPkg);
            cb.onResult(2, "Has already exist a same listener, please unSubscribe it first!");
            return;
        }
        mP2pListenerList.put(srcPkg + destPkg, cb);
        TdLogUtil.d("TdP2PMsgMgr", "registerListener " + srcPkg + destPkg);
        cb.onResult(0, "");
    }

    /**
     * 取消订阅
     * @param cb
     */
    public final void unregisterListener(String srcPkg, String destPkg, TdP2PListener cb) {
        if (null != mP2pListenerList) {
            // remove returns the stored listener or null, so one call both deletes it and tells
            // whether the pair was subscribed; cb is used only for the result, never compared with
            // the stored listener.
            TdP2PListener listener = (TdP2PListener) mP2pListenerList.remove(srcPkg + destPkg);
            TdLogUtil.d("TdP2PMsgMgr", "unregisterListener success");

            if (null == listener) {
                cb.onResult(1003, "not subscribe the msg, not need unsubscribe");
                return;
            }
        }
        // Also reached when the listener map is null, which reports success.
        cb.onResult(0, "");
    }

    public final void registerCallback(String srcPkg, String destPkg, TdP2PMsgCallback cb) {
        if (null == mP2pCallbackList) {
            mP2pCallbackList = new HashMap<>();
        }
        // put overwrites, so only the newest callback for a source and destination pair is kept.
        mP2pCallbackList.put(srcPkg + destPkg, cb);

        TdLogUtil.d("TdP2PMsgMgr", "registerCallback " + srcPkg + " to " + destPkg);
    }

    /**
     * Builds the whole packet as one hex string in fixed order: tag 1 message type, tag 2 two-byte
     * number, tags 3 to 6 fixed strings, then tag 7 with nested content for requests or tag 8 with
     * a four-byte result code for lite responses. Type 1 passes the range check but gets no
     * content field.
     */
    public final void buildCmdAndSend(int msgType, int msgNum, String srcPkg, String destPkg,
                                 String payload, int err) {
        TdLogUtil.i("TdP2PMsgMgr", "buildCmd " + msgType + " index:" + msgNum);
        // 2: request message, 3: lite response message
        if (1 > msgType || 3 < msgType) {
            return;
        }
        // Each field is encoded as hex: tag + length + value
        String msgTypeV = HEXUtils.intToHex(1) + HEXUtils.intToHex(1) + HEXUtils.intToHex(msgType);

        if (2 == msgType) {
            // 标记为某个msgId的消息包
            if (msgNum >= MSG_NUMBER_MAX) {
                // At 65535 or above the number restarts at 0, and the shared counter is reset too,
                // so sendP2PMsg continues counting from there.
                msgNum = 0;
                mSendMsgNum = 0;
            }
            // Only requests record number to key; after a wrap this overwrites any older entry
            // with the same number.
            saveMsgIdAndKey(msgNum, srcPkg + destPkg);
        }

        // int2Uint16Hex keeps the number in two bytes, matching the declared length 2.
        String msgNumV = HEXUtils.intToHex(2) + HEXUtils.intToHex(2) + HEXUtils.int2Uint16Hex(msgNum);

        String srcPkgP2P ="com.altania.wear.p2p";
        String srcPkgP2PV = HEXUtils.stringToHex(srcPkgP2P);
        // Lengths come from getTotalLengthHex over the decoded byte count, because each hex string
        // holds two characters per byte.
        String srcPkgV1 = HEXUtils.intToHex(3) +
                HEXUtils.getTotalLengthHex(HEXUtils.hexToBytes(srcPkgP2PV).length) + srcPkgP2PV;

        String fp1 = "com.huawei.harmonyos.foundation";
        String fp1V = HEXUtils.stringToHex(fp1);
        String fp1Tlv = HEXUtils.intToHex(4) +
                HEXUtils.getTotalLengthHex(HEXUtils.hexToBytes(fp1V).length) + fp1V;
        String fp2 = "com.altania.wear.p2p_G45nouUpF5HALOJ0JSfAkl4cR20aTXKj4vZR91EOrFs=";
        String fp2V = HEXUtils.stringToHex(fp2);
        String fp2Tlv = HEXUtils.intToHex(5) +
                HEXUtils.getTotalLengthHex(HEXUtils.hexToBytes(fp2V).length) + fp2V;
        String target = "603AC6A57E2023E00C9C93BB539CA653DF3003EBA4E92EA1904BA4AAA5D938F0";
        String tagetV = HEXUtils.stringToHex(target);
        String tagetTlv = HEXUtils.intToHex(6) +
                HEXUtils.getTotalLengthHex(HEXUtils.hexToBytes(tagetV).length) + tagetV;

        String contentV = "";
        if(2 == msgType) {
            String srcPkgV = HEXUtils.stringToHex(srcPkg);
            String srcPkgTlv = HEXUtils.intToHex(1) +
                    HEXUtils.getTotalLengthHex(HEXUtils.hexToBytes(srcPkgV).length) + srcPkgV;
            String destPkgV = HEXUtils.stringToHex(destPkg);
            String destPkgTlv = HEXUtils.intToHex(2) +
                    HEXUtils.getTotalLengthHex(HEXUtils.hexToBytes(destPkgV).length) + destPkgV;
            String payloadTlv = "";
            if (null != payload) {
                String payloadV = HEXUtils.stringToHex(payload);
                payloadTlv = HEXUtils.intToHex(3) +
                        HEXUtils.getTotalLengthHex(HEXUtils.hexToBytes(payloadV).length) + payloadV;
            }
            String contentTlv = srcPkgTlv + destPkgTlv + payloadTlv;
            // Inner TLVs use tags 1, 2 and 3 for source, destination and payload and are wrapped
            // as the value of outer tag 7, so the outer length covers all three; a null payload
            // leaves out inner tag 3.
            contentV = HEXUtils.intToHex(7) +
                    HEXUtils.getTotalLengthHex(HEXUtils.hexToBytes(contentTlv).length) + contentTlv;
        } else if (3 == msgType) {
            // The result code is written as four bytes under a declared length of 4.
            String errV = HEXUtils.intToHex(8) + HEXUtils.getTotalLengthHex(4) +
                    HEXUtils.int2Uint32Hex(err);
            contentV = errV;
        }

        StringBuilder cmd = new StringBuilder();
        cmd.append(msgTypeV).append(msgNumV)
                .append(srcPkgV1).append(fp1Tlv).append(fp2Tlv).append(tagetTlv)
                .append(contentV);
        DeviceCommand  cm = new DeviceCommand();
        // Length in bytes is half the hex string length, e.g. 40 hex characters give 20 bytes.
        cm.setDataLen(cmd.length() / 2);
        cm.setDataContent(HEXUtils.hexToBytes(cmd.toString()));
        // Service 52 with command 1 is also the only pair handleReceiveData parses for incoming
        // packets.
        cm.setServiceID(52);
        cm.setCommandID(1);
        TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(cm);
        TdLogUtil.i("TdP2PMsgMgr", new Object[]{" 5.52.1 sendMsg : ", mSendMsgNum, cm.toString()});
    }

    /**
     * The raw map boxes the int key to Integer; get and remove with the same int box the same way
     * and find the entry.
     */
    public final void saveMsgIdAndKey(int msgId, String key) {
        if (null == mMsgIndexKey) {
            mMsgIndexKey = new HashMap();
        }
        mMsgIndexKey.put(msgId, key);
    }

    public final void removeMsgId(int msgId) {
        if (null != mMsgIndexKey) {
            mMsgIndexKey.remove(msgId);
        }
    }

    public final String getKeyByMsgId(int msgId) {
        if (null != mMsgIndexKey) {
            return (String) mMsgIndexKey.get(msgId);
        }
        return null;
    }

    /**
     * Posts message 1001 with the number in arg1 to the handler thread after 40000 ms; unless a
     * reply cancels it first, MyHandler then calls handleSendMsgTimeOut.
     */
    public final void startTimeOut(int msgId, String srcPkg, String destPkg) {
        Message delayMsg=Message.obtain();
        delayMsg.what=1001;
        delayMsg.arg1 = msgId;
        // The key instance saved for this number, so that cancelTimeOut removes only this timeout.
        delayMsg.obj = getKeyByMsgId(msgId);
        getHandler().sendMessageDelayed(delayMsg, 40000L);
    }

    /**
     * Handler.removeMessages matches obj by reference, so the string must be the one stored in
     * mMsgIndexKey; a null key returns early because a null object would match every 1001 message.
     */
    public final void cancelTimeOut(String key) {
        if (null == key) {
            return;
        }
        getHandler().removeMessages(1001, key);
    }

    /**
     * Runs on the handler thread; reports 9001 to the waiting callback, which also drops the
     * number mapping, so a late reply for that number finds no key.
     */
    public final void handleSendMsgTimeOut(int msgId, String key) {
        cancelTimeOut(key);
        // 响应回调函数
        responseOutCallback(msgId, 9001, ErrorConstants.getBTErrMsgByCode(9001));
    }


    /**
     * Expects a service id byte, a command id byte, then TLV data; two bytes or fewer (four hex
     * characters) leave no TLVs and are dropped.
     */
    private void handleReceiveData(DeviceInfo deviceInfo, byte[] msg) {
        String tlvHex = HEXUtils.byteToHex(msg);
        TdLogUtil.d("TdP2PMsgMgr", new Object[]{"onReceiveMsg dataHex: ", CommandPackage.getDataPre(tlvHex)});
        if (tlvHex.length() <= 4) {
            TdLogUtil.e("TdP2PMsgMgr","onReceiveMsg tlv error");
            return;
        }
        // Skip the service id and command id bytes
        tlvHex = tlvHex.substring(4);
        // 前8个bit是服务id 后8bit是命令id
        int serviceId = HEXUtils.byteToInt(msg[0]);
        int cmdId = HEXUtils.byteToInt(msg[1]);

        TdLogUtil.i("TdP2PMsgMgr","onReceiveMsg received sid = " + serviceId + ", cid = " + cmdId);

        if ( 52 != serviceId) {
            return;
        }
        switch (cmdId) {
            case 1:
                handleP2PMsg(tlvHex,msg);
                break;
            default:
                TdLogUtil.i("TdP2PMsgMgr","onReceiveMsg default");
                break;
        }
        return;
    }

    /**
     * Incoming tags differ from outgoing ones: 3 and 4 are source and target names, 5 and 6 their
     * device ids, 7 the raw hex of nested content kept unparsed, 8 a result code. Tags absent from
     * the packet leave their defaults, -1 or "", and a malformed TLV stream is printed and
     * dropped.
     */
    public final void handleP2PMsg(String tlvHex,byte[] data) {
        try {
            List<TLV> tlvs = new TLVUtils().builderTlvListCommon(null,tlvHex).getTlvs();
            String from ="";
            String fromDevice = "";
            String to ="";
            String toDevice = "";
            String payload = "";
            int msgNum = -1;
            int msgType = -1;
            int resp = -1;
            for (TLV tlv :tlvs) {
                switch (CommonUtil.parseIntByRadix(tlv.getTag())) {
                    case 1:
                        msgType = CommonUtil.parseIntByRadix(tlv.getValue());
                        break;
                    case 2:
                        msgNum = CommonUtil.parseIntByRadix(tlv.getValue());
                        break;
                    case 3:
                        from = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 4:
                        to = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 5:
                        fromDevice = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 6:
                        toDevice = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 7:
                        payload = tlv.getValue();
                        break;
                    case 8:
                        resp = CommonUtil.parseIntByRadix(tlv.getValue());
                        break;
                    default:
                        break;
                }
            }

            TdLogUtil.d("TdP2PMsgMgr", "handleP2PMsg type "+ msgType +" resp "+ resp);
            TdLogUtil.d("TdP2PMsgMgr", "handleP2PMsg num "+ msgNum + " payload "+ CommandPackage.getDataPre(payload));

            // For a reply the timeout is cancelled first whatever the code; 207 reports 0 and 206
            // reports 1 to the callback, while any other code is only logged.
            if (3 == msgType) {
                // 判断响应码
                cancelTimeOut(getKeyByMsgId(msgNum));
                if (207 == resp) {
                    onMsgSendSuccess(msgNum);
                } else if (206 == resp) {
                    onMsgSendFailed(msgNum);
                } else {
                    // 默认错误
                    TdLogUtil.w("TdP2PMsgMgr", "handleP2PMsg default rep:" + resp);
                }
            } else if (2 == msgType) {
                // 接力收到
                if ("com.huawei.harmonyos.foundation".equalsIgnoreCase(from) &&
                        "com.altania.wear.p2p".equalsIgnoreCase(to)) {
                        // Reached only when tag 3 and tag 4 equal the two fixed strings above,
                        // ignoring case; other requests are logged and get no lite response.
                        onReceiveP2PMsg(from, fromDevice, to, toDevice, msgNum, payload);
                } else {
                    TdLogUtil.w("TdP2PMsgMgr", "handleP2PMsg form " + from + " to " + to);
                }
            } else if (1 == msgType) {
                // Nothing to do for this message type
            } else {
                // 默认错误
                TdLogUtil.w("TdP2PMsgMgr", "handleP2PMsg default msgType:" + msgType);
            }
        } catch (TLVException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the inner content TLVs and hands the message to the matching subscriber.
     * @param payload
     */
    public final void onReceiveP2PMsg(String from, String fromDeviceId, String fpWear,
                                 String toDeviceId, int msgIndex, String payload) {
        TdLogUtil.info("01", 1,"TdP2PMsgMgr",  "onReceiveP2PMsg  p="+payload);
        try {
            // payload is the hex value of outer tag 7; inner tag 1 is the sender package, 2 the
            // target package and 3 the text, each decoded from hex, and missing tags stay "".
            List<TLV> contentTlvs = new TLVUtils().builderTlvListCommon(null, payload).getTlvs();
            String srcPkgRev = "";
            String destPkgRev = "";
            String msg = "";
            for (TLV tlv : contentTlvs) {
                switch (CommonUtil.parseIntByRadix(tlv.getTag())) {
                    case 1:
                        srcPkgRev = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 2:
                        destPkgRev = HEXUtils.hexToString(tlv.getValue());
                        break;
                    case 3:
                        msg = HEXUtils.hexToString(tlv.getValue());
                        break;
                    default:
                        break;
                }
            }
            // srcPkgRev becomes from and destPkgRev becomes to, so the lookup uses destPkgRev +
            // srcPkgRev; the device id arguments are replaced by empty strings.
            responseOutP2PMsg(srcPkgRev, "", destPkgRev, "", msgIndex, msg);
        } catch (TLVException e) {
            e.printStackTrace();
        }

    }

    /**
     * Resolves a send by number: number to key via mMsgIndexKey, then key to callback via
     * mP2pCallbackList. The number mapping is removed only when a callback was found and called;
     * the callback itself stays stored.
     */
    public final void responseOutCallback(int msgIndex, int resp, String msg) {
        String key = getKeyByMsgId(msgIndex);
        if (null != key) {
            TdP2PMsgCallback callback = (TdP2PMsgCallback) mP2pCallbackList.get(key);
            if (null != callback) {
                callback.onResult(resp, msg);
                removeMsgId(msgIndex);
            } else {
                TdLogUtil.w("TdP2PMsgMgr", new Object[]{"not found callback " + msgIndex, resp});
            }
        } else {
            TdLogUtil.w("TdP2PMsgMgr", new Object[]{"not found callback key " + msgIndex, resp});
        }
    }

    /**
     * Tries the exact subscription first, key to + from, matching a listener registered with the
     * local package as source and the sender as destination; otherwise key to alone, matching one
     * registered with an empty destPkg. Example: to "com.local.app", from "com.peer.app" tries
     * "com.local.appcom.peer.app", then "com.local.app".
     */
    public final void responseOutP2PMsg(String from, String fromDeviceId, String to, String toDeviceId,
                                   int msgNum, String payload) {
        TdP2PListener listener = null;
        TdLogUtil.d("TdP2PMsgMgr", "responseOutP2PMsg " + to + from);
        if (mP2pListenerList.containsKey(to + from)) {
            listener = (TdP2PListener) mP2pListenerList.get(to + from);
        } else if (mP2pListenerList.containsKey(to)) {
            listener = (TdP2PListener) mP2pListenerList.get(to);
            TdLogUtil.i("TdP2PMsgMgr", "responseOutP2PMsg any " + to);
        } else {
            TdLogUtil.w("TdP2PMsgMgr", "not found key " + to);
        }
         if (null != listener) {
            // Delivered with code 0 as {"type":1,"from":<sender>,"data":<text>} built with Gson.
            JsonObject json = new JsonObject();
            json.addProperty("type", 1);
            json.addProperty("from", from);
            json.addProperty("data", payload);
            listener.onReceive(0, json.toString());
            // 发送确认
            sendResponseToMCU(from, fromDeviceId, to, toDeviceId, msgNum, 207);
        } else {
             TdLogUtil.w("TdP2PMsgMgr", "not found listener " + to);
             // Without a listener the peer gets 206; with one it gets 207, the same codes
             // handleP2PMsg reads on replies to this side's own sends.
             sendResponseToMCU(from, fromDeviceId, to, toDeviceId, msgNum, 206);
        }

    }

    public final void onMsgSendFailed(int msgNum) {
        TdLogUtil.w("TdP2PMsgMgr", "onMsgSendFailed " + msgNum);
        // Notify the callback registered for this message number
        responseOutCallback(msgNum, 1, "send msg failed ");
    }

    public final void onMsgSendSuccess(int msgNum) {
        // Notify the callback registered for this message number
        TdLogUtil.d("TdP2PMsgMgr", "onMsgSendSuccess ");
        responseOutCallback(msgNum, 0, "");
    }


    public final void handleReceiveErrCode(final int errCode) {
        TdLogUtil.e("TdP2PMsgMgr", "handleReceiveErrCode not impl" + errCode);
    }

    /**
     * Runs on the thread created in getHandler, so timeout results reach callbacks on that thread
     * rather than on the caller's.
     */
    public class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case 1001:
                    TdLogUtil.d("TdP2PMsgMgr", "handleMessage : " + msg.what);
                    handleSendMsgTimeOut(msg.arg1, (String) msg.obj);
                    break;
                default:
                  TdLogUtil.w("TdP2PMsgMgr", "no support message : " + msg.what);
                    break;
            }
        }
    }

    /**
     * getLooper waits until the started thread has prepared its looper, so the handler is bound to
     * a live looper before it is returned.
     */
    public final MyHandler getHandler() {
        if (null == mHandler) {
            mHandlerThread = new HandlerThread("TdP2PMsgMgr");
            mHandlerThread.start();
            mHandler = new MyHandler(mHandlerThread.getLooper());
        }
        return mHandler;
    }

}
