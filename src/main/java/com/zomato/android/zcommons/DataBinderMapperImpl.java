/*
 * Maps this module's five data-binding layouts to their generated binding classes for androidx
 * data binding. A layout resource id is first turned into a local index from 1 to 5 through
 * layoutIds, and getDataBinder checks the root view's tag against the expected "layout/<name>_0"
 * string before building the binding. getLayoutId does the reverse lookup, from tag string to
 * resource id, through InnerLayoutIdLookup. Unknown layouts give null or 0, and
 * collectDependencies lists three other mappers so their layouts can be resolved too.
 */
package com.zomato.android.zcommons;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.databinding.ActivityScratchCardDetailedBindingImpl;
import com.zomato.android.zcommons.databinding.FragmentHomeListGenericHeaderBindingImpl;
import com.zomato.android.zcommons.databinding.FragmentLazyViewStubBindingImpl;
import com.zomato.android.zcommons.databinding.FragmentReferralScratchcardBindingImpl;
import com.zomato.android.zcommons.databinding.FragmentStoryType4BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
   * the layout is not from this module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_scratch_card_detailed, 1);
    layoutIds.put(R.layout.fragment_home_list_generic_header, 2);
    layoutIds.put(R.layout.fragment_lazy_view_stub, 3);
    layoutIds.put(R.layout.fragment_referral_scratchcard, 4);
    layoutIds.put(R.layout.fragment_story_type_4, 5);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module maps to 0, so execution skips to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here at once, before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; any other tag on a known layout throws
          // IllegalArgumentException instead of returning null.
          if("layout/activity_scratch_card_detailed_0".equals(tag)) {
            return new ActivityScratchCardDetailedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scratch_card_detailed is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_home_list_generic_header_0".equals(tag)) {
            return new FragmentHomeListGenericHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list_generic_header is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_lazy_view_stub_0".equals(tag)) {
            return new FragmentLazyViewStubBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lazy_view_stub is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_referral_scratchcard_0".equals(tag)) {
            return new FragmentReferralScratchcardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_scratchcard is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_story_type_4_0".equals(tag)) {
            return new FragmentStoryType4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_type_4 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup or tag check.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No multi-view binding is built here: for a known layout only a missing tag throws, and every
    // other path returns null.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns null from the map, which is turned into 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The nested holder means the HashMap is filled when this class is first used, on the first
   * getLayoutId call.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder, or the forward and reverse lookups
     * disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_scratch_card_detailed_0", R.layout.activity_scratch_card_detailed);
      sKeys.put("layout/fragment_home_list_generic_header_0", R.layout.fragment_home_list_generic_header);
      sKeys.put("layout/fragment_lazy_view_stub_0", R.layout.fragment_lazy_view_stub);
      sKeys.put("layout/fragment_referral_scratchcard_0", R.layout.fragment_referral_scratchcard);
      sKeys.put("layout/fragment_story_type_4_0", R.layout.fragment_story_type_4);
    }
  }

  // This module's mapper keeps no table of variable names.
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
