/*
 * Picks the data-binding class that wraps a layout inflated in this module, and hands layouts it
 * does not know on to the mappers of other modules. A static SparseIntArray turns each layout
 * resource id into a local index from 1 to 102. A nested HashMap turns each root tag string back
 * into a layout resource id. getDataBinder looks up the index, checks the root view's tag against
 * the one string expected for that index, and then either constructs the matching ViewDataBinding
 * subclass or throws. collectDependencies lists the other modules' mappers, and getLayoutId serves
 * the reverse lookup from tag to layout.
 */
package com.application.zomato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.m;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.databinding.ActivityDailyNTextMenuBinding;
import com.application.zomato.databinding.ActivityGoldRatingBinding;
import com.application.zomato.databinding.ActivityGoldUnlockBinding;
import com.application.zomato.databinding.ActivityNpsReviewBinding;
import com.application.zomato.databinding.ActivityResMenuCartBinding;
import com.application.zomato.databinding.ActivityTabbedRestaurantBinding;
import com.application.zomato.databinding.ActivityUserFollowBinding;
import com.application.zomato.databinding.CollectionHeaderTitleSubtitleBinding;
import com.application.zomato.databinding.ConnectSocialLoginBinding;
import com.application.zomato.databinding.DailyTextMenuListBinding;
import com.application.zomato.databinding.EditProfileBottomSheetBinding;
import com.application.zomato.databinding.FaqSectionItemBinding;
import com.application.zomato.databinding.Fragment2faOtpBinding;
import com.application.zomato.databinding.Fragment2faUpdateContactBinding2;
import com.application.zomato.databinding.FragmentCoverPhotoBinding;
import com.application.zomato.databinding.FragmentDiningOfferWallBinding;
import com.application.zomato.databinding.FragmentGenericCartBinding;
import com.application.zomato.databinding.FragmentHomeListGenericHeaderLegacyBinding;
import com.application.zomato.databinding.FragmentRestaurantKnowMoreBinding;
import com.application.zomato.databinding.FragmentTrBookingBinding;
import com.application.zomato.databinding.FragmentVideoRecyclerViewBinding;
import com.application.zomato.databinding.FragmentZomatoPayV3CartBinding;
import com.application.zomato.databinding.FeedListFragmentBinding;
import com.application.zomato.databinding.SearchEventsBinding;
import com.application.zomato.databinding.GoldCartBindingImpl;
import com.application.zomato.databinding.GoldProfileHeaderBinding;
import com.application.zomato.databinding.GoldRenewalBindingImpl;
import com.application.zomato.databinding.HomeUserFragmentBinding;
import com.application.zomato.databinding.ItemGoldImageBinding;
import com.application.zomato.databinding.ItemHomeSmallCardBinding;
import com.application.zomato.databinding.ItemHomeSmallCardBottomTitleBinding;
import com.application.zomato.databinding.ItemPlanHeaderBindingImpl;
import com.application.zomato.databinding.ItemPlanSearchBinding;
import com.application.zomato.databinding.ItemPlanStoryBinding;
import com.application.zomato.databinding.ItemPlanTutorialBinding;
import com.application.zomato.databinding.ItemPredictedLocationBinding;
import com.application.zomato.databinding.ItemResInfoBarBinding;
import com.application.zomato.databinding.ItemResSectionFooterBinding;
import com.application.zomato.databinding.ItemResSimilarRestaurantsBinding;
import com.application.zomato.databinding.ReservationDateBinding;
import com.application.zomato.databinding.SocialActionSnippetBinding;
import com.application.zomato.databinding.ItemSearchLabelBinding;
import com.application.zomato.databinding.ItemSeperatorBinding;
import com.application.zomato.databinding.ItemSuspendedPlanSectionBinding;
import com.application.zomato.databinding.ItemVerticalPlanBinding;
import com.application.zomato.databinding.PlanSectionBindingImpl;
import com.application.zomato.databinding.ItemVerticalPlanSearchBinding;
import com.application.zomato.databinding.LayoutDatePickerItemBinding;
import com.application.zomato.databinding.LayoutDummyBinding;
import com.application.zomato.databinding.LayoutEventSnippetBinding;
import com.application.zomato.databinding.LayoutFeedBlogBinding;
import com.application.zomato.databinding.LayoutFeedPhotoBinding;
import com.application.zomato.databinding.LayoutFeedRatingBinding;
import com.application.zomato.databinding.LayoutFeedReviewBinding;
import com.application.zomato.databinding.LayoutFeedSubzoneExpertBinding;
import com.application.zomato.databinding.LayoutGoldActivatedBinding;
import com.application.zomato.databinding.LayoutGoldCardBinding;
import com.application.zomato.databinding.LayoutGoldDisclaimerBinding;
import com.application.zomato.databinding.LayoutGoldImageBinding;
import com.application.zomato.databinding.LayoutGoldTextViewBinding;
import com.application.zomato.databinding.LayoutGoldUserProfileBinding;
import com.application.zomato.databinding.LayoutImageSelectionBinding;
import com.application.zomato.databinding.LayoutMagicCellBinding;
import com.application.zomato.databinding.LayoutPhoneVerificationBinding;
import com.application.zomato.databinding.LayoutPhotoRowBinding;
import com.application.zomato.databinding.LayoutRatingSnippetItemBinding;
import com.application.zomato.databinding.LayoutReviewDraftItemBinding;
import com.application.zomato.databinding.LayoutVideoRecyclerViewBinding;
import com.application.zomato.databinding.ListItemGoldVatNumberBinding;
import com.application.zomato.databinding.ListItemKeyValueBinding;
import com.application.zomato.databinding.ListItemSpaceBinding;
import com.application.zomato.databinding.LoginOtpBinding;
import com.application.zomato.databinding.LoginSignupBinding;
import com.application.zomato.databinding.LoginVerifyBinding;
import com.application.zomato.databinding.MembershipHeaderBinding;
import com.application.zomato.databinding.NitroSelectCityMsgItemBinding;
import com.application.zomato.databinding.NpsReviewPageItemsFragmentBinding;
import com.application.zomato.databinding.OtpVerificationFragmentBinding;
import com.application.zomato.databinding.PersonalDetailsLayoutBinding;
import com.application.zomato.databinding.ProfileFragmentBinding2;
import com.application.zomato.databinding.RatingButtonItemBinding;
import com.application.zomato.databinding.RatingScaleItemViewBinding;
import com.application.zomato.databinding.RecyclerviewOverlayContainerBinding;
import com.application.zomato.databinding.RedUnlockBottomSheetBinding;
import com.application.zomato.databinding.ResInfoBarButtonLayoutBinding;
import com.application.zomato.databinding.RestaurantItemBinding;
import com.application.zomato.databinding.ReviewSocialActionSnippetBinding;
import com.application.zomato.databinding.SearchPageLayoutBinding;
import com.application.zomato.databinding.ShimmerMenuBinding;
import com.application.zomato.databinding.ShimmerMenuHeaderV2Binding;
import com.application.zomato.databinding.ShimmerOrpBinding;
import com.application.zomato.databinding.ShimmerOrpGroceryBinding;
import com.application.zomato.databinding.ShimmerRestaurantFooterBinding;
import com.application.zomato.databinding.SneakpeekHeaderBinding;
import com.application.zomato.databinding.TileProfileHeaderBusinessactionBinding;
import com.application.zomato.databinding.SubzoneTagBinding;
import com.application.zomato.databinding.UserBeenHereItemBinding;
import com.application.zomato.databinding.UserCollectionDetailEmptyLayoutBinding;
import com.application.zomato.databinding.UserCollectionDetailBinding;
import com.application.zomato.databinding.PlanSearchItemBindingImpl;
import com.application.zomato.databinding.HomeTabbedBinding;
import com.application.zomato.databinding.RoundedImageImplBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's abstract DataBinderMapper, which is called with a layout resource id and a
 * root view. Apart from the two static tables, the methods keep no state. The tables are filled in
 * static initialisers, and the methods below only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to this module's internal layout indices (1..102).
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

    static {
        // Each index here must match a case label in getDataBinder one for one. Changing a number
        // here without changing the switch would send a layout to another binding class or to the
        // invalid-tag exception. SparseIntArray.get returns 0 for a missing key, so 0 is never
        // used as an index and is kept to mean "not a layout of this module". For example,
        // R.layout.activity_home is stored as 5, and case 5 constructs HomeTabbedBinding. The
        // table ends with 102 keys, which equals the initial capacity, so it is filled without
        // growing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_n_text_menu, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_rating, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_unlock, 4);
        // The binding built for index 5 is named differently from this layout. Only the switch
        // links the two, so the file name alone does not tell which class a lookup of
        // activity_home will produce.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nitro_bookmarks, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nps_review, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_res_menu_cart, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabbed_restaurant, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_follow, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_header_title_subtitle, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_section_item, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_2fa_otp, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_2fa_update_contact, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cover_photo, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_n_text_menu, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dining_offer_wall, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_list, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_list, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_cart, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_cart, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_list_generic_header_legacy, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant_know_more, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tr_booking, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_recycler_view, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zomato_pay_v3_cart, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gold_profile_header, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_user_fragment, 28);
        // The trailing digit of this layout name stays inside its tag, which gives
        // "layout/item_footer_type_1_0". The _0 suffix is added after the name and does not
        // replace its last digit.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_type_1, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_image, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_small_card, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_small_card_bottom_title, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_plan, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_header, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_search, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_story, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_tutorial, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_predicted_location, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_info_bar, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_section_footer, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_similar_restaurants, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_upcoming_booking, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_label, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seperator, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suspended_plan_section, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_plan, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_plan_element, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_plan_search, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_picker_item, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dummy, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_snippet, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_blog, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_photo, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_rating, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_review, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_social_snippet, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_subzone_expert, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_activated, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_card, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_disclaimer, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_image, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_renewal, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_text_view, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_user_profile, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_selection, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_magic_cell, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_verification, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_row, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_snippet_item, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_review_draft_item, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_recycler_view, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_email_layout, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gold_vat_number, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_key_value, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_space, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_otp, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_signup, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_verify, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_header, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nitro_select_city_msg_item, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_review_page_items_fragment, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_verification_fragment, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_details_layout, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_button_item, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_scale_item_view, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_overlay_container, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_unlock_bottom_sheet, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_info_bar_button_layout, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restaurant_item, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_social_action_snippet, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_page_layout, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_menu, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_menu_header_v2, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_orp, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_orp_grocery, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_restaurant_footer, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sneakpeek_header, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_profile_header_businessaction, 99);
        // Index 100 is paired in the switch with SubzoneTagBinding, not with a class named after
        // this layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_profile_header_expertise_pill, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_been_here_item, 101);
        // This is the last and highest index, 102, which is also the highest case label. A new
        // layout would need index 103 here, a matching key in the tag table, and a new case in the
        // switch. If any of the three is missing, the lookup returns null or the tag check throws.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_collection_detail_empty_layout, 102);
    }

    /**
     * Holds the reverse mapping from a root view's tag string to a layout resource id, and
     * getLayoutId is its reader in this file. Because it is a nested class, its static table is
     * built the first time getLayoutId touches it, not when the outer class is loaded.
     */
    public static final class LayoutTagLookup {
        /**
         * With HashMap's default load factor of 0.75, a requested capacity of 102 rounds up to a
         * 128-slot table with a threshold of 96. The 102 puts below therefore cause one resize to
         * 256 slots. The capacity is only a sizing hint, not a limit on entries.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(102);

        static {
            // Each key is "layout/" plus the layout name plus "_0". This is the same literal
            // getDataBinder compares against the root view's tag. Each value is the resource id
            // that also keys INTERNAL_LAYOUT_ID_LOOKUP, and both tables list the same layouts in
            // the same order. Keeping the three places in step means a tag found here always leads
            // to a case that accepts it.
            tagToLayoutId.put("layout/activity_daily_n_text_menu_0", R.layout.activity_daily_n_text_menu);
            tagToLayoutId.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
            tagToLayoutId.put("layout/activity_gold_rating_0", R.layout.activity_gold_rating);
            tagToLayoutId.put("layout/activity_gold_unlock_0", R.layout.activity_gold_unlock);
            tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
            tagToLayoutId.put("layout/activity_nitro_bookmarks_0", R.layout.activity_nitro_bookmarks);
            tagToLayoutId.put("layout/activity_nps_review_0", R.layout.activity_nps_review);
            tagToLayoutId.put("layout/activity_res_menu_cart_0", R.layout.activity_res_menu_cart);
            tagToLayoutId.put("layout/activity_tabbed_restaurant_0", R.layout.activity_tabbed_restaurant);
            tagToLayoutId.put("layout/activity_user_follow_0", R.layout.activity_user_follow);
            tagToLayoutId.put("layout/collection_header_title_subtitle_0", R.layout.collection_header_title_subtitle);
            tagToLayoutId.put("layout/faq_section_item_0", R.layout.faq_section_item);
            tagToLayoutId.put("layout/fragment_2fa_otp_0", R.layout.fragment_2fa_otp);
            tagToLayoutId.put("layout/fragment_2fa_update_contact_0", R.layout.fragment_2fa_update_contact);
            tagToLayoutId.put("layout/fragment_cover_photo_0", R.layout.fragment_cover_photo);
            tagToLayoutId.put("layout/fragment_daily_n_text_menu_0", R.layout.fragment_daily_n_text_menu);
            tagToLayoutId.put("layout/fragment_dining_offer_wall_0", R.layout.fragment_dining_offer_wall);
            tagToLayoutId.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
            tagToLayoutId.put("layout/fragment_feed_list_0", R.layout.fragment_feed_list);
            tagToLayoutId.put("layout/fragment_generic_cart_0", R.layout.fragment_generic_cart);
            tagToLayoutId.put("layout/fragment_gold_cart_0", R.layout.fragment_gold_cart);
            tagToLayoutId.put("layout/fragment_home_list_generic_header_legacy_0", R.layout.fragment_home_list_generic_header_legacy);
            tagToLayoutId.put("layout/fragment_restaurant_know_more_0", R.layout.fragment_restaurant_know_more);
            tagToLayoutId.put("layout/fragment_tr_booking_0", R.layout.fragment_tr_booking);
            tagToLayoutId.put("layout/fragment_video_recycler_view_0", R.layout.fragment_video_recycler_view);
            tagToLayoutId.put("layout/fragment_zomato_pay_v3_cart_0", R.layout.fragment_zomato_pay_v3_cart);
            tagToLayoutId.put("layout/gold_profile_header_0", R.layout.gold_profile_header);
            tagToLayoutId.put("layout/home_user_fragment_0", R.layout.home_user_fragment);
            tagToLayoutId.put("layout/item_footer_type_1_0", R.layout.item_footer_type_1);
            tagToLayoutId.put("layout/item_gold_image_0", R.layout.item_gold_image);
            tagToLayoutId.put("layout/item_home_small_card_0", R.layout.item_home_small_card);
            tagToLayoutId.put("layout/item_home_small_card_bottom_title_0", R.layout.item_home_small_card_bottom_title);
            tagToLayoutId.put("layout/item_horizontal_plan_0", R.layout.item_horizontal_plan);
            tagToLayoutId.put("layout/item_plan_header_0", R.layout.item_plan_header);
            tagToLayoutId.put("layout/item_plan_search_0", R.layout.item_plan_search);
            tagToLayoutId.put("layout/item_plan_story_0", R.layout.item_plan_story);
            tagToLayoutId.put("layout/item_plan_tutorial_0", R.layout.item_plan_tutorial);
            tagToLayoutId.put("layout/item_predicted_location_0", R.layout.item_predicted_location);
            tagToLayoutId.put("layout/item_res_info_bar_0", R.layout.item_res_info_bar);
            tagToLayoutId.put("layout/item_res_section_footer_0", R.layout.item_res_section_footer);
            tagToLayoutId.put("layout/item_res_similar_restaurants_0", R.layout.item_res_similar_restaurants);
            tagToLayoutId.put("layout/item_res_upcoming_booking_0", R.layout.item_res_upcoming_booking);
            tagToLayoutId.put("layout/item_search_label_0", R.layout.item_search_label);
            tagToLayoutId.put("layout/item_seperator_0", R.layout.item_seperator);
            tagToLayoutId.put("layout/item_suspended_plan_section_0", R.layout.item_suspended_plan_section);
            tagToLayoutId.put("layout/item_vertical_plan_0", R.layout.item_vertical_plan);
            tagToLayoutId.put("layout/item_vertical_plan_element_0", R.layout.item_vertical_plan_element);
            tagToLayoutId.put("layout/item_vertical_plan_search_0", R.layout.item_vertical_plan_search);
            tagToLayoutId.put("layout/layout_date_picker_item_0", R.layout.layout_date_picker_item);
            tagToLayoutId.put("layout/layout_dummy_0", R.layout.layout_dummy);
            tagToLayoutId.put("layout/layout_event_snippet_0", R.layout.layout_event_snippet);
            tagToLayoutId.put("layout/layout_feed_blog_0", R.layout.layout_feed_blog);
            tagToLayoutId.put("layout/layout_feed_photo_0", R.layout.layout_feed_photo);
            tagToLayoutId.put("layout/layout_feed_rating_0", R.layout.layout_feed_rating);
            tagToLayoutId.put("layout/layout_feed_review_0", R.layout.layout_feed_review);
            tagToLayoutId.put("layout/layout_feed_social_snippet_0", R.layout.layout_feed_social_snippet);
            tagToLayoutId.put("layout/layout_feed_subzone_expert_0", R.layout.layout_feed_subzone_expert);
            tagToLayoutId.put("layout/layout_gold_activated_0", R.layout.layout_gold_activated);
            tagToLayoutId.put("layout/layout_gold_card_0", R.layout.layout_gold_card);
            tagToLayoutId.put("layout/layout_gold_disclaimer_0", R.layout.layout_gold_disclaimer);
            tagToLayoutId.put("layout/layout_gold_image_0", R.layout.layout_gold_image);
            tagToLayoutId.put("layout/layout_gold_renewal_0", R.layout.layout_gold_renewal);
            tagToLayoutId.put("layout/layout_gold_text_view_0", R.layout.layout_gold_text_view);
            tagToLayoutId.put("layout/layout_gold_user_profile_0", R.layout.layout_gold_user_profile);
            tagToLayoutId.put("layout/layout_image_selection_0", R.layout.layout_image_selection);
            tagToLayoutId.put("layout/layout_magic_cell_0", R.layout.layout_magic_cell);
            tagToLayoutId.put("layout/layout_phone_verification_0", R.layout.layout_phone_verification);
            tagToLayoutId.put("layout/layout_photo_row_0", R.layout.layout_photo_row);
            tagToLayoutId.put("layout/layout_rating_snippet_item_0", R.layout.layout_rating_snippet_item);
            tagToLayoutId.put("layout/layout_review_draft_item_0", R.layout.layout_review_draft_item);
            tagToLayoutId.put("layout/layout_video_recycler_view_0", R.layout.layout_video_recycler_view);
            tagToLayoutId.put("layout/link_email_layout_0", R.layout.link_email_layout);
            tagToLayoutId.put("layout/list_item_gold_vat_number_0", R.layout.list_item_gold_vat_number);
            tagToLayoutId.put("layout/list_item_key_value_0", R.layout.list_item_key_value);
            tagToLayoutId.put("layout/list_item_space_0", R.layout.list_item_space);
            tagToLayoutId.put("layout/login_otp_0", R.layout.login_otp);
            tagToLayoutId.put("layout/login_signup_0", R.layout.login_signup);
            tagToLayoutId.put("layout/login_verify_0", R.layout.login_verify);
            tagToLayoutId.put("layout/membership_header_0", R.layout.membership_header);
            tagToLayoutId.put("layout/nitro_select_city_msg_item_0", R.layout.nitro_select_city_msg_item);
            tagToLayoutId.put("layout/nps_review_page_items_fragment_0", R.layout.nps_review_page_items_fragment);
            tagToLayoutId.put("layout/otp_verification_fragment_0", R.layout.otp_verification_fragment);
            tagToLayoutId.put("layout/personal_details_layout_0", R.layout.personal_details_layout);
            tagToLayoutId.put("layout/profile_fragment_0", R.layout.profile_fragment);
            tagToLayoutId.put("layout/rating_button_item_0", R.layout.rating_button_item);
            tagToLayoutId.put("layout/rating_scale_item_view_0", R.layout.rating_scale_item_view);
            tagToLayoutId.put("layout/recyclerview_overlay_container_0", R.layout.recyclerview_overlay_container);
            tagToLayoutId.put("layout/red_unlock_bottom_sheet_0", R.layout.red_unlock_bottom_sheet);
            tagToLayoutId.put("layout/res_info_bar_button_layout_0", R.layout.res_info_bar_button_layout);
            tagToLayoutId.put("layout/restaurant_item_0", R.layout.restaurant_item);
            tagToLayoutId.put("layout/review_social_action_snippet_0", R.layout.review_social_action_snippet);
            tagToLayoutId.put("layout/search_page_layout_0", R.layout.search_page_layout);
            tagToLayoutId.put("layout/shimmer_menu_0", R.layout.shimmer_menu);
            tagToLayoutId.put("layout/shimmer_menu_header_v2_0", R.layout.shimmer_menu_header_v2);
            tagToLayoutId.put("layout/shimmer_orp_0", R.layout.shimmer_orp);
            tagToLayoutId.put("layout/shimmer_orp_grocery_0", R.layout.shimmer_orp_grocery);
            tagToLayoutId.put("layout/shimmer_restaurant_footer_0", R.layout.shimmer_restaurant_footer);
            tagToLayoutId.put("layout/sneakpeek_header_0", R.layout.sneakpeek_header);
            tagToLayoutId.put("layout/tile_profile_header_businessaction_0", R.layout.tile_profile_header_businessaction);
            tagToLayoutId.put("layout/tile_profile_header_expertise_pill_0", R.layout.tile_profile_header_expertise_pill);
            tagToLayoutId.put("layout/user_been_here_item_0", R.layout.user_been_here_item);
            // Any tag not put in this table makes getLayoutId return 0. That includes a tag whose
            // suffix is not _0 and a tag for a layout from another module.
            tagToLayoutId.put("layout/user_collection_detail_empty_layout_0", R.layout.user_collection_detail_empty_layout);
        }
    }

    /**
     * Builds a new list on every call, holding the mappers of 21 other modules, so that layouts
     * declared outside this module can also be resolved. Thirteen entries are created directly
     * with new, so the compiler checks that those classes exist. The other eight pass a fully
     * qualified class name as a string to ModuleDataBinderMapper.byName, and the compiler checks
     * only that those are strings.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 21 equals the number of add calls below, so the ArrayList never
        // grows while it is filled. Adding or removing a dependency without changing this number
        // only affects sizing, not correctness.
        ArrayList<DataBinderMapper> result = new ArrayList<>(21);
        // The library's own base-adapters mapper is listed together with the application's module
        // mappers. It is constructed directly like the other entries that use new.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvizo.calvizoCommonsKit.DataBinderMapperImpl());
        result.add(new com.calvizo.commonWidgetizedUiKit.DataBinderMapperImpl());
        result.add(new com.daldelia.quickdelivery.DataBinderMapperImpl());
        // This entry is obtained by class name instead of by constructor. A typo in the string is
        // not a compile-time error, so renaming or moving that module's mapper must be mirrored in
        // this literal.
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.library.zomato.ordering.DataBinderMapperImpl"));
        result.add(new com.zomato.android.book.DataBinderMapperImpl());
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.android.zcommons.DataBinderMapperImpl"));
        result.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
        result.add(new com.zomato.cartkit.DataBinderMapperImpl());
        result.add(new com.zomato.consumerkit.DataBinderMapperImpl());
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.dining.DataBinderMapperImpl"));
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.library.locations.DataBinderMapperImpl"));
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.library.mediakit.DataBinderMapperImpl"));
        result.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.restaurantkit.DataBinderMapperImpl"));
        result.add(new com.zomato.reviewsFeed.DataBinderMapperImpl());
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.ui.android.DataBinderMapperImpl"));
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.ui.lib.DataBinderMapperImpl"));
        result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        result.add(new payments.zomato.wallet.DataBinderMapperImpl());
        // The caller receives the list itself. Each call allocates a new list and new mapper
        // instances for the entries created with new.
        return result;
    }

    /**
     * Builds the binding for a layout whose root is a single view. The layout id is first narrowed
     * to a local index, and index 0 means the id is not listed here, so the method returns null. A
     * root without a tag throws RuntimeException. A tag other than the one expected for the index
     * throws IllegalArgumentException. A matching tag returns a new binding constructed from the
     * component and the view. For example, R.layout.login_otp gives index 76, and a root tagged
     * "layout/login_otp_0" yields a new LoginOtpBinding.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put in the table, such as a layout
        // from another module or an arbitrary int. That 0 is what the next test rejects.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The test "<= 0" also covers negative values, although every stored index is positive.
        // Returning null here, without throwing, is how ids from other modules are turned away.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the root view's tag is read. Child views are not inspected, so the root must carry
        // the "layout/..._0" string.
        Object tag = view.getTag();
        // The null test comes before the switch, so an untagged root fails even when its index is
        // known. The matching else branch at the end of the method throws the RuntimeException.
        if (tag != null) {
            // Each case accepts exactly one tag string. equals is called on the literal, not on
            // the tag, so a tag of any other type, such as an Integer, fails the comparison and
            // reaches the throw instead of causing a ClassCastException.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_daily_n_text_menu_0".equals(tag)) {
                        // A successful match creates a new binding object on every call, and
                        // nothing is cached here. Binding the same view twice produces two
                        // separate binding instances.
                        return new ActivityDailyNTextMenuBinding(component, view);
                    }
                    // The IllegalArgumentException message names the layout whose expected tag did
                    // not match. Reaching this throw means the id and the tag disagree, for
                    // example when a view inflated from one layout is bound with another layout's
                    // id.
                    throw new IllegalArgumentException(m.i("The tag for activity_daily_n_text_menu is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_edit_profile_0".equals(tag)) {
                        // The class built for activity_edit_profile is
                        // EditProfileBottomSheetBinding. Code that casts the result for this
                        // layout must use that class, not one derived from the layout name.
                        return new EditProfileBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_edit_profile is invalid. Received: ", tag));
                case 3:
                    if ("layout/activity_gold_rating_0".equals(tag)) {
                        return new ActivityGoldRatingBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_gold_rating is invalid. Received: ", tag));
                case 4:
                    if ("layout/activity_gold_unlock_0".equals(tag)) {
                        return new ActivityGoldUnlockBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_gold_unlock is invalid. Received: ", tag));
                case 5:
                    if ("layout/activity_home_0".equals(tag)) {
                        // Index 5 returns HomeTabbedBinding for activity_home. This is one of
                        // several cases where the class name shares little with the layout name.
                        return new HomeTabbedBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_home is invalid. Received: ", tag));
                case 6:
                    if ("layout/activity_nitro_bookmarks_0".equals(tag)) {
                        // activity_nitro_bookmarks is wrapped by UserCollectionDetailBinding. The
                        // switch alone pins this pairing, and changing either name means editing
                        // this case.
                        return new UserCollectionDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_nitro_bookmarks is invalid. Received: ", tag));
                case 7:
                    if ("layout/activity_nps_review_0".equals(tag)) {
                        return new ActivityNpsReviewBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_nps_review is invalid. Received: ", tag));
                case 8:
                    if ("layout/activity_res_menu_cart_0".equals(tag)) {
                        // This binding class is written with its full package path because it is
                        // not among the imports. It resolves to the same package as the imported
                        // bindings.
                        return new com.application.zomato.databinding.RestaurantMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_res_menu_cart is invalid. Received: ", tag));
                case 9:
                    if ("layout/activity_tabbed_restaurant_0".equals(tag)) {
                        return new ActivityTabbedRestaurantBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_tabbed_restaurant is invalid. Received: ", tag));
                case 10:
                    if ("layout/activity_user_follow_0".equals(tag)) {
                        return new ActivityUserFollowBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_user_follow is invalid. Received: ", tag));
                case 11:
                    if ("layout/collection_header_title_subtitle_0".equals(tag)) {
                        return new CollectionHeaderTitleSubtitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for collection_header_title_subtitle is invalid. Received: ", tag));
                case 12:
                    if ("layout/faq_section_item_0".equals(tag)) {
                        return new FaqSectionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for faq_section_item is invalid. Received: ", tag));
                case 13:
                    if ("layout/fragment_2fa_otp_0".equals(tag)) {
                        return new Fragment2faOtpBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_2fa_otp is invalid. Received: ", tag));
                case 14:
                    if ("layout/fragment_2fa_update_contact_0".equals(tag)) {
                        // The binding class for fragment_2fa_update_contact carries a trailing 2
                        // in its name. It is referred to here exactly as it stands.
                        return new Fragment2faUpdateContactBinding2(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_2fa_update_contact is invalid. Received: ", tag));
                case 15:
                    if ("layout/fragment_cover_photo_0".equals(tag)) {
                        return new FragmentCoverPhotoBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_cover_photo is invalid. Received: ", tag));
                case 16:
                    if ("layout/fragment_daily_n_text_menu_0".equals(tag)) {
                        // fragment_daily_n_text_menu is wrapped by DailyTextMenuListBinding, while
                        // activity_daily_n_text_menu at index 1 uses a different class. The two
                        // similar layout names do not share a binding.
                        return new DailyTextMenuListBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_daily_n_text_menu is invalid. Received: ", tag));
                case 17:
                    if ("layout/fragment_dining_offer_wall_0".equals(tag)) {
                        return new FragmentDiningOfferWallBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_dining_offer_wall is invalid. Received: ", tag));
                case 18:
                    if ("layout/fragment_event_list_0".equals(tag)) {
                        // fragment_event_list is wrapped by SearchEventsBinding. Tracing the id:
                        // R.layout.fragment_event_list gives index 18, and the tag must be
                        // "layout/fragment_event_list_0".
                        return new SearchEventsBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_event_list is invalid. Received: ", tag));
                case 19:
                    if ("layout/fragment_feed_list_0".equals(tag)) {
                        return new FeedListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_feed_list is invalid. Received: ", tag));
                case 20:
                    if ("layout/fragment_generic_cart_0".equals(tag)) {
                        return new FragmentGenericCartBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_generic_cart is invalid. Received: ", tag));
                case 21:
                    if ("layout/fragment_gold_cart_0".equals(tag)) {
                        // This case and a few others construct classes whose names end in Impl and
                        // have no Binding-named counterpart here. The constructor signature is
                        // still (component, view), like the neighbouring cases.
                        return new GoldCartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_gold_cart is invalid. Received: ", tag));
                case 22:
                    if ("layout/fragment_home_list_generic_header_legacy_0".equals(tag)) {
                        return new FragmentHomeListGenericHeaderLegacyBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_home_list_generic_header_legacy is invalid. Received: ", tag));
                case 23:
                    if ("layout/fragment_restaurant_know_more_0".equals(tag)) {
                        return new FragmentRestaurantKnowMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_restaurant_know_more is invalid. Received: ", tag));
                case 24:
                    if ("layout/fragment_tr_booking_0".equals(tag)) {
                        return new FragmentTrBookingBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_tr_booking is invalid. Received: ", tag));
                case 25:
                    if ("layout/fragment_video_recycler_view_0".equals(tag)) {
                        return new FragmentVideoRecyclerViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_video_recycler_view is invalid. Received: ", tag));
                case 26:
                    if ("layout/fragment_zomato_pay_v3_cart_0".equals(tag)) {
                        return new FragmentZomatoPayV3CartBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_zomato_pay_v3_cart is invalid. Received: ", tag));
                case 27:
                    if ("layout/gold_profile_header_0".equals(tag)) {
                        return new GoldProfileHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for gold_profile_header is invalid. Received: ", tag));
                case 28:
                    if ("layout/home_user_fragment_0".equals(tag)) {
                        return new HomeUserFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for home_user_fragment is invalid. Received: ", tag));
                case 29:
                    if ("layout/item_footer_type_1_0".equals(tag)) {
                        // item_footer_type_1 at index 29 is wrapped by RoundedImageImplBinding,
                        // the class this case constructs.
                        return new RoundedImageImplBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_footer_type_1 is invalid. Received: ", tag));
                case 30:
                    if ("layout/item_gold_image_0".equals(tag)) {
                        return new ItemGoldImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_gold_image is invalid. Received: ", tag));
                case 31:
                    if ("layout/item_home_small_card_0".equals(tag)) {
                        return new ItemHomeSmallCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_home_small_card is invalid. Received: ", tag));
                case 32:
                    if ("layout/item_home_small_card_bottom_title_0".equals(tag)) {
                        return new ItemHomeSmallCardBottomTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_home_small_card_bottom_title is invalid. Received: ", tag));
                case 33:
                    if ("layout/item_horizontal_plan_0".equals(tag)) {
                        // item_horizontal_plan is wrapped by PlanSearchItemBindingImpl, while
                        // item_plan_search at index 35 uses ItemPlanSearchBinding. The two
                        // search-related names map to distinct classes.
                        return new PlanSearchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_horizontal_plan is invalid. Received: ", tag));
                case 34:
                    if ("layout/item_plan_header_0".equals(tag)) {
                        return new ItemPlanHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_plan_header is invalid. Received: ", tag));
                case 35:
                    if ("layout/item_plan_search_0".equals(tag)) {
                        return new ItemPlanSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_plan_search is invalid. Received: ", tag));
                case 36:
                    if ("layout/item_plan_story_0".equals(tag)) {
                        return new ItemPlanStoryBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_plan_story is invalid. Received: ", tag));
                case 37:
                    if ("layout/item_plan_tutorial_0".equals(tag)) {
                        return new ItemPlanTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_plan_tutorial is invalid. Received: ", tag));
                case 38:
                    if ("layout/item_predicted_location_0".equals(tag)) {
                        return new ItemPredictedLocationBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_predicted_location is invalid. Received: ", tag));
                case 39:
                    if ("layout/item_res_info_bar_0".equals(tag)) {
                        return new ItemResInfoBarBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_info_bar is invalid. Received: ", tag));
                case 40:
                    if ("layout/item_res_section_footer_0".equals(tag)) {
                        return new ItemResSectionFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_section_footer is invalid. Received: ", tag));
                case 41:
                    if ("layout/item_res_similar_restaurants_0".equals(tag)) {
                        return new ItemResSimilarRestaurantsBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_similar_restaurants is invalid. Received: ", tag));
                case 42:
                    if ("layout/item_res_upcoming_booking_0".equals(tag)) {
                        // item_res_upcoming_booking is wrapped by ReservationDateBinding. A tag
                        // "layout/item_res_upcoming_booking_0" on a root bound with index 42
                        // returns that class, and any other tag throws.
                        return new ReservationDateBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_upcoming_booking is invalid. Received: ", tag));
                case 43:
                    if ("layout/item_search_label_0".equals(tag)) {
                        return new ItemSearchLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_search_label is invalid. Received: ", tag));
                case 44:
                    if ("layout/item_seperator_0".equals(tag)) {
                        return new ItemSeperatorBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_seperator is invalid. Received: ", tag));
                case 45:
                    if ("layout/item_suspended_plan_section_0".equals(tag)) {
                        return new ItemSuspendedPlanSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_suspended_plan_section is invalid. Received: ", tag));
                case 46:
                    if ("layout/item_vertical_plan_0".equals(tag)) {
                        return new ItemVerticalPlanBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_vertical_plan is invalid. Received: ", tag));
                case 47:
                    if ("layout/item_vertical_plan_element_0".equals(tag)) {
                        // item_vertical_plan_element at index 47 is wrapped by
                        // PlanSectionBindingImpl, while its neighbours item_vertical_plan (46) and
                        // item_vertical_plan_search (48) each use their own Binding classes.
                        return new PlanSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_vertical_plan_element is invalid. Received: ", tag));
                case 48:
                    if ("layout/item_vertical_plan_search_0".equals(tag)) {
                        return new ItemVerticalPlanSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_vertical_plan_search is invalid. Received: ", tag));
                case 49:
                    if ("layout/layout_date_picker_item_0".equals(tag)) {
                        return new LayoutDatePickerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_date_picker_item is invalid. Received: ", tag));
                case 50:
                    if ("layout/layout_dummy_0".equals(tag)) {
                        return new LayoutDummyBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_dummy is invalid. Received: ", tag));
                case 51:
                    if ("layout/layout_event_snippet_0".equals(tag)) {
                        return new LayoutEventSnippetBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_event_snippet is invalid. Received: ", tag));
                case 52:
                    if ("layout/layout_feed_blog_0".equals(tag)) {
                        return new LayoutFeedBlogBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_blog is invalid. Received: ", tag));
                case 53:
                    if ("layout/layout_feed_photo_0".equals(tag)) {
                        return new LayoutFeedPhotoBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_photo is invalid. Received: ", tag));
                case 54:
                    if ("layout/layout_feed_rating_0".equals(tag)) {
                        return new LayoutFeedRatingBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_rating is invalid. Received: ", tag));
                case 55:
                    if ("layout/layout_feed_review_0".equals(tag)) {
                        return new LayoutFeedReviewBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_review is invalid. Received: ", tag));
                case 56:
                    if ("layout/layout_feed_social_snippet_0".equals(tag)) {
                        // layout_feed_social_snippet is wrapped by SocialActionSnippetBinding.
                        // This is distinct from ReviewSocialActionSnippetBinding, which case 91
                        // returns for review_social_action_snippet.
                        return new SocialActionSnippetBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_social_snippet is invalid. Received: ", tag));
                case 57:
                    if ("layout/layout_feed_subzone_expert_0".equals(tag)) {
                        return new LayoutFeedSubzoneExpertBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_subzone_expert is invalid. Received: ", tag));
                case 58:
                    if ("layout/layout_gold_activated_0".equals(tag)) {
                        return new LayoutGoldActivatedBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_gold_activated is invalid. Received: ", tag));
                case 59:
                    if ("layout/layout_gold_card_0".equals(tag)) {
                        return new LayoutGoldCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_gold_card is invalid. Received: ", tag));
                case 60:
                    if ("layout/layout_gold_disclaimer_0".equals(tag)) {
                        return new LayoutGoldDisclaimerBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_gold_disclaimer is invalid. Received: ", tag));
                case 61:
                    if ("layout/layout_gold_image_0".equals(tag)) {
                        return new LayoutGoldImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_gold_image is invalid. Received: ", tag));
                case 62:
                    if ("layout/layout_gold_renewal_0".equals(tag)) {
                        return new GoldRenewalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_gold_renewal is invalid. Received: ", tag));
                case 63:
                    if ("layout/layout_gold_text_view_0".equals(tag)) {
                        return new LayoutGoldTextViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_gold_text_view is invalid. Received: ", tag));
                case 64:
                    if ("layout/layout_gold_user_profile_0".equals(tag)) {
                        return new LayoutGoldUserProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_gold_user_profile is invalid. Received: ", tag));
                case 65:
                    if ("layout/layout_image_selection_0".equals(tag)) {
                        return new LayoutImageSelectionBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_image_selection is invalid. Received: ", tag));
                case 66:
                    if ("layout/layout_magic_cell_0".equals(tag)) {
                        return new LayoutMagicCellBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_magic_cell is invalid. Received: ", tag));
                case 67:
                    if ("layout/layout_phone_verification_0".equals(tag)) {
                        return new LayoutPhoneVerificationBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_phone_verification is invalid. Received: ", tag));
                case 68:
                    if ("layout/layout_photo_row_0".equals(tag)) {
                        return new LayoutPhotoRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_photo_row is invalid. Received: ", tag));
                case 69:
                    if ("layout/layout_rating_snippet_item_0".equals(tag)) {
                        return new LayoutRatingSnippetItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_rating_snippet_item is invalid. Received: ", tag));
                case 70:
                    if ("layout/layout_review_draft_item_0".equals(tag)) {
                        return new LayoutReviewDraftItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_review_draft_item is invalid. Received: ", tag));
                case 71:
                    if ("layout/layout_video_recycler_view_0".equals(tag)) {
                        return new LayoutVideoRecyclerViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_video_recycler_view is invalid. Received: ", tag));
                case 72:
                    if ("layout/link_email_layout_0".equals(tag)) {
                        // link_email_layout at index 72 is wrapped by ConnectSocialLoginBinding,
                        // so the class name differs from the layout file it binds.
                        return new ConnectSocialLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for link_email_layout is invalid. Received: ", tag));
                case 73:
                    if ("layout/list_item_gold_vat_number_0".equals(tag)) {
                        return new ListItemGoldVatNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for list_item_gold_vat_number is invalid. Received: ", tag));
                case 74:
                    if ("layout/list_item_key_value_0".equals(tag)) {
                        return new ListItemKeyValueBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for list_item_key_value is invalid. Received: ", tag));
                case 75:
                    if ("layout/list_item_space_0".equals(tag)) {
                        return new ListItemSpaceBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for list_item_space is invalid. Received: ", tag));
                case 76:
                    if ("layout/login_otp_0".equals(tag)) {
                        return new LoginOtpBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for login_otp is invalid. Received: ", tag));
                case 77:
                    if ("layout/login_signup_0".equals(tag)) {
                        return new LoginSignupBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for login_signup is invalid. Received: ", tag));
                case 78:
                    if ("layout/login_verify_0".equals(tag)) {
                        return new LoginVerifyBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for login_verify is invalid. Received: ", tag));
                case 79:
                    if ("layout/membership_header_0".equals(tag)) {
                        return new MembershipHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for membership_header is invalid. Received: ", tag));
                case 80:
                    if ("layout/nitro_select_city_msg_item_0".equals(tag)) {
                        return new NitroSelectCityMsgItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for nitro_select_city_msg_item is invalid. Received: ", tag));
                case 81:
                    if ("layout/nps_review_page_items_fragment_0".equals(tag)) {
                        return new NpsReviewPageItemsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for nps_review_page_items_fragment is invalid. Received: ", tag));
                case 82:
                    if ("layout/otp_verification_fragment_0".equals(tag)) {
                        return new OtpVerificationFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for otp_verification_fragment is invalid. Received: ", tag));
                case 83:
                    if ("layout/personal_details_layout_0".equals(tag)) {
                        return new PersonalDetailsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for personal_details_layout is invalid. Received: ", tag));
                case 84:
                    if ("layout/profile_fragment_0".equals(tag)) {
                        // profile_fragment is wrapped by ProfileFragmentBinding2, with the
                        // trailing 2 kept as written.
                        return new ProfileFragmentBinding2(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for profile_fragment is invalid. Received: ", tag));
                case 85:
                    if ("layout/rating_button_item_0".equals(tag)) {
                        return new RatingButtonItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for rating_button_item is invalid. Received: ", tag));
                case 86:
                    if ("layout/rating_scale_item_view_0".equals(tag)) {
                        // Unlike every other case in this switch, this one wraps the single root
                        // in a one-element array and calls the View[] constructor. The array
                        // overload below uses that same constructor, so for this layout both entry
                        // points build the binding the same way. For example, a single root tagged
                        // "layout/rating_scale_item_view_0" becomes an array of length 1.
                        return new RatingScaleItemViewBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException(m.i("The tag for rating_scale_item_view is invalid. Received: ", tag));
                case 87:
                    if ("layout/recyclerview_overlay_container_0".equals(tag)) {
                        return new RecyclerviewOverlayContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for recyclerview_overlay_container is invalid. Received: ", tag));
                case 88:
                    if ("layout/red_unlock_bottom_sheet_0".equals(tag)) {
                        return new RedUnlockBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for red_unlock_bottom_sheet is invalid. Received: ", tag));
                case 89:
                    if ("layout/res_info_bar_button_layout_0".equals(tag)) {
                        return new ResInfoBarButtonLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for res_info_bar_button_layout is invalid. Received: ", tag));
                case 90:
                    if ("layout/restaurant_item_0".equals(tag)) {
                        return new RestaurantItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for restaurant_item is invalid. Received: ", tag));
                case 91:
                    if ("layout/review_social_action_snippet_0".equals(tag)) {
                        return new ReviewSocialActionSnippetBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for review_social_action_snippet is invalid. Received: ", tag));
                case 92:
                    if ("layout/search_page_layout_0".equals(tag)) {
                        return new SearchPageLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for search_page_layout is invalid. Received: ", tag));
                case 93:
                    if ("layout/shimmer_menu_0".equals(tag)) {
                        return new ShimmerMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for shimmer_menu is invalid. Received: ", tag));
                case 94:
                    if ("layout/shimmer_menu_header_v2_0".equals(tag)) {
                        return new ShimmerMenuHeaderV2Binding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for shimmer_menu_header_v2 is invalid. Received: ", tag));
                case 95:
                    if ("layout/shimmer_orp_0".equals(tag)) {
                        return new ShimmerOrpBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for shimmer_orp is invalid. Received: ", tag));
                case 96:
                    if ("layout/shimmer_orp_grocery_0".equals(tag)) {
                        return new ShimmerOrpGroceryBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for shimmer_orp_grocery is invalid. Received: ", tag));
                case 97:
                    if ("layout/shimmer_restaurant_footer_0".equals(tag)) {
                        return new ShimmerRestaurantFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for shimmer_restaurant_footer is invalid. Received: ", tag));
                case 98:
                    if ("layout/sneakpeek_header_0".equals(tag)) {
                        return new SneakpeekHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for sneakpeek_header is invalid. Received: ", tag));
                case 99:
                    if ("layout/tile_profile_header_businessaction_0".equals(tag)) {
                        return new TileProfileHeaderBusinessactionBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for tile_profile_header_businessaction is invalid. Received: ", tag));
                case 100:
                    if ("layout/tile_profile_header_expertise_pill_0".equals(tag)) {
                        // tile_profile_header_expertise_pill is wrapped by SubzoneTagBinding,
                        // matching the pairing that index 100 was given in the lookup table.
                        return new SubzoneTagBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for tile_profile_header_expertise_pill is invalid. Received: ", tag));
                case 101:
                    if ("layout/user_been_here_item_0".equals(tag)) {
                        return new UserBeenHereItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for user_been_here_item is invalid. Received: ", tag));
                case 102:
                    if ("layout/user_collection_detail_empty_layout_0".equals(tag)) {
                        // The last case, index 102, wraps user_collection_detail_empty_layout.
                        // Index 6 uses a different class, UserCollectionDetailBinding.
                        return new UserCollectionDetailEmptyLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for user_collection_detail_empty_layout is invalid. Received: ", tag));
            }
            // Reached only for an index outside 1 to 102, which the current lookup entries never
            // produce. The method then returns null, as it does for ids it does not list.
            return null;
        } else {
            // An untagged root cannot be checked against any layout, so binding stops with an
            // exception instead of returning null. This means a missing tag is treated as an error
            // even for a known layout id.
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * Builds the binding for a layout whose root is several sibling views passed as an array. Only
     * the first view's tag is checked. Index 86, rating_scale_item_view, is the only one accepted.
     * Any other known index returns null even when its tag is valid, so those layouts are resolved
     * through the single-view overload. For example, three views with views[0] tagged
     * "layout/rating_scale_item_view_0" and the id R.layout.rating_scale_item_view yield one
     * RatingScaleItemViewBinding over all three views.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, since reading it would throw
        // ArrayIndexOutOfBoundsException. A null array is not guarded and fails at views.length
        // with NullPointerException.
        if (views.length == 0) {
            return null;
        }
        // Same narrowing as in the single-view overload, where 0 means the id is not listed in
        // this mapper, so the method returns null before any tag is read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only views[0] supplies the tag. The remaining views are passed to the binding
        // constructor without being examined.
        Object tag = views[0].getTag();
        // The tag test runs before the index test. A missing tag therefore throws for every listed
        // index, including those this overload would otherwise decline with null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 86) {
            // The tag string is the same one case 86 of the single-view overload expects, so a
            // root list of length 1 behaves the same through either overload.
            if ("layout/rating_scale_item_view_0".equals(tag)) {
                return new RatingScaleItemViewBinding(component, views);
            }
            // A mismatched tag for index 86 throws the same IllegalArgumentException as the
            // single-view overload, with a message naming rating_scale_item_view.
            throw new IllegalArgumentException(m.i("The tag for rating_scale_item_view is invalid. Received: ", tag));
        } else {
            // Every listed index other than 86 ends here with null, even with a correctly tagged
            // first view.
            return null;
        }
    }

    /**
     * Converts a root-view tag back into a layout resource id through the nested table. The method
     * returns 0 for a null tag or for a tag not in the table, and Android never assigns 0 as a
     * resource id, so 0 reads as "not found". For example, "layout/shimmer_orp_0" returns
     * R.layout.shimmer_orp, while "layout/shimmer_orp_1" returns 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition does the map lookup only once, and only when the tag
        // is non-null. A null tag short-circuits to 0 without touching the table.
        if (tag == null || (tmpVal = LayoutTagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        // Unboxing here is safe from NullPointerException because tmpVal was checked for null in
        // the condition above.
        return tmpVal.intValue();
    }

    // This module's mapper keeps no table of variable names.
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // The argument is ignored, and the result is null for every localId, whether zero,
        // negative or positive.
        return null;
    }
}
