/*
 * Carries a header's title text and search-box text between Android components as a Parcelable.
 * writeToParcel writes titleText and then searchText, and the Parcel constructor reads them back
 * in that same order, so the two must always change together.
 */
package com.jalnelix.police.assistant.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 头部显示数据参数
 */
public class HeaderParam implements Parcelable {
    // 标题文字
    public String titleText;
    // 显示搜索框文字
    public String searchText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleText);
        dest.writeString(this.searchText);
    }

    public HeaderParam() {
    }

    /**
     * 显示标题和搜索框
     */
    public HeaderParam(String titleText, String searchText) {
        this.titleText = titleText;
        this.searchText = searchText;
    }

    /**
     * Reads fields in the order writeToParcel wrote them; swapping the two reads would put the
     * title into searchText.
     */
    protected HeaderParam(Parcel in) {
        this.titleText = in.readString();
        this.searchText = in.readString();
    }

    public static final Parcelable.Creator<HeaderParam> CREATOR = new Parcelable.Creator<HeaderParam>() {
        @Override
        public HeaderParam createFromParcel(Parcel source) {
            return new HeaderParam(source);
        }

        @Override
        public HeaderParam[] newArray(int size) {
            return new HeaderParam[size];
        }
    };
}
