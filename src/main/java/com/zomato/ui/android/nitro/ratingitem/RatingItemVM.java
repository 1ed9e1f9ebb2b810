/*
 * Holds the state of one rating row: title, subtitle, whether it can be edited, and a free-text
 * comment. The constructor sets the text fields and builds a watcher that keeps the comment in
 * step with an edit box.
 */
package com.zomato.ui.android.nitro.ratingitem;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.zomato.ui.android.nitro.responseitem.ResponseItemVM;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public final class RatingItemVM extends ViewModel {
    public String title, subtitle;

    public TextWatcher textWatcher;

    public ZStarRatingBar.StarRatingListener ratingListener;

    /**
     * The constructor does not set these, so they start at 0 and false until a caller assigns
     * them.
     */
    public int currentRating, maxStars, ratingStep;
    public boolean rated, editable;
    /** The row's visibility (a View visibility constant). */
    public int itemVisibility;
    public ResponseItemVM response;
    public String comment;
    public RatingItemVM(@NonNull String title, @NonNull String subtitle, boolean isEditable) {
        super();
        this.title = title;
        notifyPropertyChanged(609);
        this.subtitle = subtitle;
        notifyPropertyChanged(135);
        this.editable = isEditable;
        notifyPropertyChanged(521);
        // Only afterTextChanged does work. The other two callbacks are empty because the full text
        // is read once the edit has finished.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole current text replaces comment on every edit. Typing "ok" and then
                // deleting a character leaves comment as "o".
                comment = editable.toString();
            }
        };
        notifyPropertyChanged(440);
    }
}
