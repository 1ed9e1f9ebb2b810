/*
 * Resolves a layout resource id and its root view to the binding class for five layouts, and maps
 * layout tag strings back to layout ids. A layout id is first turned into a private number 1–5
 * through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the binding is constructed. A layout that is not in the table
 * yields null from getDataBinder, and an unknown tag yields 0 from getLayoutId. Layouts from other
 * modules are covered by the mappers that collectDependencies returns.
 */
package com.zomato.dining;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.m;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.dining.databinding.DiningOfferWallSdkBindingImpl;
import com.zomato.dining.databinding.PayV3CartSdkBinding;
import com.zomato.dining.databinding.PgFailureSdkBinding;
import com.zomato.dining.databinding.RespageV2BindingImpl;
import com.zomato.dining.databinding.TrBookingSdkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_FRAGMENTDININGOFFERWALLSDK = 1;

  private static final int LAYOUT_FRAGMENTRESPAGEV2 = 2;

  private static final int LAYOUT_FRAGMENTTRBOOKINGSDK = 3;

  private static final int LAYOUT_FRAGMENTZOMATOPAYV3CARTSDK = 4;

  private static final int LAYOUT_LAYOUTPGFAILURESDK = 5;

  /**
   * Maps R.layout ids to the constants above and is sized for its five entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dining_offer_wall_sdk, LAYOUT_FRAGMENTDININGOFFERWALLSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_respage_v2, LAYOUT_FRAGMENTRESPAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tr_booking_sdk, LAYOUT_FRAGMENTTRBOOKINGSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zomato_pay_v3_cart_sdk, LAYOUT_FRAGMENTZOMATOPAYV3CARTSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pg_failure_sdk, LAYOUT_LAYOUTPGFAILURESDK);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the branch is skipped
    // and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required before the switch, so a known layout whose root has no tag throws
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDININGOFFERWALLSDK: {
          // Only the exact tag ending in _0 is accepted. Any other tag, such as another layout's
          // tag, throws IllegalArgumentException instead of falling through to null.
          if ("layout/fragment_dining_offer_wall_sdk_0".equals(tag)) {
            return new DiningOfferWallSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for fragment_dining_offer_wall_sdk is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRESPAGEV2: {
          if ("layout/fragment_respage_v2_0".equals(tag)) {
            return new RespageV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for fragment_respage_v2 is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRBOOKINGSDK: {
          if ("layout/fragment_tr_booking_sdk_0".equals(tag)) {
            return new TrBookingSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for fragment_tr_booking_sdk is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTZOMATOPAYV3CARTSDK: {
          if ("layout/fragment_zomato_pay_v3_cart_sdk_0".equals(tag)) {
            // Unlike the other cases, this one constructs PayV3CartSdkBinding directly rather than
            // a class ending in Impl.
            return new PayV3CartSdkBinding(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for fragment_zomato_pay_v3_cart_sdk is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPGFAILURESDK: {
          if ("layout/layout_pg_failure_sdk_0".equals(tag)) {
            return new PgFailureSdkBinding(component, view);
          }
          throw new IllegalArgumentException(m.i("The tag for layout_pg_failure_sdk is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts missing from the lookup table, because every case above either
    // returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout this only requires the first view to have a tag; no binding is built
      // for a views array, and null is returned whenever no exception is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0 without reaching the HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not in sKeys also gives 0; only a non-null Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below, and the list keeps them in the order they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.cartkit.DataBinderMapperImpl());
    result.add(new com.zomato.library.locations.DataBinderMapperImpl());
    // This mapper is obtained by class name through ModuleDataBinderMapper.byName instead of being
    // constructed directly.
    result.add(androidx.databinding.ModuleDataBinderMapper.byName("com.zomato.restaurantkit.DataBinderMapperImpl"));
    result.add(new com.zomato.reviewsFeed.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps a tag string to an R.layout id and is read by
     * getLayoutId. Because it sits in a nested class, it is initialized on first use rather than
     * when the outer class loads.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      m.u(R.layout.fragment_dining_offer_wall_sdk, sKeys, "layout/fragment_dining_offer_wall_sdk_0",
          R.layout.fragment_respage_v2, "layout/fragment_respage_v2_0", R.layout.fragment_tr_booking_sdk,
          "layout/fragment_tr_booking_sdk_0", R.layout.fragment_zomato_pay_v3_cart_sdk,
          "layout/fragment_zomato_pay_v3_cart_sdk_0");
      // The pair for layout_pg_failure_sdk is added with its own put.
      sKeys.put("layout/layout_pg_failure_sdk_0", R.layout.layout_pg_failure_sdk);
    }
  }

  // This module's mapper keeps no table of variable names.
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
