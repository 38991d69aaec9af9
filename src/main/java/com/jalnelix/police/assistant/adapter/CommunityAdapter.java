/*
 * Shows one row per Community in a ListView with its name and counts. getView reuses rows through
 * a ViewHodler stored in the view tag and rewrites all seven text views on every call. The counts
 * become text by string concatenation. setCommunityList swaps the list without clearing the old
 * one or redrawing, so notifyDataSetChanged must follow.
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
import com.jalnelix.police.assistant.bean.Community;

import java.util.List;

/**
 * Description ：社区数据适配器
 */

public class CommunityAdapter extends BaseAdapter {

    private List<Community> mCommunityList = null;
    private LayoutInflater mInflater;
    private Context mContext;

    public CommunityAdapter(Context context, List<Community> communityList) {
        this.mContext = context;
        this.mCommunityList = communityList;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setCommunityList(List<Community> communityList){
        this.mCommunityList = communityList;
    }

    /**
     * 返回列表的数量
     */
    @Override
    public int getCount() {
        return mCommunityList.size();
    }

    /***
     * 获取列表Item
     */
    @Override
    public Object getItem(int position) {
        return mCommunityList.get(position);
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

        Community community = mCommunityList.get(position);

        if(convertView == null){
            // With a null parent, the row root's layout_ attributes from the XML are not applied,
            // unlike the adapters above that pass the parent.
            convertView = mInflater.inflate(R.layout.view_village_item, null);
            ViewHodler viewHolder = new ViewHodler(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHodler viewHolder = (ViewHodler)convertView.getTag();
        viewHolder.nameTv.setText(community.communityName);
        // Prefixing "" makes setText take a String; an int passed directly would pick setText(int)
        // and be looked up as a string resource id.
        viewHolder.houseNumTv.setText(""+community.noticeRoomCount);
        viewHolder.ownerNumTv.setText(""+community.ownerCount);
        viewHolder.disHouseNumTv.setText("1");
        viewHolder.safetyNumTv.setText(""+community.securityCount);
        viewHolder.contrPersonlNumTv.setText(""+community.noticeCount);
        viewHolder.tenantNumTv.setText(""+community.tenant);
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor finds the seven views once per inflated row, and getView
     * reuses them after that.
     */
    static class ViewHodler{

        @BindView(R.id.village_name_tv)
        TextView nameTv;                //社区名称

        @BindView(R.id.village_house_num_tv)
        TextView houseNumTv;            //总户数

        @BindView(R.id.village_ower_num_tv)
        TextView ownerNumTv;            //业主数

        @BindView(R.id.village_dis_house_tv)
        TextView disHouseNumTv;         //涉恐户数

        @BindView(R.id.village_tenant_num_tv)
        TextView tenantNumTv;            //外来租户数

        @BindView(R.id.village_safety_num_tv)
        TextView safetyNumTv;            //保安数量

        @BindView(R.id.village_contr_person_num_tv)
        TextView contrPersonlNumTv;      //强制矫治人员

        public ViewHodler(View view){
            ButterKnife.bind(this,view);
        }
    }
}
