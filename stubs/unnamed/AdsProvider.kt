package unnamed

// Stand-in for the ad service (in-house ads modules): the screens ask it for ads; it serves none.
class AdsProvider {
    /** Ads are never loaded here: each request is answered with no ad. */
    fun hasAds(): Boolean = false
}
