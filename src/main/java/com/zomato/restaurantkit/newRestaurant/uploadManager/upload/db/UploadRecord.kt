package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

/**
 * One stored upload of the upload manager: its row [id], the user who made it, when it was
 * made (seconds), its [type] (1: a review) and the serialized upload object.
 */
class UploadRecord(
    val id: Int,
    val userId: Int,
    val timestamp: Long,
    val type: Int,
    var data: ByteArray,
)
