package com.zomato.library.locations.search.ui

import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationSearchActivityTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        AppServer.stop()
    }

    @Test
    fun probe() {
        val controller = Robolectric.buildActivity(LocationSearchActivity::class.java).setup()
        val activity = controller.get()
        activity.onEnterAnimationComplete()
        waitFor { AppServer.received.size > 1 }
        println("FRAGS " + activity.supportFragmentManager.fragments.map { it.javaClass.name + " " + it.isAdded + " " + it.view })
        println("REQS " + AppServer.received.map { it.method + " " + it.path + " " + it.body + " " + it.query })
    }
}
