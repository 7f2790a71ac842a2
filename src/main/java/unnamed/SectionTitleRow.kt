package unnamed

/** A section's title (view type 1001). */
class SectionTitleRow(val title: String) : ListItem(1001)
