/*
 * Handles the contacts service (module 3) between the phone and a wearable.
 * queryContactListMaxSize sends command 2; the reply reaches getResult, and
 * handelCommandContactsMaxNum parses its TLVs, returns {"max","used"} JSON to the cached callback
 * and saves the maximum under "frequentContactsNumber" for that device. syncContactsData reads
 * that saved count, builds command 1 with buildContactListCommand from the caller's JSON contact
 * array, and sends it. The device's reply to command 1 is passed straight to the caller as an
 * error code. Callbacks are matched to replies by a key made of device id, module id and command
 * id.
 */
package com.altania.tddeviceconfigmgr;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.altania.datatype.ContactsInfo;
import com.altania.datatype.ContactsPhoneInfo;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.DeviceStatusPackageMgr;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TdContactsManager extends TdBaseManager implements ParserInterface {

    private static final String TAG = "TdContactsManager";

    private static final int SUCCESS = 0;

    /**
     * The command ID for sending the contact list; it also forms the callback key for that
     * request's reply.
     */
    private static final int COMMAND_LIST = 1;

    /**
     * The command ID for querying the contact limit, used in both the request and its callback
     * key.
     */
    private static final int COMMAND_LIST_MAX_SIZE = 2;

    /**
     * Created lazily under INSTANCE_LOCK with the application context; the constructor is public,
     * so other instances can still be made directly.
     */
    public static TdContactsManager instance;

    public static final Object INSTANCE_LOCK = new Object();

    public static TdContactsManager getInstance() {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new TdContactsManager(BaseApplication.getContext());
            }
            return instance;
        }
    }

    public TdContactsManager(Context context) {
        super(context);
    }

    /**
     * Module 3 is placed in each outgoing command as its service ID and in every callback key.
     */
    @Override
    public Integer getModuleId() {
        return 3;
    }

    @Override
    public void getResult(DeviceInfo deviceInfo, byte[] command) {
        // Packets shorter than four bytes are dropped without notifying any callback.
        if (command.length < 4) {
            return;
        }
        // Byte 1 carries the command ID; the TLV parser below skips the first two bytes before
        // reading records.
        int commandId = command[1];
        int errorCode = TLVUtils.getErrorCodeFromData(command);
        switch (commandId) {
            case 0x01: // 5.3.1. 手机向穿戴设备发送联系人列表
                handleCommandSetContactsList(deviceInfo, command, errorCode);
                break;
            case 0x02: // 5.3.2. 手机查询最大联系人数
                handelCommandContactsMaxNum(deviceInfo, command, errorCode);
                break;
            default:
                TdLogUtil.w(TAG, "not support command", commandId);
                break;
        }
    }

    public final void handelCommandContactsMaxNum(final DeviceInfo deviceInfo, byte[] dataMap, int errorCode) {
        int freContacts = 0;
        int sendContacts = 0;
        // 5.3.2. 手机查询最大联系人数
        try {
            String params = HEXUtils.byteToHex(dataMap);
            // Skips the first two bytes (four hex characters), the same header bytes getResult
            // reads the command ID from.
            String tlvStr = params.substring(4);
            List<TLV> tlvs = new TLVUtils().builderTlvListCommon(null, tlvStr).getTlvs();
            for (TLV t: tlvs) {
                switch (t.getIntTag()) {
                    case 0x01:
                        // A tag missing from the reply leaves its count at 0, and a missing tag 1
                        // still stores 0 as the maximum.
                        freContacts = HEXUtils.hexToInt(t.getValue(), 0); // 穿戴设备常用联系人支持的最大个数
                        break;
                    case 0x02:
                        sendContacts = HEXUtils.hexToInt(t.getValue()); // 手机当前已发送的联系人个数
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // If parsing fails, a parse error is reported and nothing is stored.
            TdLogUtil.w(TAG, "5.3.2 err", e.getMessage());
            // Any parse failure reports 9002 "PARSE_ERROR" on the same key the query cached, and
            // skips saving the limit.
            TdCallbackUtil.onResponseBaseCommonCallback(9002, "PARSE_ERROR", TdCallbackUtil.getCallbackKey(
                    deviceInfo.getDeviceIdentify(), getModuleId().intValue(), COMMAND_LIST_MAX_SIZE), true);
            return;
        }
        final TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(),
                getModuleId().intValue(), COMMAND_LIST_MAX_SIZE);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("max", freContacts);//穿戴设备常用联系人支持的最大个数
            jsonObject.put("used", sendContacts);//手机当前已发送的联系人个数
            TdLogUtil.d(TAG, "5.3.2 onResponse ", jsonObject);
            TdCallbackUtil.onResponseBaseCommonCallback(SUCCESS, jsonObject.toString(), key, true);
            String deviceId = deviceInfo.getDeviceIdentify();
            // The saved maximum is the padding size syncContactsData later uses, so a sync uses
            // the limit from the most recent successful query.
            SharedPreferenceManager.getInstance().saveValueToSp(deviceId, "frequentContactsNumber", freContacts);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            TdCallbackUtil.onResponseBaseCommonCallback(9002, "PARSE_ERROR", key, true);
        }
    }

    public final void handleCommandSetContactsList(final DeviceInfo deviceInfo, byte[] dataMap, int errorCode) {
        // 5.3.1. 手机向穿戴设备发送联系人列表
        if (errorCode == 100000) {
            errorCode = SUCCESS;
        }
        final TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(),
                getModuleId().intValue(), COMMAND_LIST);
        TdCallbackUtil.onResponseBaseCommonCallback(errorCode, key, true, true);
    }

    public void querySupportContactInfo(String serviceId, String deviceId, String reqInfo,
        IBaseCommonCallback mBaseCommonCallback) {
        // The answer comes from the locally stored device capability; no command is sent to the
        // device.
        boolean enable = DeviceStatusPackageMgr.getDeviceCapability(deviceId).isContacts();
        try {
            final JsonObject response = new JsonObject();
            response.addProperty("setEnable", enable);
            mBaseCommonCallback.onResponse(SUCCESS, response.toString());
        } catch (Exception e) {
            TdLogUtil.w(TAG, "querySupportContactInfo err:", e.getMessage());
            mBaseCommonCallback.onResponse(SUCCESS, "{\"setEnable\":\"" + enable +"\"}");
        }
    }

    public void queryContactListMaxSize(String serviceId, String deviceId, String reqInfo,
        IBaseCommonCallback mBaseCommonCallback) {
        // 查询穿戴设备常用联系人支持的最大个数
        TdCallbackUtil.cacheRelpaceCallbackToMap(TdCallbackUtil.getCallbackKey(deviceId, getModuleId().intValue(),
                COMMAND_LIST_MAX_SIZE), mBaseCommonCallback);
        DeviceCommand msg = new DeviceCommand();
        // The identify field is set only when deviceId looks like a MAC address; otherwise the
        // message goes out without it.
        if (CommonUtil.stringIsMac(deviceId)) {
            msg.setIdentify(deviceId);
        }
        msg.setServiceID(getModuleId());
        msg.setCommandID(COMMAND_LIST_MAX_SIZE);
        // Two empty TLV records with tags 1 and 2, the same tags read back from the reply.
        byte[] contentData = HEXUtils.hexToBytes("01000200");
        msg.setDataContent(contentData);
        msg.setDataLength(contentData.length);
        TdDeviceMgr.getInstance(mContext).sendDeviceData(msg);
    }

    public void syncContactsData(String serviceId, String deviceId, String reqInfo,
        IBaseCommonCallback mBaseCommonCallback) {
        // 开始联系人同步
        TdLogUtil.d(TAG, "syncContactsData enter");
        String strContactsList = CommonUtil.getParamString("contactsList", CommonUtil.parseReqInfoMap(reqInfo));
        // The count saved from the last limit query decides how many contact slots are sent,
        // whatever the JSON holds.
        int contactsNum = SharedPreferenceManager.getInstance().getIntFromSp(deviceId, "frequentContactsNumber");
        int ret = TdCallbackUtil.cacheSingleCallbackToMap(TdCallbackUtil.getCallbackKey(deviceId,
                getModuleId().intValue(), COMMAND_LIST), mBaseCommonCallback);
        // If the callback cannot be cached, nothing is sent and the caller's callback is not
        // invoked here.
        if (ret != SUCCESS) {
            TdLogUtil.e(TAG, "syncContactsData cache callback err " + ret);
            return;
        }

        DeviceCommand msg = new DeviceCommand();
        if (CommonUtil.stringIsMac(deviceId)) {
            msg.setIdentify(deviceId);
        }
        msg.setServiceID(getModuleId());
        msg.setCommandID(COMMAND_LIST);
        byte[] bytesReData;
        try {
            // JSON that is not an array, or malformed contact data, ends in a 9002 "PARSE_ERROR"
            // reply instead of a send.
            bytesReData = buildContactListCommand(strContactsList, contactsNum);
        } catch (Exception e) {
            TdLogUtil.w(TAG, "syncContactsData build err", e.getMessage());
            TdCallbackUtil.onResponseBaseCommonCallback(9002, "PARSE_ERROR", TdCallbackUtil.getCallbackKey(deviceId,
                    getModuleId().intValue(), COMMAND_LIST), true);
            return;
        }
        msg.setDataContent(bytesReData);
        msg.setDataLength(bytesReData.length);
        TdDeviceMgr.getInstance(mContext).sendDeviceData(msg);
    }

    /**
     * Builds nested TLV hex with tag 129 around the whole list, then one tag-130 record per
     * contact slot. Each record holds the index (3), name (4), a tag-133 group of tag-134 phone
     * entries, and the note (9). Nested lengths come from getTotalLengthHex2 over the byte count
     * of the inner hex.
     */
    public final byte[] buildContactListCommand(String contactsJson, int contactsNum) {
        List<ContactsInfo> orignlList = parseJsonToList(contactsJson);
        List<ContactsInfo> contactsList = new ArrayList<>();
        // Produces exactly contactsNum slots. With contactsNum 3 and one contact in the JSON, slot
        // 0 gets that contact and slots 1 and 2 get index-only placeholders; contacts beyond
        // contactsNum are dropped, and a count of 0 yields an empty tag-129 list.
        for (int i = 0; i < contactsNum; i++) {
            if (i < orignlList.size()) {
                // This overwrites the index on the parsed object itself, so the index from the
                // JSON is ignored.
                orignlList.get(i).setIndex(i);
                contactsList.add(orignlList.get(i));
            } else {
                ContactsInfo contactsInfo = new ContactsInfo(i);
                contactsList.add(contactsInfo);
            }
        }
        StringBuilder commandList = new StringBuilder();
        StringBuilder contactsStr = new StringBuilder();
        for (ContactsInfo contactsInfo : contactsList) {
            StringBuilder contactSB = new StringBuilder();
            // The index entry is tag 3 with a fixed length of 1, written first in every slot.
            contactSB.append(HEXUtils.intToHex(3))
                    .append(HEXUtils.intToHex(1))
                    .append(HEXUtils.intToHex(contactsInfo.getIndex()));
            // A slot with no name is sent with only its index entry, with no phone group or note.
            if (contactsInfo.getContactName() == null || contactsInfo.getContactName().isEmpty()) {
                contactsStr.append(HEXUtils.intToHex(130))
                        .append(HEXUtils.getTotalLengthHex2(contactSB.length() / 2))
                        .append(contactSB.toString());
                TdLogUtil.debug("01", 1, TAG, "buildContactListCommand empty", commandList);
                continue;
            }
            String tempHex = HEXUtils.stringToHex(contactsInfo.getContactName());
            contactSB.append(HEXUtils.intToHex(4))
                    .append(HEXUtils.intToHex(tempHex.length() / 2))
                    .append(tempHex);

            //电话号码
            StringBuilder tempPhoneList = new StringBuilder();
            StringBuilder tempPhone = new StringBuilder();
            List<ContactsPhoneInfo> contactsPhoneInfos = contactsInfo.getPhoneList();
            for (ContactsPhoneInfo contactsPhoneInfo : contactsPhoneInfos) {
                StringBuilder phonesSB = new StringBuilder();
                String phoneLabel = HEXUtils.stringToHex(contactsPhoneInfo.getPhoneLabel());
                String phoneNumber = HEXUtils.stringToHex(contactsPhoneInfo.getPhoneNumber());
                // A label of 30 or more bytes is left out, but the tag-134 entry is still written,
                // possibly with only the number.
                if ((phoneLabel.length() / 2) < 30) {//最大为30字节
                    phonesSB.append(HEXUtils.intToHex(7))
                            .append(HEXUtils.intToHex(phoneLabel.length() / 2))
                            .append(phoneLabel);
                }
                // Numbers of 20 or more bytes are dropped the same way; an entry with both dropped
                // is written with length 0.
                if ((phoneNumber.length() / 2) < 20) {//最大为20字节
                    phonesSB.append(HEXUtils.intToHex(8))
                            .append(HEXUtils.intToHex(phoneNumber.length() / 2))
                            .append(phoneNumber);
                }
                tempPhoneList.append(HEXUtils.intToHex(134))
                        .append(HEXUtils.getTotalLengthHex2(phonesSB.length() / 2))
                        .append(phonesSB.toString());
            }
            // The phone group is always written for a named contact, even when the phone list is
            // empty, giving length 0.
            tempPhone.append(HEXUtils.intToHex(133))
                    .append(HEXUtils.getTotalLengthHex2(tempPhoneList.length() / 2))
                    .append(tempPhoneList.toString());
            contactSB.append(tempPhone.toString());

            tempHex = HEXUtils.stringToHex(contactsInfo.getNote());
            // A note of 30 or more bytes is left out of the record.
            if ((tempHex.length() / 2) < 30) {//最大为30字节
                contactSB.append(HEXUtils.intToHex(9))
                        .append(HEXUtils.intToHex(tempHex.length() / 2))
                        .append(tempHex);
            }
            contactsStr.append(HEXUtils.intToHex(130))
                    .append(HEXUtils.getTotalLengthHex2(contactSB.length() / 2))
                    .append(contactSB.toString());

            TdLogUtil.debug("01", 1, TAG, "buildContactListCommand ", commandList);
        }
        // Length counts are half the hex character count, because every byte is two hex digits.
        commandList.append(HEXUtils.intToHex(129))
                .append(HEXUtils.getTotalLengthHex2(contactsStr.length() / 2))
                .append(contactsStr.toString());
        TdLogUtil.i(TAG, "buildContactListCommand ", commandList);
        return HEXUtils.hexToBytes(commandList.toString());
    }

    public final List<ContactsInfo> parseJsonToList(String strContactsList) {
        TdLogUtil.i(TAG, "parseJsonToList");
        List<ContactsInfo> contactsInfoList = jsonToList(strContactsList, ContactsInfo.class);
        TdLogUtil.i(TAG, "parseJsonToList", contactsInfoList);
        return contactsInfoList;
    }

    /**
     * Parses the input as a JSON array and maps each element to clazz with Gson. Input that is not
     * an array makes getAsJsonArray throw IllegalStateException.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }

}
