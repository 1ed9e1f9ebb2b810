/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding for
 * seventeen layouts. The id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local constant,
 * the switch picks that layout, and the root's tag must equal the layout's "layout/<name>_0"
 * string before the binding is built; a wrong or missing tag throws, while an unmapped id returns
 * null. The View[] overload repeats this for eight layouts, and getLayoutId runs the opposite way,
 * from tag to layout id, through LayoutTagMap.
 */
package com.zomato.ui.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.databinding.ButtonImageCardBinding;
import com.zomato.ui.lib.databinding.CardImageBinding;
import com.zomato.ui.lib.databinding.FrameBinding;
import com.zomato.ui.lib.databinding.ExpandableCardBinding;
import com.zomato.ui.lib.databinding.ImageBottomRatingBinding;
import com.zomato.ui.lib.databinding.LayoutInfoRailType13ItemBinding;
import com.zomato.ui.lib.databinding.LayoutTextButtonSnippetType5Binding;
import com.zomato.ui.lib.databinding.LayoutTicketSnippetType5Binding;
import com.zomato.ui.lib.databinding.LayoutUnlockSeekbarBinding;
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType48Binding;
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType51Binding;
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType57Binding;
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType57MediaContainerBinding;
import com.zomato.ui.lib.databinding.LottieCardBinding;
import com.zomato.ui.lib.databinding.RecyclerContainerBinding;
import com.zomato.ui.lib.databinding.SeeMoreLayoutBinding;
import com.zomato.ui.lib.databinding.TagCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17 and start at 1 because SparseIntArray.get returns 0 for a missing
   * key, so 0 can only mean the layout is not one of these.
   */
  private static final int LAYOUT_ITEMACCORDIONTYPE2 = 1;

  private static final int LAYOUT_ITEMV2IMAGETEXTSNIPPETTYPE26 = 2;

  private static final int LAYOUT_LAYOUTIMAGETEXTSNIPPETTYPE2 = 3;

  private static final int LAYOUT_LAYOUTINFORAILSNIPPETTYPE1 = 4;

  private static final int LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM = 5;

  private static final int LAYOUT_LAYOUTINFORAILTYPE13ITEM = 6;

  private static final int LAYOUT_LAYOUTTEXTBUTTONSNIPPETTYPE5 = 7;

  private static final int LAYOUT_LAYOUTTICKETSNIPPETTYPE5 = 8;

  private static final int LAYOUT_LAYOUTUNLOCKSEEKBAR = 9;

  /**
   * Local ids follow the alphabetical order of the layout names, which is why
   * type57_media_container gets 10 before type_48 gets 11: at the character after "type", '5'
   * sorts before '_'.
   */
  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57MEDIACONTAINER = 10;

  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE48 = 11;

  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE51 = 12;

  private static final int LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57 = 13;

  private static final int LAYOUT_ORDERITEMSCARDBUTTON = 14;

  private static final int LAYOUT_SNIPPETHEADERTYPE3 = 15;

  private static final int LAYOUT_SNIPPETHEADERTYPE4 = 16;

  private static final int LAYOUT_V2RESSNIPPETLAYOUTTYPE8 = 17;

  /**
   * Keys are the app-wide R.layout ids and values the local constants; sized for its seventeen
   * entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once when the class is loaded, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_accordion_type_2, LAYOUT_ITEMACCORDIONTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.item_v2_image_text_snippet_type_26, LAYOUT_ITEMV2IMAGETEXTSNIPPETTYPE26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_image_text_snippet_type_2, LAYOUT_LAYOUTIMAGETEXTSNIPPETTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_info_rail_snippet_type_1, LAYOUT_LAYOUTINFORAILSNIPPETTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_info_rail_snippet_type_1_item, LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_info_rail_type_13_item, LAYOUT_LAYOUTINFORAILTYPE13ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_text_button_snippet_type_5, LAYOUT_LAYOUTTEXTBUTTONSNIPPETTYPE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_ticket_snippet_type_5, LAYOUT_LAYOUTTICKETSNIPPETTYPE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_unlock_seekbar, LAYOUT_LAYOUTUNLOCKSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_v2_image_text_snippet_type57_media_container, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57MEDIACONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_v2_image_text_snippet_type_48, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_v2_image_text_snippet_type_51, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.layout_v2_image_text_snippet_type_57, LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.order_items_card_button, LAYOUT_ORDERITEMSCARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.snippet_header_type_3, LAYOUT_SNIPPETHEADERTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.snippet_header_type_4, LAYOUT_SNIPPETHEADERTYPE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.v2_res_snippet_layout_type_8, LAYOUT_V2RESSNIPPETLAYOUTTYPE8);
  }

  /**
   * Builds a new list on each call holding the mappers of the base adapters library and of the
   * atomiclib module, so the framework can also consult them for layouts this mapper does not
   * know.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id absent from the table gives 0, fails the check below, and the method
    // returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a mapped layout reads the tag, and a null tag then throws RuntimeException rather
      // than returning null, so an unknown layout and a tagless view are told apart.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Nine of the seventeen cases build a binding whose class name differs from the layout name,
      // for example item_accordion_type_2 yields ExpandableCardBinding, so trace a layout through
      // this switch rather than by class name.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMACCORDIONTYPE2: {
          // The tag must match exactly; any other string for a known layout throws
          // IllegalArgumentException quoting the received tag, and each string here must stay
          // identical to its key in LayoutTagMap.
          if("layout/item_accordion_type_2_0".equals(tag)) {
            return new ExpandableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accordion_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMV2IMAGETEXTSNIPPETTYPE26: {
          if("layout/item_v2_image_text_snippet_type_26_0".equals(tag)) {
            return new TagCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_v2_image_text_snippet_type_26 is invalid. Received: " + tag);
        }
        // These eight layouts (image text 2, info rail 13 item, text button 5, ticket 5, types 48,
        // 51 and 57, and snippet header 4) are given a one-element View array because their
        // binding constructors take root arrays; a change to any of them must also be made in the
        // View[] overload.
        case  LAYOUT_LAYOUTIMAGETEXTSNIPPETTYPE2: {
          if("layout/layout_image_text_snippet_type_2_0".equals(tag)) {
            return new CardImageBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_image_text_snippet_type_2 is invalid. Received: " + tag);
        }
        // This layout and its item layout below have no case in the View[] overload, so only this
        // single-view path can bind them.
        case  LAYOUT_LAYOUTINFORAILSNIPPETTYPE1: {
          if("layout/layout_info_rail_snippet_type_1_0".equals(tag)) {
            return new RecyclerContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_rail_snippet_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM: {
          if("layout/layout_info_rail_snippet_type_1_item_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_rail_snippet_type_1_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORAILTYPE13ITEM: {
          if("layout/layout_info_rail_type_13_item_0".equals(tag)) {
            return new LayoutInfoRailType13ItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_info_rail_type_13_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTBUTTONSNIPPETTYPE5: {
          if("layout/layout_text_button_snippet_type_5_0".equals(tag)) {
            return new LayoutTextButtonSnippetType5Binding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_text_button_snippet_type_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTICKETSNIPPETTYPE5: {
          if("layout/layout_ticket_snippet_type_5_0".equals(tag)) {
            return new LayoutTicketSnippetType5Binding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_ticket_snippet_type_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNLOCKSEEKBAR: {
          if("layout/layout_unlock_seekbar_0".equals(tag)) {
            return new LayoutUnlockSeekbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unlock_seekbar is invalid. Received: " + tag);
        }
        // The tag keeps the layout's own spelling, with no underscore between "type" and "57".
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57MEDIACONTAINER: {
          if("layout/layout_v2_image_text_snippet_type57_media_container_0".equals(tag)) {
            return new LayoutV2ImageTextSnippetType57MediaContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type57_media_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE48: {
          if("layout/layout_v2_image_text_snippet_type_48_0".equals(tag)) {
            return new LayoutV2ImageTextSnippetType48Binding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_48 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE51: {
          if("layout/layout_v2_image_text_snippet_type_51_0".equals(tag)) {
            return new LayoutV2ImageTextSnippetType51Binding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_51 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57: {
          if("layout/layout_v2_image_text_snippet_type_57_0".equals(tag)) {
            return new LayoutV2ImageTextSnippetType57Binding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_57 is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMSCARDBUTTON: {
          if("layout/order_items_card_button_0".equals(tag)) {
            return new SeeMoreLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_items_card_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SNIPPETHEADERTYPE3: {
          if("layout/snippet_header_type_3_0".equals(tag)) {
            return new LottieCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snippet_header_type_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_SNIPPETHEADERTYPE4: {
          if("layout/snippet_header_type_4_0".equals(tag)) {
            return new ButtonImageCardBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for snippet_header_type_4 is invalid. Received: " + tag);
        }
        // The last local id, 17, which matches the table's size.
        case  LAYOUT_V2RESSNIPPETLAYOUTTYPE8: {
          if("layout/v2_res_snippet_layout_type_8_0".equals(tag)) {
            return new ImageBottomRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_res_snippet_layout_type_8 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, since every mapped id has a case that either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant for bindings built from several root views; the tag is read only from the first of
   * them.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // An empty array returns null before the lookup, which guarantees view[0] exists below; a null
    // array would instead throw on reading length.
    if(view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the eight array-based layouts have cases here; the other nine mapped ids still read
      // the tag and throw if it is null, then fall out of the switch and return null.
      switch(localizedLayoutId) {
        // Each case repeats the tag check of the single-view overload but passes the whole array
        // to the binding constructor.
        case  LAYOUT_LAYOUTIMAGETEXTSNIPPETTYPE2: {
          if("layout/layout_image_text_snippet_type_2_0".equals(tag)) {
            return new CardImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_text_snippet_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SNIPPETHEADERTYPE4: {
          if("layout/snippet_header_type_4_0".equals(tag)) {
            return new ButtonImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snippet_header_type_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORAILTYPE13ITEM: {
          if("layout/layout_info_rail_type_13_item_0".equals(tag)) {
            return new LayoutInfoRailType13ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_rail_type_13_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTBUTTONSNIPPETTYPE5: {
          if("layout/layout_text_button_snippet_type_5_0".equals(tag)) {
            return new LayoutTextButtonSnippetType5Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_button_snippet_type_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTICKETSNIPPETTYPE5: {
          if("layout/layout_ticket_snippet_type_5_0".equals(tag)) {
            return new LayoutTicketSnippetType5Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ticket_snippet_type_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE48: {
          if("layout/layout_v2_image_text_snippet_type_48_0".equals(tag)) {
            return new LayoutV2ImageTextSnippetType48Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_48 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE51: {
          if("layout/layout_v2_image_text_snippet_type_51_0".equals(tag)) {
            return new LayoutV2ImageTextSnippetType51Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_51 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTV2IMAGETEXTSNIPPETTYPE57: {
          if("layout/layout_v2_image_text_snippet_type_57_0".equals(tag)) {
            return new LayoutV2ImageTextSnippetType57Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_v2_image_text_snippet_type_57 is invalid. Received: " + tag);
        }
      }
    }
    // Null here means either an unmapped layout id or a mapped layout whose binding takes a single
    // view.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id, answered from LayoutTagMap.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag, so the caller sees both as not
    // belonging to this module.
    if(tag == null) {
      return 0;
    }
    // Example: "layout/layout_unlock_seekbar_0" yields R.layout.layout_unlock_seekbar, while the
    // same string without the "_0" suffix is absent and yields 0.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the seventeen tag strings that getDataBinder tests, each mapped to its layout id; as a
   * nested class, its map is filled only on first access to tagToLayoutId, not when the outer
   * class loads.
   */
  public static final class LayoutTagMap {
    /**
     * Must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the tag checks: a layout added to only
     * one side is either bound but unresolvable by tag, or resolved by tag but never bound.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(17);

    static {
      // Each key is the exact string compared in getDataBinder for the same layout.
      tagToLayoutId.put("layout/item_accordion_type_2_0", com.application.zomato.R.layout.item_accordion_type_2);
      tagToLayoutId.put("layout/item_v2_image_text_snippet_type_26_0", com.application.zomato.R.layout.item_v2_image_text_snippet_type_26);
      tagToLayoutId.put("layout/layout_image_text_snippet_type_2_0", com.application.zomato.R.layout.layout_image_text_snippet_type_2);
      tagToLayoutId.put("layout/layout_info_rail_snippet_type_1_0", com.application.zomato.R.layout.layout_info_rail_snippet_type_1);
      tagToLayoutId.put("layout/layout_info_rail_snippet_type_1_item_0", com.application.zomato.R.layout.layout_info_rail_snippet_type_1_item);
      tagToLayoutId.put("layout/layout_info_rail_type_13_item_0", com.application.zomato.R.layout.layout_info_rail_type_13_item);
      tagToLayoutId.put("layout/layout_text_button_snippet_type_5_0", com.application.zomato.R.layout.layout_text_button_snippet_type_5);
      tagToLayoutId.put("layout/layout_ticket_snippet_type_5_0", com.application.zomato.R.layout.layout_ticket_snippet_type_5);
      tagToLayoutId.put("layout/layout_unlock_seekbar_0", com.application.zomato.R.layout.layout_unlock_seekbar);
      tagToLayoutId.put("layout/layout_v2_image_text_snippet_type57_media_container_0", com.application.zomato.R.layout.layout_v2_image_text_snippet_type57_media_container);
      tagToLayoutId.put("layout/layout_v2_image_text_snippet_type_48_0", com.application.zomato.R.layout.layout_v2_image_text_snippet_type_48);
      tagToLayoutId.put("layout/layout_v2_image_text_snippet_type_51_0", com.application.zomato.R.layout.layout_v2_image_text_snippet_type_51);
      tagToLayoutId.put("layout/layout_v2_image_text_snippet_type_57_0", com.application.zomato.R.layout.layout_v2_image_text_snippet_type_57);
      tagToLayoutId.put("layout/order_items_card_button_0", com.application.zomato.R.layout.order_items_card_button);
      tagToLayoutId.put("layout/snippet_header_type_3_0", com.application.zomato.R.layout.snippet_header_type_3);
      tagToLayoutId.put("layout/snippet_header_type_4_0", com.application.zomato.R.layout.snippet_header_type_4);
      tagToLayoutId.put("layout/v2_res_snippet_layout_type_8_0", com.application.zomato.R.layout.v2_res_snippet_layout_type_8);
    }
  }

  // This module's mapper keeps no table of variable names.
  @Override
  public final String convertBrIdToString(int localId) {
    // Any localId, valid or not, yields null.
    return null;
  }
}
