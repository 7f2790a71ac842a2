package com.telsanex.bliss.ui.devices

/** A device signed in to the account. */
class Device(val id: String, val name: String, val lastSeen: String)
