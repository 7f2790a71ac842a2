package unnamed

/** A view-model factory of an activity's (kind 0) or a fragment's component. */
class AssistedFactoryImpl(val kind: Int, val parentComponent: Any) : ViewModelAssistedFactory
