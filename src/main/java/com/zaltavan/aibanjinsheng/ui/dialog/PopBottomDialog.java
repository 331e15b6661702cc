/*
 * Shows a caller-supplied view as a sheet pinned to the bottom of the screen, over a translucent
 * full-window mask, and animates both in and out. setContentView builds a full-size RelativeLayout
 * with the mask underneath and the content on top. show plays the enter animations. cancel plays
 * the exit animations and closes the real dialog only when the content animation ends. The shared
 * mAnimating flag makes taps do nothing while an animation runs. setContentView must be called
 * before show or cancel, because both use the views it creates.
 */
package com.zaltavan.aibanjinsheng.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.zaltavan.aibanjinsheng.R;

/**
 * 底部弹出框
 */
public class PopBottomDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout mParentLayout;
    private View mViewMask;
    private View mContentView;
    private View mRootView;
    private Context mContext;
    /**
     * Set from the start to the end of the content's enter or exit animation; onClick ignores taps
     * while it is true.
     */
    private boolean mAnimating;
    /**
     * Starts false, so taps on the mask, wrapper or content do nothing until setCancelable(true)
     * is called.
     */
    private boolean mCancelable = false;

    public PopBottomDialog(Context context) {
        super(context, R.style.PopBottomDialogStyle);
        mContext = context;
    }

    @Override
    public void setContentView(final View contentView) {
        setCanceledOnTouchOutside(true);

        mParentLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mParentLayout.setLayoutParams(params);

        // Requires the context to be an Activity; with any other Context the cast throws
        // ClassCastException.
        mRootView = ((ViewGroup) ((Activity) mContext).findViewById(android.R.id.content)).getChildAt(0);
        mRootView.setDrawingCacheEnabled(true);
        mRootView.buildDrawingCache();

        mViewMask = new View(mContext);
        mViewMask.setBackgroundColor(0x66000000);
        // The mask is added first so that the content, added afterwards, draws on top of it.
        mParentLayout.addView(mViewMask, params);

        RelativeLayout.LayoutParams paramsContent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The content spans the full width, wraps its own height and sits on the wrapper's bottom
        // edge.
        paramsContent.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mParentLayout.addView(contentView, paramsContent);
        mContentView = contentView;

        // Listeners on the wrapper, the mask and the content send a tap anywhere in the window to
        // onClick, including taps on parts of the sheet that have no click handler of their own.
        mParentLayout.setOnClickListener(this);
        mContentView.setOnClickListener(this);
        mViewMask.setOnClickListener(this);
        super.setContentView(mParentLayout);
    }

    @Override
    public void setCancelable(boolean flag) {
        // Dialog takes it for Back; onClick reads the local copy, and cancel() still works whatever
        // the flag.
        super.setCancelable(flag);
        mCancelable = flag;
    }

    @Override
    public void show() {
        // The wrapper is made visible again because the previous exit animation left it GONE.
        super.show();
        mParentLayout.setVisibility(View.VISIBLE);
        Animation animationMask = AnimationUtils.loadAnimation(mContext, R.anim.dialog_mask_in);
        mViewMask.startAnimation(animationMask);
        final Animation animationPop = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_in);
        mContentView.startAnimation(animationPop);
        // Only the content animation drives mAnimating; the mask animation runs alongside it
        // without a listener.
        animationPop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Any cancel, including Back when the dialog is cancelable, first plays the exit animations;
     * the actual Dialog.cancel runs later, from cancelDialog.
     */
    @Override
    public void cancel() {
        resetAnimation();
    }

    private void resetAnimation() {
        Animation animationMask = AnimationUtils.loadAnimation(mContext, R.anim.dialog_mask_out);
        mViewMask.startAnimation(animationMask);
        final Animation animationPop = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_out);
        mContentView.startAnimation(animationPop);
        animationPop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the wrapper so it is gone before the window closes, then runs the base
                // cancel.
                mParentLayout.setVisibility(View.GONE);
                mAnimating = false;
                cancelDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Calls Dialog.cancel directly, because this.cancel is overridden and would start the exit
     * animation again instead of closing the dialog.
     */
    private void cancelDialog() {
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        // Dropping taps during an animation also stops a second exit animation from starting while
        // one is already running.
        if (mAnimating) {
            return;
        }
        // All three branches behave the same way: they cancel only when the local cancelable flag
        // is set.
        if (v == mContentView) {
            if (mCancelable) {
                cancel();
            }
        } else if (v == mParentLayout) {
            if (mCancelable) {
                cancel();
            }
        } else if (v == mViewMask) {
            if (mCancelable) {
                cancel();
            }
        }
    }
}
