package unnamed

// Compose's snapshot; its companion sends the apply notifications.
typealias SnapshotNotifier = androidx.compose.runtime.snapshots.Snapshot
