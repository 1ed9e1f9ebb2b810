/*
 * Turns the data-binding layouts listed here into their binding objects, and maps layout tags back
 * to layout resource ids. getDataBinder converts a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 48. It then checks the root view's tag
 * against the one string expected for that layout and constructs the matching ViewDataBinding.
 * getLayoutId goes the other way through the InnerLayoutIdLookup.sKeys map. Both tables are filled
 * by static initializers when the class loads and are only read afterwards, so the methods need no
 * call order; unlisted ids and tags give null or 0, and a new layout needs a constant, an entry in
 * each table and a switch case, kept in step.
 */
package com.zomato.ui.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.databinding.ActivityNitroRecyclerViewBinding;
import com.zomato.ui.android.databinding.FeedHeaderSnippetBinding;
import com.zomato.ui.android.databinding.FeedTypeBinding;
import com.zomato.ui.android.databinding.FeedbackPageUiKitBinding;
import com.zomato.ui.android.databinding.IconfontRoundedTextBinding;
import com.zomato.ui.android.databinding.ImageGridSnippetBinding;
import com.zomato.ui.android.databinding.ItemActionButtonSnippetBinding;
import com.zomato.ui.android.databinding.ItemConfirmationBinding;
import com.zomato.ui.android.databinding.ItemCurrentLocationBinding;
import com.zomato.ui.android.databinding.ItemDropdownHeaderBinding;
import com.zomato.ui.android.databinding.ItemHeaderLayoutBinding;
import com.zomato.ui.android.databinding.ItemHomeFooterBinding;
import com.zomato.ui.android.databinding.ItemHorizontalRvListBinding;
import com.zomato.ui.android.databinding.ItemNewResAddressBinding;
import com.zomato.ui.android.databinding.ItemNitrotextviewBinding;
import com.zomato.ui.android.databinding.ItemQaBinaryBinding;
import com.zomato.ui.android.databinding.ItemRatingBinding;
import com.zomato.ui.android.databinding.ItemReasonBinding;
import com.zomato.ui.android.databinding.ItemResponseBinding;
import com.zomato.ui.android.databinding.ItemTimelineLayoutBinding;
import com.zomato.ui.android.databinding.ItemWideButtonBinding;
import com.zomato.ui.android.databinding.ItemZactionviewBinding;
import com.zomato.ui.android.databinding.ItemZlistitemBinding;
import com.zomato.ui.android.databinding.ItemZtextbuttonBinding;
import com.zomato.ui.android.databinding.ItemZukButtonBinding;
import com.zomato.ui.android.databinding.LayoutCaptionImageviewBinding;
import com.zomato.ui.android.databinding.LayoutFakeReviewsBannerBinding;
import com.zomato.ui.android.databinding.LayoutFeedBottomBinding;
import com.zomato.ui.android.databinding.LayoutReviewSummaryBinding;
import com.zomato.ui.android.databinding.LayoutUserSnippetBinding;
import com.zomato.ui.android.databinding.LayoutZbuttonViewBinding;
import com.zomato.ui.android.databinding.NitroGuideSnippetBinding;
import com.zomato.ui.android.databinding.NitroRestaurantSnippetBinding2;
import com.zomato.ui.android.databinding.NitroUserSnippetBinding;
import com.zomato.ui.android.databinding.PageHeaderBindingImpl;
import com.zomato.ui.android.databinding.PageHeaderLayoutUikitBinding;
import com.zomato.ui.android.databinding.PhotoTextViewBinding;
import com.zomato.ui.android.databinding.QuitDialogLayoutBinding;
import com.zomato.ui.android.databinding.RecyclerViewFragmentBinding;
import com.zomato.ui.android.databinding.RestaurantPhotosContainerBinding;
import com.zomato.ui.android.databinding.ReviewLoaderItemBinding;
import com.zomato.ui.android.databinding.ReviewTranslationViewBinding;
import com.zomato.ui.android.databinding.V2ReviewTranslationViewBinding;
import com.zomato.ui.android.databinding.WideButtonBinding;
import com.zomato.ui.android.databinding.ZactionviewBinding;
import com.zomato.ui.android.databinding.ZlabelcellBinding;
import com.zomato.ui.android.databinding.ZlabelcellverticalBinding;
import com.zomato.ui.android.databinding.ZlistitemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every lookup reads the two static tables, so separate instances
 * give identical answers. Each overriding method is final.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 48 without gaps. They only need to be distinct and greater than
   * zero. SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it
   * does not handle, so a new constant must not be 0.
   */
  private static final int LAYOUT_ACTIVITYNITRORECYCLERVIEW = 1;

  private static final int LAYOUT_FEEDHEADERSNIPPET = 2;

  private static final int LAYOUT_FEEDTYPE = 3;

  private static final int LAYOUT_FEEDBACKPAGEUIKIT = 4;

  private static final int LAYOUT_ICONFONTROUNDEDTEXT = 5;

  /**
   * Index 6 belongs to the image_collage_view layout, but its case builds ImageGridSnippetBinding,
   * so the constant follows the layout name and not the binding class. It is one of six layouts
   * that the View[] overload of getDataBinder also accepts.
   */
  private static final int LAYOUT_IMAGECOLLAGEVIEW = 6;

  private static final int LAYOUT_ITEMACTIONBUTTONSNIPPET = 7;

  private static final int LAYOUT_ITEMCONFIRMATION = 8;

  private static final int LAYOUT_ITEMCURRENTLOCATION = 9;

  private static final int LAYOUT_ITEMDROPDOWNHEADER = 10;

  private static final int LAYOUT_ITEMHEADERLAYOUT = 11;

  private static final int LAYOUT_ITEMHOMEFOOTER = 12;

  private static final int LAYOUT_ITEMHORIZONTALRVLIST = 13;

  private static final int LAYOUT_ITEMNEWRESADDRESS = 14;

  private static final int LAYOUT_ITEMNITROTEXTVIEW = 15;

  private static final int LAYOUT_ITEMQABINARY = 16;

  private static final int LAYOUT_ITEMRATING = 17;

  private static final int LAYOUT_ITEMREASON = 18;

  private static final int LAYOUT_ITEMRESPONSE = 19;

  private static final int LAYOUT_ITEMTIMELINELAYOUT = 20;

  private static final int LAYOUT_ITEMWIDEBUTTON = 21;

  private static final int LAYOUT_ITEMZACTIONVIEW = 22;

  private static final int LAYOUT_ITEMZLISTITEM = 23;

  private static final int LAYOUT_ITEMZTEXTBUTTON = 24;

  private static final int LAYOUT_ITEMZUKBUTTON = 25;

  private static final int LAYOUT_LAYOUTCAPTIONIMAGEVIEW = 26;

  private static final int LAYOUT_LAYOUTFAKEREVIEWSBANNER = 27;

  /**
   * Index 28, layout_feed_bottom, is another of the six layouts handled by both getDataBinder
   * overloads, because its binding is constructed from a View array.
   */
  private static final int LAYOUT_LAYOUTFEEDBOTTOM = 28;

  private static final int LAYOUT_LAYOUTREVIEWSUMMARY = 29;

  private static final int LAYOUT_LAYOUTUSERSNIPPET = 30;

  private static final int LAYOUT_LAYOUTZBUTTONVIEW = 31;

  private static final int LAYOUT_NITROGUIDESNIPPET = 32;

  /**
   * Index 33 pairs the nitro_restaurant_snippet layout with the NitroRestaurantSnippetBinding2
   * class, whose name carries a trailing 2 that the layout name lacks.
   */
  private static final int LAYOUT_NITRORESTAURANTSNIPPET = 33;

  private static final int LAYOUT_NITROUSERSNIPPET = 34;

  /**
   * Index 35 pairs page_header_layout with PageHeaderBindingImpl, which its case constructs
   * directly.
   */
  private static final int LAYOUT_PAGEHEADERLAYOUT = 35;

  private static final int LAYOUT_PAGEHEADERLAYOUTUIKIT = 36;

  private static final int LAYOUT_PHOTOTEXTVIEW = 37;

  private static final int LAYOUT_QUITDIALOGLAYOUT = 38;

  private static final int LAYOUT_RECYCLERVIEWFRAGMENT = 39;

  private static final int LAYOUT_RESTAURANTPHOTOSCONTAINER = 40;

  private static final int LAYOUT_REVIEWLOADERITEM = 41;

  private static final int LAYOUT_REVIEWTRANSLATIONVIEW = 42;

  private static final int LAYOUT_V2REVIEWTRANSLATIONVIEW = 43;

  private static final int LAYOUT_WIDEBUTTON = 44;

  /**
   * Indices 45 to 48 (zactionview, zlabelcell, zlabelcellvertical, zlistitem) are the other four
   * of the six layouts whose bindings take a View array and that the array overload of
   * getDataBinder accepts.
   */
  private static final int LAYOUT_ZACTIONVIEW = 45;

  private static final int LAYOUT_ZLABELCELL = 46;

  private static final int LAYOUT_ZLABELCELLVERTICAL = 47;

  /**
   * 48 is the highest index and also the number of layouts, which is why both lookup tables are
   * created with an initial capacity of 48.
   */
  private static final int LAYOUT_ZLISTITEM = 48;

  // Maps layout resource ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. Putting a key that is already present replaces its value. The
    // 48 entries fit in the initial capacity of 48 without the arrays growing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.activity_nitro_recycler_view, LAYOUT_ACTIVITYNITRORECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.feed_header_snippet, LAYOUT_FEEDHEADERSNIPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.feed_type, LAYOUT_FEEDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.feedback_page_ui_kit, LAYOUT_FEEDBACKPAGEUIKIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.iconfont_rounded_text, LAYOUT_ICONFONTROUNDEDTEXT);
    // image_collage_view maps to index 6, whose case builds ImageGridSnippetBinding rather than a
    // class named after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.image_collage_view, LAYOUT_IMAGECOLLAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_action_button_snippet, LAYOUT_ITEMACTIONBUTTONSNIPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_confirmation, LAYOUT_ITEMCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_current_location, LAYOUT_ITEMCURRENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_dropdown_header, LAYOUT_ITEMDROPDOWNHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_header_layout, LAYOUT_ITEMHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_home_footer, LAYOUT_ITEMHOMEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_horizontal_rv_list, LAYOUT_ITEMHORIZONTALRVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_new_res_address, LAYOUT_ITEMNEWRESADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_nitrotextview, LAYOUT_ITEMNITROTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_qa_binary, LAYOUT_ITEMQABINARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_rating, LAYOUT_ITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_reason, LAYOUT_ITEMREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_response, LAYOUT_ITEMRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_timeline_layout, LAYOUT_ITEMTIMELINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_wide_button, LAYOUT_ITEMWIDEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_zactionview, LAYOUT_ITEMZACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_zlistitem, LAYOUT_ITEMZLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_ztextbutton, LAYOUT_ITEMZTEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_zuk_button, LAYOUT_ITEMZUKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_caption_imageview, LAYOUT_LAYOUTCAPTIONIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_fake_reviews_banner, LAYOUT_LAYOUTFAKEREVIEWSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_feed_bottom, LAYOUT_LAYOUTFEEDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_review_summary, LAYOUT_LAYOUTREVIEWSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_user_snippet, LAYOUT_LAYOUTUSERSNIPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_zbutton_view, LAYOUT_LAYOUTZBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.nitro_guide_snippet, LAYOUT_NITROGUIDESNIPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.nitro_restaurant_snippet, LAYOUT_NITRORESTAURANTSNIPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.nitro_user_snippet, LAYOUT_NITROUSERSNIPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.page_header_layout, LAYOUT_PAGEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.page_header_layout_uikit, LAYOUT_PAGEHEADERLAYOUTUIKIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.photo_text_view, LAYOUT_PHOTOTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.quit_dialog_layout, LAYOUT_QUITDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.recycler_view_fragment, LAYOUT_RECYCLERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.restaurant_photos_container, LAYOUT_RESTAURANTPHOTOSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.review_loader_item, LAYOUT_REVIEWLOADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.review_translation_view, LAYOUT_REVIEWTRANSLATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.v2_review_translation_view, LAYOUT_V2REVIEWTRANSLATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.wide_button, LAYOUT_WIDEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.zactionview, LAYOUT_ZACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.zlabelcell, LAYOUT_ZLABELCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.zlabelcellvertical, LAYOUT_ZLABELCELLVERTICAL);
    // This is the last of 48 entries, and each LAYOUT_ constant appears exactly once as a value in
    // this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.zlistitem, LAYOUT_ZLISTITEM);
  }

  /**
   * Builds the binding for a single inflated root view. Example: a layoutId equal to
   * R.layout.feed_type becomes local index 3 through the lookup table. If the view's tag is
   * "layout/feed_type_0", the method returns a new FeedTypeBinding, and any other non-null tag,
   * such as "layout/feed_type_1", throws IllegalArgumentException. A layoutId not in the table
   * returns null without the view's tag being read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, and no LAYOUT_ constant
    // uses 0, so 0 stands for a layout outside this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check; every other id skips straight to the null return at
    // the end of the method.
    if(localizedLayoutId > 0) {
      // The tag is read once here and compared inside whichever case the local index selects.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected for every known layout before the switch. It raises a plain
        // RuntimeException, not the IllegalArgumentException used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its own string constant, so a tag that is not a String fails the
      // comparison and reaches the throw, and the constructor runs only on an exact match. There
      // is no default branch, but every value from 1 to 48 has a case, so in this overload the
      // switch exits only by a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNITRORECYCLERVIEW: {
          if ("layout/activity_nitro_recycler_view_0".equals(tag)) {
            return new ActivityNitroRecyclerViewBinding(bindingComponent, view);
          }
          // The message names both the layout and the received tag, so a mismatch between the
          // inflated view and the requested layoutId can be told apart from a missing tag.
          throw new IllegalArgumentException("The tag for activity_nitro_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDHEADERSNIPPET: {
          if ("layout/feed_header_snippet_0".equals(tag)) {
            return new FeedHeaderSnippetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed_header_snippet is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDTYPE: {
          if ("layout/feed_type_0".equals(tag)) {
            return new FeedTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKPAGEUIKIT: {
          if ("layout/feedback_page_ui_kit_0".equals(tag)) {
            return new FeedbackPageUiKitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_page_ui_kit is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONFONTROUNDEDTEXT: {
          if ("layout/iconfont_rounded_text_0".equals(tag)) {
            return new IconfontRoundedTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for iconfont_rounded_text is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGECOLLAGEVIEW: {
          if ("layout/image_collage_view_0".equals(tag)) {
            // ImageGridSnippetBinding takes a View array, so the single root is wrapped in a
            // one-element array. The array overload below builds the same binding from several
            // roots.
            return new ImageGridSnippetBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for image_collage_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBUTTONSNIPPET: {
          if ("layout/item_action_button_snippet_0".equals(tag)) {
            return new ItemActionButtonSnippetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_action_button_snippet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMATION: {
          if ("layout/item_confirmation_0".equals(tag)) {
            return new ItemConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTLOCATION: {
          if ("layout/item_current_location_0".equals(tag)) {
            return new ItemCurrentLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_current_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPDOWNHEADER: {
          if ("layout/item_dropdown_header_0".equals(tag)) {
            return new ItemDropdownHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERLAYOUT: {
          if ("layout/item_header_layout_0".equals(tag)) {
            return new ItemHeaderLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFOOTER: {
          if ("layout/item_home_footer_0".equals(tag)) {
            return new ItemHomeFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALRVLIST: {
          if ("layout/item_horizontal_rv_list_0".equals(tag)) {
            return new ItemHorizontalRvListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_rv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWRESADDRESS: {
          if ("layout/item_new_res_address_0".equals(tag)) {
            return new ItemNewResAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_res_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNITROTEXTVIEW: {
          if ("layout/item_nitrotextview_0".equals(tag)) {
            return new ItemNitrotextviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_nitrotextview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQABINARY: {
          if ("layout/item_qa_binary_0".equals(tag)) {
            return new ItemQaBinaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_qa_binary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATING: {
          if ("layout/item_rating_0".equals(tag)) {
            return new ItemRatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREASON: {
          if ("layout/item_reason_0".equals(tag)) {
            return new ItemReasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESPONSE: {
          if ("layout/item_response_0".equals(tag)) {
            return new ItemResponseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_response is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINELAYOUT: {
          if ("layout/item_timeline_layout_0".equals(tag)) {
            return new ItemTimelineLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIDEBUTTON: {
          if ("layout/item_wide_button_0".equals(tag)) {
            return new ItemWideButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wide_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZACTIONVIEW: {
          if ("layout/item_zactionview_0".equals(tag)) {
            return new ItemZactionviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_zactionview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZLISTITEM: {
          if ("layout/item_zlistitem_0".equals(tag)) {
            return new ItemZlistitemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_zlistitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZTEXTBUTTON: {
          if ("layout/item_ztextbutton_0".equals(tag)) {
            return new ItemZtextbuttonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ztextbutton is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZUKBUTTON: {
          if ("layout/item_zuk_button_0".equals(tag)) {
            return new ItemZukButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_zuk_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAPTIONIMAGEVIEW: {
          if ("layout/layout_caption_imageview_0".equals(tag)) {
            return new LayoutCaptionImageviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_caption_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAKEREVIEWSBANNER: {
          if ("layout/layout_fake_reviews_banner_0".equals(tag)) {
            return new LayoutFakeReviewsBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fake_reviews_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBOTTOM: {
          if ("layout/layout_feed_bottom_0".equals(tag)) {
            // LayoutFeedBottomBinding likewise takes a View array, so the one root is wrapped
            // before construction.
            return new LayoutFeedBottomBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_feed_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREVIEWSUMMARY: {
          if ("layout/layout_review_summary_0".equals(tag)) {
            return new LayoutReviewSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_review_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERSNIPPET: {
          if ("layout/layout_user_snippet_0".equals(tag)) {
            return new LayoutUserSnippetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_snippet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZBUTTONVIEW: {
          if ("layout/layout_zbutton_view_0".equals(tag)) {
            return new LayoutZbuttonViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_zbutton_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NITROGUIDESNIPPET: {
          if ("layout/nitro_guide_snippet_0".equals(tag)) {
            return new NitroGuideSnippetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nitro_guide_snippet is invalid. Received: " + tag);
        }
        case  LAYOUT_NITRORESTAURANTSNIPPET: {
          if ("layout/nitro_restaurant_snippet_0".equals(tag)) {
            // The layout nitro_restaurant_snippet is bound with NitroRestaurantSnippetBinding2, so
            // a search for a class named after the layout alone will not find it.
            return new NitroRestaurantSnippetBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nitro_restaurant_snippet is invalid. Received: " + tag);
        }
        case  LAYOUT_NITROUSERSNIPPET: {
          if ("layout/nitro_user_snippet_0".equals(tag)) {
            return new NitroUserSnippetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nitro_user_snippet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEHEADERLAYOUT: {
          if ("layout/page_header_layout_0".equals(tag)) {
            // page_header_layout is bound by constructing PageHeaderBindingImpl directly, unlike
            // the other cases, whose class names end in Binding.
            return new PageHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEHEADERLAYOUTUIKIT: {
          if ("layout/page_header_layout_uikit_0".equals(tag)) {
            return new PageHeaderLayoutUikitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_header_layout_uikit is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOTEXTVIEW: {
          if ("layout/photo_text_view_0".equals(tag)) {
            return new PhotoTextViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QUITDIALOGLAYOUT: {
          if ("layout/quit_dialog_layout_0".equals(tag)) {
            return new QuitDialogLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quit_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWFRAGMENT: {
          if ("layout/recycler_view_fragment_0".equals(tag)) {
            return new RecyclerViewFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTAURANTPHOTOSCONTAINER: {
          if ("layout/restaurant_photos_container_0".equals(tag)) {
            return new RestaurantPhotosContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_photos_container is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWLOADERITEM: {
          if ("layout/review_loader_item_0".equals(tag)) {
            return new ReviewLoaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_loader_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWTRANSLATIONVIEW: {
          if ("layout/review_translation_view_0".equals(tag)) {
            return new ReviewTranslationViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_translation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_V2REVIEWTRANSLATIONVIEW: {
          if ("layout/v2_review_translation_view_0".equals(tag)) {
            return new V2ReviewTranslationViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_review_translation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDEBUTTON: {
          if ("layout/wide_button_0".equals(tag)) {
            return new WideButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wide_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ZACTIONVIEW: {
          if ("layout/zactionview_0".equals(tag)) {
            // Cases 45 to 48 each wrap the single root in a one-element array for their View[]
            // constructors, matching the cases kept in the array overload.
            return new ZactionviewBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for zactionview is invalid. Received: " + tag);
        }
        case  LAYOUT_ZLABELCELL: {
          if ("layout/zlabelcell_0".equals(tag)) {
            return new ZlabelcellBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for zlabelcell is invalid. Received: " + tag);
        }
        case  LAYOUT_ZLABELCELLVERTICAL: {
          if ("layout/zlabelcellvertical_0".equals(tag)) {
            return new ZlabelcellverticalBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for zlabelcellvertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ZLISTITEM: {
          if ("layout/zlistitem_0".equals(tag)) {
            // The last case, zlistitem at index 48, is also built from a one-element View array.
            return new ZlistitemBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for zlistitem is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // local index has a case that returns or throws. The null tells the caller that this mapper
    // does not handle the layout.
    return null;
  }

  /**
   * Builds a binding from several root views. Only the six layouts whose bindings take a View
   * array have cases here, and any other known layoutId finds no case and gets null. Example:
   * R.layout.feed_type maps to index 3, has no case in this switch, and returns null, although a
   * null tag on the first view still throws first. R.layout.zlistitem with a first view tagged
   * "layout/zlistitem_0" returns a ZlistitemBinding over the whole array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before any lookup, which also keeps the views[0] access below in
    // bounds. A null array throws NullPointerException at this length check.
    if(views.length == 0) {
      return null;
    }
    // Same table and same 0-for-missing rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the tags on the other views in the array
      // are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The six cases are indices 6, 28, 45, 46, 47 and 48. Any other positive index matches no
      // case and falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGECOLLAGEVIEW: {
          if ("layout/image_collage_view_0".equals(tag)) {
            // The whole array is passed on, whereas the single-view overload wraps its one view.
            return new ImageGridSnippetBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for image_collage_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBOTTOM: {
          if ("layout/layout_feed_bottom_0".equals(tag)) {
            return new LayoutFeedBottomBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_feed_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ZACTIONVIEW: {
          if ("layout/zactionview_0".equals(tag)) {
            return new ZactionviewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for zactionview is invalid. Received: " + tag);
        }
        case  LAYOUT_ZLABELCELL: {
          if ("layout/zlabelcell_0".equals(tag)) {
            return new ZlabelcellBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for zlabelcell is invalid. Received: " + tag);
        }
        case  LAYOUT_ZLABELCELLVERTICAL: {
          if ("layout/zlabelcellvertical_0".equals(tag)) {
            return new ZlabelcellverticalBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for zlabelcellvertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ZLISTITEM: {
          if ("layout/zlistitem_0".equals(tag)) {
            return new ZlistitemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for zlistitem is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for layouts outside the table and for known layouts that have no case above.
    return null;
  }

  /**
   * Returns the layout resource id for a tag string, or 0 when the tag is null or unlisted.
   * Example: "layout/zlistitem_0" gives R.layout.zlistitem, while "layout/zlistitem_1" and
   * "zlistitem_0" give 0, since keys are matched as whole strings.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. The map holds no null key, so the lookup
    // would also find nothing.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the match is exact and case-sensitive.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer throws
    // NullPointerException. 0 is the same not-found value that getDataBinder treats as unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list holding new mapper instances on each call, and nothing is cached, so two
   * calls return different list and mapper objects.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 equals the number of mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data-binding library's base-adapters mapper. The other four come from
    // the packages named on each line, and they are added in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap(48) rounds the table up to 64 buckets. With the default load factor of 0.75, the
     * resize threshold is 64 x 0.75 = 48, so the 48 entries below fit without a resize, and a 49th
     * would trigger one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is the layout name with a "layout/" prefix and a "_0" suffix, the same string the
      // matching getDataBinder case compares. The value is the R.layout id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP, so "layout/feed_type_0" gives R.layout.feed_type, which that
      // table turns into local index 3.
      sKeys.put("layout/activity_nitro_recycler_view_0", com.application.zomato.R.layout.activity_nitro_recycler_view);
      sKeys.put("layout/feed_header_snippet_0", com.application.zomato.R.layout.feed_header_snippet);
      sKeys.put("layout/feed_type_0", com.application.zomato.R.layout.feed_type);
      sKeys.put("layout/feedback_page_ui_kit_0", com.application.zomato.R.layout.feedback_page_ui_kit);
      sKeys.put("layout/iconfont_rounded_text_0", com.application.zomato.R.layout.iconfont_rounded_text);
      // image_collage_view again: the tag is built from the layout name, not from the
      // ImageGridSnippetBinding class name.
      sKeys.put("layout/image_collage_view_0", com.application.zomato.R.layout.image_collage_view);
      sKeys.put("layout/item_action_button_snippet_0", com.application.zomato.R.layout.item_action_button_snippet);
      sKeys.put("layout/item_confirmation_0", com.application.zomato.R.layout.item_confirmation);
      sKeys.put("layout/item_current_location_0", com.application.zomato.R.layout.item_current_location);
      sKeys.put("layout/item_dropdown_header_0", com.application.zomato.R.layout.item_dropdown_header);
      sKeys.put("layout/item_header_layout_0", com.application.zomato.R.layout.item_header_layout);
      sKeys.put("layout/item_home_footer_0", com.application.zomato.R.layout.item_home_footer);
      sKeys.put("layout/item_horizontal_rv_list_0", com.application.zomato.R.layout.item_horizontal_rv_list);
      sKeys.put("layout/item_new_res_address_0", com.application.zomato.R.layout.item_new_res_address);
      sKeys.put("layout/item_nitrotextview_0", com.application.zomato.R.layout.item_nitrotextview);
      sKeys.put("layout/item_qa_binary_0", com.application.zomato.R.layout.item_qa_binary);
      sKeys.put("layout/item_rating_0", com.application.zomato.R.layout.item_rating);
      sKeys.put("layout/item_reason_0", com.application.zomato.R.layout.item_reason);
      sKeys.put("layout/item_response_0", com.application.zomato.R.layout.item_response);
      sKeys.put("layout/item_timeline_layout_0", com.application.zomato.R.layout.item_timeline_layout);
      sKeys.put("layout/item_wide_button_0", com.application.zomato.R.layout.item_wide_button);
      sKeys.put("layout/item_zactionview_0", com.application.zomato.R.layout.item_zactionview);
      sKeys.put("layout/item_zlistitem_0", com.application.zomato.R.layout.item_zlistitem);
      sKeys.put("layout/item_ztextbutton_0", com.application.zomato.R.layout.item_ztextbutton);
      sKeys.put("layout/item_zuk_button_0", com.application.zomato.R.layout.item_zuk_button);
      sKeys.put("layout/layout_caption_imageview_0", com.application.zomato.R.layout.layout_caption_imageview);
      sKeys.put("layout/layout_fake_reviews_banner_0", com.application.zomato.R.layout.layout_fake_reviews_banner);
      sKeys.put("layout/layout_feed_bottom_0", com.application.zomato.R.layout.layout_feed_bottom);
      sKeys.put("layout/layout_review_summary_0", com.application.zomato.R.layout.layout_review_summary);
      sKeys.put("layout/layout_user_snippet_0", com.application.zomato.R.layout.layout_user_snippet);
      sKeys.put("layout/layout_zbutton_view_0", com.application.zomato.R.layout.layout_zbutton_view);
      sKeys.put("layout/nitro_guide_snippet_0", com.application.zomato.R.layout.nitro_guide_snippet);
      sKeys.put("layout/nitro_restaurant_snippet_0", com.application.zomato.R.layout.nitro_restaurant_snippet);
      sKeys.put("layout/nitro_user_snippet_0", com.application.zomato.R.layout.nitro_user_snippet);
      sKeys.put("layout/page_header_layout_0", com.application.zomato.R.layout.page_header_layout);
      sKeys.put("layout/page_header_layout_uikit_0", com.application.zomato.R.layout.page_header_layout_uikit);
      sKeys.put("layout/photo_text_view_0", com.application.zomato.R.layout.photo_text_view);
      sKeys.put("layout/quit_dialog_layout_0", com.application.zomato.R.layout.quit_dialog_layout);
      sKeys.put("layout/recycler_view_fragment_0", com.application.zomato.R.layout.recycler_view_fragment);
      sKeys.put("layout/restaurant_photos_container_0", com.application.zomato.R.layout.restaurant_photos_container);
      sKeys.put("layout/review_loader_item_0", com.application.zomato.R.layout.review_loader_item);
      sKeys.put("layout/review_translation_view_0", com.application.zomato.R.layout.review_translation_view);
      sKeys.put("layout/v2_review_translation_view_0", com.application.zomato.R.layout.v2_review_translation_view);
      sKeys.put("layout/wide_button_0", com.application.zomato.R.layout.wide_button);
      sKeys.put("layout/zactionview_0", com.application.zomato.R.layout.zactionview);
      sKeys.put("layout/zlabelcell_0", com.application.zomato.R.layout.zlabelcell);
      sKeys.put("layout/zlabelcellvertical_0", com.application.zomato.R.layout.zlabelcellvertical);
      // This is the 48th entry, matching the 48 puts in INTERNAL_LAYOUT_ID_LOOKUP. A layout added
      // to one table but not the other would resolve in one direction only.
      sKeys.put("layout/zlistitem_0", com.application.zomato.R.layout.zlistitem);
    }
  }

  // This module's mapper keeps no table of variable names.
  @Override
  public final String convertBrIdToString(int localId) {
    // Every localId, whether zero, negative or positive, yields null.
    return null;
  }
}
