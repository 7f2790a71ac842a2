package unnamed

/** A section's button (view type 1004): its label and what a tap does. */
class ButtonRow(val label: String, val onClick: () -> Unit) : ListItem(1004)
