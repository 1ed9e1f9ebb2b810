package com.library.zomato.ordering.healthy.data

import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import java.io.Serializable

/** The page a healthy-menu customisation leads to: the restaurant's menu, as [menuCartModel] opens it. */
class NextPageDataHealthy(val menuCartModel: MenuCartInitModel) : Serializable
