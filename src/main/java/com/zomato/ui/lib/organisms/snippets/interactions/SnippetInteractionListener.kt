package com.zomato.ui.lib.organisms.snippets.interactions

/** A page that listens to the interactions of the snippets it lists (it names none of its own here). */
interface SnippetInteractionListener
