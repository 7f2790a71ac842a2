package com.prismaconnect.android.v4.ui.connector.social.google

import android.app.Activity
import unnamed.AuthConnector
import unnamed.DefaultAuthConnector
import unnamed.PmcSdk

// Stand-in for the account SDK: the Google one-tap sign-in, which ends through its connector.
class GoogleOneTapActivity : Activity() {
    val connector: Lazy<AuthConnector?> = lazy { PmcSdk.instance.config.connectors.filterIsInstance<DefaultAuthConnector>().firstOrNull() }
}
