/*
 * Callback a settings list uses to report a click on a row, passing that row's data.
 */
package com.application.zomato.settings.generic.interfaces;

import com.application.zomato.settings.generic.data.NitroListItemData;

public interface NitroItemClickListener extends SettingsItemListener {

    public void onItemClicked(NitroListItemData nitroListItemData);

}
