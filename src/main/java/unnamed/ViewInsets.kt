package unnamed

typealias ViewInsets = androidx.core.view.SoftwareKeyboardControllerCompat
