/*
 * Runs a Room query against the cart DAO's database and maps every row into a CartItemEntity,
 * returning them as an ArrayList in cursor order. Column indexes are resolved once by name before
 * any row is read, so a result without one of these columns throws before mapping starts. The
 * cursor is closed in every case. The query object is released only when the callable is
 * finalized, not at the end of call.
 */
package com.daldelia.quickdelivery.service.database.cart;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GetCartItemsCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final CartDaoImpl cartDao;
    public GetCartItemsCallable(CartDaoImpl cartDaoImpl, RoomSQLiteQuery query) {
        this.cartDao = cartDaoImpl;
        this.query = query;
    }

    @Override 
    @NonNull
    public final Object call() throws Exception {
        // maybeCopy is false and no cancellation signal is passed, so this reads straight from the
        // query's cursor.
        Cursor cursor = DBUtil.query(this.cartDao.database, this.query, false, null);
        try {
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
            int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchant_id");
            int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int unavailableQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unavailable_quantity");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int mrpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mrp");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int inventoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inventory");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int addTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_timestamp");
            int updationTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updation_timestamp");
            // The row count only sets the initial capacity; the list still starts empty.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // productId and unavailableQuantity are read as primitive ints with no null check,
                // unlike the nullable columns below.
                int productId = cursor.getInt(productIdIndex);
                // Nullable columns are tested with isNull first, so a SQL NULL becomes a Java null
                // rather than 0 or 0.0.
                Integer merchantId = cursor.isNull(merchantIdIndex) ? null : Integer.valueOf(cursor.getInt(merchantIdIndex));
                String productName = cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex);
                Integer quantity = cursor.isNull(quantityIndex) ? null : Integer.valueOf(cursor.getInt(quantityIndex));
                int unavailableQuantity = cursor.getInt(unavailableQuantityIndex);
                Double price = cursor.isNull(priceIndex) ? null : Double.valueOf(cursor.getDouble(priceIndex));
                Double mrp = cursor.isNull(mrpIndex) ? null : Double.valueOf(cursor.getDouble(mrpIndex));
                String unit = cursor.isNull(unitIndex) ? null : cursor.getString(unitIndex);
                Integer inventory = cursor.isNull(inventoryIndex) ? null : Integer.valueOf(cursor.getInt(inventoryIndex));
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String addTimestamp = cursor.isNull(addTimestampIndex) ? null : cursor.getString(addTimestampIndex);
                String updationTimestamp = cursor.isNull(updationTimestampIndex) ? null : cursor.getString(updationTimestampIndex);
                // Arguments follow the same order as the column reads above.
                CartItemEntity cartItemEntity = new CartItemEntity(productId, merchantId, productName, quantity, unavailableQuantity, price, mrp, unit, inventory, imageUrl, addTimestamp, updationTimestamp);
                arrayList.add(cartItemEntity);
            }
            return arrayList;
        } finally {
            // Runs even when a column lookup or row read throws, so the cursor is never left open.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room only when the garbage collector finalizes this object, so the
        // timing is not fixed.
        this.query.release();
    }
}
