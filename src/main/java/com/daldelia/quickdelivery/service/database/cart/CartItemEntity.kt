/*
 * Describes one cart row per product, keyed by product id, so a product can appear only once.
 * CREATE_SQL spells out the same columns for the database's own table creation. Only the product
 * id and the unavailable quantity are NOT NULL, matching the two non-null fields.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A product in the quick-delivery cart, a row of the cart table. */
@Entity(tableName = CartItemEntity.TABLE)
class CartItemEntity(
    @PrimaryKey @ColumnInfo(name = "product_id") val productId: Int,
    @ColumnInfo(name = "merchant_id") val merchantId: Int?,
    @ColumnInfo(name = "product_name") val productName: String?,
    @ColumnInfo(name = "quantity") val quantity: Int?,
    @ColumnInfo(name = "unavailable_quantity") val unavailableQuantity: Int,
    @ColumnInfo(name = "price") val price: Double?,
    @ColumnInfo(name = "mrp") val mrp: Double?,
    @ColumnInfo(name = "unit") val unit: String?,
    @ColumnInfo(name = "inventory") val inventory: Int?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "add_timestamp") val addTimestamp: String?,
    @ColumnInfo(name = "updation_timestamp") val updationTimestamp: String?,
) {
    companion object {
        /**
         * The one table name used by the entity, the database's invalidation tracker and the cart
         * repository's raw delete and insert.
         */
        const val TABLE = "cart"

        /** The table as the database creates it. */
        const val CREATE_SQL = "CREATE TABLE IF NOT EXISTS `cart` (`product_id` INTEGER NOT NULL, `merchant_id` INTEGER, " +
            "`product_name` TEXT, `quantity` INTEGER, `unavailable_quantity` INTEGER NOT NULL, `price` REAL, `mrp` REAL, " +
            "`unit` TEXT, `inventory` INTEGER, `image_url` TEXT, `add_timestamp` TEXT, `updation_timestamp` TEXT, " +
            "PRIMARY KEY(`product_id`))"
    }
}
