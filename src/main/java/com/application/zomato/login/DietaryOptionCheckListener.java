package com.application.zomato.login;

import android.widget.RadioGroup;

import com.application.zomato.data.DietaryPreferenceData;
import com.library.zomato.ordering.uikit.UiKitTracker;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

/**
 * Logs a click on a dietary preference option when the radio group's checked button changes. The
 * checked id is turned into an option index.
 */
public final class DietaryOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Upper bound for valid indices; the check is against this count, not against the size of the
     * options list.
     */
    public final int optionCount;
    public final DietaryPreferenceData preferences;

    public DietaryOptionCheckListener(int i, DietaryPreferenceData dietaryPreferenceData) {
        this.optionCount = i;
        this.preferences = dietaryPreferenceData;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Assumes radio button ids start at 1, so id 1 maps to option 0. A cleared group reports
        // -1, which gives -2 and is skipped.
        int index = i - 1;
        if (index >= 0 && index < this.optionCount) {
            UiKitTracker.INSTANCE.trackClick((BaseTrackingData) this.preferences.getOptions().get(index), null, null, null);
        }
    }
}
