package com.application.zomato.settings.generic.interfaces;

/**
 * Common parent of the listeners that a generic settings row reports to.
 */
public interface SettingsItemListener {
}
