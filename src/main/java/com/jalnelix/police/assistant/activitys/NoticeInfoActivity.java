/*
 * Shows one Notice's title, digest, formatted time and content under a fixed header title. The
 * notice comes from the saved state when one exists, or else from the starting intent, and it is
 * saved again for recreation. Without a notice the screen finishes.
 */
package com.jalnelix.police.assistant.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.Notice;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通知详细
 */

public class NoticeInfoActivity extends StatisticsActivity {

	@BindView(R.id.header_back)
	ImageButton headerBack;
	@BindView(R.id.header_title)
	TextView headerTitle;
	@BindView(R.id.header_action1)
	ImageButton headerAction1;
	@BindView(R.id.notice_info_title)
	TextView noticeInfoTitle;
	@BindView(R.id.notice_info_digest)
	TextView noticeInfoDigest;
	@BindView(R.id.notice_info_date)
	TextView noticeInfoDate;
	@BindView(R.id.notice_info_content)
	TextView noticeInfoContent;

	Notice mNotice = null;
    /**
     * With no locale given, the pattern is applied using the device's default locale and time
     * zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_info);
		ButterKnife.bind(this);

		headerTitle.setText(R.string.notic_title);
		headerAction1.setVisibility(View.GONE);

		String className = Notice.class.getSimpleName();
		// A notice from the saved state takes priority over the intent extra.
		if (savedInstanceState != null && savedInstanceState.containsKey(className)) {
			mNotice = savedInstanceState.getParcelable(className);
		}

		if (mNotice == null) {
			Bundle extras = getIntent().getExtras();
			// The assignment inside the condition fills mNotice from the extras, so a missing
			// Bundle or a missing notice both end the screen.
			if (extras == null || (mNotice = extras.getParcelable(className)) == null) {
				finish();
				return;
			}
		}

		setShowNoticeInfo(mNotice);
	}

	void setShowNoticeInfo(Notice notice) {
		noticeInfoTitle.setText(notice.title);
		noticeInfoDigest.setText(notice.digest);
		// The notice time is treated as milliseconds since the epoch.
		noticeInfoDate.setText(sdf.format(new Date(notice.time)));
		noticeInfoContent.setText(notice.content);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(Notice.class.getSimpleName(), mNotice);
	}

	@OnClick(R.id.header_back)
	void onClickBackView() {
		finish();
	}
}
