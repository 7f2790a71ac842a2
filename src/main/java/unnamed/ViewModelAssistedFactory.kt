package unnamed

/** A view-model factory bound to a screen's component. */
interface ViewModelAssistedFactory
