package com.zomato.ui.atomiclib.snippets

import android.app.Dialog
import android.content.Context

/** A dialog that shows one snippet over the screen. */
open class SnippetDialog(context: Context) : Dialog(context)
