/*
 * Mutable data holder; generated equals compares ids by array reference.
 */
package com.zero.ntxlmatiss

data class elm(
    var name: String,
    var date: String,
    var state: String,
    var linesCount: String,
    var ids: Array<Any>,
    var invID: Any,
    var prodGroup: String
)
