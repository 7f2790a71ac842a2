package unnamed

/** A top bar's colours: its container, scrolled container, navigation icon, title and action icons. */
data class BarColors(val container: Long, val scrolledContainer: Long, val navigationIcon: Long, val title: Long, val actionIcon: Long)
