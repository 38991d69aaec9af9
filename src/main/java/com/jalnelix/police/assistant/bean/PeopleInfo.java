/*
 * Stores one extra-info row per person in table pa_peopleinfo, holding the person id, two picture
 * URLs, the current and former address, and the owning user id. It can be parceled: writeToParcel
 * and the Parcel constructor handle six fields in the same order. Property.PEOPLE_ID gives the
 * column name used to look a row up by person.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The people_id field maps to the column peopleId, which is the name queries must use, as in
 * Property.PEOPLE_ID.
 */
@Table(name = "pa_peopleinfo")
public class PeopleInfo extends Model implements Parcelable {

    /**
     * 人员ID
     */
    @Column(name = "peopleId")
    public long people_id;

    /**
     * 用户头像图url
     */
    @Column(name = "pic_1")
    public String pic_1;

    /**
     * 用户上传头像url
     */
    @Column(name = "pic_2")
    public String pic_2;


    /**
     * 用户现在地址
     */
    @Column(name = "nowAddress")
    public String nowAddress;

    /**
     * 用户曾用地址
     */
    @Column(name = "oldAddress")
    public String oldAddress;

    /**
     * 用户ID
     */
    @Column(name = "userId")
    public long user_id;

    /**
     * ActiveAndroid needs a no-argument constructor to create instances when it loads rows.
     */
    public PeopleInfo() {
    }

    /*
     * 列名常量
     */
    public static class Property extends BaseProperty {
        /**
         * 人员ID
         */
        public static final String PEOPLE_ID = "peopleId";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes people_id, pic_1, pic_2, nowAddress, oldAddress and user_id. PeopleInfo(Parcel) reads
     * them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.people_id);
        dest.writeString(this.pic_1);
        dest.writeString(this.pic_2);
        dest.writeString(this.nowAddress);
        dest.writeString(this.oldAddress);
        dest.writeLong(this.user_id);
    }

    /**
     * The reads must follow the write order exactly. A change on one side only would put the
     * values into the wrong fields.
     */
    protected PeopleInfo(Parcel in) {
        this.people_id = in.readLong();
        this.pic_1 = in.readString();
        this.pic_2 = in.readString();
        this.nowAddress = in.readString();
        this.oldAddress = in.readString();
        this.user_id = in.readLong();
    }

    /**
     * Android calls this CREATOR to rebuild PeopleInfo objects from a Parcel.
     */
    public static final Parcelable.Creator<PeopleInfo> CREATOR = new Parcelable.Creator<PeopleInfo>() {
        @Override
        public PeopleInfo createFromParcel(Parcel source) {
            return new PeopleInfo(source);
        }

        @Override
        public PeopleInfo[] newArray(int size) {
            return new PeopleInfo[size];
        }
    };
}
