package com.altania.tdbtsdk.btdatatype.datatype;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): a command frame for the watch link.
 */
public class BTDeviceCommand {
    private Object commandID;
    private int commandType;
    private Object dataContent;
    private int dataLen;
    private String identify;
    private boolean needAck;
    private boolean needEncrypt;
    private Object priority;
    private int serviceID;
    private Object socketChannel;

    public void sendBTDeviceData(com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand bTDeviceCommand) {
        
    }

    public void setCommandID(Object data) {
        this.commandID = data;
    }

    public void setCommandType(int value) {
        this.commandType = value;
    }

    public void setDataContent(Object data) {
        this.dataContent = data;
    }

    public void setDataLen(int value) {
        this.dataLen = value;
    }

    public void setIdentify(String text) {
        this.identify = text;
    }

    public void setNeedAck(boolean enable) {
        this.needAck = enable;
    }

    public void setNeedEncrypt(boolean enable) {
        this.needEncrypt = enable;
    }

    public void setPriority(Object data) {
        this.priority = data;
    }

    public void setServiceID(int value) {
        this.serviceID = value;
    }

    public void setSocketChannel(Object data) {
        this.socketChannel = data;
    }

}
