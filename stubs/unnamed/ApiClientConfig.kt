package unnamed

// Stand-in for the account SDK's client settings.
class ApiClientConfig {
    lateinit var apiUrl: String
    lateinit var awsAppId: String
    lateinit var pmcApiKey: String
    lateinit var configProvider: Lazy<Any>
}
