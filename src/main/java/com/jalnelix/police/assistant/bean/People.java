/*
 * Models a person row in table pa_people, covering identity, contact details, building/unit/room
 * location, photo URLs and a danger level. Four copy methods fill a People from HPeople,
 * NAHighRiskPeople, NewAddPeople or MovePeople by assigning fields with the same names. Each of
 * them sets roomid from the source and then replaces it with the source's room_number_id when that
 * value is positive. sex, roomid and dangerousLv are boxed so they can be null, and parceling
 * carries that null through. room_number_id is neither parceled nor copied by hRPeopleToPeople.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Property.ROOM_ID names the roomId column that the roomid field maps to, for use in queries.
 */
@Table(name = "pa_people")
public class People extends Model implements Parcelable {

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
     * 身份证号
     */
    @Column(name = "cardId")
    public String cardId;
    @Column(name = "mobilePhone")
    public String mobilePhone;
    @Column(name = "dep_name")
    public String dep_name;

    /**
     * 楼栋名
     */
    @Column(name = "buildname")
    public String buildname;

    /**
     * 单元名
     */
    @Column(name = "unitname")
    public String unitname;

    /**
     * 房间号
     */
    @Column(name = "roomno")
    public String roomno;

    /**
     * 用户头像url
     */
    @Column(name = "pic_1")
    public String pic_1;

    /**
     * 用户截图url
     */
    @Column(name = "pic_2")
    public String pic_2;

    /**
     * 所属房间
     */
    @Column(name = "roomId")
    public Long roomid;

    /**
     * 危险等级
     */
    @Column(name = "dangerousLv")
    public Integer dangerousLv;

    /**
     * 危险信息
     */
    @Column(name = "dangerousInfo")
    public String dangerousInfo;

    /**
     * 用户ID
     */
    @Column(name = "userId")
    public long user_id;

    /**
     * Copies every field from an HPeople, including room_number_id. roomid comes from
     * hpeople.roomid unless room_number_id is positive. For example, roomid 7 with room_number_id
     * 12 gives 12, while room_number_id 0 keeps 7.
     */
    public void hPeopleToPeople(HPeople hpeople){
        this.user_id = hpeople.user_id;
        this.name = hpeople.name;
        this.sex = hpeople.sex;
        this.cardId = hpeople.cardId;
        this.birthday = hpeople.birthday;
        this.mobilePhone = hpeople.mobilePhone;
        this.address = hpeople.address;
        this.roomid = hpeople.roomid;
        // Zero or negative ids count as absent, so the plain roomid is kept in those cases.
        if(hpeople.room_number_id > 0){
        this.roomid = hpeople.room_number_id;
        }
        this.dep_name = hpeople.dep_name;
        this.buildname = hpeople.buildname;
        this.unitname = hpeople.unitname;
        this.roomno = hpeople.roomno;
        this.pic_1 = hpeople.pic_1;
        this.pic_2 = hpeople.pic_2;
        this.dangerousLv = hpeople.dangerousLv;
        this.dangerousInfo = hpeople.dangerousInfo;
        this.room_number_id = hpeople.room_number_id;
    }
    /**
     * Applies the same roomid rule as hPeopleToPeople, but it never assigns room_number_id. This
     * object therefore keeps whatever room_number_id it already had, which is 0 on a new instance.
     */
    public void hRPeopleToPeople(NAHighRiskPeople hpeople){
        this.user_id = hpeople.user_id;
        this.name = hpeople.name;
        this.cardId = hpeople.cardId;
        this.sex = hpeople.sex;
        this.birthday = hpeople.birthday;
        this.mobilePhone = hpeople.mobilePhone;
        this.address = hpeople.address;
        this.roomid = hpeople.roomid;
        this.dep_name = hpeople.dep_name;
        this.buildname = hpeople.buildname;
        this.unitname = hpeople.unitname;
        this.roomno = hpeople.roomno;
        this.pic_1 = hpeople.pic_1;
        this.pic_2 = hpeople.pic_2;
        if(hpeople.room_number_id > 0){
            this.roomid = hpeople.room_number_id;
        }
        this.dangerousLv = hpeople.dangerousLv;
        this.dangerousInfo = hpeople.dangerousInfo;
    }
    /**
     * Copies a NewAddPeople, including room_number_id, with the same roomid replacement rule.
     */
    public void checkPeopleToPeople(NewAddPeople hpeople){
        this.user_id = hpeople.user_id;
        this.name = hpeople.name;
        this.sex = hpeople.sex;
        this.cardId = hpeople.cardId;
        this.birthday = hpeople.birthday;
        this.mobilePhone = hpeople.mobilePhone;
        this.address = hpeople.address;
        this.dep_name = hpeople.dep_name;
        this.buildname = hpeople.buildname;
        this.unitname = hpeople.unitname;
        this.roomno = hpeople.roomno;
        this.pic_1 = hpeople.pic_1;
        this.pic_2 = hpeople.pic_2;
        this.roomid = hpeople.roomid;
        if(hpeople.room_number_id > 0){
            this.roomid = hpeople.room_number_id;
        }
        this.dangerousLv = hpeople.dangerousLv;
        this.dangerousInfo = hpeople.dangerousInfo;
        this.room_number_id = hpeople.room_number_id;
    }
    /**
     * Copies a MovePeople, including room_number_id. roomid is replaced when room_number_id is
     * greater than 0.
     */
    public void movePeopleToPeople(MovePeople hpeople) {
        this.user_id = hpeople.user_id;
        this.name = hpeople.name;
        this.sex = hpeople.sex;
        this.birthday = hpeople.birthday;
        this.address = hpeople.address;
        this.cardId = hpeople.cardId;
        this.mobilePhone = hpeople.mobilePhone;
        this.pic_1 = hpeople.pic_1;
        this.pic_2 = hpeople.pic_2;
        this.dep_name = hpeople.dep_name;
        this.roomid = hpeople.roomid;
        this.buildname = hpeople.buildname;
        this.unitname = hpeople.unitname;
        this.roomno = hpeople.roomno;
        if(hpeople.room_number_id > 0){
        this.roomid = hpeople.room_number_id;
        }
        this.dangerousLv = hpeople.dangerousLv;
        this.dangerousInfo = hpeople.dangerousInfo;
        this.room_number_id = hpeople.room_number_id;
    }

