/*
 * Custom View that draws a row of page dots for a ViewPager, with sizes from IndicatorStateManager
 * and drawing done by a swappable BaseIndicatorProvider. attachViewPager sets count from the
 * adapter, which builds the state manager, the size array and the per-dot animators, and then
 * registers page and adapter listeners. On each page selection, the listener steps the state
 * manager one page at a time and then either snaps the sizes or animates the visible ones, while
 * the state manager reports scroll offsets back through onOffsetChanged. onDraw walks only the
 * visible range, places dots at a fixed pitch, and passes state, size and scroll offset to the
 * provider.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.OverflowIndicatorStyleable

class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context, private val attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), IndicatorStateManager.OffsetListener {

    /**
     * Maps a state code to a pixel size, copied from the provider by syncProviderState.
     */
    private var indicatorSizeMap = mapOf<Int, Int>()
    /**
     * Current drawn size for each page, written directly or through IndexAnimatorListener.
     */
    internal var indicatorSizes = intArrayOf()
    private var animators: Array<ValueAnimator> = emptyArray()
    private var maxIndicatorCount: Int = 6

    fun setMaxIndicatorCount(value: Int) {
        maxIndicatorCount = value
        invalidate()
    }

    /**
     * A set dotColor picks the larger base size and adds a one-shot redraw on attach.
     */
    internal var dotColor = Int.MIN_VALUE
    /**
     * Int.MIN_VALUE marks an attribute as unset, so syncProviderState falls back to the provider's
     * defaults.
     */
    private var defaultSpacing = Int.MIN_VALUE
    private var selectedColor = Int.MIN_VALUE
    private var defaultColor = Int.MIN_VALUE
    private var useAdapterTypes = true
    private var indicatorType = 0

    private lateinit var provider: BaseIndicatorProvider
    /**
     * Stored on the provider, so a new provider needs syncProviderState to set it again.
     */
    private var indicatorMaxSize: Int
        get() = provider.indicatorMaxSize
        set(value) {
            provider.indicatorMaxSize = value
        }

    private var indicatorSpacing = 0
    /**
     * Height comes from the provider for baseSize and is used by onMeasure.
     */
    private val widgetHeight get() = provider.getHeightFor(baseSize)
    private var indicatorState: IndicatorStateManager? = null

    private val baseSize: Int

    /**
     * Pixel scroll of the dot row, passed to the provider as offset on every draw.
     */
    private var scrollOffset: Int = 0
    private var offsetAnimator: ValueAnimator? = null

    val defaultIndicatorCount: Int
        get() = 6

    override fun onOffsetChanged(offset: Int, animate: Boolean) {
        // A running offset animation is cancelled so that it cannot overwrite the new target.
        offsetAnimator?.cancel()
        if (animate) {
            offsetAnimator = ValueAnimator.ofInt(scrollOffset, offset).apply {
                duration = 200
                interpolator = decelerateInterpolator
                addUpdateListener {
                    scrollOffset = it.animatedValue as Int
                    invalidate()
                }
                start()
            }
        } else {
            // No invalidate here; onPageSelected redraws after stepping.
            scrollOffset = offset
        }
    }

    var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private var adapterChangeListener: AdapterChangeListener? = null

    private var viewPager: ViewPager? = null

    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            val page = pageChangeListener
            if (page != null) {
                viewPager.removeOnPageChangeListener(page)
            }
            // Setting count rebuilds the state, and the fresh listener restarts position tracking
            // at 0; the scroll offset goes back to 0 with them.
            count = newAdapter?.count ?: 0
            onOffsetChanged(0, true)
            val listener = createPageChangeListener()
            viewPager.addOnPageChangeListener(listener)
            pageChangeListener = listener
        }
    }

    /** Back to the first page: the pager is attached again, so the dots start over. */
    fun reset() {
        viewPager?.let { attachViewPager(it) }
    }

    fun attachViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Removing before adding stops repeated attach calls from stacking listeners on the pager.
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        count = viewPager.adapter?.count ?: 0
        pageChangeListener = createPageChangeListener().also { viewPager.addOnPageChangeListener(it) }
        adapterChangeListener?.let { viewPager.removeOnAdapterChangeListener(it) }
        adapterChangeListener =
            AdapterChangeListener().also { viewPager.addOnAdapterChangeListener(it) }
        // Only when dotColor is set, one extra redraw is queued for the next pre-draw pass.
        if (dotColor != Int.MIN_VALUE) OneShotPreDrawListener.add(this) { invalidate() }
        // Animates any leftover scroll back to 0, matching the fresh state that starts at page 0.
        onOffsetChanged(0, true)
    }

    /**
     * The provider must exist before syncProviderState, which merges the attribute overrides with
     * its defaults; baseSize depends on whether dotColor was given.
     */
    init {
        val array =
            context.obtainStyledAttributes(attributeSet, OverflowIndicatorStyleable.indicatorAttrs)
        indicatorType = array.getInt(10, 0)
        provider = createProvider()
        defaultSpacing = array.getDimensionPixelSize(9, Int.MIN_VALUE)
        defaultColor = array.getColor(2, Int.MIN_VALUE)
        selectedColor = array.getColor(4, Int.MIN_VALUE)
        maxIndicatorCount = array.getColor(11, 6)
        dotColor = array.getColor(1, Int.MIN_VALUE)
        useAdapterTypes = array.getBoolean(0, true)
        syncProviderState()
        baseSize = context.resources.run {
            if (dotColor != Int.MIN_VALUE) getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            else getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        array.recycle()
    }

    /**
     * Any type other than 1 or 2 gets dots, and only the long dash variant receives the config's
     * auto scroll time.
     */
    fun createProvider(config: IndicatorConfig? = null): BaseIndicatorProvider = when (indicatorType) {
        1 -> DashIndicatorProvider()
        2 -> DashLongIndicatorProvider(this, config?.autoScrollTime)
        else -> DotIndicatorProvider()
    }

    fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = indicatorConfig.type
        provider = createProvider(indicatorConfig)
        context.obtainStyledAttributes(attributeSet, OverflowIndicatorStyleable.indicatorAttrs)
        // Re-applies the attribute overrides to the new provider, since it starts with its own
        // defaults.
        syncProviderState()
        invalidate()
    }

    fun setDefaultIndicatorColor(color: Int?) {
        // Null and Int.MIN_VALUE are ignored; a later syncProviderState replaces this color with
        // the attribute or the provider default.
        if (color != null && color != Int.MIN_VALUE) {
            provider.defaultColor = color
            invalidate()
        }
    }

    fun setSelectedIndicatorColor(color: Int?) {
        if (color != null && color != Int.MIN_VALUE) {
            provider.selectedColor = color
            invalidate()
        }
    }

    fun syncProviderState() {
        indicatorSizeMap = provider.sizeMap
        indicatorSpacing = if (defaultSpacing == Int.MIN_VALUE) provider.defaultSpacing else defaultSpacing
        provider.defaultColor = if (defaultColor == Int.MIN_VALUE) provider.defaultIndicatorColor else defaultColor
        provider.selectedColor = if (selectedColor == Int.MIN_VALUE) provider.defaultSelectedColor else selectedColor
        // The dot pitch width is the first entry of the size map in its iteration order, or 0 if
        // the map is empty.
        indicatorMaxSize = indicatorSizeMap.values.firstOrNull() ?: 0
    }

    fun removeListeners() {
        // References are kept, so onAttachedToWindow can register the same listeners again.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        adapterChangeListener?.let { viewPager?.removeOnAdapterChangeListener(it) }
    }

    var count = 0
        set(value) {
            // Zero or one page hides the view and returns early, leaving the previous count and
            // state untouched.
            if (value <= 1) {
                visibility = GONE
                return
            }
            visibility = VISIBLE
            field = value
            // Built with the current max size, spacing and size map, so later changes to these
            // reach it only on the next count assignment.
            val stateManager =
                IndicatorStateManager(value, indicatorMaxSize, indicatorSpacing, indicatorSizeMap, this, maxIndicatorCount)
            indicatorState = stateManager
            indicatorSizes = IntArray(value)
            stateManager.states.forEachIndexed { index, state ->
                indicatorSizes[index] = stateManager.getSizeFor(state)
            }
            // One animator slot per page, replaced by the smooth branch of onPageSelected.
            animators = Array(value) { ValueAnimator() }
            invalidate()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // removeListeners runs first, so each attach adds the kept listeners to the pager once.
        removeListeners()
        pageChangeListener?.let { viewPager?.addOnPageChangeListener(it) }
        adapterChangeListener?.let { viewPager?.addOnAdapterChangeListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed while detached; their references stay for the next attach.
        removeListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        provider.prepareDraw()
        var left = indicatorSpacing
        // Without a state manager, all count dots are drawn.
        val (start, end) = indicatorState?.visibleRange ?: (0 to count)
        // Example with max size 8 and spacing 4: dot i gets left = 4 + 12 * i, and scrollOffset is
        // passed separately.
        left += (indicatorMaxSize + indicatorSpacing) * start
        val yOffset = provider.getRadius(baseSize)
        for (i in start until end) {
            val stateManager = indicatorState
            val state = stateManager?.states?.get(i)

            if (useAdapterTypes) {
                // Adapters that do not implement IndicatorTypeSource, or that return null, get
                // type 0.
                val type = (viewPager?.adapter as? IndicatorTypeSource)?.typeAt(i) ?: 0

                // selected is true for pages before the current one; with no state manager it
                // compares i < Int.MIN_VALUE, which is false, since elvis binds tighter than the
                // comparison.
                when (type) {
                    1 -> {
                        provider.drawSpecialIndicator(
                            canvas,
                            left.toFloat(),
                            yOffset,
                            scrollOffset,
                            state,
                            indicatorSizes[i],
                        )
                    }
                    else -> provider.drawIndicator(
                        canvas = canvas,
                        left = left.toFloat(),
                        yOffset = yOffset,
                        offset = scrollOffset,
                        state = state,
                        size = indicatorSizes[i],
                        selected = i < indicatorState?.currentIndex ?: Int.MIN_VALUE
                    )
                }
            } else IndicatorProvider.IndicatorProviderDefaults.drawIndicatorDefault(
                provider = provider,
                canvas = canvas,
                left = left.toFloat(),
                yOffset = yOffset,
                offset = scrollOffset,
                state = state,
                size = indicatorSizes[i],
            )
            // Every page advances by the same pitch, whatever its drawn size.
            left += indicatorMaxSize + indicatorSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's specs are overridden; example with max size 8, spacing 4, 10 pages and max
        // count 6: width is 12 * 6 + 4 = 76.
        val min = Math.min(count, maxIndicatorCount)
        val width = (indicatorMaxSize + indicatorSpacing) * min + indicatorSpacing
        val height = widgetHeight
        setMeasuredDimension(width, height)
    }

    private fun createPageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // A jump of more than one page, such as 2 to 5, is not smooth: the state still
                // steps three times, but sizes snap and the offset jumps without animation.
                val isSmooth = Math.abs(previousPosition - position) <= 1
                repeat(Math.abs(position - previousPosition)) {
                    // isScrollAnimated decides whether the previous dot keeps the current state on
                    // forward moves.
                    if (previousPosition < position) indicatorState?.moveForward(isSmooth, provider.isScrollAnimated())
                    else indicatorState?.moveBackward(isSmooth)
                }
                if (!isSmooth) {
                    indicatorState?.let { state ->
                        state.states.forEachIndexed { index, value ->
                            indicatorSizes[index] = state.getSizeFor(value)
                        }
                    }
                    invalidate()
                } else {
                    indicatorState?.also { state ->
                        val (start, end) = state.visibleRange
                        for (index in start until end) {
                            // A running size animation is cancelled and replaced, starting from
                            // the dot's present size so that the change does not jump.
                            animators[index].cancel()
                            animators[index] =
                                ValueAnimator.ofInt(indicatorSizes[index], state.getSizeFor(state.states[index])).apply {
                                    duration = 200
                                    interpolator = decelerateInterpolator
                                    addUpdateListener(IndexAnimatorListener(index, this@OverflowPagerIndicatorV2))
                                }
                            animators[index].start()
                        }
                    }
                }
                previousPosition = position
            }

            /**
             * Starts at 0 to match a state manager freshly built at page 0; attach and adapter
             * changes create a new listener along with the new count.
             */
            var previousPosition = 0
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, offset: Float, pixels: Int) {

            }
        }
    }

    private companion object {
        /**
         * One interpolator shared by all instances for both size and offset animations.
         */
        val decelerateInterpolator = DecelerateInterpolator()
    }
}
