/*
 * Checks NitroRestaurantSnippet's binding in two ways. The first inflates the snippet layout,
 * binds a view model built from RestaurantSnippetRvData and wires its wishlist icon through
 * FeedHeaderWishlistClickHandler to a recording listener, then taps the icon. The second builds
 * the snippet view from XML attributes, checks what they set and the defaults left, and inflates
 * the been-here row to show the snippet it holds updates on each setter.
 */
package com.zomato.ui.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import android.util.AttributeSet;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.application.zomato.databinding.BeenHereBinding;
import com.zomato.ui.android.databinding.NitroRestaurantSnippetBinding2;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.recyclerViews.universalRV.models.RestaurantSnippetRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedHeaderWishlistClickHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RestaurantSnippetTest {

    @Test
    public void showsTheRestaurantAndTogglesItsWishlist() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated without attaching to the FrameLayout, which only supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.nitro_restaurant_snippet, new FrameLayout(context), false);
        // The binding is made straight on the inflated view.
        NitroRestaurantSnippetBinding2 binding = new NitroRestaurantSnippetBinding2(null, view);

        RestaurantSnippetRvData data = new RestaurantSnippetRvData();
        data.setRestaurantName("Cafe Lota");
        data.setRestaurantAddress("Pragati Maidan");
        data.setShowWishlistIcon(true);
        RestaurantSnippetViewModel vm = new RestaurantSnippetViewModel();
        // Only name, address and the wishlist flag are set, so the cuisines row has nothing to
        // show.
        vm.setItem(data);

        FeedHeaderSnippet.ViewModel header = new FeedHeaderSnippet.ViewModel();
        header.data = new FeedHeaderSnippet.Data();
        header.data.restaurant = "restaurant 1";
        List<Object> toggles = new ArrayList<>();
        // Records each toggle as the restaurant passed and then the selected flag.
        header.listener = (restaurant, selected) -> {
            toggles.add(restaurant);
            toggles.add(selected);
        };
        // The handler carries the header model, whose restaurant is reported on each toggle.
        vm.wishlistClickListener = new FeedHeaderWishlistClickHandler(header);
        binding.setViewModel(vm);
        binding.executePendingBindings();

        assertEquals("Cafe Lota", binding.name.getText().toString());
        assertEquals("Pragati Maidan", binding.address.getText().toString());
        // No cuisines were set, so the row is hidden.
        assertEquals(View.GONE, binding.cuisines.getVisibility());
        assertEquals(View.VISIBLE, binding.wishlistIcon.getVisibility());

        binding.wishlistIcon.performClick();
        // Runs the bindings again so the icon's selected state follows the tap.
        binding.executePendingBindings();
        // assertSame checks the header's own restaurant object is passed, not an equal copy.
        assertSame("restaurant 1", toggles.get(0));
        // The first tap selects the wishlist.
        assertEquals(true, toggles.get(1));
        assertTrue(binding.wishlistIcon.isSelected());
    }

    @Test
    public void snippetTakesItsXmlAttributesAndTheBeenHereRowHoldsOne() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric builds an attribute set holding only the name and the review count.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.restaurant_name, "Cafe Lota")
                .addAttribute(R.attr.restaurant_reviews, "12 reviews")
                .build();
        NitroRestaurantSnippet snippet = new NitroRestaurantSnippet(context, attrs);
        // The snippet holds its binding as a general type, cast here to the restaurant snippet's
        // binding.
        NitroRestaurantSnippetBinding2 binding = (NitroRestaurantSnippetBinding2) snippet.binding;
        assertEquals("Cafe Lota", binding.name.getText().toString());
        assertEquals("12 reviews", binding.reviews.getText().toString());
        // No address attribute was given, so the address view is hidden.
        assertEquals(View.GONE, binding.address.getVisibility());
        // An unset type is 1, not the model's own 4.
        assertEquals(1, snippet.viewModel.snippetType);
        snippet.setOverflowButtonClickListener(null);
        // A null overflow listener hides the overflow button.
        assertEquals(View.GONE, binding.overflowButton.getVisibility());

        // The been-here row's layout holds the snippet; each setter shows its value at once.
        BeenHereBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_been_here_item,
                new FrameLayout(context), false);
        // The setter shows the new address without a call to executePendingBindings.
        row.restaurantSnippet.setRestaurantAddress("Pragati Maidan");
        assertEquals("Pragati Maidan",
                ((NitroRestaurantSnippetBinding2) row.restaurantSnippet.binding).address.getText().toString());
    }
}
