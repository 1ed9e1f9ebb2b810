/*
 * The launcher is found by a MAIN/LAUNCHER query limited to the app's package, and built from that
 * same intent. Its decor view is measured and laid out by hand at 1080×1920, printed by tree, then
 * drawn into a bitmap. NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.application.zomato.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): run by `mvn test -Dtest=LaunchScreen`. Finds the launcher activity that
 * the manifest names, starts it under Robolectric with the stand-in server up (the application is
 * created first), prints the
 * screen's view tree and writes a PNG of it to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchScreen {

    @Test
    fun start() {
        println("server: " + server.AppServer.start())
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws if no activity answers the launcher intent; if several do, the first
        // listed is taken.
        val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        println("application: " + context.javaClass.name)
        println("launcher: " + info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // setClassName makes the intent explicit for the chosen activity.
        val activity = Robolectric.buildActivity(type, launch.setClassName(context, info.name)).setup().get()
        val root = activity.window.decorView
        // The view tree has no window size of its own here, so it is measured and laid out at
        // fixed pixels before printing and drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        print(tree(root, ""))
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start/screen.png")
        // mkdirs creates target/start if needed; the relative path resolves against the working
        // directory.
        out.parentFile.mkdirs()
        // use closes the stream; PNG is lossless, so the quality of 100 is ignored.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + out.absolutePath)
    }

    private fun tree(view: View, indent: String): String {
        // getResourceEntryName throws for ids with no resource name, so runCatching falls back to
        // printing no id.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val shown = if (view.visibility == View.VISIBLE) "" else " (hidden)"
        val line = "$indent${view.javaClass.simpleName}$id$text$shown\n"
        // Each level adds two spaces, children in index order. A FrameLayout holding a TextView
        // with "Hi" prints "FrameLayout", then "  TextView "Hi"".
        return line + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { tree(g.getChildAt(it), "$indent  ") } } ?: "")
    }
}
