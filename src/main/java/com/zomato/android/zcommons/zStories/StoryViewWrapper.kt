package com.zomato.android.zcommons.zStories

import android.content.Context
import android.graphics.Canvas
import android.view.View

/** Draws a copy of a story's part ([source]) at the source's size, so the copy can sit in another layout (a shared screenshot). */
class StoryViewWrapper(context: Context, private val source: View) : View(context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(source.width, widthMeasureSpec), resolveSize(source.height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        source.draw(canvas)
    }
}
