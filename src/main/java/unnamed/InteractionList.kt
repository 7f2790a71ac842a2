package unnamed

/** The interactions a component is going through. */
typealias InteractionList = androidx.compose.runtime.snapshots.SnapshotStateList<androidx.compose.foundation.interaction.Interaction>
