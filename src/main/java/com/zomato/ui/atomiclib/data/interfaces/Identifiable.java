package com.zomato.ui.atomiclib.data.interfaces;

/** Data that carries an id, by which lists find and replace it. */
public interface Identifiable {
    String getId();
}
