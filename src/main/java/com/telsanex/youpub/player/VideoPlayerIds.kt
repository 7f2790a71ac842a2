package com.telsanex.youpub.player

/** The app's player id at the video provider. */
data class VideoPlayerIds(val playerId: String)
