/*
 * Maps nineteen of this module's layout resource ids to their generated binding classes, and lists
 * other modules' mappers so a caller can try them for layouts not handled here. layoutIds turns an
 * R.layout id into a local case number from 1 to 19, and getDataBinder switches on that number
 * after checking the root view's tag string. getLayoutId runs the other way, from a tag string to
 * an R.layout id, through InnerLayoutIdLookup.sKeys. Both tables are filled once in static
 * initialisers and only read afterwards. An unknown layout id gives null and an unknown tag gives
 * 0, never an exception.
 */
package com.library.zomato.ordering;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.m;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.databinding.ActivityReferralBindingImpl;
import com.library.zomato.ordering.databinding.FragmentLeaderboardBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuBindingImpl;
import com.library.zomato.ordering.databinding.FragmentOrderMenuBindingImpl;
import com.library.zomato.ordering.databinding.ItemHygieneRatingBindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesMenuBindingImpl;
import com.library.zomato.ordering.databinding.LayoutGenericPreviewDialogBindingImpl;
import com.library.zomato.ordering.databinding.LayoutInstructionBottomSheetBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbMonthHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbPrizeHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBottomBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderTopBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPgFailureBindingImpl;
import com.library.zomato.ordering.databinding.LayoutRvDialogBindingImpl;
import com.library.zomato.ordering.databinding.LayoutStickyCtaBindingImpl;
import com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBindingImpl;
import com.library.zomato.ordering.databinding.PaymentPageHeaderLayoutBindingImpl;
import com.library.zomato.ordering.databinding.TooltipLeaderboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Keys are R.layout ids and values are local case numbers. SparseIntArray.get returns 0 for a
     * missing key, which is why numbering starts at 1 and 0 means "not a layout of this module".
     * The capacity of 19 matches the number of entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(19);
    
    static {
        // Each number here must match a case label in getDataBinder, so renumbering or adding a
        // layout means changing both places together.
        layoutIds.put(R.layout.activity_referral, 1);
        layoutIds.put(R.layout.fragment_leaderboard, 2);
        layoutIds.put(R.layout.fragment_menu, 3);
        layoutIds.put(R.layout.fragment_order_menu, 4);
        layoutIds.put(R.layout.item_hygiene_rating, 5);
        layoutIds.put(R.layout.item_res_features_menu, 6);
        layoutIds.put(R.layout.layout_generic_preview_dialog, 7);
        layoutIds.put(R.layout.layout_instruction_bottom_sheet, 8);
        layoutIds.put(R.layout.layout_lb_month_header, 9);
        layoutIds.put(R.layout.layout_lb_prize_header, 10);
        layoutIds.put(R.layout.layout_lb_user_header, 11);
        layoutIds.put(R.layout.layout_lb_user_header_bottom, 12);
        layoutIds.put(R.layout.layout_lb_user_header_top, 13);
        layoutIds.put(R.layout.layout_pg_failure, 14);
        layoutIds.put(R.layout.layout_rv_dialog, 15);
        layoutIds.put(R.layout.layout_sticky_cta, 16);
        layoutIds.put(R.layout.layout_tabular_bottomsheet_cell, 17);
        layoutIds.put(R.layout.payment_page_header_layout, 18);
        layoutIds.put(R.layout.tooltip_leaderboard, 19);
    }
    
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result;
        result = new ArrayList<DataBinderMapper>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.android.book.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.android.zmediakit.DataBinderMapperImpl());
        result.add(new com.zomato.cartkit.DataBinderMapperImpl());
        result.add(new com.zomato.consumerkit.DataBinderMapperImpl());
        result.add(new com.zomato.dining.DataBinderMapperImpl());
        result.add(new com.zomato.library.locations.DataBinderMapperImpl());
        result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
        result.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
        // This mapper is obtained from a class-name string rather than a constructor call, so this
        // file holds no compile-time reference to that class.
        result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.restaurantkit.DataBinderMapperImpl"));
        result.add(new com.zomato.reviewsFeed.DataBinderMapperImpl());
        result.add(new com.zomato.ui.android.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        result.add(new payments.zomato.wallet.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Filters out layouts this module does not own, relying on the 0 default of
        // SparseIntArray.get.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tagless root view cannot be matched to any expected tag string, so it is rejected
            // before the switch with a RuntimeException rather than falling through to null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // equals is called on the string literal, so a tag of another type, such as an
                    // Integer, fails the comparison and reaches the throw instead of causing a
                    // ClassCastException. The "_0" suffix is part of the expected tag and must
                    // match exactly.
                    if ("layout/activity_referral_0".equals(tag)) {
                        return new ActivityReferralBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for activity_referral is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/fragment_leaderboard_0".equals(tag)) {
                        return new FragmentLeaderboardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_leaderboard is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/fragment_menu_0".equals(tag)) {
                        return new FragmentMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_menu is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/fragment_order_menu_0".equals(tag)) {
                        return new FragmentOrderMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for fragment_order_menu is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/item_hygiene_rating_0".equals(tag)) {
                        return new ItemHygieneRatingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_hygiene_rating is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/item_res_features_menu_0".equals(tag)) {
                        return new ItemResFeaturesMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for item_res_features_menu is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/layout_generic_preview_dialog_0".equals(tag)) {
                        return new LayoutGenericPreviewDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_generic_preview_dialog is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/layout_instruction_bottom_sheet_0".equals(tag)) {
                        return new LayoutInstructionBottomSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_instruction_bottom_sheet is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/layout_lb_month_header_0".equals(tag)) {
                        return new LayoutLbMonthHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_lb_month_header is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/layout_lb_prize_header_0".equals(tag)) {
                        return new LayoutLbPrizeHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_lb_prize_header is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/layout_lb_user_header_0".equals(tag)) {
                        return new LayoutLbUserHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_lb_user_header is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/layout_lb_user_header_bottom_0".equals(tag)) {
                        return new LayoutLbUserHeaderBottomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_lb_user_header_bottom is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/layout_lb_user_header_top_0".equals(tag)) {
                        return new LayoutLbUserHeaderTopBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_lb_user_header_top is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/layout_pg_failure_0".equals(tag)) {
                        return new LayoutPgFailureBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_pg_failure is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/layout_rv_dialog_0".equals(tag)) {
                        return new LayoutRvDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_rv_dialog is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/layout_sticky_cta_0".equals(tag)) {
                        return new LayoutStickyCtaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_sticky_cta is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/layout_tabular_bottomsheet_cell_0".equals(tag)) {
                        return new LayoutTabularBottomsheetCellBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for layout_tabular_bottomsheet_cell is invalid. Received: ", tag));
                }
                case 18: {
                    if ("layout/payment_page_header_layout_0".equals(tag)) {
                        return new PaymentPageHeaderLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for payment_page_header_layout is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/tooltip_leaderboard_0".equals(tag)) {
                        return new TooltipLeaderboardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(m.i("The tag for tooltip_leaderboard is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for layout ids missing from layoutIds, because every case in the switch
        // either returns a binding or throws.
        return null;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, so a missing key yields 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The reverse table is kept in its own nested class. The JVM initialises a nested class only
     * on first use, so sKeys is built on the first getLayoutId call rather than when the outer
     * mapper class loads.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Keys are tag strings of the form "layout/<name>_0", and values are R.layout ids. The
         * capacity of 19 matches the layout count in layoutIds.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            m.u(R.layout.activity_referral, sKeys, "layout/activity_referral_0", R.layout.fragment_leaderboard,
                    "layout/fragment_leaderboard_0", R.layout.fragment_menu, "layout/fragment_menu_0",
                    R.layout.fragment_order_menu, "layout/fragment_order_menu_0");
            m.u(R.layout.item_hygiene_rating, sKeys, "layout/item_hygiene_rating_0", R.layout.item_res_features_menu,
                    "layout/item_res_features_menu_0", R.layout.layout_generic_preview_dialog,
                    "layout/layout_generic_preview_dialog_0", R.layout.layout_instruction_bottom_sheet,
                    "layout/layout_instruction_bottom_sheet_0");
            m.u(R.layout.layout_lb_month_header, sKeys, "layout/layout_lb_month_header_0", R.layout.layout_lb_prize_header,
                    "layout/layout_lb_prize_header_0", R.layout.layout_lb_user_header, "layout/layout_lb_user_header_0",
                    R.layout.layout_lb_user_header_bottom, "layout/layout_lb_user_header_bottom_0");
            m.u(R.layout.layout_lb_user_header_top, sKeys, "layout/layout_lb_user_header_top_0", R.layout.layout_pg_failure,
                    "layout/layout_pg_failure_0", R.layout.layout_rv_dialog, "layout/layout_rv_dialog_0",
                    R.layout.layout_sticky_cta, "layout/layout_sticky_cta_0");
            // The last three entries are put directly. Each key is the exact string getDataBinder
            // compares against for that layout, so a tag changed in one table has to be changed in
            // the other.
            sKeys.put("layout/layout_tabular_bottomsheet_cell_0", R.layout.layout_tabular_bottomsheet_cell);
            sKeys.put("layout/payment_page_header_layout_0", R.layout.payment_page_header_layout);
            sKeys.put("layout/tooltip_leaderboard_0", R.layout.tooltip_leaderboard);
        }
    }

    // This module's mapper keeps no table of variable names.
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
