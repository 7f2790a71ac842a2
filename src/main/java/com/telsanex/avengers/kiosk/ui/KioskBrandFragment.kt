/*
 * A fragment holding only a MagsViewModelFactory, which must be assigned before use.
 */
package com.telsanex.avengers.kiosk.ui

import androidx.fragment.app.Fragment
import unnamed.MagsViewModelFactory

/** The kiosk home of a brand. */
class KioskBrandFragment : Fragment() {
    lateinit var viewModelFactory: MagsViewModelFactory
}
