package unnamed

// Stand-in for the account SDK: builds, for [kind], a value of the SDK's setup; kind 3 is the
// remote settings of the SDK's client.
class ConfigLambda(private val kind: Int, private val pmcConfig: PmcConfig) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> pmcConfig.appIds
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
