package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionHandler
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl

/**
 * The part that every restaurant card shares, bound onto the card [view]: the title and
 * subtitles (R.id.title, subtitle, subtitle2) in the server's style or the card's defaults, the
 * image (R.id.image), the rating (R.id.ratingSnippet), and a tap on the card, which goes to the
 * interaction with the card's click action and [bindData]'s secondary one.
 */
class ZResCardBaseHelper(private val view: View) {

    /** A bound card as a click listener holds it: the card's data and the interaction it reports to. */
    class Holder(val data: ZResCardBaseData?, val interaction: RestaurantInteraction?)

    /** A card's button as its click listener holds it: the interaction the button reports to. */
    class CardHelper(val restaurantInteraction: RestaurantInteraction?)

    private var interaction: RestaurantInteraction? = null
    private var data: ZResCardBaseData? = null
    private var secondaryClickAction: ActionItemData? = null

    /** Cycles the card's bottom containers (R.id.view_switcher, when the card has one). */
    val viewSwitcher: Lazy<CircularViewSwitcherViewImpl> = lazy {
        CircularViewSwitcherViewImpl(view.findViewById<View?>(R.id.view_switcher) as? ViewFlipper)
    }

    init {
        view.setOnClickListener {
            val bound = data ?: return@setOnClickListener
            (interaction as? RestaurantInteractionHandler)?.onRestaurantClick(bound, bound.clickAction, secondaryClickAction)
        }
    }

    fun setInteraction(interaction: RestaurantInteraction?) {
        this.interaction = interaction
    }

    fun bindData(
        data: ZResCardBaseData?,
        secondaryClickAction: ActionItemData? = null,
        configData: ResCardDefaultConfigData? = null,
    ) {
        this.data = data
        this.secondaryClickAction = secondaryClickAction
        data ?: return
        (data as? ResCardTitleData)?.let {
            bindText(R.id.title, it.title?.let { _ -> ZTextData.create(configData?.title?.type ?: 0, it.title) } ?: configData?.title)
            bindText(R.id.subtitle, it.subtitle?.let { _ -> ZTextData.create(configData?.subtitle1?.type ?: 0, it.subtitle) } ?: configData?.subtitle1)
            bindText(R.id.subtitle2, it.subtitle2?.let { _ -> ZTextData.create(configData?.subtitle2?.type ?: 0, it.subtitle2) } ?: configData?.subtitle2)
        }
        (data as? ResCardImageData)?.let { imageData ->
            view.findViewById<View?>(R.id.image)?.let { image ->
                configData?.simpleImageDimension?.let { size ->
                    image.layoutParams?.let { lp ->
                        lp.width = size.width
                        lp.height = size.height
                        image.layoutParams = lp
                    }
                }
                ViewUtils2.setImageData(image as? ImageView, imageData.imageData)
            }
        }
        (data as? RatingSnippetsData)?.let {
            view.findViewById<View?>(R.id.ratingSnippet)?.let { rating ->
                (rating as? RatingSnippetItem)?.setRatingSnippetData(it.ratingSize, it.ratingSnippetItemData)
            }
        }
    }

    private fun bindText(id: Int, text: ZTextData?) {
        (view.findViewById<View?>(id) as? TextView)?.let { ViewUtils2.setTextData(it, text) }
    }
}
