/*
 * Immutable data holder of string fields plus an array and a wildcard map.
 */
package com.zero.ntxlmatiss

import java.util.HashMap

/**
 * Generated equals and hashCode compare prodVar by array reference, not contents.
 */
data class refInt(val name: String,
                  val intReference: String,
                  val barcode: String,
                  val mpn: String,
                  val units: String,
                  val image: String,
                  val prodVar: Array<Any>,
                  val proudSize: String,
                  val weight: String,
                  val mes: String,
                  val record: HashMap<*, *>)
