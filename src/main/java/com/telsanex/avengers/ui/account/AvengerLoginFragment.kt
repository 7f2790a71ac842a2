package com.telsanex.avengers.ui.account

import androidx.fragment.app.Fragment

/** The account's sign-in screen; its issue completes it. */
class AvengerLoginFragment : Fragment()
