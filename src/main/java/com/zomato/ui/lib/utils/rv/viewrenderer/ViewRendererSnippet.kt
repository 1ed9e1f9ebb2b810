package com.zomato.ui.lib.utils.rv.viewrenderer

/** The generic cart names the interaction rows' renderer by this name. */
typealias ViewRendererSnippet = InteractionSnippetVR
