package unnamed

import com.prismaconnect.android.v4.ui.view.ReversableViewFlipper

/** The sign-in screen: one step of [flipper] at a time. */
class AuthBinding(val flipper: ReversableViewFlipper)
