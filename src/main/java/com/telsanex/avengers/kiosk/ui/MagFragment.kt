package com.telsanex.avengers.kiosk.ui

import androidx.fragment.app.Fragment

/** A magazine's screen; the kiosk's issue completes it. */
class MagFragment : Fragment() {
    var binding: Any? = null
}
