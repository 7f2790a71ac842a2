package unnamed

/** An ad network the ad manager may mediate. */
interface AdNetwork
