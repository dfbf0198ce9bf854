/*
 * Mutable profile and counters of the signed-in employee; imageProfile throws if read before it is
 * assigned, while the rest start at -1, empty, null, false or 0.
 */
package com.zero.ntxlmatiss

class User {
    var empID: Int = -1
    var displayName = ""
    lateinit var imageProfile: String
    var attendance: Boolean? = null
    var autoLogin: Boolean = false
    var thisWeek: Int = 0
    var previousWeek: Int = 0
    var thisMonth: Int = 0
    var prevousMonth: Int = 0
    var today: Int = 0
    var yesterday: Int = 0
    var total: Int = 0
}
