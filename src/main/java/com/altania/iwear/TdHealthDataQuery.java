/*
 * Parcelable query holding a type id, a message type, and a start and end time, with a getter and
 * setter for each. writeToParcel writes digiTypeId, endTime, msgType, then startTime, and the
 * Parcel constructor reads them back in that same sequence. A field added to one side must go in
 * the same place on the other, or every later value is read from the wrong position.
 */
package com.altania.iwear;

public class TdHealthDataQuery implements android.os.Parcelable {

    public TdHealthDataQuery() {
    }

    protected TdHealthDataQuery(android.os.Parcel in) {
        digiTypeId = in.readInt();
        endTime = in.readLong();
        msgType = in.readInt();
        startTime = in.readLong();
    }

    public static final Creator<TdHealthDataQuery> CREATOR = new Creator<TdHealthDataQuery>() {
        @Override
        public TdHealthDataQuery createFromParcel(android.os.Parcel in) {
            return new TdHealthDataQuery(in);
        }

        @Override
        public TdHealthDataQuery[] newArray(int size) {
            return new TdHealthDataQuery[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // With the no-argument constructor, both ints and both times stay 0 until their setters
        // run.
        dest.writeInt(digiTypeId);
        dest.writeLong(endTime);
        dest.writeInt(msgType);
        dest.writeLong(startTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private int digiTypeId;
    private long endTime;
    private int msgType;
    private long startTime;

    public int getDigiTypeId() {
        return digiTypeId;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDigiTypeId(int value) {
        this.digiTypeId = value;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public void setMsgType(int value) {
        this.msgType = value;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

}
