/*
 * Binds a profile header layout: a static bind method looks up every required child of a given
 * root view by id, checks that each exists, and builds one holder whose final public fields give
 * typed access to them. Three children (add_photo, edit_details, write_review) are wrapped in
 * IncludedLayoutBinding objects instead of being exposed directly. getRoot hands back the same
 * view that was passed to bind. Any absent view stops the whole bind with an exception naming its
 * id, so a partly filled holder is never returned.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProfileHeaderBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Wraps the add_photo view, whose root is a ZTextView; bind shows how the wrapper is built.
   */
  @NonNull
  public final IncludedLayoutBinding addPhoto;

  @NonNull
  public final ZTextView addPhotoTextView;

  @NonNull
  public final FlexboxLayout areaExpertise;

  @NonNull
  public final ZTextView areaExpertiseTextView;

  @NonNull
  public final FlexboxLayout businessActions;

  @NonNull
  public final AppCompatImageView coverPhotoImage;

  @NonNull
  public final ZButton editCoverPhotoButton;

  @NonNull
  public final IncludedLayoutBinding editDetails;

  @NonNull
  public final FrameLayout editDetailsContainer;

  @NonNull
  public final ZTextView followedBy;

  @NonNull
  public final LinearLayout followerContainer;

  @NonNull
  public final ZTextView followerCount;

  @NonNull
  public final ZTextView followerInfo;

  @NonNull
  public final LinearLayout followingContainer;

  @NonNull
  public final ZTextView followingCount;

  @NonNull
  public final ZRoundedImageView infoviewOverlayImage;

  @NonNull
  public final ZCircularImageView infoviewUserImage;

  @NonNull
  public final ZTextView infoviewUserTextIcon;

  @NonNull
  public final ZUKToggleButton reviewFollowButton;

  /**
   * The view bind was called with; getRoot returns it unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZTextView userBio;

  @NonNull
  public final ZTextView userHandle;

  @NonNull
  public final ZTag userLevelTag;

  @NonNull
  public final ZTextView userLocation;

  @NonNull
  public final ZTextView userName;

  @NonNull
  public final ZTextView website;

  @NonNull
  public final IncludedLayoutBinding writeReview;

  /**
   * Only stores its arguments and checks nothing, so code calling it directly must supply non-null
   * views itself; bind is the path that verifies them.
   */
  public ProfileHeaderBinding(@NonNull View rootView,
      @NonNull IncludedLayoutBinding addPhoto, @NonNull ZTextView addPhotoTextView,
      @NonNull FlexboxLayout areaExpertise, @NonNull ZTextView areaExpertiseTextView,
      @NonNull FlexboxLayout businessActions, @NonNull AppCompatImageView coverPhotoImage,
      @NonNull ZButton editCoverPhotoButton, @NonNull IncludedLayoutBinding editDetails,
      @NonNull FrameLayout editDetailsContainer, @NonNull ZTextView followedBy,
      @NonNull LinearLayout followerContainer, @NonNull ZTextView followerCount,
      @NonNull ZTextView followerInfo, @NonNull LinearLayout followingContainer,
      @NonNull ZTextView followingCount, @NonNull ZRoundedImageView infoviewOverlayImage,
      @NonNull ZCircularImageView infoviewUserImage, @NonNull ZTextView infoviewUserTextIcon,
      @NonNull ZUKToggleButton reviewFollowButton, @NonNull Toolbar toolbar,
      @NonNull ZTextView userBio, @NonNull ZTextView userHandle, @NonNull ZTag userLevelTag,
      @NonNull ZTextView userLocation, @NonNull ZTextView userName, @NonNull ZTextView website,
      @NonNull IncludedLayoutBinding writeReview) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addPhotoTextView = addPhotoTextView;
    this.areaExpertise = areaExpertise;
    this.areaExpertiseTextView = areaExpertiseTextView;
    this.businessActions = businessActions;
    this.coverPhotoImage = coverPhotoImage;
    this.editCoverPhotoButton = editCoverPhotoButton;
    this.editDetails = editDetails;
    this.editDetailsContainer = editDetailsContainer;
    this.followedBy = followedBy;
    this.followerContainer = followerContainer;
    this.followerCount = followerCount;
    this.followerInfo = followerInfo;
    this.followingContainer = followingContainer;
    this.followingCount = followingCount;
    this.infoviewOverlayImage = infoviewOverlayImage;
    this.infoviewUserImage = infoviewUserImage;
    this.infoviewUserTextIcon = infoviewUserTextIcon;
    this.reviewFollowButton = reviewFollowButton;
    this.toolbar = toolbar;
    this.userBio = userBio;
    this.userHandle = userHandle;
    this.userLevelTag = userLevelTag;
    this.userLocation = userLocation;
    this.userName = userName;
    this.website = website;
    this.writeReview = writeReview;
  }

  /**
   * Satisfies ViewBinding with the exact view handed to bind.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup follows the same steps: record the id, find the view under rootView, and leave the
   * labeled block if it is null. Control reaches the return inside the block only when all lookups
   * pass. A view that has the right id but another class fails the cast with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup; after the block it names whichever view was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    missingId: {
      // Setting id before the lookup keeps it matching the view whose absence triggers the break.
      id = R.id.add_photo;
      View addPhoto = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }
      // An included layout's root is the view found here; it must be a ZTextView or this cast
      // throws.
      ZTextView addPhotoRoot = (ZTextView) addPhoto;
      // The same view is passed as both constructor arguments of the wrapper.
      IncludedLayoutBinding binding_addPhoto = new IncludedLayoutBinding(addPhotoRoot, addPhotoRoot);

      id = R.id.add_photo_text_view;
      // Plain children are cast in the same statement as the lookup; a null result passes through
      // a cast unchanged, so the null check below still applies.
      ZTextView addPhotoTextView = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addPhotoTextView == null) {
        break missingId;
      }

      id = R.id.area_expertise;
      FlexboxLayout areaExpertise = (FlexboxLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (areaExpertise == null) {
        break missingId;
      }

      id = R.id.area_expertise_text_view;
      ZTextView areaExpertiseTextView = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (areaExpertiseTextView == null) {
        break missingId;
      }

      id = R.id.business_actions;
      FlexboxLayout businessActions = (FlexboxLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (businessActions == null) {
        break missingId;
      }

      // cover_image must exist for bind to succeed, though no field or constructor argument
      // carries it.
      id = R.id.cover_image;
      FrameLayout coverImage = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_photo_image;
      AppCompatImageView coverPhotoImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverPhotoImage == null) {
        break missingId;
      }

      id = R.id.edit_cover_photo_button;
      ZButton editCoverPhotoButton = (ZButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editCoverPhotoButton == null) {
        break missingId;
      }

      id = R.id.edit_details;
      View editDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editDetails == null) {
        break missingId;
      }
      // Same pattern as add_photo: the found view becomes the root of a second
      // IncludedLayoutBinding.
      ZTextView editDetailsRoot = (ZTextView) editDetails;
      IncludedLayoutBinding binding_editDetails = new IncludedLayoutBinding(editDetailsRoot, editDetailsRoot);

      id = R.id.edit_details_container;
      FrameLayout editDetailsContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editDetailsContainer == null) {
        break missingId;
      }

      id = R.id.followed_by;
      ZTextView followedBy = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followedBy == null) {
        break missingId;
      }

      id = R.id.follower_container;
      LinearLayout followerContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followerContainer == null) {
        break missingId;
      }

      id = R.id.follower_count;
      ZTextView followerCount = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.follower_info;
      ZTextView followerInfo = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followerInfo == null) {
        break missingId;
      }

      id = R.id.following_container;
      LinearLayout followingContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followingContainer == null) {
        break missingId;
      }

      id = R.id.following_count;
      ZTextView followingCount = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.infoview_overlay_image;
      ZRoundedImageView infoviewOverlayImage = (ZRoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoviewOverlayImage == null) {
        break missingId;
      }

      id = R.id.infoview_user_image;
      ZCircularImageView infoviewUserImage = (ZCircularImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoviewUserImage == null) {
        break missingId;
      }

      // Required in the same way as cover_image, with no field keeping it.
      id = R.id.infoview_user_image_container;
      FrameLayout infoviewUserImageContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoviewUserImageContainer == null) {
        break missingId;
      }

      id = R.id.infoview_user_text_icon;
      ZTextView infoviewUserTextIcon = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoviewUserTextIcon == null) {
        break missingId;
      }

      id = R.id.review_follow_button;
      ZUKToggleButton reviewFollowButton = (ZUKToggleButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reviewFollowButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Required for bind to succeed, with no field keeping it.
      id = R.id.tv_sep;
      ZTextView tvSep = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSep == null) {
        break missingId;
      }

      id = R.id.user_bio;
      ZTextView userBio = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.user_handle;
      ZTextView userHandle = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userHandle == null) {
        break missingId;
      }

      id = R.id.user_level_tag;
      ZTag userLevelTag = (ZTag) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userLevelTag == null) {
        break missingId;
      }

      id = R.id.user_location;
      ZTextView userLocation = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_name;
      ZTextView userName = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Required for bind to succeed, with no field keeping it.
      id = R.id.view5;
      View view5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.website;
      ZTextView website = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Last of the three included layouts, handled like add_photo and edit_details.
      id = R.id.write_review;
      View writeReview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (writeReview == null) {
        break missingId;
      }
      ZTextView writeReviewRoot = (ZTextView) writeReview;
      IncludedLayoutBinding binding_writeReview = new IncludedLayoutBinding(writeReviewRoot, writeReviewRoot);

      // Reached only after every lookup succeeded; arguments follow the constructor's order, with
      // the three wrappers in place of the raw included views.
      return new ProfileHeaderBinding(rootView, binding_addPhoto, addPhotoTextView, areaExpertise,
          areaExpertiseTextView, businessActions, coverPhotoImage, editCoverPhotoButton,
          binding_editDetails, editDetailsContainer, followedBy, followerContainer, followerCount,
          followerInfo, followingContainer, followingCount, infoviewOverlayImage, infoviewUserImage,
          infoviewUserTextIcon, reviewFollowButton, toolbar, userBio, userHandle, userLevelTag,
          userLocation, userName, website, binding_writeReview);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form; for
    // example, if follower_count is absent, the message ends in id/follower_count.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, naming the view, instead of as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
