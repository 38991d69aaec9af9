/*
 * Represents a notice both as an ActiveAndroid row in table msg_notice and as a Parcelable that
 * can be passed between Android components. Fields are public and are also exposed through plain
 * getters and setters. getNoticeList builds a fixed sample list in memory and never touches the
 * database. writeToParcel and the Parcel constructor handle eight fields in the same order, so the
 * two must be changed together. userId is stored in the table but is not parceled.
 */
package com.jalnelix.police.assistant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公告类
 */
@Table(name = "msg_notice")
public class Notice extends Model implements Parcelable{

    /**
     * 公告唯一标志位
     */
    @Column(name = "notice_id")
    public long notice_id;

    /**
     * 公告标题
     */
    @Column(name = "title")
    public String title;

    /**
     * 公告摘要
     */
    @Column(name = "digest")
    public String digest;

    /**
     * 公告时间
     */
    @Column(name = "time")
    public long time;

    /**
     * 公告内容
     */
    @Column(name = "content")
    public String content;

    /**
     * 公告发布者
     */
    @Column(name = "publisher")
    public String publisher;

    /**
     * 公告时间
     */
    @Column(name = "u_time")
    public long u_time;

    /**
     * 系统消息
     */
    @Column(name = "is_system")
    public int is_system;

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public long getU_time() {
        return u_time;
    }

    public void setU_time(long u_time) {
        this.u_time = u_time;
    }

    public int getIs_system() {
        return is_system;
    }

    public void setIs_system(int is_system) {
        this.is_system = is_system;
    }

    /**
     * 用户id
     */
    @Column(name = "userId")
    public long userId;


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(long notice_id) {
        this.notice_id = notice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * ActiveAndroid creates model instances through this no-argument constructor when it loads
     * rows, so it must stay public and empty.
     */
    public Notice() {
    }

    /**
     * Fills only id, title, digest, time and content. publisher stays null, and u_time, is_system
     * and userId stay 0 until they are set.
     */
    public Notice(long notice_id, String title, String digest, long time, String content) {
        this.notice_id = notice_id;
        this.title = title;
        this.digest = digest;
        this.time = time;
        this.content = content;
    }

    public static class Property extends BaseProperty {
        public static final String NOTICE_ID = "notice_id";
    }

    /**
     * Returns a new, unsaved list on every call, with five notices whose ids run from 0 to 4. Each
     * entry reads the clock separately through new Date().getTime(), so the millisecond times can
     * differ slightly between entries. None of the entries has a publisher or userId set.
     */
    public static List<Notice> getNoticeList() {
        ArrayList<Notice> list = new ArrayList<>();

        list.add(new Notice(0, "设计师大会", "全国设计师大会", new Date().getTime(), "2016年全国设计师大会暨第十二届文博会设计产业园分会场开幕式在南山聚城文体中心小剧院举行。深圳市政府副市长吴以环，深圳市南山区委书记姜建军，深圳市设计与艺术联盟主席、深圳市设计联合会会长任克雷等领导嘉宾出席了会议。"));
        list.add(new Notice(1, "和谐小区01栋02单元0304室", "紧急通知", new Date().getTime(), "据民政局资料显示，仅地震后半年内，全国为5·12汶川地震灾区募集款物762.14亿元，其中捐款652亿元，超过了1996年至2007年全国接收的救灾捐赠款物的总和(累计557亿元，其中捐款420亿元)，打破了中国捐赠史上的纪录。至少600多亿的捐款流向何处？有多少用在灾区人民身上？相关单位是否有可查证的善款使用明细？每一个问题的答案都在公众的知情权范畴，也关系到灾区同胞的一粥一饭。"));
        list.add(new Notice(2, "深圳市公寓", "小区保安升级改造", new Date().getTime(), "清华大学公共管理学院教授邓国胜团队对“汶川地震善款流向”的研究报告显示，截至2008年11月，全国捐赠的资金为652.5亿元，其中政府直接受捐约占58%，约379亿元；各地红十字会、慈善会以及地方公募基金会的捐款约占31%，约199亿元；中国红十字总会、中华慈善总会和16家全国性公募基金会只占了约11%。"));
        list.add(new Notice(3, "系统消息", "汶川地震善款流向", new Date().getTime(), "在录制央视节目时，民政部官员表示，民政部正在建立一个公示捐款的信息平台，并专门组建了中民慈善捐助信息中心，能够将善款的流向进行公示，包括公众的捐款经过什么渠道，现在到了哪里，最后落实到什么项目上，会有一个动态性的流向显示。他表示，希望到年底就能公示一大批，到明年（2009年）能把更多的内容公示出来。"));
        list.add(new Notice(4, "深圳市公安局", "机构、单位", new Date().getTime(), "当然，有关接收捐款的机构、单位、组织以及每笔欠款的流向，我们不能也不可能获知所有信息。目前可以查证的，对占一定份额的捐款进行管理、配置的至少有四川省政府、全国红十字会系统、中华慈善总会、壹基金、腾讯网等。"));

   return list;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is id, title, digest, time, content, publisher, u_time, is_system, and
     * Notice(Parcel) must read in exactly this order. userId is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(this.notice_id);
        dest.writeString(this.title);
        dest.writeString(this.digest);
        dest.writeLong(this.time);
        dest.writeString(this.content);
        dest.writeString(this.publisher);
        dest.writeLong(this.u_time);
        dest.writeInt(this.is_system);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A mismatch would shift every
     * later value into the wrong field. userId keeps its default of 0 after unparceling.
     */
    protected Notice(Parcel in) {
        this.notice_id = in.readLong();
        this.title = in.readString();
        this.digest = in.readString();
        this.time = in.readLong();
        this.content = in.readString();
        this.publisher = in.readString();
        this.u_time = in.readLong();
        this.is_system = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild a Notice from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    /**
     * Prints userId along with the parceled fields, so a copy rebuilt from a Parcel prints
     * userId=0.
     */
    @Override
    public String toString() {
        return "Notice{" +
                "notice_id=" + notice_id +
                ", title='" + title + '\'' +
                ", digest='" + digest + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", userId=" + userId +
                ", publisher='" + publisher + '\'' +
                ", u_time=" + u_time +
                ", is_system=" + is_system +
                '}';
    }
}
