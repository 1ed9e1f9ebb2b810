package com.zomato.gamification.trivia.views

import android.view.View

/** Holds the trivia page's question view, which shows once it has been laid out. */
class TriviaViewHelper {

    var view: View? = null
        private set

    companion object {
        /** Posted once [view] is laid out: the helper takes it and shows it. */
        @JvmStatic
        fun handleView(helper: TriviaViewHelper, view: View?) {
            helper.view = view
            view?.visibility = View.VISIBLE
        }
    }
}
