/*
 * Immutable pair of an integer id and a boolean flag.
 */
package com.zero.ntxlmatiss

data class BviewsID(val id: Int, val bool: Boolean)
