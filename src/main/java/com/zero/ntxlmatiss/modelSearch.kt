/*
 * Immutable holder pairing a model string with a string list and map.
 */
package com.zero.ntxlmatiss

import java.util.HashMap

data class modelSearch(val model: String, val search: List<String>, val hashMap: HashMap<Any, Any>)
