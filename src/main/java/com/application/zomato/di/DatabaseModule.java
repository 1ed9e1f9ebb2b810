package com.application.zomato.di;

/**
 * Named by the application component; none of its bindings is read yet.
 */
public final class DatabaseModule {
}
