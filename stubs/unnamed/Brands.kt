package unnamed

// Stand-in for the account SDK: the brand this app is.
object Brands {
    val current: Brand get() = Brand.HBR
}
