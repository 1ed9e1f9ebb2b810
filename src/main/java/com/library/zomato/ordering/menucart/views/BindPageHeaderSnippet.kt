/*
 * A function object that binds header snippet data, which may be null, into the fragment's
 * pageHeader view through bindHeaderSnippet, with the target view passed first.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import kotlin.jvm.internal.Lambda

internal class BindPageHeaderSnippet(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<HeaderSnippetDataType7?, Unit> {
    override fun invoke(p: HeaderSnippetDataType7?) {
        fragment.bindHeaderSnippet(fragment.pageHeader, p)
    }

}
