/*
 * Reads the chat UI kit's accent colour, disabled-control colour and bubble flag, then reads them
 * again after setting ChatConfigs. The second read shows the provider picks up config changes made
 * after earlier reads, and that set configs win over the resource defaults. The @After step
 * returns the shared configs to null, so every test starts from the defaults.
 */
package com.zomato.chatsdk.init

import android.graphics.Color
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.utils.ChatConfigs
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat UI kit gets its colours and switches from the app's provider, installed at start, over the chat's configs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatUiProviderImplTest {

    @After
    fun clearConfigs() {
        // ChatConfigs holds shared static state. Without this reset, the blue accent and the v2
        // bubble would carry over into later tests.
        ChatConfigs.colorConfig = null
        ChatConfigs.chatWindowConfig = null
    }

    @Test
    fun configuredColoursAndBubbleTypeWinOverTheDefaults() {
        assertEquals(ResourceUtils.getColor(R.color.sushi_red_500), ChatUiKit.getAccentColor())
        assertEquals(ResourceUtils.getColor(R.color.sushi_grey_300), ChatUiKit.getProvider().disabledControlColor)
        assertFalse(ChatUiKit.getProvider().isBubbleTypeV2Enabled)

        ChatConfigs.colorConfig = ChatConfigs.ColorConfig(accentColor = ColorData(hex = "#0000FF"))
        ChatConfigs.chatWindowConfig = ChatConfigs.ChatWindowConfig(bubbleType = "bubble_type_v2")
        // The hex #0000FF parses to the same int as Color.BLUE.
        assertEquals(Color.BLUE, ChatUiKit.getAccentColor())
        assertTrue(ChatUiKit.getProvider().isBubbleTypeV2Enabled)
    }
}
