/*
 * Holds a news video's API fields; url and provider may be null, but id may not.
 */
package unnamed

/** A video of a news as the content API gives it: the provider and its id there. */
class ProviderData(val id: String, val title: String?, private val urlValue: String?, private val providerValue: String?) {
    fun url(): String? = urlValue

    fun provider(): String? = providerValue
}
