/*
 * Fills a URL template's placeholders {transformation}, {width}x{height}, {parameters}, {title}
 * and {format} in that order, choosing size text by transformation. For example, template
 * "img/{transformation}/{width}x{height}/{parameters}/{title}.{format}" with "scale", width 300,
 * height 0, format "jpg", quality 80 and no extension gives
 * "img/scale/300xauto/quality/80/title.jpg". Width and height of 0 mean unset.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

object ImageUrlBuilder {

    fun buildUrl(
        template: String?,
        transformation: String,
        width: Int = 0,
        height: Int = 0,
        size: String? = null,
        title: String,
        quality: Int,
        gravity: String?,
        imageFormat: String,
        extension: String?
    ): String {
        val widthText: String
        val heightText: String
        var parameters = ""
        // A null or empty template returns at once, as "" for null or the empty template itself,
        // so no placeholder work runs.
        val filteredImageFormat = if (TextUtils.isEmpty(template)) {
            return template ?: ""
        } else {
            // A template ending in "png" forces the format to png, which also suppresses the
            // quality parameter below.
            if (template?.endsWith("png") == true) "png" else imageFormat
        }
        var url = (template ?: "").replace("{transformation}", transformation)

        if ("jpg" == filteredImageFormat) {
            parameters += "quality/$quality"
        }

        // The extension joins any earlier parameters with a slash, e.g. "quality/80/ext".
        extension?.let {
            parameters += (if (parameters.isNotBlank()) "/" else "") + extension
        }

        when (transformation) {
            "scale" -> {
                if (size.isNullOrBlank()) {
                    // With both dimensions set, scale keeps only the width, giving "300xauto".
                    if (width > 0 && height > 0) {
                        Log.e(
                            "PrismaResizer",
                            "Only one dimension is neeeded for scale transform! current width:$width & height:$height. Width value will be used (${width}xauto)"
                        )
                        url = url.replace("{width}x{height}", "${width}xauto")
                    } else if (width > 0 || height > 0) {
                        // With one dimension, the other becomes "auto": width 0 and height 150
                        // give "autox150".
                        widthText = if (width > 0) width.toString() else "auto"
                        heightText = if (height > 0) height.toString() else "auto"
                        url = url.replace("{width}x{height}", "${widthText}x${heightText}")
                    } else {
                        Log.e(
                            "PrismaResizer",
                            "You must set size for image ! " +
                                    "current width:" + width +
                                    " & height:" + height +
                                    " " + "A default value will be used (200xauto)"
                        )
                        url = url.replace("{width}x{height}", "200xauto")
                    }
                } else {
                    // A size without "auto" is logged but still inserted unchanged.
                    if (!size.contains("auto")) {
                        Log.e(
                            "PrismaResizer", "When scale is used, you need to pass a size like '200xauto'. here:$size."
                        )
                    }
                    url = url.replace("{width}x{height}", size)
                }
            }

            "fit" -> {
                // Gravity adds "crop-from/<gravity>" to the parameters, after any quality or
                // extension.
                gravity?.let {
                    parameters += (if (parameters.isNotBlank()) "/" else "") + "crop-from/" + gravity
                }
                if (size.isNullOrBlank()) {
                    if (width > 0 && height > 0) {
                        url = url.replace("{width}x{height}", "${width}x${height}")
                    } else {
                        Log.e(
                            "PrismaResizer",
                            "You must set sizes for image ! " +
                                    "current width:" + width +
                                    " & height:" + height +
                                    " " + "A default value will be used (200x200)"
                        )
                        // Fit falls back to a square of the larger dimension: width 0 and height
                        // 120 give "120x120", and both 0 give "200x200".
                        val finalSize = Math.max(height, width).let { if (it > 0) it else 200 }
                        url = url.replace("{width}x{height}", "${finalSize}x${finalSize}")
                    }
                } else {
                    url = url.replace("{width}x{height}", size)
                }
            }
            else -> {
            }
        }
        // Empty parameters are written as "_", so the placeholder is never replaced by an empty
        // string.
        url = url.replace(
            "{parameters}", if (parameters.isBlank()) "_" else parameters
        )
        url = url.replace("{title}", title)
        return url.replace("{format}", filteredImageFormat)
    }

}
