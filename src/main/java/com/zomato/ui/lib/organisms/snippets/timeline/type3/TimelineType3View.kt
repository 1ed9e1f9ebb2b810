/*
 * Renders TimelineDataType3 as a vertical card: a header of title, subtitle, right button and
 * separator from an inflated layout, followed by one row per timeline entry built in code. setData
 * stores the data in currentData and clears and rebuilds every timeline row on each call, and the
 * click listeners set up in init read currentData at tap time. Each row pairs a narrow column,
 * holding a circular anchor above a connector line, with a column of subtitle lines laid out by
 * each text's alignment. Taps are forwarded to the optional TimelineType3Listener.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.tabbed.home.TabbedHomeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.setMarginFromLayoutConfig
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Can be built from code or from XML through the generated overloads, but listener can only be
 * passed from code; when it is null, taps do nothing.
 */
class TimelineType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    defStyleRes: Int = 0,
    val listener: TimelineType3Listener? = null
) : LinearLayout(context, attrs, defStyle), RecyclerBindable<TimelineDataType3> {

    /**
     * Header views bound from the matching TimelineDataType3 fields, looked up in init once the
     * layout has been inflated.
     */
    val titleView: ZTextView
    val subtitleView: ZTextView
    val rightButton: ZButton
    val middleSeparator: ZSeparator
    /**
     * Holds one generated row per timeline entry and is emptied at the start of every setData.
     */
    val timelineListContainer: LinearLayout

    /**
     * Last non-null data that was bound. The click listeners read it at tap time, so they always
     * see the latest bind and ignore any tap that comes before the first one.
     */
    var currentData: TimelineDataType3? = null

    init {
        // Inflating with attachToRoot set to true places the layout's children inside this
        // LinearLayout. This has to happen before the findViewById lookups below, or they would
        // find nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_timeline_type_3, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightButton = findViewById(R.id.right_button)
        middleSeparator = findViewById(R.id.middle_separator)
        timelineListContainer = findViewById(R.id.timeline_list_container)

        // The rounded corners and the grey background share the sushi_spacing_alone radius and are
        // set once for the view's lifetime, not on each bind.
        rightButton.apply {
            setRoundedCorners(context.resources.getDimension(R.dimen.sushi_spacing_alone), 0, this)
            ImageUtils.setBackgroundWithCorners(
                this,
                R.color.sushi_grey_100,
                getDimenPixelOffset(R.dimen.sushi_spacing_alone, context).toFloat()
            )
            setOnClickListener {
                // Returns without a callback when nothing is bound yet or when the bound data has
                // no right button.
                val currentData = this@TimelineType3View.currentData ?: return@setOnClickListener
                listener?.onTimelineType3RightButtonClicked(currentData.rightButton ?: return@setOnClickListener)
            }
        }
        // A tap anywhere else on the card reports the whole bound data.
        setOnClickListener {
            currentData?.let {
                listener?.onTimelineType3Clicked(it)
            }
        }
    }

    override fun setData(data: TimelineDataType3?) {
        // A null bind is ignored, so the previous content and currentData stay in place.
        if (data == null) return

        currentData = data

        // Padding and margins are reapplied from layoutConfigData on every bind, so a reused view
        // takes on the new item's spacing.
        setPaddingFromLayoutConfig(data.layoutConfigData)
        setMarginFromLayoutConfig(data.layoutConfigData)
        titleView.setZTextData(ZTextData.create(
            textSize = 21,
            text = data.title,
            color = R.color.sushi_grey_500
        ))
        subtitleView.setZTextData(ZTextData.create(
            textSize = 21,
            text = data.subtitle,
            color = R.color.sushi_grey_500
        ))
        ZButton.bindButtonData(rightButton, data.rightButton)
        middleSeparator.setSeparatorData(data.middleSeparator)

        // Clearing first keeps a reused view from stacking the previous item's rows under the new
        // ones. Rows are created afresh on each bind, not recycled.
        timelineListContainer.removeAllViews()
        data.timelineDataList?.forEach { timelineItem ->
            timelineListContainer.addView(LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = HORIZONTAL

                removeAllViews()

                addView(LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    orientation = VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL

                    // The anchor is a circle filled with the anchor title's background colour,
                    // placed above the connector line.
                    addView(ZCircularTextView(context).apply {
                        val textView = this
                        // Without anchor text the anchor is drawn as a small dot
                        layoutParams =
                            if (timelineItem?.anchorConfig?.title?.text.isNullOrBlank()) {
                                LinearLayout.LayoutParams(
                                    getDimenPixelOffset(R.dimen.sushi_spacing_macro, context),
                                    getDimenPixelOffset(R.dimen.sushi_spacing_macro, context)
                                )
                            } else {
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            }

                        gravity = Gravity.CENTER
                        // Falls back to transparent when no colour can be resolved from the anchor
                        // title's bgColor.
                        setSolidColor(
                            getColorFromColorData(
                                context,
                                timelineItem?.anchorConfig?.title?.bgColor
                            ) ?: ContextCompat.getColor(context, R.color.color_transparent)
                        )
                        textView.setZTextData(ZTextData.create(
                            textSize = 41,
                            text = timelineItem?.anchorConfig?.title,
                            color = R.color.sushi_black
                        ), 0)
                        val itemPadding = getDimenPixelOffset(R.dimen.sushi_spacing_pico, context)
                        setPadding(
                            itemPadding, itemPadding,
                            itemPadding, itemPadding
                        )
                        // verticalPadding is given in dp and pushes the anchor down from the top
                        // of the row. The connector below uses the same value, so the gap above it
                        // matches.
                        textView.setMargins(topMargin = timelineItem?.anchorConfig?.verticalPadding?.let {
                            dpToPx(it)
                        })
                    })

                    // The connector line has a width of dimen_one_point_five and a MATCH_PARENT
                    // height inside the anchor column, and it is styled from
                    // anchorConfig.connector.
                    addView(ZSeparator(context).apply {
                        val separator = this

                        setSeparatorType(6)
                        layoutParams = LinearLayout.LayoutParams(
                            context.resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five),
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        separator.setSeparatorData(timelineItem?.anchorConfig?.connector)
                        separator.setMargins(topMargin = timelineItem?.anchorConfig?.verticalPadding?.let {
                            dpToPx(it)
                        })
                    })

                    // horizontalPadding is given in dp and is applied to both sides of the anchor
                    // column. For example, 4 becomes dpToPx(4) pixels on the left and on the
                    // right, and null gives 0.
                    setPadding(
                        timelineItem?.anchorConfig?.horizontalPadding?.let { dpToPx(it) } ?: 0,
                        0,
                        timelineItem?.anchorConfig?.horizontalPadding?.let { dpToPx(it) } ?: 0,
                        0
                    )

                    // The end margin separates the anchor column from the subtitle column.
                    setMargins(endMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
                })

                // In the subtitle column, each verticalSubtitles entry becomes one horizontal line
                // of texts, and the lines are stacked from top to bottom.
                addView(LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    orientation = VERTICAL

                    removeAllViews()
                    // Hidden when there are no vertical subtitles, so the row then shows only the
                    // anchor column.
                    visibility = if (!timelineItem?.verticalSubtitles.isNullOrEmpty()) {
                        VISIBLE
                    } else {
                        GONE
                    }

                    // An entry whose horizontalSubtitles is null adds no line at all.
                    timelineItem?.verticalSubtitles?.forEach { verticalSubtitle ->
                        verticalSubtitle.horizontalSubtitles?.let { subtitles ->
                            val horizontalLayout = LinearLayout(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                orientation = HORIZONTAL

                                // When the first text is right-aligned, the whole line is pushed
                                // to the end. If no text is right-aligned, indexOfFirst returns -1
                                // and the line stays at the start.
                                subtitles.indexOfFirst { subtitle ->
                                    subtitle.alignment == "right"
                                }.let { firstRightIndex ->
                                    if (firstRightIndex == 0) {
                                        gravity = Gravity.END
                                    }
                                }

                                subtitles.forEachIndexed { index, subtitle ->
                                    addView(ZTextView(context).apply {
                                        val textView = this

                                        // The text just before the first right-aligned one takes the remaining width
                                        layoutParams = if (index == subtitles.indexOfFirst { subtitle ->
                                                subtitle.alignment == "right"
                                            } - 1) {
                                            // Example: alignments [left, left, right, right] give
                                            // a first right index of 2, so the text at index 1
                                            // gets zero width with weight 1 and fills the gap,
                                            // pushing both right texts to the end. With no
                                            // right-aligned text the target index is -2, and with
                                            // a right-aligned text first it is -1, so in those
                                            // cases no text is weighted.
                                            LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1f
                                            )
                                        } else {
                                            LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                        }

                                        textView.setZTextData(ZTextData.create(
                                            textSize = 21,
                                            text = subtitle,
                                            color = R.color.sushi_grey_500
                                        ))
                                    })
                                }
                            }
                            addView(horizontalLayout)
                            // betweenSpacing is given in dp and becomes the bottom margin under
                            // this line, which spaces it from the next line.
                            horizontalLayout.setMargins(bottomMargin = verticalSubtitle.betweenSpacing?.let {
                                TabbedHomeUtils.convertDpToPx(it)
                            })
                        }
                    }
                })
            })
        }
    }

    companion object {
        /**
         * Default defStyle used by the constructor overloads.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Callbacks for card taps and right-button taps; neither one fires until data has been bound.
     */
    interface TimelineType3Listener {
        fun onTimelineType3Clicked(data: TimelineDataType3)
        fun onTimelineType3RightButtonClicked(buttonData: ButtonData)
    }
}
