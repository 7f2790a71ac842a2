package unnamed

import com.google.android.material.textfield.TextInputLayout

/** A form with an email and a password field. */
class CredentialsBinding(val emailInput: TextInputLayout, val passwordInput: TextInputLayout)
