/*
 * Binds one customisable menu item to a strip row. The row shows the item's name, an out-of-stock
 * subtitle, the price, offer text, tags, an image, a dietary icon and a quantity stepper. The init
 * block inflates the layout and caches the child views. setData then fills those views from
 * StepperCustomisationStripData, rebuilding the tags and resetting listeners on every call so the
 * same view can be bound again. Stepper events go through a CustomisationStripStepperListener made
 * for each bind, while group menu v3 image clicks reach the optional StepperActionListener
 * directly. Out-of-stock items are tinted and get a disabled stepper instead of a count.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.order.menucustomization.models.CustomisationItemModel
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils

class StepperCustomisationStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: StepperActionListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the host. In this class only onImageClicked is invoked directly, from the
     * image click handler; the other callbacks are handed on through the stepper interface built
     * in setData.
     */
    interface StepperActionListener {
        fun onItemIncremented(item: CustomisationItemModel)
        fun onItemDecremented(item: CustomisationItemModel)
        fun onCountChanged(item: CustomisationItemModel, action: StepperAdditionLimitType?, count: Int?)
        fun onImageClicked(imageData: ImageData?, item: CustomisationItemModel?)
    }

    /**
     * Holds the last non-null data passed to setData. The image click lambda reads it at click
     * time, so a click builds its model from the most recent bind.
     */
    private var stripData: StepperCustomisationStripData? = null

    /**
     * Every child view is nullable and found by id, so each use below goes through a safe call and
     * is skipped when the view is not in the layout.
     */
    private val stepper: ZStepper?
    private val title : ZTextView?
    private val subtitle :ZTextView?
    private val rightText :ZTextView?
    private val rightSubtext :ZTextView?
    private val tagsLayout: LinearLayout?
    private val primaryImageContainer: FrameLayout?
    private val titleLeftImage : ZRoundedImageView?
    private val titleLeftImageV2 : ZRoundedImageView?
    private val primaryLeftImage : ZRoundedImageView?

    companion object {

        // Builds the item model passed to listener callbacks. A null data yields a null group and
        // currency and a false currency-suffix flag, and a null item counts as not selected. The
        // last argument is always false here.
        @JvmStatic
        fun createItemModel(
            view: StepperCustomisationStripView,
            item: ZMenuItem?,
            data: StepperCustomisationStripData?): CustomisationItemModel{
            return CustomisationItemModel(
                item,
                data?.zMenuGroup,
                data?.currency,
                data != null && data.isCurrencySuffix,
                item != null && item.isSelected,
                false
            )
        }

    }

    init {
        // Inflates into this ConstraintLayout itself, so the lookups that follow find the children
        // of this row.
        View.inflate(context, R.layout.item_stepper_customisation, this)
        stepper = findViewById(R.id.dish_stepper)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightText = findViewById(R.id.right_text)
        rightSubtext = findViewById(R.id.right_subtext)
        tagsLayout = findViewById(R.id.tags_layout)
        primaryImageContainer = findViewById(R.id.primary_image_view_container)
        titleLeftImage = findViewById(R.id.title_left_image)
        titleLeftImageV2 = findViewById(R.id.title_left_image_v2)
        primaryLeftImage = findViewById(R.id.primary_left_image_view)
    }

    /**
     * A null argument returns at once, leaving the previous content, listeners and stripData as
     * they were.
     */
    fun setData(data: StepperCustomisationStripData?) {
        if (data == null) {
            return
        }
        stripData = data

        val context = context
        val zMenuItem = data.getZMenuItem()
        // A new stepper interface is set on every bind, so stepper events carry the current item,
        // data and listener rather than those of an earlier bind.
        stepper?.setStepperInterface(CustomisationStripStepperListener(this, zMenuItem, data, listener))
        // Only the exact item state string "out_of_stock" counts. This flag drives the subtitle,
        // the greyscale filter, the tinting and the disabled stepper below.
        val isOutOfStock = data.zMenuItem?.itemState == "out_of_stock"

        ViewUtils.setTextData(
            title,
            ZTextData.Companion.create(
                24,
                TextData(data.zMenuItem?.name),
                color = R.color.sushi_black
            )
        )

        // The subtitle gets text from the out-of-stock config only when the item is out of stock;
        // otherwise it gets null text.
        ViewUtils.setTextData(
            subtitle,
            ZTextData.Companion.create(
                12,
                if (isOutOfStock) {
                    data.outOfStockConfig?.itemSubtitle
                } else {
                    null
                },
                color = R.color.sushi_grey_500
            )
        )

        // Prefix text (when present) is shown before the formatted price; a zero price without prefix shows nothing
        val priceString = if (zMenuItem.displayPriceEntities?.prefixText?.text?.isNotEmpty() == true) {
            val price = ZUtil.formatPrice(data.getCurrency(), zMenuItem.getPrice(), data.isCurrencySuffix())
            ZUtilKT.getPriceWithPrefix(
                ViewUtils.formatText(
                    context,
                    zMenuItem.displayPriceEntities?.prefixText?.text ?: ""
                )?.toString(), price!!
            )
        } else if (zMenuItem.price != 0.0) {
            // For example, a price of 120.0 with no prefix is formatted with the data's currency
            // and suffix setting; only an exact 0.0 falls through to the empty string.
            ZUtil.formatPrice(data.getCurrency(), zMenuItem.getPrice(), data.isCurrencySuffix())
        } else ""

        ViewUtils.setTextData(
            rightText,
            ZTextData.Companion.create(
                32,
                TextData(priceString),
                color = R.color.sushi_black
            )
        )

        ViewUtils.setTextData(
            rightSubtext,
            ZTextData.Companion.create(
                32,
                data.zMenuItem?.offerData?.offerTitle,
                color = R.color.sushi_blue_500
            )
        )


        // Looks up this item's config by its id in the group config map and casts it to
        // ModifierItemConfigData; a missing entry leaves it null, and then there are no tags.
        val modifierConfigData = data.groupItemConfig?.get(data.zMenuItem?.id) as ModifierItemConfigData?

        val visibleTags = modifierConfigData?.visibleTags
        // Cleared before rebuilding so tags from an earlier bind do not pile up.
        tagsLayout?.removeAllViews()
        if (CollectionUtils.isEmpty(visibleTags)) {
            tagsLayout?.visibility = View.GONE
            // With no tags the strip's own background is cleared, so a gradient can appear only
            // when at least one tag is shown.
            background = null
        } else {
            visibleTags?.forEachIndexed { index, tagData ->
                val view = ZTextView(context).apply {
                    ViewUtils.setTextData(
                        this,
                        ZTextData.Companion.create(
                            11,
                            tagData.tagText,
                            color = R.color.sushi_white
                        )
                    )
                    // Each tag gets the layout config padding. Its fill color falls back to grey
                    // 500 when the tag's color cannot be resolved.
                    ViewUtils.applyLayoutConfigPadding(this, data.layoutConfigData)
                    val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                    ViewUtils.setRoundedCornerBackground(
                        ViewUtils.resolveColorData(
                            context,
                            tagData.tagColorData
                        ) ?: ResourceUtils.getColor(
                            R.color.sushi_grey_500
                        ),
                        this,
                        floatArrayOf(0f,0f,0f,0f,radius,radius,radius,radius))
                    // Every tag except the last gets a base spacing margin. For three tags,
                    // indexes 0 and 1 get it and index 2 does not.
                    if(index != visibleTags.size-1){
                        ViewUtils.updateMargins(this, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
                    }
                }

                tagsLayout?.addView(view)
            }
            tagsLayout?.visibility = View.VISIBLE
            // The gradient or cleared background applies to this whole strip, not to the tags
            // layout.
            val gradientColors = modifierConfigData?.gradientColorData
            if (gradientColors != null) {
                ViewUtils.setGradientBackground(this, gradientColors)
            } else {
                background = null
            }
            // Margins from the layout config go on the tags container only when tags are shown.
            tagsLayout?.let { ViewUtils.applyLayoutConfigMargins(it,data.layoutConfigData) }
        }

        // The image is chosen in order: the item's own URL with the filter below, then the
        // placeholder if its URL is non-empty, otherwise null. A null item also gives null.
        val imageData: ImageData? = data.zMenuItem?.let {
            val isGroupMenuItemV3 = data.isGroupMenuItemV3
            val outOfStockConfig = data.outOfStockConfig
            val placeHolderData = data.placeHolderImageData
            // Out-of-stock items get a greyscale image; for group menu v3 only when the config asks for it
            val filter =  when{
                // For example, a v3 item that is out of stock but whose config leaves
                // shouldGreyscaleImage unset gets no filter, while a non-v3 out-of-stock item
                // always does.
                isGroupMenuItemV3 == true -> {
                    if(isOutOfStock && outOfStockConfig?.shouldGreyscaleImage == true){
                         ImageFilter("grayscale", null)
                    }else null
                }
                isOutOfStock -> {
                    ImageFilter("grayscale", null)
                }
                else -> null
            }
            if (!it.imageUrl.isNullOrEmpty()) {
                ImageData(
                    url = it.imageUrl!!,
                    filter = filter
                ).apply {
                    imageDimensionInterface = _COROUTINE.a_2()
                }
            } else if (!placeHolderData?.url.isNullOrEmpty()) {
                placeHolderData
            } else null
        }

        // Must run after stripData is set above, since the listener decides based on
        // isGroupMenuItemV3 from it.
        setImageViewClickListener(imageData)

        val placeHolderImageData = data.placeHolderImageData

        // With a placeholder URL the image is loaded with that placeholder; otherwise it is loaded
        // with none.
        if (!placeHolderImageData?.url.isNullOrEmpty()) {
            ViewUtils.setImageDataWithPlaceholder(primaryLeftImage,imageData, data.placeHolderImageData)
        } else {
            ViewUtils.setImageData(primaryLeftImage, imageData, null)
        }

        // Reads the visibility left by the image calls just above, so this line must stay after
        // them. Every layout choice below depends on it.
        val isLeftImageVisible = primaryLeftImage != null
                && primaryLeftImage.visibility == View.VISIBLE

        // Only the third margin argument is set, to micro spacing when the image shows and femto
        // when it does not; the others are passed null.
        primaryImageContainer?.let {
            ViewUtils.updateMarginsRes(
                it, null, null, if (isLeftImageVisible) {
                    R.dimen.sushi_spacing_micro
                } else {
                    R.dimen.sushi_spacing_femto
                }
            )
        }

        // All four margins take the same value: micro spacing when the left image is visible,
        // femto otherwise.
        titleLeftImage?.let {
            ViewUtils.setMarginsRes(
                it, if (isLeftImageVisible) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto,
                if (isLeftImageVisible) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto,
                if (isLeftImageVisible) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto,
                if (!isLeftImageVisible) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro
            )
        }



        // The white fill with a grey 200 stroke and mini-sized corners goes on the container only
        // while the image shows; otherwise any earlier background is cleared.
        if (isLeftImageVisible) {
            primaryImageContainer?.let {
                ViewUtils.setStrokeBackground(
                    it,
                    ResourceUtils.getColor(R.color.sushi_white),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat(),
                    ResourceUtils.getColor(R.color.sushi_grey_200),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    null
                )
            }
        } else {
            primaryImageContainer?.background = null
        }

        // Null when the item has no dietary tag URL, in which case the chosen image view is given
        // null data.
        val dietaryImageData = data.zMenuItem?.resultantDietaryTagUrl?.let {
            ImageData(
                url = it
            )
        }

        // The dietary icon goes beside the primary image when that image is visible; otherwise the
        // container is hidden and the second title image holds the icon.
        if (isLeftImageVisible) {
            primaryImageContainer?.visibility = VISIBLE
            ViewUtils.setImageData(titleLeftImage, dietaryImageData, null)
            titleLeftImageV2?.visibility = GONE
        }
        else {
            primaryImageContainer?.visibility = GONE
            ViewUtils.setImageData(titleLeftImageV2, dietaryImageData, null)
        }

        // Out-of-stock items are tinted with the config's inactive color, or grey 500 when it
        // cannot be resolved. The stepper is disabled and its count is left untouched.
        if (isOutOfStock){
            val tintColor = ViewUtils.resolveColor(
                context,
                data.outOfStockConfig?.inActiveColor
            ) ?: ResourceUtils.getColor(R.color.sushi_grey_500)
            title?.setTextColor(tintColor)
            subtitle?.setTextColor(tintColor)
            stepper?.setDisabledBgColor(tintColor)
            stepper?.disable()
            rightText?.setTextColor(tintColor)
            rightSubtext?.setTextColor(tintColor)
        }
        else{
            // Re-enables the stepper, since a previous out-of-stock bind may have disabled it, and
            // then shows the item's quantity.
            stepper?.enable()
            setInitialStepperCount(zMenuItem)
        }
    }

    private fun setInitialStepperCount(item: ZMenuItem?) {
        // A null item or null quantity shows 0.
        stepper?.setCount(item?.quantity ?: 0)
    }

    /**
     * Only group menu v3 items that have an image get a click handler. In every other case the
     * handler is cleared, so one set by an earlier bind does not survive.
     */
    private fun setImageViewClickListener(data: ImageData?){
        val isGroupV3 = stripData?.isGroupMenuItemV3 == true
        if(isGroupV3 && data != null) {
            primaryLeftImage?.setOnClickListener {
                listener?.onImageClicked(data, createItemModel(this, stripData?.zMenuItem, stripData))
            }
        }
        else primaryLeftImage?.setOnClickListener(null)
    }
}
