/*
 * Keeps one state code per page, which the pager indicator turns into dot sizes, and moves the
 * current marker one page at a time. With more pages than maxVisibleCount, the window shows a full
 * run that ends in a medium and a small dot. moveForward and moveBackward move these shrinking
 * edges and, once the current dot is pinned at the window edge, report a one-dot scroll through
 * OffsetListener. shiftCount holds the current dot's slot inside the window, and totalOffset holds
 * the total pixel scroll.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

// Indicator states: 4 current, 3 regular, 2 medium, 1 small, 0 hidden.
class IndicatorStateManager(
    count: Int,
    private val indicatorSize: Int,
    private val indicatorSpacing: Int,
    private val sizeMap: Map<Int, Int>,
    private val offsetListener: OffsetListener? = null,
    private val maxVisibleCount: Int
) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Example with count 8 and maxVisibleCount 6: init yields [4,3,3,3,2,1,0,0].
     */
    val states: IntArray = IntArray(count)
    var currentIndex: Int = 0
    /**
     * Slot of the current dot inside the window; it is pinned at maxVisibleCount - 2 going forward
     * and at 1 going backward while the window scrolls.
     */
    private var shiftCount = 0
    private var totalOffset = 0

    interface OffsetListener {
        fun onOffsetChanged(offset: Int, animate: Boolean)
    }

    init {
        if (count > 0) {
            states[0] = 4
        }
        if (count <= maxVisibleCount) {
            for (i in 1 until count) {
                states[i] = 3
            }
        } else {
            for (i in 1 .. (maxVisibleCount-3)) {
                states[i] = 3
            }
            states[maxVisibleCount - 2] = 2
            states[maxVisibleCount - 1] = 1
            for (i in maxVisibleCount until count) {
                states[i] = 0
            }
        }
    }

    // Only indicators within 8 positions of the current one are drawn
    val visibleRange: Pair<Int, Int>
        get() = Pair(Math.max(0, currentIndex - 8), Math.min(states.size, currentIndex + 8))

    fun moveForward(animate: Boolean, scrollAnimated: Boolean) {
        if (currentIndex >= states.size - 1) {
            return
        }
        currentIndex += 1
        val previousShift = shiftCount
        // Once pinned, the slot grows only at the last page, which pushes it past the scroll
        // branch, so states[currentIndex + 1] is never read out of range.
        if (previousShift < maxVisibleCount - 2
            || currentIndex == states.size - 1
            || states.size <= maxVisibleCount
        ) {
            shiftCount += 1
        }
        states[currentIndex] = 4
        // With scroll animation, the previous dot keeps state 4.
        if (!scrollAnimated) {
            states[currentIndex - 1] = 3
        }
        var scroll = false
        // Example with maxVisibleCount 6, moving to index 5: indices 0 and 1 become small, 2
        // medium and 6 small, and the offset grows by one dot pitch.
        if (shiftCount == maxVisibleCount - 2) {
            if (previousShift == shiftCount) {
                states[currentIndex - (maxVisibleCount - 2)] = 1
                states[currentIndex - (maxVisibleCount - 3)] = 2
                // Dots further left that still hold a nonzero state are cleared, stopping at the
                // first hidden one.
                if (currentIndex - (maxVisibleCount - 1) >= 0) {
                    states[currentIndex - (maxVisibleCount - 1)] = 1
                    (currentIndex - maxVisibleCount downTo 0)
                        .takeWhile { states[it] != DEFAULT_STATE }
                        .forEach { states[it] = DEFAULT_STATE }
                }
                states[currentIndex + 1] = 1
                scroll = true
            }
        }

        if (scroll) {
            totalOffset += (indicatorSize + indicatorSpacing)
            offsetListener?.onOffsetChanged(totalOffset, animate)
        }
    }

    fun moveBackward(animate: Boolean) {
        if (currentIndex == 0)
            return
        currentIndex -= 1
        val previousShift = shiftCount
        if (previousShift > 1 || currentIndex == 0 || states.size <= maxVisibleCount)
            shiftCount -= 1

        states[currentIndex] = 4
        states[currentIndex + 1] = 3

        var scroll = false
        if (shiftCount == 1) {
            if (previousShift == shiftCount) {
                states[currentIndex + maxVisibleCount - 2] = 1
                states[currentIndex + maxVisibleCount - 3] = 2
                scroll = true
                if (currentIndex + maxVisibleCount - 1 < states.size) {
                    states[currentIndex + maxVisibleCount - 1] = 1
                    (currentIndex + maxVisibleCount until states.size)
                        .takeWhile { states[it] != DEFAULT_STATE }
                        .forEach { states[it] = DEFAULT_STATE }
                }
                states[currentIndex - 1] = 1
            }
        }

        if (scroll) {
            totalOffset -= (indicatorSize + indicatorSpacing)
            offsetListener?.onOffsetChanged(totalOffset, animate)
        }
    }

    fun getSizeFor(state: Int): Int = sizeMap[state] ?: 0
}
