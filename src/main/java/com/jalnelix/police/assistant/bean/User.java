package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * A user who logged in on this device. At most one row has isLogin set: the current user.
 */
@Table(name = "pa_user")
public class User extends Model implements Parcelable {
    @Column(name = "username")
    public String username;
    @Column(name = "password")
    public String password;
    @Column(name = "isLogin")
    public boolean isLogin;
    /**
     * When the user last logged in, in epoch milliseconds.
     */
    @Column(name = "loginTime")
    public long loginTime;

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The row id goes first, so that a stored user comes back as that row.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeByte(this.isLogin ? (byte) 1 : (byte) 0);
        dest.writeLong(this.loginTime);
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            Long id = (Long) source.readValue(Long.class.getClassLoader());
            User user = new User();
            user.username = source.readString();
            user.password = source.readString();
            user.isLogin = source.readByte() != 0;
            user.loginTime = source.readLong();
            User stored = id == null ? null
                    : new Select().from(User.class).where("Id=?", id).<User>executeSingle();
            return stored == null ? user : stored;
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
