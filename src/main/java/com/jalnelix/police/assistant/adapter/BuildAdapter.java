/*
 * Lists building names in a ListView. getView inflates a one-text row only when no recycled view
 * is given and keeps a ViewHolder in its tag. On every call it rewrites the text from the building
 * at that position.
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
import com.jalnelix.police.assistant.bean.Building;

import java.util.List;

/**
 * Description ：楼栋数据适配器
 */

public class BuildAdapter extends BaseAdapter {

    private List<Building> mBuildingList = null;
    private LayoutInflater mInflater;
    private Context mContext;

    public BuildAdapter(Context context, List<Building> lists) {
        this.mContext = context;
        this.mBuildingList = lists;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The previous list is cleared in place before the reference is replaced, so every other
     * holder of that list sees it emptied. Passing the current list itself empties it. Nothing is
     * redrawn until notifyDataSetChanged is called.
     */
    public void setBuildingList(List<Building> buildingList) {
        mBuildingList.clear();
        mBuildingList = buildingList;
    }

    /**
     * 返回列表的数量
     */
    @Override
    public int getCount() {
        return mBuildingList.size();
    }

    /***
     * 获取列表Item
     */
    @Override
    public Object getItem(int position) {
        return mBuildingList.get(position);
    }

    /***
     * 获取列表的Id
     */
    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not stay with a building when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Building building = mBuildingList.get(position);

        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the row root's layout parameters
            // without adding the row; the ListView adds it.
            convertView = mInflater.inflate(R.layout.view_sigle_text_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.buildingNameTv.setText(building.buildname);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sigle_text)
        TextView buildingNameTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
