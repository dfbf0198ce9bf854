package com.zero.ntxlmatiss.model

// One line of a location/box form: its text and its icon (R.drawable), as tViewForm takes them.
data class newText(val name: String, val icon: Int)
