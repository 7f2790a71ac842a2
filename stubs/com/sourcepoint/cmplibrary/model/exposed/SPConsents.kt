package com.sourcepoint.cmplibrary.model.exposed

// Stand-in for the Sourcepoint CMP SDK's consent answer (not served): accepted or refused, and the
// IAB TCF consent string written with it.
class SPConsents(val accepted: Boolean, val euconsent: String)
