/*
 * Shows a list of People in an Android list view: name, phone, a warning text and a photo loaded
 * with Picasso from pic_1. The adapter holds the list passed to its constructor rather than a
 * copy. setPeopleList clears and refills that same list object, so its owner sees the new contents
 * too. Rows are inflated once and their ViewHolder is kept in the view tag for reuse.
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
import com.jalnelix.police.assistant.bean.People;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PeopleAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Shared with whoever built the adapter. It must be non-null, because getCount, getView and
     * setPeopleList use it without checking.
     */
    public List<People> mPeopleList = null;
    private Context mContext;

    public PeopleAdapter(Context context, List<People> people) {
        mContext = context;
        mPeopleList = people;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * peopleList must be non-null, since addAll reads it after the old items are cleared.
     */
    public void setPeopleList(List<People> peopleList) {
        mPeopleList.clear();
        mPeopleList.addAll(peopleList);
    }

    @Override
    public int getCount() {
        return mPeopleList.size();
    }

    @Override
    public Object getItem(int i) {
        return mPeopleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        People people = mPeopleList.get(i);
        ViewHolder viewHolder = null;
        if (view == null) {
            // Passing the parent with false gives the row layout parameters from the parent
            // without attaching it; the list view attaches it itself.
            view = mInflater.inflate(R.layout.view_people_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // All three texts are set on every call, so a recycled row never keeps the previous
        // person's text.
        viewHolder.peopleName.setText(people.name);
        viewHolder.peoplePhone.setText(people.mobilePhone);
        viewHolder.peopleWarmTag.setText(people.dangerousInfo);

        // An image is requested only when pic_1 has text; otherwise the ImageView is cleared, so a
        // recycled row shows no earlier person's photo.
        if (!TextUtils.isEmpty(people.pic_1)) {
            Picasso.with(mContext)
                    .load(people.pic_1)
                    .into(viewHolder.peoplePicture);
        } else {
            // Cancelling first stops a load that was started for the previous person in this row
            // from finishing later and filling the cleared view.
            Picasso.with(mContext).cancelRequest(viewHolder.peoplePicture);
            viewHolder.peoplePicture.setImageDrawable(null);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.people_picture)
        ImageView peoplePicture;
        @BindView(R.id.people_name)
        TextView peopleName;
        @BindView(R.id.people_phone)
        TextView peoplePhone;
        @BindView(R.id.people_warm_tag)
        TextView peopleWarmTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
