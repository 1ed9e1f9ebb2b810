/*
 * Inflates the image collage layout into a parent, wraps its two root views in
 * ImageGridSnippetBinding, binds a SnippetViewModel and reads the bound views. Six images fill
 * four tiles and a count of the rest, and taps reach the model's image and show-more listeners;
 * two images hide the third tile and the count.
 */
package com.zomato.ui.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.ImageGridSnippetBinding;
import com.zomato.ui.android.snippets.SnippetViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageGridSnippetTest {

    /**
     * Binds a snippet to a freshly inflated layout and runs pending bindings so the views show the
     * values before returning.
     */
    private static ImageGridSnippetBinding bind(SnippetViewModel snippet) {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        LayoutInflater.from(context).inflate(R.layout.image_collage_view, parent, true);
        // The layout has two root views; both are attached to parent by the inflate call, at
        // children 0 and 1, and are handed to the binding together.
        ImageGridSnippetBinding binding =
                new ImageGridSnippetBinding(null, new View[]{parent.getChildAt(0), parent.getChildAt(1)});
        binding.setSnippet(snippet);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void fourTilesAndTheCountOfTheRest() {
        SnippetViewModel snippet = new SnippetViewModel();
        // Six images fill four tiles and leave two over, so the count reads "+2".
        snippet.imageList = List.of("a", "b", "c", "d", "e", "f");
        List<String> clicks = new ArrayList<>();
        snippet.imageClickListener = position -> clicks.add("image " + position);
        snippet.showMoreListener = () -> clicks.add("more");
        ImageGridSnippetBinding binding = bind(snippet);

        assertEquals(View.VISIBLE, binding.mboundView8.getVisibility());
        assertEquals(View.VISIBLE, binding.mboundView9.getVisibility());
        assertEquals(View.VISIBLE, binding.mboundView6.getVisibility());
        assertEquals("+2", binding.mboundView6.getText().toString());
        binding.mboundView0.performClick();
        binding.mboundView6.performClick();
        // A tile tap reports its position; the count tap calls the show-more listener.
        assertEquals(List.of("image 0", "more"), clicks);
    }

    @Test
    public void twoImagesShowNoThirdTileAndNoCount() {
        SnippetViewModel snippet = new SnippetViewModel();
        // With two images the third tile and the count are both hidden.
        snippet.imageList = List.of("a", "b");
        ImageGridSnippetBinding binding = bind(snippet);

        assertEquals(View.VISIBLE, binding.mboundView8.getVisibility());
        assertEquals(View.GONE, binding.mboundView3.getVisibility());
        assertEquals(View.GONE, binding.mboundView9.getVisibility());
        assertEquals(View.GONE, binding.mboundView6.getVisibility());
    }
}
