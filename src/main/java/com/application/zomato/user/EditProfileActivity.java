/*
 * Shows and edits the user's profile, and builds the entry intent that picks either this screen or
 * a generic form activity. onCreate inflates the binding, creates an EditProfilePresenter, starts
 * the profile request through the presenter's repository, then calls bindProfileViews.
 * bindProfileViews fills views only when the presenter already holds profile data. Each profile
 * section is shown only if its key is in profileSections and its data is non-null. Shared state
 * lives on the presenter (email, phone, city, edited flag) and in the toggle fields that choose
 * footer text. onActivityResult writes results from other screens back into the presenter and
 * binding, and onBackPressed posts a close event before finishing.
 */
package com.application.zomato.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.bookmarks.views.actionsheets.ErrorObserver;
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher;
import com.application.zomato.brandreferral.view.ViewClickHandler;
import com.application.zomato.databinding.EditProfileBinding;
import com.application.zomato.faq.views.MultiClickListener;
import com.application.zomato.language.DispatchingClickListener;
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity;
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickDispatcher;
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2;
import com.application.zomato.activities.SwitchingClickListener;
import com.application.zomato.loginConsent.TaggedClickListener;
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel;
import com.application.zomato.user.usermanager.UserManager;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.ordering.utils.EventTypes;
import com.zomato.android.locationkit.data.City;
import com.zomato.android.locationkit.data.Option;
import com.zomato.android.locationkit.data.ZomatoLocation;
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity;
import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.commons.events.CommonsEvent;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.helpers.KeyboardHelper;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.logging.CommonsLogger;
import com.zomato.commons.network.Resource;
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.ui.android.mvvm.util.BindingUtils;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.utils.ActivityUtils;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.EmojiInputFilter;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.zdatakit.userModals.DateFooterData;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class EditProfileActivity extends ZToolBarActivity
    implements AdapterView.OnItemSelectedListener, EditProfilePresenter.Callbacks {

  /**
   * Spinner position that onItemSelected treats as the default slot. bindProfileViews puts the
   * selected option, or else the hint, at this position.
   */
  public static final int DEFAULT_VALUE = 0;
  public boolean isEditing = false;
  /**
   * When true, updateAnniversaryFooter shows the "state2" footer instead of the "state1" one.
   */
  public boolean isAnniversaryToggled = false;
  /**
   * When true, updateBirthdayFooter shows the "state2" footer, and showing it also makes the
   * anniversary layout visible.
   */
  public boolean isBirthdayToggled = false;
  /**
   * Read by onItemSelected: when true, even a selection at DEFAULT_VALUE marks the profile as
   * edited.
   */
  public boolean isGenderPreselected = false;
  /**
   * Read by onItemSelected: when true, a selection at DEFAULT_VALUE does not clear the edited
   * flag.
   */
  public boolean isGenderChanged = false;

  /**
   * Copied from the presenter at the start of bindProfileViews, but the footer methods read the
   * presenter's copy directly.
   */
  public EditProfileData profileData = null;
  public ZCircularImageView userImageView = null;

  public LinearLayout nameLayout = null;
  public LinearLayout mobileLayout = null;
  public LinearLayout emailLayout = null;
  public LinearLayout birthdayLayout = null;
  public ZTextView birthdayHeaderView = null;
  public EditText birthdayEditText = null;
  public LinearLayout anniversaryLayout = null;
  public ZTextView anniversaryHeaderView = null;
  public EditText anniversaryEditText = null;
  public LinearLayout genderLayout = null;
  public ZTextView genderHeaderView = null;
  public ZButton phoneEditButton = null;
  public TextView phoneNumberView = null;
  public TextView emailView = null;
  public EditText usernameEditText = null;
  public ZTextView birthdayFooterView = null;
  public Spinner genderSpinner = null;
  public ZTextView anniversaryFooterView = null;
  public EditProfilePresenter viewModel;
  public EditProfileBinding binding;

  /** The presenter, by the name the click handlers use. */
  public EditProfilePresenter getPresenter() {
    return viewModel;
  }

  /**
   * Every returned intent carries trigger_page "Settings_page", which onCreate passes to
   * analytics. For example, a null map with the profile V2 feature on opens a generic form with a
   * null map extra. The map {version: v2} opens a generic form whatever that feature says. The map
   * {version: v1} opens this activity, and the map is not attached.
   */
  public static Intent createIntent(Context context, HashMap queryParamsMap) {
    Intent intent;
    // Without params a feature flag decides; with params only version "v2" opens the generic form
    if ((queryParamsMap == null
            && ZomatoApp.instance.features.isProfileV2Enabled())
        || (queryParamsMap != null
            && Objects.equals(queryParamsMap.get("version"), "v2"))) {
      // Both form activities get the same map; they differ only in class and extra key.
      if (ZomatoApp.instance.features.getShouldUseGenericFormActivityV2()) {
        intent = new Intent(context, GenericFormActivityV2.class);
        intent.putExtra(GenericFormActivityV2.QUERY_PARAMS_MAP, queryParamsMap);
      } else {
        intent = new Intent(context, GenericFormActivity.class);
        intent.putExtra(GenericFormActivity.QUERY_PARAMS_MAP, queryParamsMap);
      }
    } else {
      intent = new Intent(context, EditProfileActivity.class);
    }

    intent.putExtra("trigger_page", "Settings_page");
    return intent;
  }

  /**
   * Wraps the footer TextData with the fixed arguments 21 and 8 and a grey 500 color, then sets
   * the result on the given view.
   */
  public final void setFooterText(ZTextView footerView, TextData footer) {
    ViewUtils2.setTextData(
        footerView,
        ZTextData.Companion.create(21, footer, null, R.color.sushi_grey_500),
        8,
        null);
  }

  /**
   * Returns at once when the presenter has no profile data, leaving every view untouched.
   * Otherwise it looks up views, wires listeners, copies presenter fields into the binding, and
   * then configures the sections in a fixed order: name, mobile, email, birthday, anniversary,
   * gender. Any section whose key is missing from profileSections, or whose data is null, has its
   * layout set to GONE.
   */
  public final void bindProfileViews() {
    if ((profileData = viewModel.profileData) == null) {
      return;
    }

    userImageView = findViewById(R.id.user_snippet_image);
    nameLayout = findViewById(R.id.name_layout);
    mobileLayout = findViewById(R.id.mobile_layout);
    ZEditTextFinal editHandleText = findViewById(R.id.edit_handle);
    ZEditTextFinal editBioText = findViewById(R.id.edit_bio);
    ZButton changePhotoButton = findViewById(R.id.change_photo);
    ZTextView phoneCountryIsdCode = findViewById(R.id.phone_country_isd_code);
    phoneEditButton = findViewById(R.id.edit);
    phoneNumberView = findViewById(R.id.phonenumber);
    emailLayout = findViewById(R.id.email_layout);
    ZButton emailEditButton = findViewById(R.id.email_edit);
    LinearLayout emailContainer = findViewById(R.id.email_ll_container);
    emailView = findViewById(R.id.email);
    usernameEditText = findViewById(R.id.edit_username);
    ZUKButton saveChangesButton = findViewById(R.id.save_changes_button);
    NitroOverlay overlay = findViewById(R.id.overlay);
    birthdayLayout = findViewById(R.id.birthday_layout);
    birthdayEditText = findViewById(R.id.birthdate);
    birthdayFooterView = findViewById(R.id.birthday_footer);
    birthdayHeaderView = findViewById(R.id.birthdayHeader);
    anniversaryLayout = findViewById(R.id.anniversary_layout);
    anniversaryEditText = findViewById(R.id.anniversary);
    anniversaryFooterView = findViewById(R.id.anniversary_footer);
    anniversaryHeaderView = findViewById(R.id.anniversaryHeader);
    genderLayout = findViewById(R.id.gender_layout);
    genderHeaderView = findViewById(R.id.genderHeader);
    genderSpinner = findViewById(R.id.gender_select);

    // Each listener class gets this activity plus an integer tag; what a tag does is decided
    // inside that class.
    binding.u.setOnClickListener(new EditProfileClickListener(this, 0));

    // Observed with this activity as lifecycle owner, so LiveData stops delivering city updates
    // once the activity is destroyed.
    viewModel.cityLocationLiveData.observe(this, new ObserverDispatcher(this, 12));

    binding.j.setOnClickListener(new DispatchingClickListener(this, 13));
    binding.k.setOnClickListener(new TaggedClickListener(this, 7));

    binding.i.setOnClickListener(new MultiClickListener(this, 14));

    binding.i.setText(viewModel.email);
    binding.l.setOnClickListener(new ViewClickHandler(this, 17));

    binding.d.setOnClickListener(new GenericFormClickDispatcher(this, 7));

    binding.r.setOnClickListener(new SwitchingClickListener(this, 7));
    binding.r.setText(viewModel.phone);
    binding.p.setText(viewModel.phoneCountry.second);
    binding.h.setText(viewModel.name);
    binding.c.setOnClickListener(new EditProfileClickListener(this, 1));
    BindingUtils.bindLiveData(binding.v, viewModel.errorLiveData, true);
    binding.e.setText(viewModel.bio);

    // The bio and handle watchers are given the presenter itself. The name, phone, email, birthday
    // and anniversary watchers further down are given the activity.
    binding.e.setTextWatcher(new BioTextWatcher(viewModel));
    binding.g.setText(viewModel.handle);
    ZEditTextFinal handleEditText = binding.g;
    // The handle watcher is attached in both cases. Only focusability, enabled state and text
    // color depend on the presenter's editable flag.
    if (viewModel.editable) {
      handleEditText.viewHolder.editText.setFocusable(true);
      handleEditText.viewHolder.editText.setEnabled(true);
      handleEditText.viewHolder.editText.setTextColor(ResourceUtils.getColor(R.color.z_text_color));
    } else {
      handleEditText.viewHolder.editText.setFocusable(false);
      handleEditText.disable();
      handleEditText.viewHolder.editText.setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
    }
    binding.g.setTextWatcher(new HandleTextWatcher(viewModel));

    // With a null image the view keeps whatever the layout gave it.
    if (profileData.getImage() != null) {
      ZImageLoader.loadImage(userImageView, profileData.getImage(), null);
    }

    List<String> profileSections = viewModel.profileData.getProfileSections();
    // Only a null name hides the row; an empty string still counts as present, and the name
    // watcher is added.
    if (profileSections.contains("name")
        && viewModel.profileData.getName() != null) {
      usernameEditText.addTextChangedListener(new NameTextWatcher(EditProfileActivity.this));
    } else {
      nameLayout.setVisibility(View.GONE);
    }

    if (profileSections.contains("mobile")
        && viewModel.profileData.getPhone() != null) {
      // A null phone hides the whole row. An empty phone keeps the row and relabels the button
      // with the "add" string.
      if (TextUtils.isEmpty(profileData.getPhone())) {
        phoneEditButton.setText(getResources().getString(R.string.add));
      }

      phoneNumberView.addTextChangedListener(new PhoneTextWatcher(EditProfileActivity.this));
    } else {
      mobileLayout.setVisibility(View.GONE);
    }

    if (profileSections.contains("email")
        && viewModel.profileData.getEmail() != null) {
      // Same rule as the mobile row, but the "add" label goes onto binding.j instead of the phone
      // button.
      if (TextUtils.isEmpty(profileData.getEmail())) {

        binding.j.setText(getResources().getString(R.string.add));
      }
      emailView.addTextChangedListener(new EmailTextWatcher(EditProfileActivity.this));
    } else {
      emailLayout.setVisibility(View.GONE);
    }

    if (profileSections.contains("birthday")
        && viewModel.profileData.getBirthdaySection() != null) {
      if (profileData.getBirthdaySection().getHeader() != null) {
        birthdayHeaderView.setText(profileData.getBirthdaySection().getHeader());
      }

      // Chooses between the state1 and state2 footers using isBirthdayToggled as it stands at bind
      // time.
      updateBirthdayFooter();
      birthdayEditText.addTextChangedListener(new BirthdayTextWatcher(EditProfileActivity.this));
      birthdayEditText.setOnClickListener(new BirthdayClickListener(EditProfileActivity.this));
      birthdayEditText.setEnabled(true);

      // An empty birthday hides the anniversary layout. The anniversary block below only ever sets
      // that layout GONE, so within this class it comes back only through the state2 branch of
      // updateBirthdayFooter.
      if (profileData.getBirthdaySection().getText() == null
          || profileData.getBirthdaySection().getText().equals("")) {
        birthdayEditText.setHint(profileData.getBirthdaySection().getHint());
        anniversaryLayout.setVisibility(View.GONE);
      } else {
        // The anniversary text or hint is filled in here, under the birthday branch. The
        // anniversary footer is computed only when that text is non-empty.
        birthdayEditText.setText(profileData.getBirthdaySection().getText());
        // When birthday text is set, the anniversary section is read only if it is present.
        if (profileData.getAnniversarySection() == null) {
          // No anniversary section to fill in.
        } else if (TextUtils.isEmpty(profileData.getAnniversarySection().getText())) {
          if (!TextUtils.isEmpty(profileData.getAnniversarySection().getHint())) {
            anniversaryEditText.setHint(profileData.getAnniversarySection().getHint());
          }
        } else {
          anniversaryEditText.setText(profileData.getAnniversarySection().getText());
          updateAnniversaryFooter();
        }
      }

      // A null editable flag counts as not editable. In that case the click listener set a few
      // lines up is removed and the field is disabled and greyed.
      if (profileData.getBirthdaySection().isEditable() == null
          || profileData.getBirthdaySection().isEditable().equals(false)) {
        birthdayEditText.setOnClickListener(null);
        birthdayEditText.setEnabled(false);
        birthdayEditText.setTextColor(getResources().getColor(R.color.sushi_grey_500));
      }
    } else {
      birthdayLayout.setVisibility(View.GONE);
    }

    if (profileSections.contains("anniversary")
        && viewModel.profileData.getAnniversarySection() != null) {
      // The rounded indigo background is applied first and removed just below when anniversary
      // text exists. So only an empty anniversary keeps the highlighted box.
      ViewUtils.setRoundedBackground(
          ResourceUtils.getDimension(R.dimen.dimen_20),
          ContextCompat.getColor(getBaseContext(), R.color.sushi_indigo_050),
          anniversaryLayout);
      if (profileData.getAnniversarySection().getHeader() != null) {
        anniversaryHeaderView.setText(profileData.getAnniversarySection().getHeader());
      }

      anniversaryEditText.addTextChangedListener(new AnniversaryTextWatcher(EditProfileActivity.this));
      anniversaryEditText.setOnClickListener(new AnniversaryClickListener(EditProfileActivity.this));
      anniversaryEditText.setEnabled(true);

      if (profileData.getAnniversarySection().getText() == null
          || profileData.getAnniversarySection().getText().equals("")) {
      } else {
        anniversaryLayout.setBackground(null);
        anniversaryLayout.setPadding(0, 0, 0, 0);
      }

      // Same editable rule as birthday: null or false disables the field and drops its click
      // listener.
      if (profileData.getAnniversarySection().isEditable() == null
          || profileData.getAnniversarySection().isEditable().equals(false)) {
        anniversaryEditText.setOnClickListener(null);
        anniversaryEditText.setEnabled(false);
        anniversaryEditText.setTextColor(getResources().getColor(R.color.sushi_grey_500));
      }
    } else {
      anniversaryLayout.setVisibility(View.GONE);
    }

    if (profileSections.contains("gender")
        && viewModel.profileData.getGenderSection() != null) {
      if (profileData.getGenderSection().getHeader() != null) {
        genderHeaderView.setText(profileData.getGenderSection().getHeader());
      }
      // The listener is registered before the adapter is set, so any selection event the spinner
      // raises for its first item also reaches onItemSelected.
      genderSpinner.setOnItemSelectedListener(this);
      ArrayList<String> items = new ArrayList<>();
      String selectedGenderText = null;

      if ((profileData.getGenderSection() != null)
          && (profileData.getGenderSection().getOptions() != null)) {
        // No break, so if several options are marked selected, the last one wins.
        for (Option option : profileData.getGenderSection().getOptions()) {
          if (option.isSelected() != null && option.isSelected().equals(true)) {
            selectedGenderText = option.getText();

          }
        }
        // The selected option (or the hint) goes first, followed by the remaining options
        if (selectedGenderText == null) {
          // Example: options Male (selected), Female, Other give [Male, Female, Other]. With none
          // selected and the hint "Select", they give [Select, Male, Female, Other]. With no
          // selection and no hint, position 0 is a real option.
          if (profileData.getGenderSection().getHint() != null) {
            items.add(profileData.getGenderSection().getHint());
          }
        } else {
          items.add(selectedGenderText);
        }
        for (Option option : profileData.getGenderSection().getOptions()) {
          // Any option whose text equals the selected text is skipped, so that text appears once.
          // When nothing is selected, equals(null) is false and every option is added.
          if (!option.getText().equals(selectedGenderText)) {
            items.add(option.getText());
          }
        }
      }

      // When the section has no options list, the adapter gets an empty list.
      ArrayAdapter<String> adapter =
          new ArrayAdapter<>(this, R.layout.dropdown_item, items);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      genderSpinner.setAdapter(adapter);
    } else {
      genderLayout.setVisibility(View.GONE);
    }
  }

  /**
   * The loop keeps the last "state1" entry and the last "state2" entry that have non-null data,
   * and ignores other states. The toggle then picks which one to show. If toggled with no state2
   * entry, the footer is hidden even when state1 exists. A null footers list leaves visibility as
   * it was. Callers must ensure the anniversary section is non-null, as bindProfileViews does.
   */
  public final void updateAnniversaryFooter() {
    EditProfileData profileData = viewModel.profileData;
    if (profileData.getAnniversarySection().getFooters() != null) {
      TextData anniversaryFooter1 = null;
      TextData anniversaryFooter2 = null;
      for (DateFooterData dateFooterData : profileData.getAnniversarySection().getFooters()) {
        if (dateFooterData.getState() != null
            && dateFooterData.getState().equals("state1")
            && dateFooterData.getData() != null) {
          anniversaryFooter1 = dateFooterData.getData();
        } else if (dateFooterData.getState() != null
            && dateFooterData.getState().equals("state2")
            && dateFooterData.getData() != null) {
          anniversaryFooter2 = dateFooterData.getData();
        }
      }
      if (!isAnniversaryToggled && anniversaryFooter1 != null) {
        anniversaryFooterView.setVisibility(View.VISIBLE);
        setFooterText(anniversaryFooterView, anniversaryFooter1);
      } else if (isAnniversaryToggled && anniversaryFooter2 != null) {
        anniversaryFooterView.setVisibility(View.VISIBLE);
        setFooterText(anniversaryFooterView, anniversaryFooter2);
      } else {
        anniversaryFooterView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Mirrors updateAnniversaryFooter for the birthday section. The state2 branch also reveals the
   * anniversary layout that bindProfileViews may have hidden when the birthday was empty.
   */
  public final void updateBirthdayFooter() {
    EditProfileData profileData = viewModel.profileData;
    if (profileData.getBirthdaySection().getFooters() != null) {
      TextData birthdayFooter1 = null;
      TextData birthdayFooter2 = null;
      for (DateFooterData dateFooterData : profileData.getBirthdaySection().getFooters()) {
        if (dateFooterData.getState() != null
            && dateFooterData.getState().equals("state1")
            && dateFooterData.getData() != null) {
          birthdayFooter1 = dateFooterData.getData();
        } else if (dateFooterData.getState() != null
            && dateFooterData.getState().equals("state2")
            && dateFooterData.getData() != null) {
          birthdayFooter2 = dateFooterData.getData();
        }
      }
      if (!isBirthdayToggled && birthdayFooter1 != null) {
        birthdayFooterView.setVisibility(View.VISIBLE);
        setFooterText(birthdayFooterView, birthdayFooter1);
      } else if (isBirthdayToggled && birthdayFooter2 != null) {
        birthdayFooterView.setVisibility(View.VISIBLE);
        setFooterText(birthdayFooterView, birthdayFooter2);
        anniversaryLayout.setVisibility(View.VISIBLE);
      } else {
        birthdayFooterView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Takes a View so it can be used as a click handler, and routes through onBackPressed so the
   * close event is still posted.
   */
  public void goBack(View v) {
    onBackPressed();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results are matched by request code, and only RESULT_OK with non-null data is applied;
    // anything else is ignored.
    if (requestCode == 4105) {
      if ((resultCode == RESULT_OK) && (data != null)) {
        Otp2FAInitModel otpModel =
            (Otp2FAInitModel)
                data.getSerializableExtra(
                    "otp_2fa_init_model");
        // Email is checked first, so if the model has both an email and a phone, only the email is
        // applied. The cached user's email is updated before refreshUser runs with a callback on
        // the repository.
        if (!TextUtils.isEmpty(otpModel.getEmail())) {
          EditProfilePresenter presenter = viewModel;
          String email = presenter.email = otpModel.getEmail();
          presenter.notifyPropertyChanged(152);
          presenter.repository.cache.user.setEmail(email);
          EditProfileRepository repository = presenter.repository;
          UserManager.Companion.refreshUser(new UserRefreshCallback(repository));
          binding.j.setText(
              TextUtils.isEmpty(viewModel.email)
                  ? ResourceUtils.getString(R.string.add)
                  : ResourceUtils.getString(R.string.change));
        } else if (!TextUtils.isEmpty(otpModel.getPhone())) {
          // The ISD code gets a "+" prefix, so isd 91 becomes "+91", paired with the country id
          // before the phone label is rebuilt.
          EditProfilePresenter presenter = viewModel;
          presenter.phone = otpModel.getPhone();
          presenter.notifyPropertyChanged(353);
          viewModel.setPhoneWithCountry(
              new Pair<>(otpModel.getCountryId(), "+" + otpModel.getIsdCode()));
          binding.d.setText(viewModel.getPhoneLabel());
        }
        // Runs after any OK result with data, even when the model had neither email nor phone.
        UserManager.syncUser(false);
      }
    } else if (requestCode == 17011) {
      if (resultCode == RESULT_OK
          && data != null
          && data.getExtras() != null) {
        // Tracked before the location extra is checked, so it fires even when no location comes
        // back.
        Jumbo.trackEvent("selected_location", "edit_profile_page", "", "", "button_tap");
        Object object = data.getExtras().getSerializable("extra_zomato_location");
        if (object != null) {
          // When the city is null, no presenter field changes.
          City city = ((ZomatoLocation) object).getCity();
          if (city != null) {
            viewModel.cityId = city.getId();
            EditProfilePresenter presenter = viewModel;
            String name = city.getName();
            String cityName = presenter.cityName;
            // The edited flag changes only when both old and new city names are known. Picking the
            // same name leaves the flag as it is. The city id is updated
            // regardless.
            if (cityName != null && name != null && !cityName.equals(name)) {
              presenter.setEditedFlag(true);
            }
            presenter.cityName = name;
            presenter.notifyPropertyChanged(96);
          }
        }
      }

    } else if (requestCode == 850) {
      if ((resultCode == RESULT_OK) && (data != null)) {
        ArrayList<Photo> selectedPhotos =
            (ArrayList<Photo>) data.getSerializableExtra("selected_media_photo_list");

        if (!ListUtils.isEmpty(selectedPhotos)) {
          // Only the first selected photo is uploaded; the rest are ignored. binding.s is made
          // visible once the upload is started.
          String imageUri = selectedPhotos.get(0).getImageUri();
          UploadManager.getInstance().uploadProfileImage(imageUri);
          binding.s.setVisibility(View.VISIBLE);
        }
      }
    } else if ((requestCode == 2020) && (resultCode == RESULT_OK)) {
      // All three extras are required; if any is missing, nothing changes and no sync runs. Unlike
      // the branch for request code 4105, the country code is stored exactly as returned, with no
      // "+" added.
      if ((data != null && data.hasExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY"))
          && (data.hasExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY"))
          && (data.hasExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY"))) {

        EditProfilePresenter presenter = viewModel;
        presenter.phone = data.getStringExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY");
        presenter.notifyPropertyChanged(353);
        viewModel.setPhoneWithCountry(
            new Pair<>(
                data.getIntExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY", 1),
                data.getStringExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY")));
        binding.d.setText(viewModel.getPhoneLabel());
        UserManager.syncUser(false);
      }
    }
  }

  @Override
  public final void onBackPressed() {
    // The close event is posted before the keyboard is hidden. A failure to hide the keyboard is
    // only logged and does not stop finish.
    EventBus.INSTANCE.post(new CommonsEvent(EventTypes.EDIT_PROFILE_CLOSED, null));
    try {
      KeyboardHelper.hideKeyboard(this);
    } catch (Exception e) {
      CommonsLogger.logException(e);
    }

    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view is set before bindProfileViews runs, so its findViewById calls find the
    // inflated views.
    binding = EditProfileBinding.inflate(getLayoutInflater(), null, false);
    setContentView(binding.getRoot());
    viewModel = new EditProfilePresenter(this);
    ActivityUtils.setUp(this);
    setToolbarTitle(getResources().getString(R.string.complete_your_profile));
    // Falls back to an empty trigger page when the intent, its extras or the key is absent.
    Jumbo.trackEvent(
        "Edit Profile load",
        (getIntent() == null)
                || (getIntent().getExtras() == null)
                || (!getIntent().getExtras().containsKey("trigger_page"))
            ? ""
            : getIntent().getStringExtra("trigger_page"),
        "",
        "",
        "passive");
    binding.h.setFilters(new InputFilter[] {new EmojiInputFilter()});
    viewModel.uiFailureLiveData.observe(this, new ErrorObserver(this, 15));
    EditProfileRepository repository = viewModel.repository;
    // A loading resource built from createProfileData(null) is posted before the request is
    // queued, so the loading state comes first. The response is handled by ProfileDataCallback on
    // the same repository.
    EditProfileData initialProfileData = EditProfileRepository.createProfileData(null);
    repository.postResource(Resource.Companion.loading(initialProfileData));
    repository.profileRequest.enqueue(new ProfileDataCallback(repository));
    // Runs right after the request is queued, and binds only if the presenter already holds
    // profileData.
    bindProfileViews();
  }

  @Override
  public final void onDestroy() {
    // viewModel stays null if onCreate stopped before creating it.
    if (viewModel != null) {
      viewModel.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // Writes the item's text as the gender, which can be hint text when position 0 holds the hint.
    // Example: with a hint at 0, choosing position 2 sets the edited flag. Choosing 0 clears it
    // unless isGenderPreselected or isGenderChanged is true.
    viewModel.profileData.setGender(adapterView.getItemAtPosition(i).toString());
    if (i != DEFAULT_VALUE || isGenderPreselected) {
      viewModel.setEditedFlag(true);
    } else {
      if (!isGenderChanged) {
        viewModel.setEditedFlag(false);
      }
    }
    // Tracked on every call, whatever position was chosen.
    Jumbo.trackEvent("edit_gender_tapped", "edit_profile_page", "add_gender", "", "button_tap");
  }

  @Override
  public final void onNothingSelected(AdapterView<?> adapterView) {}

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home button goes through onBackPressed, so the close event and keyboard hiding
    // happen here too.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
