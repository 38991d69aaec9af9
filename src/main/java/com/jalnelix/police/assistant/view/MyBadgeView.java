/*
 * A badge that decides on each show from its text: empty text hides it, text that is not an
 * integer shows it, and an integer shows it only when it is at least 1. For example, "0" hides the
 * badge, while "3" and "99+" show it.
 */
package com.jalnelix.police.assistant.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.readystatesoftware.viewbadger.BadgeView;

public class MyBadgeView extends BadgeView {
	public MyBadgeView(Context context) {
		super(context);
	}

	public MyBadgeView(Context context, View target) {
		super(context, target);
	}

	@Override
	public void show() {
		String num_str = this.getText().toString();
		if (TextUtils.isEmpty(num_str)) {
			super.hide();
			return;
		}
		Integer num = 0;
		try {
			num = Integer.valueOf(num_str);
		} catch (NumberFormatException e) {
			super.show();
			return;
		}
		if (num < 1) {
			super.hide();
		} else {
			super.show();
		}

	}
}
