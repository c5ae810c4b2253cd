/*
 * Describes a device command: service and command ids plus a payload, its length, an identify
 * string, ack and encryption flags, a priority and a channel. It is Parcelable so it can cross a
 * binder call. writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, reads them back.
 */
package com.altania.tddevicemgr.dmsdatatype.datatype;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceCommand implements Parcelable {
    private int serviceID;
    private int commandID;
    private byte[] dataContent;
    private int dataLen;
    private String identify;
    private boolean needAck;
    private boolean needEncrypt;
    private int priority;
    private int channel;

    public DeviceCommand() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a field added to one method must go at
     * the same position in the other, or every later value shifts.
     */
    protected DeviceCommand(Parcel in) {
        serviceID = in.readInt();
        commandID = in.readInt();
        // createByteArray returns null when writeByteArray was given null, so a command without a
        // payload comes back with a null payload.
        dataContent = in.createByteArray();
        dataLen = in.readInt();
        identify = in.readString();
        // Booleans travel as ints: they are written as 1 or 0 and read back as true for any
        // nonzero value.
        needAck = in.readInt() != 0;
        needEncrypt = in.readInt() != 0;
        priority = in.readInt();
        channel = in.readInt();
    }

    public static final Creator<DeviceCommand> CREATOR = new Creator<DeviceCommand>() {
        @Override
        public DeviceCommand createFromParcel(Parcel in) {
            return new DeviceCommand(in);
        }

        @Override
        public DeviceCommand[] newArray(int size) {
            return new DeviceCommand[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serviceID);
        dest.writeInt(commandID);
        dest.writeByteArray(dataContent);
        dest.writeInt(dataLen);
        dest.writeString(identify);
        dest.writeInt(needAck ? 1 : 0);
        dest.writeInt(needEncrypt ? 1 : 0);
        dest.writeInt(priority);
        dest.writeInt(channel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public int getCommandID() {
        return commandID;
    }

    public void setCommandID(int commandID) {
        this.commandID = commandID;
    }

    public byte[] getDataContent() {
        return dataContent;
    }

    public void setDataContent(byte[] dataContent) {
        this.dataContent = dataContent;
    }

    /**
     * dataLen is set separately from dataContent, through setDataLen or setDataLength, and is
     * never checked against the array length.
     */
    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    /**
     * Returns the identify field that setIdentify writes.
     */
    public String getmIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public boolean getNeedAck() {
        return needAck;
    }

    public void setNeedAck(boolean needAck) {
        this.needAck = needAck;
    }

    public boolean getNeedEncrypt() {
        return needEncrypt;
    }

    public void setNeedEncrypt(boolean needEncrypt) {
        this.needEncrypt = needEncrypt;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDataLength(int dataLength) {
        this.dataLen = dataLength;
    }

    @Override
    public String toString() {
        // Leaves out the payload, identify, encryption flag, priority and channel.
        return "DeviceCommand{serviceID=" + serviceID + ", commandID=" + commandID + ", dataLen=" + dataLen + ", needAck=" + needAck + "}";
    }
}
