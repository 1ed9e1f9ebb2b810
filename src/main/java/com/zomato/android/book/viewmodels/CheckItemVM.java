/*
 * A checkable row model read by ZCheckLabel through CheckLabelItem; callers set the public fields
 * directly, and the overridden getters expose them with empty-string fallbacks.
 */
package com.zomato.android.book.viewmodels;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class CheckItemVM implements ZCheckLabel.CheckLabelItem{

    public boolean checked;
    /**
     * Only isLocked reads this and there is no setter, so callers assign the field.
     */
    public boolean locked = false;

    public CharSequence title;

    @Override
    public final String getImageUrl() {
        // Rows built from this model never carry an image.
        return null;
    }

    @Override
    @NonNull
    public final CharSequence getTitle() {
        // A null or empty title both come back as "", keeping the @NonNull promise.
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            return "";
        }
    }

    @Override
    @NonNull
    public final CharSequence getSubtitle() {
        // The check is on a literal null, so the subtitle is always "".
        if (!TextUtils.isEmpty(null)) {
            return null;
        } else {
            return "";
        }
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer priority;
    public boolean visible;

    @Override
    public final boolean isLocked() {
        return locked;
    }
}
