package com.telsanex.bliss.ui.devices

/** Whether the device list loads, or failed. */
data class DeviceListState(val isLoading: Boolean, val isError: Boolean)
