/*
 * Starts NitroRecyclerViewActivity through its lifecycle, checks its list is present with the
 * progress and no-content views hidden, then selects home and expects the activity to finish.
 */
package com.zomato.ui.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.helper.NitroRecyclerViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NitroRecyclerViewActivityTest {

    @Test
    public void showsTheListAndLeavesOnBack() {
        NitroRecyclerViewActivity activity =
                Robolectric.buildActivity(NitroRecyclerViewActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.root_recyclerview));
        assertEquals(View.GONE, activity.findViewById(R.id.root_progressview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.root_nocontent).getVisibility());

        // A RoboMenuItem with android.R.id.home is the item the toolbar's up button sends, passed
        // straight to onOptionsItemSelected.
        MenuItem home = new RoboMenuItem(android.R.id.home);
        activity.onOptionsItemSelected(home);
        assertTrue(activity.isFinishing());
    }
}
