package com.jalnelix.police.assistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnelix.police.assistant.R;

import java.util.List;

/**
 * Rows of one text each (view_sigle_text_item), over the caller's own list, which the caller may
 * refill in place before notifyDataSetChanged.
 */
abstract class SigleTextAdapter<T> extends BaseAdapter {
    private List<T> mList;
    private LayoutInflater mInflater;

    SigleTextAdapter(Context context, List<T> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Shows the given list instead. The caller must call notifyDataSetChanged afterwards.
     */
    public void setList(List<T> list) {
        mList = list;
    }

    abstract String getText(T item);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_sigle_text_item, parent, false);
            convertView.setTag(new BuildAdapter.ViewHolder(convertView));
        }
        BuildAdapter.ViewHolder viewHolder = (BuildAdapter.ViewHolder) convertView.getTag();
        viewHolder.buildingNameTv.setText(getText(mList.get(position)));
        return convertView;
    }
}
