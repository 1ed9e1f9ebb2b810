package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** What the customisation sheet hands back when an item's choices are confirmed; posted on the event bus. */
class CustomiseItemSelectResultModel : Serializable
