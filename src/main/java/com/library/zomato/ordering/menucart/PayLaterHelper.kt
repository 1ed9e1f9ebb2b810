package com.library.zomato.ordering.menucart

/** Pay-later state of the cart page, handed on with a calculated cart to its result handler. */
class PayLaterHelper
