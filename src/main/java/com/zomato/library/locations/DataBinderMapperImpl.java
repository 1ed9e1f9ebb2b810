/*
 * Maps this module's data-binding layouts to their binding classes. A static SparseIntArray turns
 * each layout resource id into a local index from 1 to 11. getDataBinder switches on that index,
 * checks the root view's tag string and constructs the matching binding. getLayoutId works the
 * other way, from tag string to resource id, through the map held in InnerLayoutIdLookup.
 * collectDependencies lists the mappers of other modules for layouts these tables do not hold; for
 * such a layout each lookup here returns null or 0.
 */
package com.zomato.library.locations;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.m;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.library.locations.databinding.AddressHeaderBinding;
import com.zomato.library.locations.databinding.BottomSheetBindingImpl;
import com.zomato.library.locations.databinding.LayoutAudioPlayerBindingImpl;
import com.zomato.library.locations.databinding.LocationAudioBindingImpl;
import com.zomato.library.locations.databinding.LocationListBindingImpl;
import com.zomato.library.locations.databinding.LocationMapBinding;
import com.zomato.library.locations.databinding.LocationMapCardBindingImpl;
import com.zomato.library.locations.databinding.LocationsActivityBindingImpl;
import com.zomato.library.locations.databinding.MapSheetBindingImpl;
import com.zomato.library.locations.databinding.SaveAddressBinding;
import com.zomato.library.locations.databinding.SearchHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYADDRESSFORM = 1;

  private static final int LAYOUT_ACTIVITYLOCATIONSEARCH = 2;

  private static final int LAYOUT_ACTIVITYSAVESHAREADDRESS = 3;

  private static final int LAYOUT_FRAGMENTLOCATIONSEARCH = 4;

  private static final int LAYOUT_FRAGMENTNEWUSERLOCATION = 5;

  private static final int LAYOUT_LAYOUTAUDIOPLAYER = 6;

  private static final int LAYOUT_LAYOUTLOCATIONAUDIO = 7;

  private static final int LAYOUT_LAYOUTLOCATIONHEADERV2 = 8;

  private static final int LAYOUT_LAYOUTLOCATIONMAP = 9;

  private static final int LAYOUT_LAYOUTSAVEADDRESS = 10;

  private static final int LAYOUT_NEWUSERLOCATIONMAP = 11;

  /**
   * Keyed by layout resource id and valued by the local index; the capacity of 11 matches the
   * eleven entries put in the static block below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Every case label in getDataBinder needs an entry here; a layout left out would read back as
    // 0 and fall through to null without any tag check.
    layoutIds.put(R.layout.activity_address_form, LAYOUT_ACTIVITYADDRESSFORM);
    layoutIds.put(R.layout.activity_location_search, LAYOUT_ACTIVITYLOCATIONSEARCH);
    layoutIds.put(R.layout.activity_save_share_address, LAYOUT_ACTIVITYSAVESHAREADDRESS);
    layoutIds.put(R.layout.fragment_location_search, LAYOUT_FRAGMENTLOCATIONSEARCH);
    layoutIds.put(R.layout.fragment_new_user_location, LAYOUT_FRAGMENTNEWUSERLOCATION);
    layoutIds.put(R.layout.layout_audio_player, LAYOUT_LAYOUTAUDIOPLAYER);
    layoutIds.put(R.layout.layout_location_audio, LAYOUT_LAYOUTLOCATIONAUDIO);
    layoutIds.put(R.layout.layout_location_header_v2, LAYOUT_LAYOUTLOCATIONHEADERV2);
    layoutIds.put(R.layout.layout_location_map, LAYOUT_LAYOUTLOCATIONMAP);
    layoutIds.put(R.layout.layout_save_address, LAYOUT_LAYOUTSAVEADDRESS);
    layoutIds.put(R.layout.new_user_location_map, LAYOUT_NEWUSERLOCATIONMAP);
  }

  /**
   * Single-root lookup: the resource id gives the local index, and the index picks a case whose
   * expected tag must equal the view's tag exactly. For example, layout_audio_player with tag
   * "layout/layout_audio_player_0" yields a LayoutAudioPlayerBindingImpl, while the same layout
   * with any other non-null tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout is not registered here, so no tag is read and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout, a root view without a tag is treated as an error rather than a
      // miss, so it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSFORM: {
          if ("layout/activity_address_form_0".equals(tag)) {
            return new LocationsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for activity_address_form is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOCATIONSEARCH: {
          if ("layout/activity_location_search_0".equals(tag)) {
            return new MapSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for activity_location_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSAVESHAREADDRESS: {
          if ("layout/activity_save_share_address_0".equals(tag)) {
            return new BottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for activity_save_share_address is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLOCATIONSEARCH: {
          if ("layout/fragment_location_search_0".equals(tag)) {
            return new SearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for fragment_location_search is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWUSERLOCATION: {
          if ("layout/fragment_new_user_location_0".equals(tag)) {
            return new LocationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for fragment_new_user_location is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTAUDIOPLAYER: {
          if ("layout/layout_audio_player_0".equals(tag)) {
            return new LayoutAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for layout_audio_player is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONAUDIO: {
          if ("layout/layout_location_audio_0".equals(tag)) {
            return new LocationAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for layout_location_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONHEADERV2: {
          if ("layout/layout_location_header_v2_0".equals(tag)) {
            return new AddressHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for layout_location_header_v2 is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOCATIONMAP: {
          if ("layout/layout_location_map_0".equals(tag)) {
            return new LocationMapBinding(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for layout_location_map is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSAVEADDRESS: {
          if ("layout/layout_save_address_0".equals(tag)) {
            return new SaveAddressBinding(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for layout_save_address is invalid. Received: ", tag));
        }
        case  LAYOUT_NEWUSERLOCATIONMAP: {
          if ("layout/new_user_location_map_0".equals(tag)) {
            return new LocationMapCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for new_user_location_map is invalid. Received: ", tag));
        }
      }
    }
    // Reached for unregistered layouts; every case of the switch above either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: an empty array gives null. For a registered layout, the first view must
   * carry a tag or a RuntimeException is thrown. No binding is built here, so each path that does
   * not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Reverse of layoutIds: maps a tag such as "layout/layout_save_address_0" to
   * R.layout.layout_save_address, and returns 0 for a null or unregistered tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The six mappers are created anew on each call, and the list capacity matches their count.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    // This entry is obtained by class name through ModuleDataBinderMapper rather than by a direct
    // constructor call.
    result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.restaurantkit.DataBinderMapperImpl"));
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the map is built when getLayoutId first touches it rather than when
   * the outer mapper class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Holds one tag-to-resource-id pair for each of the eleven layouts registered in layoutIds.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      m.u(R.layout.activity_address_form, sKeys, "layout/activity_address_form_0", R.layout.activity_location_search,
          "layout/activity_location_search_0", R.layout.activity_save_share_address,
          "layout/activity_save_share_address_0", R.layout.fragment_location_search,
          "layout/fragment_location_search_0");
      m.u(R.layout.fragment_new_user_location, sKeys, "layout/fragment_new_user_location_0",
          R.layout.layout_audio_player, "layout/layout_audio_player_0", R.layout.layout_location_audio,
          "layout/layout_location_audio_0", R.layout.layout_location_header_v2,
          "layout/layout_location_header_v2_0");
      // Here the tag string is the key and the resource id is the value, the reverse of the
      // orientation in layoutIds.
      sKeys.put("layout/layout_location_map_0", R.layout.layout_location_map);
      sKeys.put("layout/layout_save_address_0", R.layout.layout_save_address);
      sKeys.put("layout/new_user_location_map_0", R.layout.new_user_location_map);
    }
  }

  // This module's mapper keeps no table of variable names.
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
