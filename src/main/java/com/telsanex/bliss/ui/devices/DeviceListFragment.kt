package com.telsanex.bliss.ui.devices

import androidx.fragment.app.Fragment

/** The account's devices. */
class DeviceListFragment : Fragment()
