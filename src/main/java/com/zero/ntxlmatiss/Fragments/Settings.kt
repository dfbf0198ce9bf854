package com.zero.ntxlmatiss.Fragments

/**
 * Private to this file, so it doesn't clash with LoginScreen.kt's key.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
