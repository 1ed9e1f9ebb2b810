/*
 * Global layout listener that tells when the soft keyboard opens or closes by comparing the
 * visible window frame with the screen height. When it opens on an input page, it animates from 0
 * up to the amount by which the input field, plus a dimen_16 margin, would sit below the visible
 * area. When it closes, the same animator is reversed. isKeyboardVisible on the activity makes
 * each transition run once.
 */
package com.application.zomato.login;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.application.zomato.R;
import com.application.zomato.genericcart.ActivityAnimationUpdater;
import com.zomato.commons.helpers.ResourceUtils;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final ZomatoActivity activity;

    public KeyboardLayoutListener(ZomatoActivity zomatoActivity, View view) {
        this.activity = zomatoActivity;
        this.rootView = view;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View view = this.rootView;
        view.getWindowVisibleDisplayFrame(rect);
        int heightPixels = view.getContext().getResources().getDisplayMetrics().heightPixels;
        ZomatoActivity zomatoActivity = this.activity;
        // the keyboard counts as open when it covers more than 15% of the screen
        if (heightPixels - rect.height() > heightPixels * 0.15d) {
            // Layout passes repeat while the keyboard stays open, so the animation is started only
            // on the closed-to-open change.
            if (zomatoActivity.isKeyboardVisible) {
                return;
            }
            LoginPageViews currentPage = zomatoActivity.currentPageViews;
            // Pages that are not InputPageViews get no scroll animation, but they are still marked
            // as keyboard-visible below.
            if (currentPage instanceof InputPageViews) {
                int[] inputLocation = new int[2];
                View inputField = ((InputPageViews) currentPage).inputField;
                inputField.getLocationOnScreen(inputLocation);
                int inputTop = inputLocation[1];
                int inputBottom = inputField.getHeight() + inputTop;
                LoginPageViews page = zomatoActivity.currentPageViews;
                View contentView = page.contentView;
                int[] contentLocation = new int[2];
                int[] headerLocation = new int[2];
                contentView.getLocationOnScreen(contentLocation);
                View headerView = page.headerView;
                headerView.getLocationOnScreen(headerLocation);
                int contentTop = contentLocation[1];
                int headerTop = headerLocation[1];
                // Adds the inputBottom to the gap between the header's bottom and the content's
                // top, less the content's top margin and floored at 0, giving the input's
                // effective bottom.
                int max = Math.max(0, contentTop - (headerView.getHeight() + headerTop) - ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).topMargin) + inputBottom;
                // Shift needed, floored at 0. For example, with an effective bottom of 1500, a
                // 40px margin and a visible bottom of 1200, it animates 0 to 340; if the field
                // already fits, it animates 0 to 0.
                zomatoActivity.keyboardAnimator = ValueAnimator.ofInt(0, Math.max(0, (int) ResourceUtils.getDimension(R.dimen.dimen_16) + max - rect.bottom));
                zomatoActivity.keyboardAnimator.setDuration(150L);
                zomatoActivity.keyboardAnimator.addUpdateListener(new ActivityAnimationUpdater(zomatoActivity, 1));
                zomatoActivity.keyboardAnimator.start();
            }
            zomatoActivity.isKeyboardVisible = true;
            return;
        }
        if (zomatoActivity.isKeyboardVisible) {
            // Reversing the animator that was stored when the keyboard opened brings the content
            // back to its starting offset.
            zomatoActivity.keyboardAnimator.addUpdateListener(new ActivityAnimationUpdater(zomatoActivity, 1));
            zomatoActivity.keyboardAnimator.reverse();
            zomatoActivity.isKeyboardVisible = false;
        }
    }
}
