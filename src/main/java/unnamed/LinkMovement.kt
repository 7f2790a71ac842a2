package unnamed

typealias LinkMovement = android.text.method.LinkMovementMethod
