/*
 * Backs a list view of NAHighRiskPeople rows, using the same row layout and holder fields as
 * MovePeopleAdapter. The list passed to the constructor or to setPeopleList is kept by reference,
 * so no row changes until the caller notifies the view. Each getView reuses the recycled row's
 * tagged holder when there is one and rewrites the location line, its colour, name, sex label,
 * address text and photo.
 */
package com.jalnelix.police.assistant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.NAHighRiskPeople;
import com.jalnelix.police.assistant.view.RoundAngleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NAHighRiskAdapter extends BaseAdapter {

    public List<NAHighRiskPeople> mPeopleList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public NAHighRiskAdapter(Context context, List<NAHighRiskPeople> list) {
        mContext = context;
        mPeopleList = list;

        mInflater = LayoutInflater.from(context);
    }

    public void setPeopleList(List<NAHighRiskPeople> list) {
        mPeopleList = list;
    }

    @Override
    public int getCount() {
        return mPeopleList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPeopleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // position comes from the list view and must be below getCount, or get throws.
        NAHighRiskPeople people = mPeopleList.get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_new_add_layout, parent, false);
            ViewHolder vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }


        ViewHolder holder = (ViewHolder) convertView.getTag();

        // The location line is dep_name, then buildname, unitname and roomid, each preceded by a
        // dash when present. For example, parts X, empty, U and 7 give "X-U-7" plus the fixed
        // suffix.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(people.dep_name)) {
            builder.append(people.dep_name);
        }
        if (!TextUtils.isEmpty(people.buildname)) {
            builder.append("-").append(people.buildname);
        }
        if (!TextUtils.isEmpty(people.unitname)) {
            builder.append("-").append(people.unitname);
        }
        if (people.roomid != null) {
            builder.append("-").append(people.roomid).append("室");
        }
        holder.mAddrTv.setText(builder.toString());
        // readed 0 turns the line red and anything else uses the other colour; setting it on both
        // paths stops a reused row from keeping a stale colour.
        if (people.readed == 0) {
        	holder.mAddrTv.setTextColor(Color.parseColor("#FF0000"));
        } else {
        	holder.mAddrTv.setTextColor(Color.parseColor("#4373e2"));
        }
        holder.mNameTv.setText(people.name);
        // sex 1 selects the first label, and every other value selects the second.
        holder.mSexTv.setText(people.sex == 1 ? "男" : "女");
        holder.mCensusTv.setText(people.address);
        // With no picture, or if loading fails, the launcher icon is shown instead.
        if (TextUtils.isEmpty(people.pic_1)) {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).into(holder.mPicture);
        } else {
            Picasso.with(mContext).load(people.pic_1).error(R.mipmap.ic_launcher).into(holder.mPicture);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.hpeople_addr_tv)
        TextView mAddrTv;
        @BindView(R.id.hpeople_picture)
        RoundAngleImageView mPicture;
        @BindView(R.id.hpeople_name_tv)
        TextView mNameTv;
        @BindView(R.id.hpeople_sex_tv)
        TextView mSexTv;
        @BindView(R.id.hpeople_census_tv)
        TextView mCensusTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
