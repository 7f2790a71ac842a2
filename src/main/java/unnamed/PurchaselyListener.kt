package unnamed

/** The screen that shows the paywall: it lends its launcher and shows the paywall's messages. */
interface PurchaselyListener {
    var activityLauncher: ActivityLauncher

    fun showPurchaselyMessage(message: Message, data: MessageData)
}
