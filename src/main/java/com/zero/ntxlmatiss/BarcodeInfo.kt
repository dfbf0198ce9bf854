/*
 * Groups a Date, a model name and a record array; data-class equality compares the array by
 * reference.
 */
package com.zero.ntxlmatiss

import java.util.Date

data class BarcodeInfo(val expDate: Date, val lastModel:String, val record:Array<Any>)
