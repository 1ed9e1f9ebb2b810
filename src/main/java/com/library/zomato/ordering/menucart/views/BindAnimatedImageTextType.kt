/*
 * A function object that binds animated image-text snippet data, which may be null, into the
 * fragment's animatedImageTextSnippet view. Handling of null is left to
 * bindAnimatedImageTextSnippet.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import kotlin.jvm.internal.Lambda

internal class BindAnimatedImageTextType(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<AnimatedImageTextSnippetDataType1?, Unit> {
    override fun invoke(p: AnimatedImageTextSnippetDataType1?) {
        fragment.bindAnimatedImageTextSnippet(p, fragment.animatedImageTextSnippet)
    }

}
