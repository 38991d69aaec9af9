/*
 * Shows one entry/exit record in a centred dialog: a detail line with the record's time as hours
 * and minutes followed by a fixed label, and the record's picture, which Picasso loads only when
 * its pic URL is non-empty. onCreate inflates the layout, fills it from the record, and sizes both
 * the window and the image from the shorter screen side. show, dismiss and cancel report page
 * start and end to Umeng analytics, and the close button dismisses the dialog.
 */
package com.jalnelix.police.assistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.EntryExitRecord;
import com.jalnelix.police.assistant.utils.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EntryExitImgDialog  extends Dialog implements View.OnClickListener {
    /**
     * The 24-hour "HH:mm" pattern uses the device's default time zone, so 1:05 pm shows as 13:05.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    View closeView;
    private TextView detailTv;
    private ImageView entryExitImg;
    EntryExitRecord entryExitRecord;

    public EntryExitImgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This is the only constructor that sets entryExitRecord, and onCreate reads that record
     * without a null check, so the dialog has to be built through this constructor.
     */
    public EntryExitImgDialog(Context context,EntryExitRecord entryExitRecord) {
        this(context, R.style.dialog);
        this.entryExitRecord = entryExitRecord;
    }

    public EntryExitImgDialog(Context context) {
        this(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] screenWH = ScreenUtils.getScreenWidthHeight(getContext());
        int width = Math.min(screenWH[0], screenWH[1]);
        View view = View.inflate(getContext(), R.layout.dialog_entry_exit_img, null);

        closeView = view.findViewById(R.id.dialog_close_btn);
        detailTv = view.findViewById(R.id.dialog_entry_exit_detail);
        entryExitImg = view.findViewById(R.id.dialog_entry_exit_img);

        // Date treats the record's time as milliseconds since the epoch.
        detailTv.setText(sdf.format(new Date(entryExitRecord.time)) + " 登记入住");
        if (!TextUtils.isEmpty(entryExitRecord.pic)) {
            Picasso.with(getContext()).load(entryExitRecord.pic).into(entryExitImg);
        }

        closeView.setOnClickListener(this);
        setContentView(view);
        // For a shorter screen side of 1080 px, the window width w is 864 and the image width w1
        // is 831. The image height is 831 / 4 * 3 = 207 * 3 = 621, because the integer division
        // happens first. The top margin is (864 - 831) / 2 = 16. FIT_XY stretches the picture to
        // fill this 4:3 box whatever its own aspect ratio.
        int w = (int) (width * 0.8);
        int w1 = (int) (width * 0.77);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w1, w1 / 4 * 3);
        params.topMargin = (w - w1) / 2;
        entryExitImg.setLayoutParams(params);
        entryExitImg.setScaleType(ImageView.ScaleType.FIT_XY);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = w;
        dialogWindow.setAttributes(lp);
        onWindowFocusChanged(false);
    }

    @Override
    public void dismiss() {
        //友盟页面统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        super.dismiss();
    }

    @Override
    public void cancel() {
        //友盟页面统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        super.cancel();
    }

    @Override
    public void show() {
        //友盟页面统计
        MobclickAgent.onPageStart(getClass().getSimpleName());
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_close_btn) {
            dismiss();
        }
    }
}
