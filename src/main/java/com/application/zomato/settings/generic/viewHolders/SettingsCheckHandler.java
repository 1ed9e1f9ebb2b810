/*
 * Adapts a ZCheckLabel's check changes to a SettingsCheckListener, calling onCheckOn when checked
 * and onCheckOff when unchecked; a null listener ignores both.
 */
package com.application.zomato.settings.generic.viewHolders;

import com.application.zomato.settings.generic.interfaces.SettingsCheckListener;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public final class SettingsCheckHandler implements ZCheckLabel.OnCheckChangeListener {
    public final SettingsCheckListener listener;

    public SettingsCheckHandler(SettingsCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canToggle(ZCheckLabel view) {
        return true;
    }

    @Override
    public void onChecked(ZCheckLabel view) {
        if(listener!=null)
            listener.onCheckOn();
    }

    @Override
    public void onUnchecked(ZCheckLabel view) {
        if(listener!=null)
            listener.onCheckOff();
    }

}
