package com.telsanex.bliss.ui.all

/** The lists of all issues. */
object AllMags {
    /** Whose issues a list shows: a brand's titles, or the shop's. */
    enum class Target { PrismaShop, Brand }
}
