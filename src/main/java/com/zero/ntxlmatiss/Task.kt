/*
 * Mutable record of one project task; stageID and projectID accept any value the server sends.
 */
package com.zero.ntxlmatiss

data class Task(
    var project: String,
    var task: String,
    var progress: Int,
    var active: Boolean,
    var state: String,
    var id: Int,
    var remHours: Double,
    var planHours: Double,
    var stageID: Any?,
    var projectID: Any?,
    var sequence: Int,
)
