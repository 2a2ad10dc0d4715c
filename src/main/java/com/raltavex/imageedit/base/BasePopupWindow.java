/*
 * PopupWindow that builds its content lazily on first show and places it around an anchor.
 * showAtActivity records the activity and anchors on its content root, and showAnimated builds the
 * content through initPopup, picks an offset and enter animation from a position code, shows it as
 * a drop-down and, when an activity is recorded, animates that window's alpha from 1 to
 * backgroundAlpha. Dismissal restores alpha 1, clears the activity, stops the animator, then calls
 * the stored listener and onDismissed. Several PopupWindow setters are overridden to only store
 * values that initPopup or showAnimated apply later.
 */
package com.raltavex.imageedit.base;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.auto.photo.cutter.R;

public abstract class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(@LayoutRes int contentLayoutResid) {
        layoutId = contentLayoutResid;
    }

    private PopupWindow.OnDismissListener dismissListener;
    @Override
    public void setAnimationStyle(@StyleRes int animationStyle) {
        this.animationStyle = animationStyle;
    }
    @Override
    public void setHeight(int height) {
        // Width, height and outside touch reach PopupWindow once, when initPopup first builds the
        // content, so a change after the first show stays in the field only.
        this.height = height;
    }
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Kept here rather than passed on, because initPopup installs its own dismiss listener,
        // which calls this one after restoring the window alpha.
        dismissListener = onDismissListener;
    }
    @Override
    public void setOutsideTouchable(boolean touchable) {
        outsideTouchable =  touchable;
    }
    @Override
    public void setWidth(int width) {
        this.width =width;
    }
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Target window alpha for dimming; at the default 1 the animation runs from 1 to 1 and changes
     * nothing.
     */
    private float backgroundAlpha =1f;
    /**
     * Set only by showAtActivity and cleared on dismiss; dimming and alpha restore happen only
     * while it is non-null.
     */
    private Activity activity = null;
    private boolean outsideTouchable = true;
    private ViewGroup contentContainer;
    private long animDuration = 200;
    private TimeInterpolator interpolator = new LinearInterpolator();
    private int animationStyle = -1;


    private ValueAnimator animator = new ValueAnimator();
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    private synchronized ValueAnimator.AnimatorUpdateListener getAnimatorUpdateListener() {
        if(animatorUpdateListener == null) {
            animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    if (activity != null)
                        ActivityUtils.setWindowAlpha(activity, value);
                }
            };
        }
        return animatorUpdateListener;
    }



    private synchronized void initPopup(Context context) {

        // The null check makes the whole build run once per popup; later shows reuse the
        // container, sizes and listeners.
        if (contentContainer == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            contentContainer = new FrameLayout(context);

            View contentView = layoutInflater.inflate(layoutId, contentContainer, false);
            contentContainer.addView(contentView);
            //设置点击其他地方消失
            setFocusable(true);
            super.setOutsideTouchable(outsideTouchable);
            super.setWidth(width);
            super.setHeight(height);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            super.setAnimationStyle(R.style.BaseAnimStyle);
            setContentView(contentContainer);
            // The subclass fills the content before it is measured, so the size used for offsets
            // includes that content.
            onViewReady(contentView);
            // UNSPECIFIED is 0, so each spec means no limit; the content is measured here once, at
            // its natural size.
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            initViews();
            initListeners();
            // super is needed because the overridden setOnDismissListener only stores the
            // listener.
            super.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (activity != null) {
                        ActivityUtils.setWindowAlpha(activity, 1f);
                        activity=null;
                    }
                    // Stops the animator so it does not keep running after the popup is gone.
                    if (animator.isRunning()) {
                        animator.cancel();
                    }
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    BasePopupWindow.this.onDismissed();
                }
            });
        }
    }

    public abstract void onViewReady(@NonNull View contentView);

    /**
     * 弹窗消失
     */
    public void onDismissed() {

    }

    public void setBackgroundAlpha(@FloatRange(from = 0f, to = 1f) float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    public abstract void initViews();

    public abstract void initListeners();

    /**
     * Works only after the first show, since the container is built in initPopup; before that it
     * throws.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        if (contentContainer == null) {
            throw new RuntimeException("BasePopupWindow'findViewById have to invoke after call show()");
        }
        return contentContainer.findViewById(id);
    }

    public void showAtActivity(@NonNull Activity activity, int position) {
        View view = activity.findViewById(android.R.id.content);
        this.activity = activity;
        showAnimated(view, position);
    }

    public void showAnimated(@NonNull View anchor, int position) {

        initPopup(anchor.getContext());

        int anchorH = anchor.getMeasuredHeight();
        int anchorW = anchor.getMeasuredWidth();

        int contentHeight = getContentView().getMeasuredHeight();
        int contentWidth = getContentView().getMeasuredWidth();
        int xOff = 0;
        int yOff = 0;
        int animResId = R.style.BaseAnimStyle_RIGHT_2_LEFT;
        // position picks the offset relative to the anchor and the matching enter animation
        switch (position) {
            case 2:
                xOff = anchorW / 2 - contentWidth / 2;
                yOff = -contentHeight;
                animResId = R.style.BaseAnimStyle_BOTTOM_2_UP;
                break;
            case 4:
                xOff = anchorW / 2 - contentWidth / 2;
                yOff = -anchorH;
                animResId = R.style.BaseAnimStyle_UP_2_BOTTOM;
                break;
            case 6:
                xOff = 0;
                yOff = -anchorH / 2 - contentHeight / 2;
                animResId = R.style.BaseAnimStyle_LEFT_2_RIGHT;
                break;
            case 8:
                xOff = anchorW - contentWidth;
                yOff = -anchorH / 2 - contentHeight / 2;
                animResId = R.style.BaseAnimStyle_RIGHT_2_LEFT;
                break;
            case 16:
                // Example: an anchor of 1080 by 1920 and content of 400 by 300 give xOff 540 - 200
                // = 340 and yOff -960 - 150 = -1110; showAsDropDown starts below the anchor, so
                // the top lands 810 down and the content is centred.
                xOff = anchorW / 2 - contentWidth / 2;
                yOff = -anchorH / 2 - contentHeight / 2;
                animResId = R.style.BaseAnimStyle;
                break;
            case 18:
                xOff = anchorW / 2 - contentWidth / 2;
                yOff = 0;
                animResId = R.style.BaseAnimStyle_UP_2_BOTTOM;
                break;
            case 20:
                xOff = anchorW / 2 - contentWidth / 2;
                yOff = -anchorH - contentHeight;
                animResId = R.style.BaseAnimStyle_BOTTOM_2_UP;
                break;
            case 22:
                xOff = -contentWidth;
                yOff = -anchorH / 2 - contentHeight / 2;
                animResId = R.style.BaseAnimStyle_RIGHT_2_LEFT;
                break;
            case 24:
                xOff = anchorW;
                yOff = -anchorH / 2 - contentHeight / 2;
                animResId = R.style.BaseAnimStyle_LEFT_2_RIGHT;
                break;
            default:
                xOff = 0;
                yOff = 0;
                animResId = R.style.BaseAnimStyle;
                break;
        }

        // A style set through setAnimationStyle overrides the one picked by position.
        super.setAnimationStyle(animationStyle != -1 ? animationStyle : animResId);

        showAsDropDown(anchor, xOff, yOff);
        // The window is dimmed only while an activity is recorded, which only showAtActivity does.
        if (activity != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.setDuration(animDuration);
            animator.setFloatValues(1f, backgroundAlpha);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(getAnimatorUpdateListener());
            animator.start();
        }
    }
}
