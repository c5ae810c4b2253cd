/*
 * Parcelable query carrying a sample type, a start and end time, and an optional paging option.
 * writeToParcel and the Parcel constructor must keep the same sequence: an int type, two longs, a
 * presence flag, then limit, offset and order, which come only when an option exists. The option
 * is final, so it can be set only through the four-argument constructor. The no-argument
 * constructor leaves every number at 0 and the option null.
 */
package com.altania.iwear;

import android.os.Parcel;
import android.os.Parcelable;

public class HiHealthDataQuery implements Parcelable {
    private int sampleType;
    private long startTime;
    private long endTime;
    private final HiHealthDataQueryOption hiHealthDataQueryOption;

    public HiHealthDataQuery() {
        this(0, 0, 0, null);
    }

    public HiHealthDataQuery(int sampleType, long startTime, long endTime, HiHealthDataQueryOption option) {
        this.sampleType = sampleType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hiHealthDataQueryOption = option;
    }

    protected HiHealthDataQuery(Parcel in) {
        sampleType = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        // A flag of 0 means no option follows, so no more ints are read. Java evaluates the three
        // readInt() arguments left to right, which matches the limit, offset, order sequence
        // written by writeToParcel.
        hiHealthDataQueryOption = in.readInt() == 0 ? null
                : new HiHealthDataQueryOption(in.readInt(), in.readInt(), in.readInt());
    }

    public static final Creator<HiHealthDataQuery> CREATOR = new Creator<HiHealthDataQuery>() {
        @Override
        public HiHealthDataQuery createFromParcel(Parcel in) {
            return new HiHealthDataQuery(in);
        }

        @Override
        public HiHealthDataQuery[] newArray(int size) {
            return new HiHealthDataQuery[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sampleType);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // The flag lets a null option survive the round trip. This side writes only 0 or 1, and on
        // read any nonzero value rebuilds an option.
        dest.writeInt(hiHealthDataQueryOption == null ? 0 : 1);
        if (hiHealthDataQueryOption != null) {
            dest.writeInt(hiHealthDataQueryOption.getLimit());
            dest.writeInt(hiHealthDataQueryOption.getOffset());
            dest.writeInt(hiHealthDataQueryOption.getOrder());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSampleType() {
        return sampleType;
    }

    public void setSampleType(int sampleType) {
        this.sampleType = sampleType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public HiHealthDataQueryOption getHiHealthDataQueryOption() {
        return hiHealthDataQueryOption;
    }
}
