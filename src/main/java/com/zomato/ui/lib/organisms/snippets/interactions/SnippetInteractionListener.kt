package com.zomato.ui.lib.organisms.snippets.interactions

/** A page that takes its snippets' interactions (each snippet's own listener names the calls). */
interface SnippetInteractionListener
