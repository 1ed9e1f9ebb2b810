/*
 * Lists what every restaurant card exposes to shared code such as ZResCardBaseHelper. On bind the
 * helper stores this data, and on a tap it passes the data with its clickAction to the
 * interaction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/** A restaurant card: its id, state, tap action, map, carousel and bottom image container. */
interface ZResCardBaseData {
    /**
     * Every field is read-only and nullable, so an implementer may leave any of them out.
     */
    val id: String?
    val isInActive: Boolean?
    val clickAction: ActionItemData?
    val mapData: MapData?
    val circularIconData: IconData?
    val imageTagBottomContainer: ImageTagBottomContainer?
    val carouselData: ZCarouselGalleryRvData?
    val enableScrolling: Boolean?
}
