package com.sourcepoint.cmplibrary.creation.delegate

// Stand-in for the Sourcepoint CMP SDK's lazy builder (not served): the library for this activity
// and the client the builder block sets.
import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib

class SpCmpBuilder {
    var spClient: SpClient? = null
}

fun Activity.spConsentLibLazy(block: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> = lazy {
    SpConsentLib(this, SpCmpBuilder().apply(block).spClient)
}
