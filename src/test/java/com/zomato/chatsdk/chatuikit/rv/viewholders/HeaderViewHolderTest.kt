/*
 * Binds a type-1 chat header twice, first with a title, a subtitle and one right icon, then with
 * only a title, and checks its views, its listener and one analytics event. Taps on the icon view
 * and on the back button go to the test's listener, which records the icon's action data and a
 * dismiss marker in order. The visibility event is read from Endpoints.analyticsEvents on the
 * server run by AppServerRule, and it may arrive after bind returns, so the test polls for it.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Endpoints
import java.lang.ref.WeakReference
import testsupport.AppServerRule

/** A chat header shows its texts and action icons, tracks the icons appearing, and hands icon taps and back to its listener. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HeaderViewHolderTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun iconsAreShownTrackedAndTheirTapsReachTheListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = ArrayList<Any?>()
        val listener = object : HeaderViewHolder.HeaderListener {
            // Stores the action data exactly as handed over, so the check below can use assertSame
            // against the bound icon.
            override fun onCardAction(actionData: Any?, itemRef: WeakReference<View>) { events += actionData }
            override fun onDismiss() { events += "dismiss" }
        }
        val holder = HeaderViewHolder(LayoutInflater.from(activity).inflate(R.layout.chat_header_type1, null), listener)
        val call = ActionableIcon(IconData(code = "e900"))
        holder.bind(ChatHeaderType1Data(title = TextData("Support"), subtitle = TextData("Online"), rightIcons = listOf(call)))

        assertEquals("Support", holder.titleText.text.toString())
        assertEquals("Online", holder.subtitleText.text.toString())
        assertEquals(View.VISIBLE, holder.rightIconsContainer.visibility)
        // The icon views are children of the container in list order, so child 0 is the single
        // icon bound above.
        holder.rightIconsContainer.getChildAt(0).performClick()
        holder.backButton.performClick()
        assertSame(call, events[0])
        assertEquals("dismiss", events[1])

        // Waits up to 10 seconds for the tracking event, checking every 10 ms, because it can
        // reach the server some time after bind returns.
        val end = System.currentTimeMillis() + 10_000
        fun tracked() = Endpoints.analyticsEvents.firstOrNull { it.getAsJsonObject("payload")?.get("ename")?.asString == "HEADER_RIGHT_ICON_VISIBLE" }
        while (tracked() == null && System.currentTimeMillis() < end) Thread.sleep(10)
        // The payload's icons field carries the code of the bound icon.
        assertEquals("e900", tracked()!!.getAsJsonObject("payload").get("icons").asString)

        // Rebinding with no right icons hides the container, so the earlier icon does not stay on
        // screen.
        holder.bind(ChatHeaderType1Data(title = TextData("Support")))
        assertEquals(View.GONE, holder.rightIconsContainer.visibility)
    }
}
