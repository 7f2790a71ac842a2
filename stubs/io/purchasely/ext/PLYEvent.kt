package io.purchasely.ext

// Stand-in for the Purchasely paywall SDK's events (not served): the ones the app tells apart.
sealed class PLYEvent {
    object AppStarted : PLYEvent()
    object AppUpdated : PLYEvent()
    object AppInstalled : PLYEvent()
    object LoginTapped : PLYEvent()
    object RestoreStarted : PLYEvent()
    object PresentationViewed : PLYEvent()
}
