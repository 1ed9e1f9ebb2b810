package com.zomato.library.locations.address.activity

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddressFormActivityTest {

    @Test
    fun startingTheFormInjectsItsViewModelFactory() {
        val activity = Robolectric.buildActivity(AddressFormActivity::class.java).create().get()
        assertNotNull(activity.viewModelFactory)
    }
}
