package unnamed

/** Four values kept together, read back as first to fourth. */
data class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
