package unnamed

/** The magazine brands whose content the app shows. */
enum class Brand {
    HBR,
}
