/*
 * Turns this module's layout resource ids and view tags into data binding objects. getDataBinder
 * first translates an R.layout id through layoutIds into a local constant from 1 to 42. It then
 * requires the root view's tag to equal that layout's "layout/<name>_0" string before it
 * constructs the matching binding class. getLayoutId runs the other way, from a tag string through
 * LayoutTagLookup.tagToLayoutId back to the R.layout id. Both tables are static and filled once in
 * static initializers, so a new layout needs a constant, a layoutIds entry, a switch case and a
 * tag entry to resolve in both directions.
 */
package com.zomato.restaurantkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.m;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.restaurantkit.databinding.ItemDailyMenuSectionBinding;
import com.zomato.restaurantkit.databinding.ItemIconLabelBinding;
import com.zomato.restaurantkit.databinding.ItemIconLabelChildLayoutBinding;
import com.zomato.restaurantkit.databinding.ItemResCollectionBinding;
import com.zomato.restaurantkit.databinding.ItemResFeaturesBinding;
import com.zomato.restaurantkit.databinding.ItemResFeaturesObpBinding;
import com.zomato.restaurantkit.databinding.ItemResHistogramBarBinding;
import com.zomato.restaurantkit.databinding.ItemResInterstialRatingBlockBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuSectionHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingHistogramBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingStreakBinding;
import com.zomato.restaurantkit.databinding.ItemResRecommendedByCardBinding;
import com.zomato.restaurantkit.databinding.ItemResReviewHighlightItemBinding;
import com.zomato.restaurantkit.databinding.ItemResReviewHighlightsBinding;
import com.zomato.restaurantkit.databinding.ItemResSectionHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResTimingPopupBinding;
import com.zomato.restaurantkit.databinding.ItemResTrustworthyLayoutBinding;
import com.zomato.restaurantkit.databinding.ItemResTvBinding;
import com.zomato.restaurantkit.databinding.ItemResUpdateBannerBinding;
import com.zomato.restaurantkit.databinding.ItemRestaurantReviewTagsPillsBinding;
import com.zomato.restaurantkit.databinding.ItemSponsoredResBinding;
import com.zomato.restaurantkit.databinding.LayoutCtlBinding;
import com.zomato.restaurantkit.databinding.LayoutEventTimingBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedEventActionSnippetBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedHeaderBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedMerchantEventBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedMerchantPromoBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedSpecialMenuBinding;
import com.zomato.restaurantkit.databinding.LayoutFlexboxTagsBinding;
import com.zomato.restaurantkit.databinding.LayoutMenuThumbImageBinding;
import com.zomato.restaurantkit.databinding.LayoutMerchantPostHeaderBinding;
import com.zomato.restaurantkit.databinding.LayoutRoundedImageBinding;
import com.zomato.restaurantkit.databinding.LayoutSectionHeaderWithImageBinding;
import com.zomato.restaurantkit.databinding.LayoutTagBinding;
import com.zomato.restaurantkit.databinding.LayoutTagEventListingBinding;
import com.zomato.restaurantkit.databinding.OpeningHoursTimingLayoutBinding;
import com.zomato.restaurantkit.databinding.ParagraphItemLayoutBinding;
import com.zomato.restaurantkit.databinding.ShimmerRestaurantFooterNewBinding;
import com.zomato.restaurantkit.databinding.ShimmerRestaurantHeaderBinding;
import com.zomato.restaurantkit.databinding.UserReviewSnippetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves only the layouts registered in layoutIds. For any other layout id, both getDataBinder
 * overloads return null rather than throwing, and collectDependencies names the other modules'
 * mappers alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 and run without gaps to 42 because SparseIntArray.get returns 0 for a
     * missing key, and getDataBinder treats 0 as "not one of ours". A layout given the value 0
     * would be unreachable. Two layouts sharing a value would both land in the same switch case,
     * where only one tag string is accepted and the other would always throw.
     */
    private static final int LAYOUT_ITEMDAILYMENUSECTION = 1;
    private static final int LAYOUT_ITEMICONLABEL = 2;
    private static final int LAYOUT_ITEMICONLABELCHILDLAYOUT = 3;
    private static final int LAYOUT_ITEMRESCOLLECTION = 4;
    private static final int LAYOUT_ITEMRESFEATURES = 5;
    private static final int LAYOUT_ITEMRESFEATURESOBP = 6;
    private static final int LAYOUT_ITEMRESHISTOGRAMBAR = 7;
    private static final int LAYOUT_ITEMRESINTERSTIALRATINGBLOCK = 8;
    private static final int LAYOUT_ITEMRESMENUSECTIONHEADER = 9;
    private static final int LAYOUT_ITEMRESMENUTHUMB = 10;
    private static final int LAYOUT_ITEMRESRATING = 11;
    private static final int LAYOUT_ITEMRESRATINGHISTOGRAM = 12;
    private static final int LAYOUT_ITEMRESRATINGSTREAK = 13;
    private static final int LAYOUT_ITEMRESRECOMMENDEDBYCARD = 14;
    private static final int LAYOUT_ITEMRESREVIEWHIGHLIGHTITEM = 15;
    private static final int LAYOUT_ITEMRESREVIEWHIGHLIGHTS = 16;
    private static final int LAYOUT_ITEMRESSECTIONHEADER = 17;
    private static final int LAYOUT_ITEMRESTIMINGPOPUP = 18;
    private static final int LAYOUT_ITEMRESTRUSTWORTHYLAYOUT = 19;
    private static final int LAYOUT_ITEMRESTV = 20;
    private static final int LAYOUT_ITEMRESUPDATEBANNER = 21;
    private static final int LAYOUT_ITEMRESTAURANTREVIEWTAGSPILLS = 22;
    private static final int LAYOUT_ITEMSPONSOREDRES = 23;
    private static final int LAYOUT_LAYOUTCTL = 24;
    private static final int LAYOUT_LAYOUTEVENTTIMING = 25;
    private static final int LAYOUT_LAYOUTFEEDEVENTACTIONSNIPPET = 26;
    private static final int LAYOUT_LAYOUTFEEDHEADER = 27;
    private static final int LAYOUT_LAYOUTFEEDMERCHANTEVENT = 28;
    private static final int LAYOUT_LAYOUTFEEDMERCHANTPROMO = 29;
    private static final int LAYOUT_LAYOUTFEEDSPECIALMENU = 30;
    private static final int LAYOUT_LAYOUTFLEXBOXTAGS = 31;
    private static final int LAYOUT_LAYOUTMENUTHUMBIMAGE = 32;
    private static final int LAYOUT_LAYOUTMERCHANTPOSTHEADER = 33;
    private static final int LAYOUT_LAYOUTROUNDEDIMAGE = 34;
    private static final int LAYOUT_LAYOUTSECTIONHEADERWITHIMAGE = 35;
    private static final int LAYOUT_LAYOUTTAG = 36;
    private static final int LAYOUT_LAYOUTTAGEVENTLISTING = 37;
    private static final int LAYOUT_OPENINGHOURSTIMINGLAYOUT = 38;
    private static final int LAYOUT_PARAGRAPHITEMLAYOUT = 39;
    private static final int LAYOUT_SHIMMERRESTAURANTFOOTERNEW = 40;
    private static final int LAYOUT_SHIMMERRESTAURANTHEADER = 41;
    private static final int LAYOUT_USERREVIEWSNIPPET = 42;

    /**
     * Keyed by the app-wide R.layout id and valued by the local constant above. The initial
     * capacity of 42 equals the number of puts below, and SparseIntArray grows if more are added.
     * The field is static, so every instance of this mapper reads the same single table.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(42);

    static {
        // Each put pairs a layout resource with its local constant. layoutIds is declared above
        // this block, so it is already constructed when these lines run. Putting the same R.layout
        // id twice would keep only the later value and silently hide the earlier layout.
        layoutIds.put(R.layout.item_daily_menu_section, LAYOUT_ITEMDAILYMENUSECTION);
        layoutIds.put(R.layout.item_icon_label, LAYOUT_ITEMICONLABEL);
        layoutIds.put(R.layout.item_icon_label_child_layout, LAYOUT_ITEMICONLABELCHILDLAYOUT);
        layoutIds.put(R.layout.item_res_collection, LAYOUT_ITEMRESCOLLECTION);
        layoutIds.put(R.layout.item_res_features, LAYOUT_ITEMRESFEATURES);
        layoutIds.put(R.layout.item_res_features_obp, LAYOUT_ITEMRESFEATURESOBP);
        layoutIds.put(R.layout.item_res_histogram_bar, LAYOUT_ITEMRESHISTOGRAMBAR);
        layoutIds.put(R.layout.item_res_interstial_rating_block, LAYOUT_ITEMRESINTERSTIALRATINGBLOCK);
        layoutIds.put(R.layout.item_res_menu_section_header, LAYOUT_ITEMRESMENUSECTIONHEADER);
        layoutIds.put(R.layout.item_res_menu_thumb, LAYOUT_ITEMRESMENUTHUMB);
        layoutIds.put(R.layout.item_res_rating, LAYOUT_ITEMRESRATING);
        layoutIds.put(R.layout.item_res_rating_histogram, LAYOUT_ITEMRESRATINGHISTOGRAM);
        layoutIds.put(R.layout.item_res_rating_streak, LAYOUT_ITEMRESRATINGSTREAK);
        layoutIds.put(R.layout.item_res_recommended_by_card, LAYOUT_ITEMRESRECOMMENDEDBYCARD);
        layoutIds.put(R.layout.item_res_review_highlight_item, LAYOUT_ITEMRESREVIEWHIGHLIGHTITEM);
        layoutIds.put(R.layout.item_res_review_highlights, LAYOUT_ITEMRESREVIEWHIGHLIGHTS);
        layoutIds.put(R.layout.item_res_section_header, LAYOUT_ITEMRESSECTIONHEADER);
        layoutIds.put(R.layout.item_res_timing_popup, LAYOUT_ITEMRESTIMINGPOPUP);
        layoutIds.put(R.layout.item_res_trustworthy_layout, LAYOUT_ITEMRESTRUSTWORTHYLAYOUT);
        layoutIds.put(R.layout.item_res_tv, LAYOUT_ITEMRESTV);
        layoutIds.put(R.layout.item_res_update_banner, LAYOUT_ITEMRESUPDATEBANNER);
        layoutIds.put(R.layout.item_restaurant_review_tags_pills, LAYOUT_ITEMRESTAURANTREVIEWTAGSPILLS);
        layoutIds.put(R.layout.item_sponsored_res, LAYOUT_ITEMSPONSOREDRES);
        layoutIds.put(R.layout.layout_ctl, LAYOUT_LAYOUTCTL);
        layoutIds.put(R.layout.layout_event_timing, LAYOUT_LAYOUTEVENTTIMING);
        layoutIds.put(R.layout.layout_feed_event_action_snippet, LAYOUT_LAYOUTFEEDEVENTACTIONSNIPPET);
        layoutIds.put(R.layout.layout_feed_header, LAYOUT_LAYOUTFEEDHEADER);
        layoutIds.put(R.layout.layout_feed_merchant_event, LAYOUT_LAYOUTFEEDMERCHANTEVENT);
        layoutIds.put(R.layout.layout_feed_merchant_promo, LAYOUT_LAYOUTFEEDMERCHANTPROMO);
        layoutIds.put(R.layout.layout_feed_special_menu, LAYOUT_LAYOUTFEEDSPECIALMENU);
        layoutIds.put(R.layout.layout_flexbox_tags, LAYOUT_LAYOUTFLEXBOXTAGS);
        layoutIds.put(R.layout.layout_menu_thumb_image, LAYOUT_LAYOUTMENUTHUMBIMAGE);
        layoutIds.put(R.layout.layout_merchant_post_header, LAYOUT_LAYOUTMERCHANTPOSTHEADER);
        layoutIds.put(R.layout.layout_rounded_image, LAYOUT_LAYOUTROUNDEDIMAGE);
        layoutIds.put(R.layout.layout_section_header_with_image, LAYOUT_LAYOUTSECTIONHEADERWITHIMAGE);
        layoutIds.put(R.layout.layout_tag, LAYOUT_LAYOUTTAG);
        layoutIds.put(R.layout.layout_tag_event_listing, LAYOUT_LAYOUTTAGEVENTLISTING);
        layoutIds.put(R.layout.opening_hours_timing_layout, LAYOUT_OPENINGHOURSTIMINGLAYOUT);
        layoutIds.put(R.layout.paragraph_item_layout, LAYOUT_PARAGRAPHITEMLAYOUT);
        layoutIds.put(R.layout.shimmer_restaurant_footer_new, LAYOUT_SHIMMERRESTAURANTFOOTERNEW);
        layoutIds.put(R.layout.shimmer_restaurant_header, LAYOUT_SHIMMERRESTAURANTHEADER);
        layoutIds.put(R.layout.user_review_snippet, LAYOUT_USERREVIEWSNIPPET);
    }

    /**
     * Lists the mappers of the modules this one depends on, so the binding runtime can consult
     * them too. A fresh list with new mapper instances is built on every call; nothing is cached
     * here.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight add calls that follow, so the list is filled without
        // regrowing; adding another mapper only costs a resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        // The list is returned in the order of these adds, with the base adapters mapper first and
        // the seven module mappers after it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.android.book.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
        result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
        result.add(new com.zomato.ui.android.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a single root view. An unknown layout id yields null, and a known id whose view has
     * no tag throws RuntimeException. A known id with a tag other than the expected string throws
     * IllegalArgumentException. Only an exact tag match returns a new binding built from the given
     * component and view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // check if layoutId is valid first
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero is what SparseIntArray.get returns for a key it does not hold, so this test alone
        // separates foreign layouts from this module's. For example, a layout id from another
        // module reads as 0 and goes straight to the null return at the end, without touching the
        // view.
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a known layout with no tag fails with the same
            // message whichever case it would have reached.
            final Object tag = view.getTag();
            if(tag == null) {
                // This is a plain RuntimeException, not the IllegalArgumentException used for a
                // wrong tag, so a caller catching only IllegalArgumentException will not catch a
                // missing tag.
                throw new RuntimeException("view must have a tag");
            }
            // Every constant from 1 to 42 has a case below, and layoutIds holds no other values. A
            // positive localizedLayoutId therefore always ends in either a return or a throw
            // inside the switch and never reaches the null return.
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMDAILYMENUSECTION: {
                    // equals is called on the string literal, so a tag that is not a String (an
                    // Integer, say) compares false and reaches the throw instead of causing a
                    // ClassCastException. Trace: R.layout.item_daily_menu_section maps to 1, the
                    // tag "layout/item_daily_menu_section_0" matches, and a new
                    // ItemDailyMenuSectionBinding is returned.
                    if ("layout/item_daily_menu_section_0".equals(tag)) {
                        return new ItemDailyMenuSectionBinding(component, view);
                    }
                    // Reached when the view was inflated from a different layout or carries a
                    // different suffix, for example a tag ending in _1 instead of _0. The received
                    // tag object is passed along with the message text.
                    throw new IllegalArgumentException(m.i("The tag for item_daily_menu_section is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMICONLABEL: {
                    if ("layout/item_icon_label_0".equals(tag)) {
                        return new ItemIconLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_icon_label is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMICONLABELCHILDLAYOUT: {
                    if ("layout/item_icon_label_child_layout_0".equals(tag)) {
                        return new ItemIconLabelChildLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_icon_label_child_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESCOLLECTION: {
                    if ("layout/item_res_collection_0".equals(tag)) {
                        return new ItemResCollectionBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_collection is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESFEATURES: {
                    if ("layout/item_res_features_0".equals(tag)) {
                        return new ItemResFeaturesBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_features is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESFEATURESOBP: {
                    if ("layout/item_res_features_obp_0".equals(tag)) {
                        return new ItemResFeaturesObpBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_features_obp is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESHISTOGRAMBAR: {
                    if ("layout/item_res_histogram_bar_0".equals(tag)) {
                        return new ItemResHistogramBarBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_histogram_bar is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESINTERSTIALRATINGBLOCK: {
                    if ("layout/item_res_interstial_rating_block_0".equals(tag)) {
                        return new ItemResInterstialRatingBlockBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_interstial_rating_block is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESMENUSECTIONHEADER: {
                    if ("layout/item_res_menu_section_header_0".equals(tag)) {
                        return new ItemResMenuSectionHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_menu_section_header is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESMENUTHUMB: {
                    // Distinct from layout_menu_thumb_image, which has local id 32, its own tag
                    // string and its own case further down; the two names share words but never
                    // share a branch.
                    if ("layout/item_res_menu_thumb_0".equals(tag)) {
                        return new ItemResMenuThumbBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_menu_thumb is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESRATING: {
                    // The comparison is exact equality, not a prefix test, so
                    // "layout/item_res_rating_histogram_0" and "layout/item_res_rating_streak_0"
                    // fail here even though they begin with "layout/item_res_rating". Those tags
                    // belong to cases 12 and 13, and a rating view carrying either of them throws.
                    if ("layout/item_res_rating_0".equals(tag)) {
                        return new ItemResRatingBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_rating is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESRATINGHISTOGRAM: {
                    if ("layout/item_res_rating_histogram_0".equals(tag)) {
                        return new ItemResRatingHistogramBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_rating_histogram is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESRATINGSTREAK: {
                    if ("layout/item_res_rating_streak_0".equals(tag)) {
                        return new ItemResRatingStreakBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_rating_streak is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESRECOMMENDEDBYCARD: {
                    if ("layout/item_res_recommended_by_card_0".equals(tag)) {
                        return new ItemResRecommendedByCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_recommended_by_card is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESREVIEWHIGHLIGHTITEM: {
                    if ("layout/item_res_review_highlight_item_0".equals(tag)) {
                        return new ItemResReviewHighlightItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_review_highlight_item is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESREVIEWHIGHLIGHTS: {
                    if ("layout/item_res_review_highlights_0".equals(tag)) {
                        return new ItemResReviewHighlightsBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_review_highlights is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESSECTIONHEADER: {
                    if ("layout/item_res_section_header_0".equals(tag)) {
                        return new ItemResSectionHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_section_header is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESTIMINGPOPUP: {
                    if ("layout/item_res_timing_popup_0".equals(tag)) {
                        return new ItemResTimingPopupBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_timing_popup is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESTRUSTWORTHYLAYOUT: {
                    if ("layout/item_res_trustworthy_layout_0".equals(tag)) {
                        return new ItemResTrustworthyLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_trustworthy_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESTV: {
                    if ("layout/item_res_tv_0".equals(tag)) {
                        return new ItemResTvBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_tv is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESUPDATEBANNER: {
                    if ("layout/item_res_update_banner_0".equals(tag)) {
                        return new ItemResUpdateBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_update_banner is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESTAURANTREVIEWTAGSPILLS: {
                    if ("layout/item_restaurant_review_tags_pills_0".equals(tag)) {
                        return new ItemRestaurantReviewTagsPillsBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_restaurant_review_tags_pills is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMSPONSOREDRES: {
                    if ("layout/item_sponsored_res_0".equals(tag)) {
                        return new ItemSponsoredResBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_sponsored_res is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTCTL: {
                    if ("layout/layout_ctl_0".equals(tag)) {
                        return new LayoutCtlBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_ctl is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTEVENTTIMING: {
                    if ("layout/layout_event_timing_0".equals(tag)) {
                        return new LayoutEventTimingBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_event_timing is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTFEEDEVENTACTIONSNIPPET: {
                    if ("layout/layout_feed_event_action_snippet_0".equals(tag)) {
                        return new LayoutFeedEventActionSnippetBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_event_action_snippet is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTFEEDHEADER: {
                    if ("layout/layout_feed_header_0".equals(tag)) {
                        return new LayoutFeedHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_header is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTFEEDMERCHANTEVENT: {
                    if ("layout/layout_feed_merchant_event_0".equals(tag)) {
                        return new LayoutFeedMerchantEventBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_merchant_event is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTFEEDMERCHANTPROMO: {
                    if ("layout/layout_feed_merchant_promo_0".equals(tag)) {
                        return new LayoutFeedMerchantPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_merchant_promo is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTFEEDSPECIALMENU: {
                    if ("layout/layout_feed_special_menu_0".equals(tag)) {
                        return new LayoutFeedSpecialMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_feed_special_menu is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTFLEXBOXTAGS: {
                    if ("layout/layout_flexbox_tags_0".equals(tag)) {
                        return new LayoutFlexboxTagsBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_flexbox_tags is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTMENUTHUMBIMAGE: {
                    if ("layout/layout_menu_thumb_image_0".equals(tag)) {
                        return new LayoutMenuThumbImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_menu_thumb_image is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTMERCHANTPOSTHEADER: {
                    if ("layout/layout_merchant_post_header_0".equals(tag)) {
                        return new LayoutMerchantPostHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_merchant_post_header is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTROUNDEDIMAGE: {
                    if ("layout/layout_rounded_image_0".equals(tag)) {
                        return new LayoutRoundedImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_rounded_image is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTSECTIONHEADERWITHIMAGE: {
                    if ("layout/layout_section_header_with_image_0".equals(tag)) {
                        return new LayoutSectionHeaderWithImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_section_header_with_image is invalid. Received: ", tag));
                }
                // Only the exact string matches. "layout/layout_tag_event_listing_0" begins with
                // the same text but belongs to case 37, so a tag-event-listing view passed with
                // R.layout.layout_tag throws instead of being bound as a plain tag.
                case  LAYOUT_LAYOUTTAG: {
                    if ("layout/layout_tag_0".equals(tag)) {
                        return new LayoutTagBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_tag is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTTAGEVENTLISTING: {
                    if ("layout/layout_tag_event_listing_0".equals(tag)) {
                        return new LayoutTagEventListingBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_tag_event_listing is invalid. Received: ", tag));
                }
                case  LAYOUT_OPENINGHOURSTIMINGLAYOUT: {
                    if ("layout/opening_hours_timing_layout_0".equals(tag)) {
                        return new OpeningHoursTimingLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for opening_hours_timing_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_PARAGRAPHITEMLAYOUT: {
                    if ("layout/paragraph_item_layout_0".equals(tag)) {
                        return new ParagraphItemLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for paragraph_item_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_SHIMMERRESTAURANTFOOTERNEW: {
                    if ("layout/shimmer_restaurant_footer_new_0".equals(tag)) {
                        return new ShimmerRestaurantFooterNewBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for shimmer_restaurant_footer_new is invalid. Received: ", tag));
                }
                case  LAYOUT_SHIMMERRESTAURANTHEADER: {
                    if ("layout/shimmer_restaurant_header_0".equals(tag)) {
                        return new ShimmerRestaurantHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for shimmer_restaurant_header is invalid. Received: ", tag));
                }
                // Value 42 is the highest constant. A layout added later needs the next number,
                // 43, plus an entry in layoutIds and a case here; without the case, a positive id
                // would fall out of the switch and return null despite being registered.
                case  LAYOUT_USERREVIEWSNIPPET: {
                    if ("layout/user_review_snippet_0".equals(tag)) {
                        return new UserReviewSnippetBinding(component, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for user_review_snippet is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId. The view is never dereferenced on
        // this path, so even a null view returns null here rather than failing.
        return null;
    }

    /**
     * Overload for layouts with several root views. No path here builds a binding: each one ends
     * in null or the missing-tag exception, so layouts in this module are bound only through the
     * single-view overload.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int layoutId) {
        // check if layoutId is valid first
        if(!(view.length == 0)) {
            int localizedLayoutId = layoutIds.get(layoutId);
            // Only the first view's tag is checked, and the other elements are never read. A known
            // layout whose first root lacks a tag throws, while a tagged one still gets null; an
            // unknown layout returns null whatever its tags.
            if(localizedLayoutId > 0 && view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the tag check in getDataBinder: it gives back the R.layout id, not the local 1 to
     * 42 constant, and 0 when the tag is null or unknown. Trace: "layout/user_review_snippet_0"
     * gives R.layout.user_review_snippet, which getDataBinder then turns into 42 through
     * layoutIds, and case 42 accepts the same tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Returning early on null also means a null tag never touches LayoutTagLookup, so it does
        // not trigger that class's initialisation.
        if (tag == null) {
            return 0;
        }
        // The first read of tagToLayoutId initialises LayoutTagLookup. Its static block therefore
        // runs on the first lookup of a non-null tag, not when this mapper class loads.
        final Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        // The boxed value is unboxed only after the null test; calling intValue on a missing key's
        // null result would throw NullPointerException.
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    /**
     * Keeps the tag table in its own nested class so it is built lazily, on first use, and
     * separately from layoutIds, which is filled as soon as the outer class initialises.
     */
    public static final class LayoutTagLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against, and values are
         * R.layout ids. The two must agree string for string; otherwise getLayoutId would hand out
         * an id whose binding case then rejects the very same tag. With the default 0.75 load
         * factor, capacity 42 rounds up to 64 buckets with a resize threshold of 48, so the 42
         * tags fit without rehashing.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(42);

        static {
            // Runs once, when LayoutTagLookup initialises. The arguments name the same layouts and
            // tag strings as layoutIds and the switch, in the same order, four layouts per call.
            m.u(R.layout.item_daily_menu_section, tagToLayoutId, "layout/item_daily_menu_section_0",
                    R.layout.item_icon_label, "layout/item_icon_label_0", R.layout.item_icon_label_child_layout,
                    "layout/item_icon_label_child_layout_0", R.layout.item_res_collection,
                    "layout/item_res_collection_0");
            m.u(R.layout.item_res_features, tagToLayoutId, "layout/item_res_features_0",
                    R.layout.item_res_features_obp, "layout/item_res_features_obp_0", R.layout.item_res_histogram_bar,
                    "layout/item_res_histogram_bar_0", R.layout.item_res_interstial_rating_block,
                    "layout/item_res_interstial_rating_block_0");
            m.u(R.layout.item_res_menu_section_header, tagToLayoutId, "layout/item_res_menu_section_header_0",
                    R.layout.item_res_menu_thumb, "layout/item_res_menu_thumb_0", R.layout.item_res_rating,
                    "layout/item_res_rating_0", R.layout.item_res_rating_histogram,
                    "layout/item_res_rating_histogram_0");
            m.u(R.layout.item_res_rating_streak, tagToLayoutId, "layout/item_res_rating_streak_0",
                    R.layout.item_res_recommended_by_card, "layout/item_res_recommended_by_card_0",
                    R.layout.item_res_review_highlight_item, "layout/item_res_review_highlight_item_0",
                    R.layout.item_res_review_highlights, "layout/item_res_review_highlights_0");
            m.u(R.layout.item_res_section_header, tagToLayoutId, "layout/item_res_section_header_0",
                    R.layout.item_res_timing_popup, "layout/item_res_timing_popup_0",
                    R.layout.item_res_trustworthy_layout, "layout/item_res_trustworthy_layout_0",
                    R.layout.item_res_tv, "layout/item_res_tv_0");
            m.u(R.layout.item_res_update_banner, tagToLayoutId, "layout/item_res_update_banner_0",
                    R.layout.item_restaurant_review_tags_pills, "layout/item_restaurant_review_tags_pills_0",
                    R.layout.item_sponsored_res, "layout/item_sponsored_res_0", R.layout.layout_ctl,
                    "layout/layout_ctl_0");
            m.u(R.layout.layout_event_timing, tagToLayoutId, "layout/layout_event_timing_0",
                    R.layout.layout_feed_event_action_snippet, "layout/layout_feed_event_action_snippet_0",
                    R.layout.layout_feed_header, "layout/layout_feed_header_0", R.layout.layout_feed_merchant_event,
                    "layout/layout_feed_merchant_event_0");
            m.u(R.layout.layout_feed_merchant_promo, tagToLayoutId, "layout/layout_feed_merchant_promo_0",
                    R.layout.layout_feed_special_menu, "layout/layout_feed_special_menu_0",
                    R.layout.layout_flexbox_tags, "layout/layout_flexbox_tags_0", R.layout.layout_menu_thumb_image,
                    "layout/layout_menu_thumb_image_0");
            m.u(R.layout.layout_merchant_post_header, tagToLayoutId, "layout/layout_merchant_post_header_0",
                    R.layout.layout_rounded_image, "layout/layout_rounded_image_0",
                    R.layout.layout_section_header_with_image, "layout/layout_section_header_with_image_0",
                    R.layout.layout_tag, "layout/layout_tag_0");
            m.u(R.layout.layout_tag_event_listing, tagToLayoutId, "layout/layout_tag_event_listing_0",
                    R.layout.opening_hours_timing_layout, "layout/opening_hours_timing_layout_0",
                    R.layout.paragraph_item_layout, "layout/paragraph_item_layout_0",
                    R.layout.shimmer_restaurant_footer_new, "layout/shimmer_restaurant_footer_new_0");
            // The last two layouts are stored with direct put calls, using the tag as key and the
            // R.layout id as value. Putting the same tag again would replace the earlier value.
            tagToLayoutId.put("layout/shimmer_restaurant_header_0", R.layout.shimmer_restaurant_header);
            tagToLayoutId.put("layout/user_review_snippet_0", R.layout.user_review_snippet);
        }
    }

    // This module's mapper keeps no table of variable names.
    @Override
    public final String convertBrIdToString(int localId) {
        // Null is returned for every localId, with no range check and no lookup.
        return null;
    }
}
