/*
 * Feeds a list of Notice objects to an Android list view, one row per notice. setNoticeList copies
 * the caller's items into the adapter's own list, and getCount, getItem and getView all read that
 * list by position. A row view is inflated once and its ViewHolder is kept in the view tag, so
 * recycled rows reuse the text views already found. Each row shows the title, digest, content and
 * the notice time as hours and minutes.
 */
package com.jalnelix.police.assistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.Notice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The list is created here and never replaced, so setNoticeList only changes its contents.
     */
    public List<Notice> mNoticeList = new ArrayList<Notice>();
    private Context mContext;

    /**
     * Only the hour and minute are shown, so notices at 09:05 on different days both display
     * "09:05".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

    public NoticeListAdapter(final Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setNoticeList(final List<Notice> noticeList) {
        // The list is cleared first, so a null argument leaves the list empty rather than keeping
        // the old items. Copying means later changes to the caller's list do not reach the
        // adapter.
        mNoticeList.clear();

        if (noticeList != null) {
            mNoticeList.addAll(noticeList);
        }
    }

    @Override
    public int getCount() {
        return mNoticeList.size();
    }

    @Override
    public Object getItem(final int i) {
        return mNoticeList.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // The position doubles as the id, so ids change whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final Notice notice = mNoticeList.get(position);
        ViewHolder viewHolder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.view_notice_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // A notice with is_system equal to 1 gets the primary color, and any other value keeps the
        // heading color. The color is set on every call, so a recycled row does not keep the
        // previous notice's color.
        int titleColor = R.color.common_h1_color;
        if (notice.is_system == 1) {
            titleColor = R.color.common_primary_color;
        }

        viewHolder.mNoticeTitle.setTextColor(mContext.getResources().getColor(titleColor));
        viewHolder.mNoticeTitle.setText(notice.title);
        viewHolder.mNoticeDigest.setText(notice.digest);
        viewHolder.mNoticeContent.setText(notice.content);
        // notice.time is read as milliseconds since the epoch.
        viewHolder.mNoticeDate.setText(sdf.format(new Date(notice.time)));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.notice_title)
        TextView mNoticeTitle;
        @BindView(R.id.notice_date)
        TextView mNoticeDate;
        @BindView(R.id.notice_digest)
        TextView mNoticeDigest;
        @BindView(R.id.notice_content)
        TextView mNoticeContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
