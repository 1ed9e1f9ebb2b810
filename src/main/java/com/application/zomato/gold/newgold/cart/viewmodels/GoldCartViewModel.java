package com.application.zomato.gold.newgold.cart.viewmodels;

import androidx.databinding.Bindable;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/**
 * The gold cart page's state for its binding: 100 loading, 200 and 300 content, 400 no content
 * (title, message and type shown), 500 payment failure, 600 content again after a retry.
 */
public class GoldCartViewModel extends ViewModel {

    public static final int STATE_LOADING = 100;
    public static final int STATE_CONTENT = 200;
    public static final int STATE_NO_CONTENT = 400;
    public static final int STATE_PAYMENT_FAILED = 500;

    public int state = STATE_LOADING;
    public String title;
    public String message;
    public int noContentViewType;

    @Bindable
    public int getState() {
        return state;
    }

    /** Moves the page to a state; the binding's property ids 406, 383, 306 and 351 all follow the state. */
    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(406);
        notifyPropertyChanged(383);
        notifyPropertyChanged(306);
        notifyPropertyChanged(351);
    }

    /** Shows the no-content view with this title, message and type. */
    public void showNoContent(String title, String message, int type) {
        this.title = title;
        this.message = message;
        this.noContentViewType = type;
        notifyPropertyChanged(303);
        notifyPropertyChanged(304);
        notifyPropertyChanged(305);
        setState(STATE_NO_CONTENT);
    }
}
