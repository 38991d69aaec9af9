/*
 * Shows newly added people in a ListView, one row per NewAddPeople with address, name, sex, origin
 * and photo. getView recycles rows through a ViewHolder kept in the view tag. On each call it
 * rewrites every field, so no value from an earlier person stays in a reused row. The address
 * colour marks unread entries, and the photo is loaded through Picasso.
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
import com.jalnelix.police.assistant.bean.NewAddPeople;
import com.jalnelix.police.assistant.view.RoundAngleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：新增人员列表适配器
 */

public class CheckAdapter extends BaseAdapter {

    /**
     * The constructor replaces this initial empty list with the one passed in, so passing null
     * makes getCount fail.
     */
    public List<NewAddPeople> mPeopleList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public CheckAdapter(Context context, List<NewAddPeople> peopleList) {
        this.mContext = context;
        this.mPeopleList = peopleList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the reference without clearing the old list and without redrawing; call
     * notifyDataSetChanged afterwards.
     */
    public void setPeopleList(List<NewAddPeople> peopleList) {
        this.mPeopleList = peopleList;
    }

    /**
     * 返回列表的数量
     */
    @Override
    public int getCount() {
        return mPeopleList.size();
    }

    /***
     * 获取列表Item
     */
    @Override
    public Object getItem(int position) {
        return mPeopleList.get(position);
    }

    /***
     * 获取列表的Id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewAddPeople people = mPeopleList.get(position);

        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.view_new_add_layout, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Joins the non-empty parts with hyphens and adds the room suffix. Example: dep_name "A",
        // buildname "3", unitname empty and roomid 201 give "A-3-201室". With dep_name empty the
        // same data gives "-3-201室".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(people.dep_name)){
            stringBuilder.append(people.dep_name);
        }
        if (!TextUtils.isEmpty(people.buildname)){
            stringBuilder.append("-").append(people.buildname);
        }
        if (!TextUtils.isEmpty(people.unitname)){
            stringBuilder.append("-").append(people.unitname);
        }
        if (people.roomid != null){
            stringBuilder.append("-").append(people.roomid).append("室");
        }
        viewHolder.mAddrTv.setText(stringBuilder.toString());       //地址

        // Only readed equal to 0 gets red; any other value, not just 1, gets the second colour.
        if (people.readed == 0){    //未读显示红色
            viewHolder.mAddrTv.setTextColor(Color.parseColor("#FF0000"));
        } else {
            viewHolder.mAddrTv.setTextColor(Color.parseColor("#4373e2"));
        }

        viewHolder.mNameTv.setText(people.name);                    //名字
        // Any sex value other than 1, including 0 or an unknown code, shows 女.
        viewHolder.mSexTv.setText(people.sex == 1 ? "男" : "女");    //性别
        viewHolder.mCensusTv.setText(people.address);  //籍贯

        // Picasso ties the request to this ImageView, so a recycled row gets the new photo. A
        // missing picture or a failed load shows the launcher icon.
        if (TextUtils.isEmpty(people.pic_1)) {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).into(viewHolder.mPicture);
        } else {
            Picasso.with(mContext)
                    .load(people.pic_1)
                    .error(R.mipmap.ic_launcher)
                    .into(viewHolder.mPicture);
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.hpeople_addr_tv)         TextView mAddrTv;           //地址

        @BindView(R.id.hpeople_picture)         RoundAngleImageView mPicture;   //照片

        @BindView(R.id.hpeople_name_tv)         TextView mNameTv;           //姓名

        @BindView(R.id.hpeople_sex_tv)          TextView mSexTv;            //性别

        @BindView(R.id.hpeople_census_tv)       TextView mCensusTv;         //籍贯

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
