/*
 * Holds notification send state, namely the current device protocol, the prompt flag and the
 * calling message count, behind one lazily made shared instance. The TLV builders turn
 * notification content or a deletion into a DeviceCommand, and sendNotificationCommand takes such
 * a command plus an int. Third-party calling on and off messages and capability bytes from the
 * device have their own entry points.
 */
package com.altania.tdservicesmgr.manager;

public class NotifySendData {
    private int currentDeviceProtocol;
    private boolean prompt;

    private static NotifySendData sInstance;

    private String v0CallingMessageCount;

    /**
     * Identifies the notification to delete by its package name, key, id and channel id, together
     * with a type.
     */
    public com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand deleteMessageToTlv(int type, String notifyPkgName, String notifyKey, int notifyId, String notifyChannelId) {
        return null;
    }

    public void destroy() {
        
    }

    public int getCurrentDeviceProtocol() {
        return currentDeviceProtocol;
    }

    /**
     * Synchronized, so concurrent first calls share one instance; the argument is not kept.
     */
    public static synchronized NotifySendData getInstance(Object data) {
        if (sInstance == null) {
            sInstance = new NotifySendData();
        }
        return sInstance;
    }

    public void handleCapability(byte[] bytes) {
        
    }

    public boolean isPrompt() {
        return prompt;
    }

    /**
     * Two overloads: this one takes untyped parts and a MsgText list, and the next takes a message
     * type, content lists, a package name and an extras Bundle.
     */
    public com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand notificationMessageToTlv(int value, int value1, Object data2, java.util.List<com.altania.tdcommonmodel.datatypes.MsgText> list3, Object data4) {
        return null;
    }

    public com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand notificationMessageToTlv(int messageType, int value1, java.util.List<com.altania.tdcommonmodel.datatypes.MsgText> content, java.util.ArrayList<com.altania.tdcommonmodel.datatypes.MsgText> notificationContent, String messagePackageName, android.os.Bundle extras) {
        return null;
    }

    public void sendNotificationCommand(com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand deviceCommand, int value1) {
        
    }

    public void sendThirdPartyCallingOffMessage() {
        
    }

    public void sendThirdPartyCallingOnMessage(String text) {
        
    }

    public void setV0CallingMessageContent() {
        
    }

    public void setV0CallingMessageCount(String text) {
        this.v0CallingMessageCount = text;
    }

}
