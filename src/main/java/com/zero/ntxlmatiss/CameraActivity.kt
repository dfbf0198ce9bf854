package com.zero.ntxlmatiss

import androidx.appcompat.app.AppCompatActivity

// --- missing: to be implemented (issue 16) ---
class CameraActivity : AppCompatActivity()
