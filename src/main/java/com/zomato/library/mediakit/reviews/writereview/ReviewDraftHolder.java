package com.zomato.library.mediakit.reviews.writereview;

import com.zomato.library.mediakit.model.Draft;

/**
 * The draft of a review being written. Its callers read it both as possibly absent (a screen
 * opened without one) and as present (a review being sent), so its nullability is left unstated.
 */
public class ReviewDraftHolder {
    private Draft draft;

    public Draft getDraft() {
        return draft;
    }

    public void setDraft(Draft draft) {
        this.draft = draft;
    }
}
