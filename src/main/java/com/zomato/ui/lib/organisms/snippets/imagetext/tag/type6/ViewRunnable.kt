/*
 * Runs one deferred UI action picked by an integer code. Each code casts the held target to one
 * class and does a single step on it: applying a ripple, syncing a height, advancing an image
 * animation, pressing a view, showing the keyboard or updating progress. The cast happens inside
 * run, so a target whose class does not match its code throws ClassCastException only when the
 * runnable executes, not when it is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.content.Context
import com.clevertap.android.sdk.network.c_2
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextType67View
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselCardView
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.ImageUtils
import org.eclipse.paho.android.service.a_2
import org.eclipse.paho.client.mqttv3.MqttException

// Posted action for one of several views; the type selects which action runs on the target.
internal class ViewRunnable(private val target: Any, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> (target as ZTagLayout6).applyCornerBackground()
            1 -> {
                val v = target as ImageTextType17View
                // Copies the content view's current height into the layout params. Nothing here
                // requests a layout, so the new height shows on the next layout pass.
                v.layoutParams.height = v.contentView.height
            }
            2 -> {
                val target = target as V2ImageTextType15View
                with(target) {
                    // A null counter counts as 0, so the first run stores 1. If snippetData or
                    // imageContainer is null, the assignment is skipped.
                    snippetData?.imageContainer?.animationPlayedCurrentCount =
                        (snippetData?.imageContainer?.animationPlayedCurrentCount
                            ?: 0) + 1
                    // With a current position of 2 this gives 3. A null position, container or
                    // data gives 0.
                    val nextPosition = snippetData?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0

                    // Falls back to the first image when there is no image at the next position
                    ListUtils.getItemAt(nextPosition, snippetData?.imageContainer?.images)?.let {
                        showImage(it, nextPosition)
                    } ?: showImage(
                        ListUtils.getItemAt(
                            0, snippetData?.imageContainer?.images
                        ), 0
                    )

                    // Runs only after the play count and the shown image have been updated in this
                    // step.
                    continueImageAnimation()
                }
            }
            3 -> (target as V2ImageTextType67View).isPressed = true
            4 -> {
                val target = target as ZInputType3VH
                val context: Context = target.context
                // Uses the view holder's own context to open the keyboard for it.
                ImageUtils.showKeyboard(context, target)
            }
            5 -> (target as CarouselCardView).isPressed = true
            6 -> LinearProgressBar.updateProgress(target as LinearProgressBar)
            else -> {
                val target = target as a_2
                c_2.n?.log(null)
                // Ping check on the MQTT connection; logs again when no token comes back
                target.a?.let { mqttCallback ->
                    val message = a_2.b()
                    // Any exception from this call is passed to the callback's e and becomes a
                    // null token, so control falls through to the second log call.
                    val token = try {
                        mqttCallback.i.a(message)
                    } catch (ex: MqttException) {
                        mqttCallback.e(ex)
                        null
                    } catch (ex2: Exception) {
                        mqttCallback.e(ex2)
                        null
                    }
                    // A non-null token ends run early and skips the second log. A null a skips the
                    // block and always reaches it.
                    if (token != null) return
                }
                c_2.n?.log(null)
            }
        }
    }
}
