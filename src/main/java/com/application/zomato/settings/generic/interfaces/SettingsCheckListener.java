/*
 * Callback reporting a settings toggle switching on or off, with one method per state.
 */
package com.application.zomato.settings.generic.interfaces;

public interface SettingsCheckListener extends SettingsItemListener {

    public void onCheckOn();

    public void onCheckOff();

}
