/*
 * Holds one person's record with identity, an address by building, unit and room, contact details,
 * a risk level and category, two pic fields and a readed flag. It is a row of pa_newAddPeople
 * through ActiveAndroid and passes between components as a Parcelable. The column set matches
 * MovePeople and NAHighRiskPeople, but the parcel order here places cardId, mobilePhone, unitname
 * and dep_name before buildname and roomno. A parcel from another of these classes would therefore
 * decode wrongly.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "pa_newAddPeople")
public class NewAddPeople extends Model implements Parcelable {
    public static class Property extends BaseProperty {
        /**
         * Must equal the readed column's name, because both point to the same column.
         */
        public static final String READ = "readed";
    }

    public NewAddPeople() {
    }

    /**
     * 用户id
     */
    @Column(name = Property.USER_ID, notNull = true)
    public Long user_id;
    /**
     * 姓名
     */
    @Column(name = "name")
    public String name;
    /**
     * 性别
     */
    @Column(name = "sex")
    public Integer sex;
    /**
     * 生日
     */
    @Column(name = "birthday")
    public String birthday;
    /**
     * 地址
     */
    @Column(name = "address")
    public String address;
    /**
     * 身份证号码
     */
    @Column(name = "cardId")
    public String cardId;
    /**
     * 手机号码
     */
    @Column(name = "mobilePhone")
    public String mobilePhone;
    /**
     * 单元名称
     */
    @Column(name = "unitname")
    public String unitname;
    /**
     * 派出所
     */
    @Column(name = "dep_name")
    public String dep_name;
    /**
     * 楼号名称
     */
    @Column(name = "buildname")
    public String buildname;
    /**
     * 户号
     */
    @Column(name = "roomno")
    public String roomno;
    /**
     * 头像
     */
    @Column(name = "pic_1")
    public String pic_1;
    /**
     * 居住证号
     */
    @Column(name = "pic_2")
    public String pic_2;
    /**
     * 户号Id
     */
    @Column(name = "roomid")
    public Long roomid;
    /**
     * 危险等级
     */
    @Column(name = "dangerousLv")
    public Integer dangerousLv;
    /**
     * 风险分类
     */
    @Column(name = "dangerousInfo")
    public String dangerousInfo;
    /**
     * 是否已读
     */
    @Column(name = "readed")
    public int readed = 0;
    /**
     * 租户表ID
     */
    @Column(name = "room_number_id")
    public Long room_number_id;

    protected NewAddPeople(Parcel in) {
        // Mirrors writeToParcel's sequence, which follows this class's own field declarations. Any
        // new field goes in at the same spot on both sides.
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthday = in.readString();
        this.address = in.readString();
        this.cardId = in.readString();
        this.mobilePhone = in.readString();
        this.unitname = in.readString();
        this.dep_name = in.readString();
        this.buildname = in.readString();
        this.roomno = in.readString();
        this.pic_1 = in.readString();
        this.pic_2 = in.readString();
        // readValue keeps null for these wrapper fields, where readInt or readLong would not.
        this.roomid = (Long) in.readValue(Long.class.getClassLoader());
        this.dangerousLv = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dangerousInfo = in.readString();
        this.readed = in.readInt();
        this.room_number_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the Parcel constructor.
        dest.writeValue(this.user_id);
        dest.writeString(this.name);
        dest.writeValue(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.address);
        dest.writeString(this.cardId);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.unitname);
        dest.writeString(this.dep_name);
        dest.writeString(this.buildname);
        dest.writeString(this.roomno);
        dest.writeString(this.pic_1);
        dest.writeString(this.pic_2);
        dest.writeValue(this.roomid);
        dest.writeValue(this.dangerousLv);
        dest.writeString(this.dangerousInfo);
        dest.writeInt(this.readed);
        dest.writeValue(this.room_number_id);
    }

    /**
     * Rebuilds a NewAddPeople from a Parcel. newArray only allocates the array.
     */
    public static final Parcelable.Creator<NewAddPeople> CREATOR = new Parcelable.Creator<NewAddPeople>() {
        @Override
        public NewAddPeople createFromParcel(Parcel source) {
            return new NewAddPeople(source);
        }

        @Override
        public NewAddPeople[] newArray(int size) {
            return new NewAddPeople[size];
        }
    };
}
