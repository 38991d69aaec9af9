/*
 * Holds one community's name, its id and its account and notice counters as a row of pa_community
 * through ActiveAndroid, and passes it between components as a Parcelable. writeToParcel and the
 * Parcel constructor move all eight fields in one fixed order.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "pa_community")
public class Community extends Model implements Parcelable {
    public Community() {
    }

    /**
     * 用户id
     */
    @Column(name = "userId", notNull = true)
    public Long user_id = null; // 默认为空
    /**
     * 社区名称
     */
    @Column(name = "communityName")
    public String communityName;
    /**
     * 社区id
     */
    @Column(name = "communityId")
    public int communityId;
    /**
     * 业主账号数量
     */
    @Column(name = "ownerCount")
    public int ownerCount;
    /**
     * 租客账号数量
     */
    @Column(name = "tenant")
    public int tenant;
    /**
     * 保安账号数量
     */
    @Column(name = "securityCount")
    public int securityCount;
    /**
     * 社区消息发布条数
     */
    @Column(name = "noticeCount")
    public int noticeCount;
    /**
     * 社区户号消息发布次数
     */
    @Column(name = "noticeRoomCount")
    public int noticeRoomCount;

    protected Community(Parcel in) {
        // Mirrors writeToParcel exactly. user_id comes back through readValue so that a null is
        // kept, and the rest come back as plain ints. A new field must be added at the same
        // position on both sides.
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        this.communityName = in.readString();
        this.communityId = in.readInt();
        this.ownerCount = in.readInt();
        this.tenant = in.readInt();
        this.securityCount = in.readInt();
        this.noticeCount = in.readInt();
        this.noticeRoomCount = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written order is user_id, then the name, then six ints, and the constructor above
        // depends on it.
        dest.writeValue(this.user_id);
        dest.writeString(this.communityName);
        dest.writeInt(this.communityId);
        dest.writeInt(this.ownerCount);
        dest.writeInt(this.tenant);
        dest.writeInt(this.securityCount);
        dest.writeInt(this.noticeCount);
        dest.writeInt(this.noticeRoomCount);
    }

    /**
     * Rebuilds a Community through the Parcel constructor. newArray only allocates the array.
     */
    public static final Parcelable.Creator<Community> CREATOR = new Parcelable.Creator<Community>() {
        @Override
        public Community createFromParcel(Parcel source) {
            return new Community(source);
        }

        @Override
        public Community[] newArray(int size) {
            return new Community[size];
        }
    };
}
