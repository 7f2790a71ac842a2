package unnamed

/** The component that SwitchingProvider builds its bindings from. */
typealias SingletonComponentImpl = AppComponent
