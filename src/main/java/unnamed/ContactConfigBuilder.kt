package unnamed

/** Collects the contact SDK's settings before ContactSdk takes them. */
class ContactConfigBuilder(val kind: Int) {
    var appId: Any? = null
    var okHttpClient: Any? = null
    var url: Any? = null
    var optionalSetting: Any? = null
    var optionalParameter: Any? = null
    var extraParameters: Any? = null
}
