/*
 * Top-level support for the video player: a settable log level, debug logging, request parameter
 * encoding, default page headers and the autoplay decision.
 */
package unnamed

import com.telsanex.youpub.player.VideoPlayerOptions

/** The video library's log level. */
var logLevel: LogLevel = LogLevel.INFO

fun logd(message: String) = Logger.debug(message)

/** Appends a value of the player's ads parameter, URL-encoded; nothing for none. */
fun StringBuilder.appendValue(value: String?) {
    // Uses form encoding, so a space becomes "+" and "a&b" becomes "a%26b"; a null value appends
    // nothing.
    if (value != null) append(java.net.URLEncoder.encode(value, "UTF-8"))
}

/** The headers sent with the player page. */
fun defaultPlayerHeaders(): Map<String, String> = mapOf("Accept-Language" to java.util.Locale.getDefault().language)

/** The player's autoplay value: whether the video starts by itself. */
fun VideoPlayerOptions.resolveAutoPlay(): Boolean = isAutoplayEnabled()
