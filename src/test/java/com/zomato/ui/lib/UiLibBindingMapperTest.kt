/*
 * Inflates two layouts by their IDs from the app's R class through DataBindingUtil and checks that
 * each yields the expected binding class from the UI library. For that, the data-binding mapper
 * used at runtime must reach those library layouts. The card binding is also checked for its
 * rating view and its media ViewStub.
 */
package com.zomato.ui.lib

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.zomato.ui.lib.databinding.ImageBottomRatingBinding
import com.zomato.ui.lib.databinding.LayoutV2ImageTextSnippetType57Binding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UiLibBindingMapperTest {

    /**
     * Inflates with a throwaway FrameLayout as parent but attachToParent false, so layout params
     * resolve without the view being added anywhere.
     */
    private fun inflate(layout: Int): ViewDataBinding? {
        val context = RuntimeEnvironment.getApplication()
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)
    }

    @Test
    fun appMapperReachesTheUiLibBindingsThroughItsDependencies() {
        val card = inflate(R.layout.layout_v2_image_text_snippet_type_57)
        assertTrue(card is LayoutV2ImageTextSnippetType57Binding)
        card as LayoutV2ImageTextSnippetType57Binding
        assertNotNull(card.rating)
        // mediaStub is a ViewStubProxy, whose viewStub becomes null once the stub is inflated. So
        // this also shows that inflating the binding left the stub uninflated.
        assertTrue(card.mediaStub.viewStub != null)
        assertTrue(inflate(R.layout.v2_res_snippet_layout_type_8) is ImageBottomRatingBinding)
    }
}
