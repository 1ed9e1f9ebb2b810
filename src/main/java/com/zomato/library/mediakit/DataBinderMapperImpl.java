/*
 * Turns this module's layout resource ids into their generated binding classes. getDataBinder
 * first maps a layout id to a small index through layoutIds. It then checks that the root view's
 * tag is the expected tag string before building the binding. getLayoutId does the reverse lookup,
 * from tag string to layout id, through LayoutTagMap. collectDependencies names the mappers of
 * other modules, which cover layouts this class returns null for. Adding a layout takes three
 * matching edits: an index in layoutIds, a case in getDataBinder and a tag in LayoutTagMap.
 */
package com.zomato.library.mediakit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.m;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.library.mediakit.databinding.ActivityMediaPreviewBinding;
import com.zomato.library.mediakit.databinding.CompleteSnippetReviewBinding;
import com.zomato.library.mediakit.databinding.DetailedReviewTagsBinding;
import com.zomato.library.mediakit.databinding.FragmentActivityReviewsBinding;
import com.zomato.library.mediakit.databinding.ItemLoadingBinding;
import com.zomato.library.mediakit.databinding.ItemSelectedMediaBinding;
import com.zomato.library.mediakit.databinding.ItemTagUserBindingImpl;
import com.zomato.library.mediakit.databinding.LayoutPhotoTextViewBinding;
import com.zomato.library.mediakit.databinding.ManagementCommentBinding;
import com.zomato.library.mediakit.databinding.MyReviewOptionsBinding;
import com.zomato.library.mediakit.databinding.ReviewTagPillBinding;
import com.zomato.library.mediakit.databinding.ReviewTagSelectionItemBinding;
import com.zomato.library.mediakit.databinding.ReviewTextfieldItemBinding;
import com.zomato.library.mediakit.databinding.SearchTagLoaderShimmerBinding;
import com.zomato.library.mediakit.databinding.WriteReviewBindingImpl;
import com.zomato.library.mediakit.databinding.WriteReviewLoaderShimmerBinding;
import com.zomato.library.mediakit.databinding.WriteReviewSeparatorBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values 1 to 17 are the case labels in getDataBinder, one per layout; the initial capacity of
     * 17 matches that count.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        layoutIds.put(R.layout.activity_media_preview, 1);
        layoutIds.put(R.layout.complete_snippet_review_for_list, 2);
        layoutIds.put(R.layout.detailed_review_tags_layout, 3);
        layoutIds.put(R.layout.fragment_activity_reviews, 4);
        layoutIds.put(R.layout.fragment_write_review, 5);
        layoutIds.put(R.layout.item_loading, 6);
        layoutIds.put(R.layout.item_selected_media, 7);
        layoutIds.put(R.layout.item_tag_user, 8);
        layoutIds.put(R.layout.layout_photo_text_view, 9);
        layoutIds.put(R.layout.management_comment_layout, 10);
        layoutIds.put(R.layout.my_review_options_layout, 11);
        layoutIds.put(R.layout.review_tag_pill, 12);
        layoutIds.put(R.layout.review_tag_selection_item_layout, 13);
        layoutIds.put(R.layout.review_textfield_item_layout, 14);
        layoutIds.put(R.layout.search_tag_loader_shimmer, 15);
        layoutIds.put(R.layout.write_review_loader_shimmer, 16);
        layoutIds.put(R.layout.write_review_separator_layout, 17);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below; each covers layouts and variables
        // defined in its own module.
        ArrayList arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        arrayList.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.android.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key, so a layout from another module yields
        // 0, skips the tag check and reaches the final return null.
        int mappedId = layoutIds.get(i);
        if (mappedId > 0) {
            // The tag is written onto the root view at inflation; it proves the view came from the
            // layout named by i.
            Object tag = view.getTag();
            if (tag != null) {
                // Every index stored in layoutIds has a case here, and each case either returns a
                // binding or throws. For example, R.layout.item_tag_user maps to 8, its tag must
                // equal "layout/item_tag_user_0", and the result is an ItemTagUserBindingImpl.
                switch (mappedId) {
                    case 1:
                        // equals is called on the literal, so a tag that is not a String, or is a
                        // different string, never matches and falls to the throw.
                        if ("layout/activity_media_preview_0".equals(tag)) {
                            return new ActivityMediaPreviewBinding(dataBindingComponent, view);
                        }
                        // A layout this module owns but whose tag does not match fails with
                        // IllegalArgumentException rather than returning null, so no other mapper
                        // is tried.
                        throw new IllegalArgumentException(m.i("The tag for activity_media_preview is invalid. Received: ", tag));
                    case 2:
                        if ("layout/complete_snippet_review_for_list_0".equals(tag)) {
                            return new CompleteSnippetReviewBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for complete_snippet_review_for_list is invalid. Received: ", tag));
                    case 3:
                        if ("layout/detailed_review_tags_layout_0".equals(tag)) {
                            return new DetailedReviewTagsBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for detailed_review_tags_layout is invalid. Received: ", tag));
                    case 4:
                        if ("layout/fragment_activity_reviews_0".equals(tag)) {
                            return new FragmentActivityReviewsBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for fragment_activity_reviews is invalid. Received: ", tag));
                    case 5:
                        if ("layout/fragment_write_review_0".equals(tag)) {
                            // This layout is built as an Impl class, unlike most cases here, which
                            // construct the binding type named in the imports directly.
                            return new WriteReviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for fragment_write_review is invalid. Received: ", tag));
                    case 6:
                        if ("layout/item_loading_0".equals(tag)) {
                            return new ItemLoadingBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for item_loading is invalid. Received: ", tag));
                    case 7:
                        if ("layout/item_selected_media_0".equals(tag)) {
                            return new ItemSelectedMediaBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for item_selected_media is invalid. Received: ", tag));
                    case 8:
                        if ("layout/item_tag_user_0".equals(tag)) {
                            // Like fragment_write_review, this layout is built through its Impl
                            // class.
                            return new ItemTagUserBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for item_tag_user is invalid. Received: ", tag));
                    case 9:
                        if ("layout/layout_photo_text_view_0".equals(tag)) {
                            return new LayoutPhotoTextViewBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for layout_photo_text_view is invalid. Received: ", tag));
                    case 10:
                        if ("layout/management_comment_layout_0".equals(tag)) {
                            return new ManagementCommentBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for management_comment_layout is invalid. Received: ", tag));
                    case 11:
                        if ("layout/my_review_options_layout_0".equals(tag)) {
                            return new MyReviewOptionsBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for my_review_options_layout is invalid. Received: ", tag));
                    case 12:
                        if ("layout/review_tag_pill_0".equals(tag)) {
                            return new ReviewTagPillBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for review_tag_pill is invalid. Received: ", tag));
                    case 13:
                        if ("layout/review_tag_selection_item_layout_0".equals(tag)) {
                            return new ReviewTagSelectionItemBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for review_tag_selection_item_layout is invalid. Received: ", tag));
                    case 14:
                        if ("layout/review_textfield_item_layout_0".equals(tag)) {
                            return new ReviewTextfieldItemBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for review_textfield_item_layout is invalid. Received: ", tag));
                    case 15:
                        if ("layout/search_tag_loader_shimmer_0".equals(tag)) {
                            return new SearchTagLoaderShimmerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for search_tag_loader_shimmer is invalid. Received: ", tag));
                    case 16:
                        if ("layout/write_review_loader_shimmer_0".equals(tag)) {
                            return new WriteReviewLoaderShimmerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for write_review_loader_shimmer is invalid. Received: ", tag));
                    case 17:
                        if ("layout/write_review_separator_layout_0".equals(tag)) {
                            // The last index; a new layout would take index 18 here and in
                            // layoutIds.
                            return new WriteReviewSeparatorBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(m.i("The tag for write_review_separator_layout is invalid. Received: ", tag));
                }
            } else {
                // A known layout with a null tag is an error, not an unknown layout, so it throws
                // instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The array form never builds a binding. It only throws when the first view of a known
        // layout has no tag. An empty array, an unknown layout or a tagged first view all return
        // null.
        if (viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        // A null tag maps to 0, the same value used for a layout this module does not know.
        if (str == null) {
            return 0;
        }
        // Reverse of getDataBinder's tag check; for example "layout/review_tag_pill_0" gives
        // R.layout.review_tag_pill, and an unknown tag gives 0.
        Integer num = LayoutTagMap.tagToLayoutId.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public static final class LayoutTagMap {
        /**
         * Keyed by the same tag strings that getDataBinder compares against. Being in a nested
         * class, it is built only when getLayoutId first touches LayoutTagMap.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(17);

        static {
            // Each call passes tagToLayoutId along with layout ids and tag strings, four layouts
            // per call in the same order as layoutIds.
            m.u(R.layout.activity_media_preview, tagToLayoutId, "layout/activity_media_preview_0",
                    R.layout.complete_snippet_review_for_list, "layout/complete_snippet_review_for_list_0",
                    R.layout.detailed_review_tags_layout, "layout/detailed_review_tags_layout_0",
                    R.layout.fragment_activity_reviews, "layout/fragment_activity_reviews_0");
            m.u(R.layout.fragment_write_review, tagToLayoutId, "layout/fragment_write_review_0", R.layout.item_loading,
                    "layout/item_loading_0", R.layout.item_selected_media, "layout/item_selected_media_0",
                    R.layout.item_tag_user, "layout/item_tag_user_0");
            m.u(R.layout.layout_photo_text_view, tagToLayoutId, "layout/layout_photo_text_view_0",
                    R.layout.management_comment_layout, "layout/management_comment_layout_0",
                    R.layout.my_review_options_layout, "layout/my_review_options_layout_0", R.layout.review_tag_pill,
                    "layout/review_tag_pill_0");
            m.u(R.layout.review_tag_selection_item_layout, tagToLayoutId, "layout/review_tag_selection_item_layout_0",
                    R.layout.review_textfield_item_layout, "layout/review_textfield_item_layout_0",
                    R.layout.search_tag_loader_shimmer, "layout/search_tag_loader_shimmer_0",
                    R.layout.write_review_loader_shimmer, "layout/write_review_loader_shimmer_0");
            // The seventeenth layout is added on its own, outside the groups of four above.
            tagToLayoutId.put("layout/write_review_separator_layout_0", Integer.valueOf(R.layout.write_review_separator_layout));
        }
    }

    // This module's mapper keeps no table of variable names.
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
