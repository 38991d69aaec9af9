/*
 * Feeds a list view with entry and exit records grouped under day headings. setEntryExitList turns
 * the caller's records into one row list, inserting a header record per calendar day and sorting
 * the result. getView then picks one of two row layouts by each record's viewType and fills it: a
 * record row gets its time, kind and photo, and a header row gets a day label. Photos load through
 * Picasso, and a tap on a photo reports the row position to the listener given at construction,
 * while the rows themselves are disabled.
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
import com.jalnelix.police.assistant.bean.EntryExitRecord;
import com.jalnelix.police.assistant.inter.IListOnItemClick;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EntryExitAdapter extends BaseAdapter {
	private static final String TODAY = "今天";
	private static final String YESTERDAY = "昨天";

	private Context mContext;
	private LayoutInflater mInflater;
	SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
	SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
	/**
	 * Tells days apart, year included; sdf only labels them.
	 */
	SimpleDateFormat sdfDay = new SimpleDateFormat("yyyyMMdd");

	/**
	 * Day keys that already got a header during the last rebuild; setEntryExitList checks it so
	 * each day gets one header.
	 */
	public List<String> mdateEERecodList = new ArrayList<>();
	/**
	 * The rows shown, headers and records mixed, in sorted order; every position the adapter
	 * reports indexes this list.
	 */
	public List<EntryExitRecord> mEERecodList = new ArrayList<>();

	private IListOnItemClick mListOnItemClick;

	public EntryExitAdapter(Context context, IListOnItemClick listOnItemClick) {
		this.mContext = context;
		this.mListOnItemClick = listOnItemClick;
		this.mInflater = LayoutInflater.from(context);
	}

	/**
	 * Rebuilds the rows from list, and a null list leaves them empty. Each new day adds
	 * one extra record carrying that record's time as a header, so three records on two days give
	 * five rows. The caller must notify the list view afterwards.
	 */
	public void setEntryExitList(List<EntryExitRecord> list) {
		mEERecodList.clear();
		if (list != null) {
			mdateEERecodList.clear();
			for (int i = 0; i < list.size(); i++) {
				EntryExitRecord entryExitRecord = list.get(i);
				String dateStr = sdfDay.format(new Date(entryExitRecord.time));
				// contains is a linear scan over the day keys, so a day seen earlier in the input,
				// even out of order, gets no second header.
				if (!mdateEERecodList.contains(dateStr)) {
					mdateEERecodList.add(dateStr);
					mEERecodList.add(new EntryExitRecord(1, entryExitRecord.time));
				}
				mEERecodList.add(entryExitRecord);
			}
			// Order follows EntryExitRecord's own natural ordering, so rows come out sorted even
			// when the input is not.
			Collections.sort(mEERecodList);
		}
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false for every position keeps rows from being selected or clicked as list
		// items; the only tap handled is the one on a record's photo.
		return false;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		EntryExitRecord record = mEERecodList.get(position);
		return record.viewType;
	}

	@Override
	public int getCount() {
		return mEERecodList.size();
	}

	@Override
	public Object getItem(int position) {
		return mEERecodList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		EntryExitRecord entryExitRecord = mEERecodList.get(position);

		// A recycled convertView always comes from the same view type, because getItemViewType
		// keeps them apart, so the tag cast below matches the layout.
		if (convertView == null) {
			if (entryExitRecord.viewType == 0) {
				convertView = mInflater.inflate(R.layout.view_entry_exit_record_item, parent,
						false);
				ViewHolder holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				convertView = mInflater.inflate(R.layout.view_entry_exit_date_time_item, parent,
						false);
				DateViewHolder holder = new DateViewHolder(convertView);
				convertView.setTag(holder);
			}
		}

		if (entryExitRecord.viewType == 0) {
			ViewHolder hold = (ViewHolder) convertView.getTag();
			String dateStr = sdfTime.format(new Date(entryExitRecord.time));
			// type 1 and type 2 set image level 1 or 2 on the icon plus matching texts, with the
			// time of day put in front of the second text.
			if (entryExitRecord.type == 1) {
				hold.mEntryExitImg.setImageLevel(1);
				hold.mRegisterEntryTv.setText("登记入住");
				hold.mRegisterEntryDateTv.setText(dateStr + "登记入住");
			} else if (entryExitRecord.type == 2) {
				hold.mEntryExitImg.setImageLevel(2);
				hold.mRegisterEntryTv.setText("离开小区");
				hold.mRegisterEntryDateTv.setText(dateStr + " 离开小区");
			}

			if (!TextUtils.isEmpty(entryExitRecord.pic)) {
				Picasso.with(mContext).load(entryExitRecord.pic).into(hold.mRegisterEntryImg);
			} else {
				// A recycled row must not keep the photo of the record it showed before.
				Picasso.with(mContext).cancelRequest(hold.mRegisterEntryImg);
				hold.mRegisterEntryImg.setImageDrawable(null);
			}
			// A fresh listener is set on every bind so a recycled photo view reports its current
			// position, not the one it had when first created.
			hold.mRegisterEntryImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListOnItemClick.onItemClick(position);
				}
			});
		} else {
			DateViewHolder hold = (DateViewHolder) convertView.getTag();

			// Today and yesterday are compared as formatted year-month-day strings. If today is
			// 0301, adding -1 day rolls over to the end of February, so dateBeforeStr ends in 0228
			// or 0229.
			Calendar calendar = Calendar.getInstance();
			String curDate = sdfDay.format(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			String dateBeforeStr = sdfDay.format(calendar.getTime());
			String day = sdfDay.format(new Date(entryExitRecord.time));
			String noFormatDate = sdf.format(new Date(entryExitRecord.time));

			// A header whose day key equals today's shows TODAY, one equal to yesterday's shows
			// YESTERDAY, and any other day shows the month-and-day text from sdf, so a week-old
			// header gets its date rather than a relative word.
			if (curDate.equals(day)) {
				hold.mRecordDateTv.setText(TODAY);
			} else if (dateBeforeStr.equals(day)) {
				hold.mRecordDateTv.setText(YESTERDAY);
			} else {
				hold.mRecordDateTv.setText(noFormatDate);
			}
		}

		return convertView;
	}

	static class DateViewHolder {
		@BindView(R.id.record_date_tv)
		TextView mRecordDateTv;

		DateViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolder {
		@BindView(R.id.record_entry_exit_img)
		ImageView mEntryExitImg;
		@BindView(R.id.record_register_entry)
		TextView mRegisterEntryTv;
		@BindView(R.id.record_register_entry_date)
		TextView mRegisterEntryDateTv;
		@BindView(R.id.record_register_entry_img)
		ImageView mRegisterEntryImg;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
