/*
 * Immutable pair of a model name and a list of column values.
 */
package com.zero.ntxlmatiss

data class BarcodeSearch(val lastModel: String, val lastColumn: List<Any>)
