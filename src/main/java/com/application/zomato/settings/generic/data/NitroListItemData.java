package com.application.zomato.settings.generic.data;

/**
 * The data of one generic settings list row, handed back to its listener when the row is clicked.
 */
public class NitroListItemData {
}
