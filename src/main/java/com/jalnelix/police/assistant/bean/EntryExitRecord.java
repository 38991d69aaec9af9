/*
 * Holds one entry or exit event, with its time, its direction, a name and a picture, for display
 * in a list. It passes between components as a Parcelable and, unlike the table beans, is not an
 * ActiveAndroid Model. compareTo orders records by time.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EntryExitRecord implements Comparable<EntryExitRecord>, Parcelable {
    public int viewType = 0; // viewtype 主要用于展示：0.列表项 1.列表组
    public Long time;
    public Integer type; // 0出门时间，1进门时间
    public String name;
    public String pic;

    public EntryExitRecord() {
    }
    /**
     * Builds a record with only viewType and time set, leaving type, name and pic null.
     */
    public EntryExitRecord(int viewType, Long time) {
        this.viewType = viewType;
        this.time = time;
    }

    protected EntryExitRecord(Parcel in) {
        // Reads the five fields in writeToParcel's order. time and type go through readValue so
        // that a null survives.
        this.viewType = in.readInt();
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.pic = in.readString();
    }

    /**
     * A record with a null time compares as smaller than one with a time, and equal to another
     * without. Otherwise records order by time, ascending.
     */
    @Override
    public int compareTo(EntryExitRecord another) {
        if (null == this.time) {
            // For example, times 100 and null give 1 from the branch below, and times 100 and 200
            // give a negative value from Long.compareTo.
            return null == another.time ? 0 : -1;
        }
        if (null == another.time) {
            return 1;
        }
        return this.time.compareTo(another.time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // viewType is a primitive and is written with writeInt, while the wrapper fields use
        // writeValue.
        dest.writeInt(this.viewType);
        dest.writeValue(this.time);
        dest.writeValue(this.type);
        dest.writeString(this.name);
        dest.writeString(this.pic);
    }

    public static final Parcelable.Creator<EntryExitRecord> CREATOR = new Parcelable.Creator<EntryExitRecord>() {
        @Override
        public EntryExitRecord createFromParcel(Parcel source) {
            return new EntryExitRecord(source);
        }

        @Override
        public EntryExitRecord[] newArray(int size) {
            return new EntryExitRecord[size];
        }
    };
}
