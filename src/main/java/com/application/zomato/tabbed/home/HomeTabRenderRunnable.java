/*
 * Task chosen by id: id 0 records a TAB_RENDERED trace with both PerfTracker and JumboPerfTrace
 * for the home page, and any other id triggers NitroTooltipHelper.
 */
package com.application.zomato.tabbed.home;

import com.library.zomato.ordering.common.JumboPerfTrace;
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper;
import com.zomato.commons.perftrack.PerfTracker;

public final class HomeTabRenderRunnable implements Runnable {
    // Selects which task this instance runs.
    public final int id;

    public HomeTabRenderRunnable(int i) {
        this.id = i;
    }

    @Override
    public final void run() {
        if (this.id != 0) {
            NitroTooltipHelper.trigger();
            return;
        }
        PerfTracker.recordTrace("TAB_RENDERED", null);
        // The same trace label is recorded a second time here, once per tracker.
        JumboPerfTrace.recordTrace("TAB_RENDERED", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2, null, 24);
    }
}
