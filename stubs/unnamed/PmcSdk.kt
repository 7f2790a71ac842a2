package unnamed

// Stand-in for the account SDK's entry point: one instance a process, set up by initSdk.
class PmcSdk(val config: SdkConfig) {
    companion object {
        lateinit var instance: PmcSdk
        var initialized = false
    }
}
