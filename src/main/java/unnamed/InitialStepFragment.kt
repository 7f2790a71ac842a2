package unnamed

import androidx.fragment.app.Fragment

/** An account screen that opens at the step of its "initialStep" argument. */
class InitialStepFragment : Fragment()
