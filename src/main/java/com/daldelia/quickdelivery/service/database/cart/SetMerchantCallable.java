/*
 * Sets the merchant id of one cart product through the DAO's shared setMerchant statement, inside
 * a transaction. merchantId binds to parameter 1 and productId to parameter 2. The outer finally
 * gives the statement back to the shared pool however call ends, and Unit.INSTANCE is returned so
 * Kotlin callers get a Unit result.
 */
package com.daldelia.quickdelivery.service.database.cart;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetMerchantCallable implements Callable {
    public final String merchantId;
    public final int productId;
    public final CartDaoImpl cartDao;
    public SetMerchantCallable(CartDaoImpl cartDaoImpl, String merchantId, int productId) {
        this.cartDao = cartDaoImpl;
        this.merchantId = merchantId;
        this.productId = productId;
    }

    @Override 
    @NonNull
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.cartDao.setMerchantStatement;
        RoomDatabase roomDatabase = this.cartDao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        String str = this.merchantId;
        // A null merchantId is bound as SQL NULL, because bindString does not take a null value.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // Parameters are 1-based; the int productId is widened to long.
        statement.bindLong(2, this.productId);
        try {
            // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally, while endTransaction() and release still run if it
            // throws.
            roomDatabase.beginTransaction();
            try {
                // The count of changed rows is ignored, so a productId that matches no row still
                // returns Unit.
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
