/*
 * Keeps a LayoutConfig and an AdRequestFactory together and declares no behaviour.
 */
package unnamed

class InfeedAdLoader(private val layoutConfig: LayoutConfig, private val adRequestFactory: AdRequestFactory)
