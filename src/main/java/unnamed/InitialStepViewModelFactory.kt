package unnamed

import androidx.lifecycle.ViewModelProvider

/** The view-model factory of an account flow opened at [step]. */
class InitialStepViewModelFactory(val step: InitialStep) : ViewModelProvider.Factory
