package com.zomato.ui.android.snippets.network.observable;

import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse;

import java.util.Observable;

import kotlin.Pair;

/**
 * Tells the screens that show reviews what the user did to one (here: rated its translation), so
 * each can update its copy. Observers receive a Pair of the review (null when unknown) and the
 * server's answer.
 */
public class ReviewUserActionObservable extends Observable {

    private static final ReviewUserActionObservable INSTANCE = new ReviewUserActionObservable();

    public static ReviewUserActionObservable instance() {
        return INSTANCE;
    }

    public static ReviewUserActionObservable getInstance() {
        return INSTANCE;
    }

    public void sendFeedback(Review review, ReviewTranslationFeedbackResponse response) {
        setChanged();
        notifyObservers(new Pair<>(review, response));
    }
}
