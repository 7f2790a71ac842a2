/*
 * create passes its service, placement and offer names, in order, to build as service,
 * articleInterface and content.
 */
package unnamed

/** Builds the sign-up request of a paywall. */
class SignupServiceBuilder {
    fun build(service: String, articleInterface: String, content: String) = SignupService(service, articleInterface, content)

    fun create(serviceId: String, placementId: String, specialOfferName: String) = build(serviceId, placementId, specialOfferName)
}
