/*
 * Shows a list of HPeople in an Android list view. Each row gets a Picasso-loaded photo with the
 * launcher icon as fallback, the name, a warning text, an address joined from department,
 * building, unit and room, and a level badge chosen by dangerousLv. The adapter keeps a reference
 * to the caller's list, and setWarmNoticeList swaps that reference. Rows are inflated once and
 * their holder is kept in the view tag for reuse.
 */
package com.jalnelix.police.assistant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.HPeople;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WarmNoticeAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. It must be non-null before getCount or getView runs.
     */
    private List<HPeople> mHighRiskList = null;
    private Context mContext;
    private LayoutInflater mInflater;

    public WarmNoticeAdapter(Context context, List<HPeople> list) {
        mContext = context;
        mHighRiskList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only the reference changes; the new list is neither copied nor checked for null.
     */
    public void setWarmNoticeList(List<HPeople> list) {
        mHighRiskList = list;
    }

    @Override
    public int getCount() {
        return mHighRiskList.size();
    }

    @Override
    public Object getItem(int i) {
        return mHighRiskList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final HPeople people = mHighRiskList.get(i);
        ViewHodler holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.view_high_risk_item, null);
            holder = new ViewHodler(view);
            view.setTag(holder);
        } else {
            holder = (ViewHodler) view.getTag();
        }

        // With no picture, or if the load fails, the launcher icon is shown.
        if (TextUtils.isEmpty(people.pic_1)) {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).into(holder.picImgv);
        } else {
            // Picasso's into() replaces any request still pending for this recycled ImageView. The
            // error image applies only when this URL fails to load.
            Picasso.with(mContext)
                    .load(people.pic_1)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.picImgv);
        }
        holder.nameTv.setText(people.name);
        holder.warmTagTv.setText(people.dangerousInfo);

        // Each part is added only when present, with a dash before every part after the first. For
        // example, dep_name "A", buildname "3", no unit and roomid 101 give "A-3-101室". With an
        // empty dep_name the same data gives "-3-101室".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(people.dep_name)) {
            stringBuilder.append(people.dep_name);
        }
        if (!TextUtils.isEmpty(people.buildname)) {
            stringBuilder.append("-").append(people.buildname);
        }
        if (!TextUtils.isEmpty(people.unitname)) {
            stringBuilder.append("-").append(people.unitname);
        }
        if (people.roomid != null) {
            stringBuilder.append("-").append(people.roomid).append("室");
        }
        holder.addressTv.setText(stringBuilder.toString());

        // Levels 1 and 4 both use alert_one_icon, and level 2 uses alert_two_icon. Any other
        // non-null value, such as 3, gets alert_other_icon.
        if (people.dangerousLv != null) {
            if (people.dangerousLv == 1) {
                holder.levelTv.setBackgroundResource(R.drawable.alert_one_icon);
            } else if (people.dangerousLv == 2) {
                holder.levelTv.setBackgroundResource(R.drawable.alert_two_icon);
            } else if (people.dangerousLv == 4) {
                holder.levelTv.setBackgroundResource(R.drawable.alert_one_icon);
            } else {
                holder.levelTv.setBackgroundResource(R.drawable.alert_other_icon);
            }

            // The badge repeats the same dangerousInfo text that warmTagTv shows.
            holder.levelTv.setText(people.dangerousInfo);
        } else {
            // No level: a recycled row must not keep the previous person's icon and text.
            holder.levelTv.setBackgroundResource(0);
            holder.levelTv.setText(null);
        }

        return view;
    }

    static class ViewHodler {
        @BindView(R.id.personl_picture)
        ImageView picImgv;
        @BindView(R.id.personl_name)
        TextView nameTv;
        @BindView(R.id.personl_address)
        TextView addressTv;
        @BindView(R.id.personl_level)
        TextView levelTv;
        @BindView(R.id.personl_warm_tag)
        TextView warmTagTv;

        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
