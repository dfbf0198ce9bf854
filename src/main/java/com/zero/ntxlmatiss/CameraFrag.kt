package com.zero.ntxlmatiss

/**
 * These are private, so the keys can be used only inside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
