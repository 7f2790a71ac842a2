package com.sourcepoint.cmplibrary.model

// Stand-in for the Sourcepoint CMP SDK's privacy manager tabs (not served).
enum class PMTab { DEFAULT, PURPOSES, VENDORS, FEATURES }
