package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

/**
 * Base of the edit profile binding (layout activity_edit_profile). Its fields are named a to v in
 * the order of the views' ids.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
    /** The view with id anniversary. */
    @NonNull
    public final EditText a;
    /** The view with id birthdate. */
    @NonNull
    public final EditText b;
    /** The view with id change_photo. */
    @NonNull
    public final ZButton c;
    /** The view with id edit. */
    @NonNull
    public final ZButton d;
    /** The view with id edit_bio. */
    @NonNull
    public final ZEditTextFinal e;
    /** The view with id edit_city. */
    @NonNull
    public final ZEditTextFinal f;
    /** The view with id edit_handle. */
    @NonNull
    public final ZEditTextFinal g;
    /** The view with id edit_username. */
    @NonNull
    public final EditText h;
    /** The view with id email. */
    @NonNull
    public final TextView i;
    /** The view with id email_edit. */
    @NonNull
    public final ZButton j;
    /** The view with id email_layout. */
    @NonNull
    public final LinearLayout k;
    /** The view with id email_ll_container. */
    @NonNull
    public final LinearLayout l;
    /** The view with id gender_select. */
    @NonNull
    public final Spinner m;
    /** The view with id overlay. */
    @NonNull
    public final NitroOverlay n;
    /** The view with id phone_country_code. */
    @NonNull
    public final IsdEditText o;
    /** The view with id phone_country_isd_code. */
    @NonNull
    public final ZTextView p;
    /** The view with id phone_number_layout. */
    @NonNull
    public final View q;
    /** The view with id phonenumber. */
    @NonNull
    public final TextView r;
    /** The view with id progressBar. */
    @NonNull
    public final FrameLayout s;
    /** The view with id root_bottom_sheet_layout. */
    @NonNull
    public final ZBottomSheetHouse t;
    /** The view with id save_changes_button. */
    @NonNull
    public final ZUKButton u;
    /** The view with id user_snippet_image. */
    @NonNull
    public final ZCircularImageView v;

    public EditProfileBinding(Object bindingComponent, View root, EditText a, EditText b, ZButton c, ZButton d, ZEditTextFinal e, ZEditTextFinal f, ZEditTextFinal g, EditText h, TextView i, ZButton j, LinearLayout k, LinearLayout l, Spinner m, NitroOverlay n, IsdEditText o, ZTextView p, View q, TextView r, FrameLayout s, ZBottomSheetHouse t, ZUKButton u, ZCircularImageView v) {
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }

    /** The save button, the phone number and the save label, by the names the click handlers use. */
    public ZUKButton getSaveButton() {
        return u;
    }

    public TextView getPhoneNumberText() {
        return r;
    }

    public ZUKButton getSaveText() {
        return u;
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot);
    }
}
