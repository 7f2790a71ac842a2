package unnamed

import com.google.android.material.textfield.TextInputLayout

/** The recovery form. */
class RecoveryBinding(val emailLayout: TextInputLayout)
