/*
 * Sets the quantity of one cart product through the DAO's shared setQuantity statement, inside a
 * transaction, and returns Unit.INSTANCE. quantity binds to parameter 1 and productId to parameter
 * 2. The statement comes from the shared pool and is released in the outer finally so it can be
 * reused.
 */
package com.daldelia.quickdelivery.service.database.cart;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetQuantityCallable implements Callable {
    public final int quantity;
    public final int productId;
    public final CartDaoImpl cartDao;
    public SetQuantityCallable(CartDaoImpl cartDaoImpl, int quantity, int productId) {
        this.cartDao = cartDaoImpl;
        this.quantity = quantity;
        this.productId = productId;
    }

    @Override 
    @NonNull
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.cartDao.setQuantityStatement;
        RoomDatabase roomDatabase = this.cartDao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // Both ints are widened to long, and no range check is made, so a zero or negative
        // quantity is written as given.
        statement.bindLong(1, this.quantity);
        statement.bindLong(2, this.productId);
        try {
            // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally. endTransaction() runs in every case, and release
            // runs even if beginTransaction() throws.
            roomDatabase.beginTransaction();
            try {
                // The number of updated rows is not checked, so a productId with no matching row
                // still succeeds.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
