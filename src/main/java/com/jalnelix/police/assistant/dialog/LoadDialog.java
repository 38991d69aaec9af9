/*
 * Non-cancelable loading dialog whose content is a frame animation taken from an image view's
 * background. The dialog registers itself as its own show, cancel and dismiss listener, so the
 * animation starts when the dialog is shown and stops when it closes. A weak reference to the
 * owning activity lets dismiss skip closing once that activity is gone or finishing.
 */
package com.jalnelix.police.assistant.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalnelix.police.assistant.R;

import java.lang.ref.WeakReference;

/**
 * 加载dialog
 */

public class LoadDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    private ImageView mLoadImageIv;
    private AnimationDrawable mLoadingAnimation;
    private WeakReference<Activity> mActivityWrf;

    public LoadDialog(Context context) {
        this(context, R.style.dialog);
    }

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        mActivityWrf = new WeakReference<Activity>((Activity) context);
    }

    protected LoadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mActivityWrf = new WeakReference<Activity>((Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(getContext(), R.layout.dialog_loading, null);
        setContentView(inflate);
        mLoadImageIv = inflate.findViewById(R.id.dialog_loading_img);
        // The background of dialog_loading_img must be an AnimationDrawable, or this cast fails.
        mLoadingAnimation = (AnimationDrawable) mLoadImageIv.getBackground();
        setOnShowListener(this);
        setOnCancelListener(this);
        setOnDismissListener(this);
        onWindowFocusChanged(false);
        setCancelable(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mLoadingAnimation.stop();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mLoadingAnimation.stop();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        mLoadingAnimation.start();
    }

    @Override
    public void dismiss() {
        // Dialog.cancel also ends in dismiss, so this check covers cancels too. When it returns
        // early, onDismiss does not run and the animation keeps going.
        Activity activity = mActivityWrf.get();
        if (activity == null || activity.isFinishing()) {
            return;//activity已不存在或正在结束时不关闭
        }
        super.dismiss();
    }
}
