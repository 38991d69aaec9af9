/*
 * Holds one user's summary counters, such as pending move-in and move-out requests and unreviewed
 * notices, as a row of pa_dynamic through ActiveAndroid, and passes them as a Parcelable.
 * updateDynamic overwrites this instance's nine fields with another instance's values and leaves
 * whatever the Model base holds as it is. The Parcel constructor reads back what writeToParcel
 * wrote, in the same order.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "pa_dynamic")
public class Dynamic extends Model implements Parcelable {
    /**
     * Adds no names of its own. It exposes BaseProperty's constants as Dynamic.Property for the
     * column annotations.
     */
    public static class Property extends BaseProperty {
    }

    public Dynamic() {
    }

    /**
     * 用户id
     */
    @Column(name = Property.USER_ID, notNull = true)
    public Long user_id = null; // 默认为空
    /**
     * 待处理迁入申请数量
     */
    @Column(name = "newInCount")
    public Integer newInCount;
    /**
     * 待处理迁出申请数量
     */
    @Column(name = "newOurCount")
    public Integer newOurCount;
    /**
     * 未审核消息数量
     */
    @Column(name = "newNoticeCount")
    public Integer newNoticeCount;
    /**
     * 访问社区个数
     */
    @Column(name = "communityCount")
    public Integer communityCount;
    /**
     * 业主账号数量
     */
    @Column(name = "ownerCount")
    public Integer ownerCount;
    /**
     * 租客账号数量
     */
    @Column(name = "tenant")
    public Integer tenant;
    /**
     * 社区消息发布条数
     */
    @Column(name = "noticeCount")
    public Integer noticeCount;
    /**
     * 社区户号消息发布次数
     */
    @Column(name = "noticeRoomCount")
    public Integer noticeRoomCount;

    /**
     * The order must match writeToParcel exactly. Every field carries a type tag through
     * writeValue, which also keeps null.
     */
    protected Dynamic(Parcel in) {
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.newInCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.newOurCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.newNoticeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.communityCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ownerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tenant = (Integer) in.readValue(Integer.class.getClassLoader());
        this.noticeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.noticeRoomCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Assigns all nine fields one by one, user_id included. A null in the source overwrites the
     * value here, and a null argument throws NullPointerException. Only these fields are assigned,
     * so the Model state of this instance, such as its row id, is kept.
     */
    public void updateDynamic(Dynamic new_Dynamic){
        this.user_id = new_Dynamic.user_id;
        this.newInCount = new_Dynamic.newInCount;
        this.newOurCount = new_Dynamic.newOurCount;
        this.newNoticeCount = new_Dynamic.newNoticeCount;
        this.communityCount = new_Dynamic.communityCount;
        this.ownerCount = new_Dynamic.ownerCount;
        this.tenant = new_Dynamic.tenant;
        this.noticeCount = new_Dynamic.noticeCount;
        this.noticeRoomCount = new_Dynamic.noticeRoomCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue writes a type tag before the value. A null counter is written as a null
        // tag and read back as null, not as 0.
        dest.writeValue(this.user_id);
        dest.writeValue(this.newInCount);
        dest.writeValue(this.newOurCount);
        dest.writeValue(this.newNoticeCount);
        dest.writeValue(this.communityCount);
        dest.writeValue(this.ownerCount);
        dest.writeValue(this.tenant);
        dest.writeValue(this.noticeCount);
        dest.writeValue(this.noticeRoomCount);
    }

    /**
     * Rebuilds a Dynamic from a Parcel. newArray only allocates the array.
     */
    public static final Parcelable.Creator<Dynamic> CREATOR = new Parcelable.Creator<Dynamic>() {
        @Override
        public Dynamic createFromParcel(Parcel source) {
            return new Dynamic(source);
        }

        @Override
        public Dynamic[] newArray(int size) {
            return new Dynamic[size];
        }
    };
}
