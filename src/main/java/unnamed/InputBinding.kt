package unnamed

import com.google.android.material.textfield.TextInputLayout

/** A form with one text field. */
class InputBinding(val inputLayout: TextInputLayout)
