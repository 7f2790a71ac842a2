package com.batch.android

// Stand-in for the Batch push SDK's notification types (not served); NONE means opted out.
enum class PushNotificationType { NONE, SOUND, VIBRATE, LIGHTS, ALERT }
