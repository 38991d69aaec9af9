/*
 * Shows a list of drawable resource ids as full-size image pages in a ViewPager. instantiateItem
 * builds one ImageView per page, tags it with its id and returns that id as the page key.
 * isViewFromObject and destroyItem then match views to pages by comparing the tag with the key.
 */
package com.jalnelix.police.assistant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Description ：适配器
 */

public class AbsViewPagerAdapter extends PagerAdapter {

    private Context mContext;

    private List<Integer> absImageList;

    public AbsViewPagerAdapter(Context context, List<Integer> absImageList) {
        this.mContext = context;
        this.absImageList = absImageList;
    }

    @Override
    public int getCount() {
        return absImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The tag is the Integer set in instantiateItem; it is unboxed and compared by value with
        // the key.
        int resId = (int) view.getTag();
        return resId == (Integer) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's view is found by the tag that instantiateItem set; position is not its index
        // among the container's children.
        container.removeView(container.findViewWithTag(object));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If the same id appears twice in the list, both pages share one key, and destroyItem
        // removes whichever tagged view findViewWithTag finds first.
        int resId = absImageList.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(resId);
        imageView.setTag(resId);
        container.addView(imageView);
        return resId;
    }
}