    /**
     * 所属房间id
     */
    @Column(name = "room_number_id")
    public long room_number_id;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed fields use writeValue so that a null survives the round trip. The order here must
     * match People(Parcel). room_number_id is not written, so it comes back as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeValue(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.address);
        dest.writeString(this.cardId);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.dep_name);
        dest.writeString(this.buildname);
        dest.writeString(this.unitname);
        dest.writeString(this.roomno);
        dest.writeString(this.pic_1);
        dest.writeString(this.pic_2);
        dest.writeValue(this.roomid);
        dest.writeValue(this.dangerousLv);
        dest.writeString(this.dangerousInfo);
        dest.writeLong(this.user_id);
    }

    public People() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. readValue needs a class loader and a
     * cast back to Integer or Long, and it may return null.
     */
    protected People(Parcel in) {
        this.name = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthday = in.readString();
        this.address = in.readString();
        this.cardId = in.readString();
        this.mobilePhone = in.readString();
        this.dep_name = in.readString();
        this.buildname = in.readString();
        this.unitname = in.readString();
        this.roomno = in.readString();
        this.pic_1 = in.readString();
        this.pic_2 = in.readString();
        this.roomid = (Long) in.readValue(Long.class.getClassLoader());
        this.dangerousLv = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dangerousInfo = in.readString();
        this.user_id = in.readLong();
    }

    /**
     * Android uses this CREATOR to rebuild People objects from a Parcel.
     */
    public static final Parcelable.Creator<People> CREATOR = new Parcelable.Creator<People>() {
        @Override
        public People createFromParcel(Parcel source) {
            return new People(source);
        }

        @Override
        public People[] newArray(int size) {
            return new People[size];
        }
    };

    /*
     * 列名常量
     */
    public static class Property extends BaseProperty {
        /**
         * 房间ID
         */
        public static final String ROOM_ID = "roomId";
    }
}
