package com.zomato.android.zcommons.genericformbottomsheet

/** The audio snippet's link back to the sheet that shows it. */
class GenericFormAudioSnippetInteraction(val sheet: GenericFormBottomSheet)
