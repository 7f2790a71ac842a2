package unnamed

// Drains the channel; each element clears the scheduled flag and sends apply notifications.
fun itemCollectLambda(source: NotificationChannel): suspend LaunchScope.() -> Unit = {
    var cause: Throwable? = null
    try {
        val iterator = source.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            // The flag is already false while notifications go out.
            ApplyNotificationScheduler.scheduled.set(false)
            SnapshotNotifier.sendApplyNotifications()
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // Cancels with the failure cause, or null on success.
        ChannelConsumption.cancelConsumed(source, cause)
    }
}
