package com.library.zomato.ordering.data

import java.io.Serializable

/** The master (tabbed page) response that menu-cart screens expose through MenuCartController. */
class MasterApiResponseData : Serializable
