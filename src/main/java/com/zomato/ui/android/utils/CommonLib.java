package com.zomato.ui.android.utils;

import android.content.Context;

import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

/**
 * Login state and colour helpers the kit's views share.
 */
public class CommonLib {

    private CommonLib() {
    }

    /** A user is logged in once a login stored the user's id (a guest holds a token but no id). */
    public static boolean isUserLoggedIn() {
        return BasePreferencesManager.getInt("uid", 0) > 0;
    }

    public static boolean isLoggedIn() {
        return isUserLoggedIn();
    }

    /** The colour that the data names; 0 (transparent) when it names none. */
    public static int getColorFromData(ColorData colorData) {
        Context context = ResourceUtils.getContext();
        Integer color = context == null ? null : ViewUtils2.getColorFromData(context, colorData);
        return color == null ? 0 : color;
    }
}
