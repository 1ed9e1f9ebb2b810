package com.zomato.ui.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.NitroRestaurantSnippetBinding2;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.recyclerViews.universalRV.models.RestaurantSnippetRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet$ViewModel$WishlistClickHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        View view = LayoutInflater.from(context).inflate(R.layout.nitro_restaurant_snippet, new FrameLayout(context), false);
        NitroRestaurantSnippetBinding2 binding = new NitroRestaurantSnippetBinding2(null, view);

        RestaurantSnippetRvData data = new RestaurantSnippetRvData();
        data.setRestaurantName("Cafe Lota");
        data.setRestaurantAddress("Pragati Maidan");
        data.setShowWishlistIcon(true);
        RestaurantSnippetViewModel vm = new RestaurantSnippetViewModel();
        vm.setItem(data);

        FeedHeaderSnippet.ViewModel header = new FeedHeaderSnippet.ViewModel();
        header.data = new FeedHeaderSnippet.Data();
        header.data.restaurant = "restaurant 1";
        List<Object> toggles = new ArrayList<>();
        header.listener = (restaurant, selected) -> {
            toggles.add(restaurant);
            toggles.add(selected);
        };
        vm.wishlistClickListener = new FeedHeaderSnippet$ViewModel$WishlistClickHandler(header);
        binding.setViewModel(vm);
        binding.executePendingBindings();

        assertEquals("Cafe Lota", binding.name.getText().toString());
        assertEquals("Pragati Maidan", binding.address.getText().toString());
        assertEquals(View.GONE, binding.cuisines.getVisibility());
        assertEquals(View.VISIBLE, binding.wishlistIcon.getVisibility());

        binding.wishlistIcon.performClick();
        binding.executePendingBindings();
        assertSame("restaurant 1", toggles.get(0));
        assertEquals(true, toggles.get(1));
        assertTrue(binding.wishlistIcon.isSelected());
    }
}
