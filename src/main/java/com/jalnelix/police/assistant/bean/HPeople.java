/*
 * Holds one person's record, with contact details, an address by building, unit and room, a risk
 * level and notes, two pic fields and a read flag. It is a row of pa_hpeople through ActiveAndroid
 * and passes between components as a Parcelable. writeToParcel and the Parcel constructor transfer
 * all eighteen fields in the same order. They use writeValue for nullable wrappers, writeString
 * for text, and primitive writes for sex, isRead and room_number_id.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "pa_hpeople")
public class HPeople extends Model implements Parcelable {
    /**
     * Only re-exposes BaseProperty's names, such as USER_ID, for the annotations.
     */
    public static class Property extends BaseProperty {

    }

    /**
     * 用户id
     */
    @Column(name = Property.USER_ID, notNull = true)
    public Long user_id = null; // 默认为空
    /**
     * 派出所
     */
    @Column(name = "dep_name")
    public String dep_name;
    /**
     * 地址
     */
    @Column(name = "address")
    public String address;
    /**
     * 手机号码
     */
    @Column(name = "mobilePhone")
    public String mobilePhone;
    /**
     * 危险等级
     */
    @Column(name = "dangerousLv")
    public Integer dangerousLv;
    /**
     * 户号id
     */
    @Column(name = "roomid")
    public Long roomid;
    /**
     * 户号
     */
    @Column(name = "roomno")
    public String roomno;
    /**
     * 单元名称
     */
    @Column(name = "unitname")
    public String unitname;
    /**
     * 楼号名称
     */
    @Column(name = "buildname")
    public String buildname;
    /**
     * 姓名
     */
    @Column(name = "name")
    public String name;
    /**
     * 居住证号码
     */
    @Column(name = "pic_2")
    public String pic_2;
    /**
     * 身份证号码
     */
    @Column(name = "cardId")
    public String cardId;
    /**
     * 危险系数说明
     */
    @Column(name = "dangerousInfo")
    public String dangerousInfo;
    /**
     * 生日
     */
    @Column(name = "birthday")
    public String birthday;
    /**
     * 性别
     */
    @Column(name = "sex")
    public int sex;
    /**
     * 头像
     */
    @Column(name = "pic_1")
    public String pic_1;
    /**
     * 是否已读
     */
    @Column(name = "isRead")
    public boolean isRead = false;
    /**
     * 户号
     */
    @Column(name = "room_number_id")
    public long room_number_id;

    public HPeople() {
    }

    protected HPeople(Parcel in) {
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.dep_name = in.readString();
        this.address = in.readString();
        this.mobilePhone = in.readString();
        // readValue keeps a null level as null, where a readInt would force a number.
        this.dangerousLv = (Integer) in.readValue(Integer.class.getClassLoader());
        this.roomid = (Long) in.readValue(Long.class.getClassLoader());
        this.roomno = in.readString();
        this.unitname = in.readString();
        this.buildname = in.readString();
        this.name = in.readString();
        this.pic_2 = in.readString();
        this.cardId = in.readString();
        this.dangerousInfo = in.readString();
        this.birthday = in.readString();
        this.sex = in.readInt();
        this.pic_1 = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        this.isRead = in.readByte() != 0;
        this.room_number_id = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. Inserting a field on one side only shifts
        // every value after it.
        dest.writeValue(this.user_id);
        dest.writeString(this.dep_name);
        dest.writeString(this.address);
        dest.writeString(this.mobilePhone);
        dest.writeValue(this.dangerousLv);
        dest.writeValue(this.roomid);
        dest.writeString(this.roomno);
        dest.writeString(this.unitname);
        dest.writeString(this.buildname);
        dest.writeString(this.name);
        dest.writeString(this.pic_2);
        dest.writeString(this.cardId);
        dest.writeString(this.dangerousInfo);
        dest.writeString(this.birthday);
        dest.writeInt(this.sex);
        dest.writeString(this.pic_1);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeLong(this.room_number_id);
    }

    /**
     * Rebuilds an HPeople from a Parcel. newArray only allocates the array.
     */
    public static final Parcelable.Creator<HPeople> CREATOR = new Parcelable.Creator<HPeople>() {
        @Override
        public HPeople createFromParcel(Parcel source) {
            return new HPeople(source);
        }

        @Override
        public HPeople[] newArray(int size) {
            return new HPeople[size];
        }
    };
}
