package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

/** The second version of the quick navigation strip. */
class V2QuickNavStripData : BaseQuickNavStripData()
