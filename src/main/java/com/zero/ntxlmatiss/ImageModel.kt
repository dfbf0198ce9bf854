/*
 * Identifies one server image by record id, image field and model name.
 */
package com.zero.ntxlmatiss

data class ImageModel(
    val image:String,
    val id: Int,
    val imageTable: String = "image_1920",
    val modelName: String = "product.product"
    )
