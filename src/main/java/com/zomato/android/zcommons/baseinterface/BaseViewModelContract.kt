package com.zomato.android.zcommons.baseinterface

/** A page's view model, as its page hands it to the kit ([com.zomato.android.zcommons.baseClasses.BaseFragmentContract]). */
interface BaseViewModelContract
