/*
 * Binds the personal-details page's views once by fixed resource ids, on top of the header and
 * content that LoginPageViews finds. ZomatoActivity refills the dietary group and the consent box
 * from each verification response.
 */
package com.application.zomato.login;

import android.view.View;
import android.widget.RadioGroup;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/** The personal-details page, asked of a new user before the account is made. */
public class PersonalDetailsViews extends LoginPageViews {
    public final ZTextInputField nameInput;
    public final RadioGroup dietaryPreferenceGroup;
    public final ConsentCheckBox whatsappConsentCheckBox;
    public final ZButton submitButton;

    public PersonalDetailsViews(View root) {
        super(root, com.application.zomato.R.id.details_header, com.application.zomato.R.id.details_content);
        this.nameInput = root.findViewById(com.application.zomato.R.id.name_input);
        this.dietaryPreferenceGroup = root.findViewById(com.application.zomato.R.id.dietary_preference_group);
        // The layout must declare a ConsentCheckBox at this id, or this assignment throws
        // ClassCastException.
        this.whatsappConsentCheckBox = root.findViewById(com.application.zomato.R.id.whatsapp_consent);
        this.submitButton = root.findViewById(com.application.zomato.R.id.details_submit);
    }
}
