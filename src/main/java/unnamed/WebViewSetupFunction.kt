package unnamed

import com.milibris.prisma.hbr.R
import kotlin.jvm.internal.Lambda

internal class WebViewSetupFunction(
    private val fragment: ReaderArticleFragment,
    private val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) {
        // When caseIndex is 0, p1 is an ArticleTemplate; for any other index, p1 is a Float font
        // size.
        when (caseIndex) {
            0 -> {
                // A null template leaves the WebView unchanged.
                val x = p1 as ArticleTemplate?
                x?.let { i ->
                    val context = fragment.requireContext()
                    val resources = context.resources
                    val theme = context.theme
                    val configuration = resources.configuration
                    val widthDp = configuration.screenWidthDp
                    // Each placeholder is replaced literally, e.g. a screenWidthDp of 360 gives
                    // "360", and null scripts give "".
                    val html = i.template.replace("[widthViewport]", widthDp.toString())
                        .replace("[darkBackgroundColor]", int2hex(resolveColor(R.attr.colorSurface, theme)))
                        .replace("[darkTextColor]", int2hex(resolveColor(android.R.attr.textColorPrimary, theme)))
                        .replace("[accentTextColor]", int2hex(resolveColor(R.attr.colorSecondary, theme)))
                        .replace("[contentHtml]", i.contentHtml)
                        .replace("[contentScripts]", i.contentScripts ?: "")
                    fragment.binding!!.readerWebView.apply {
                        settings.javaScriptEnabled = true
                        settings.allowFileAccess = true

                        // The HTML is passed inline with no base URL or history URL.
                        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                    }
                }
            }
            else -> {
                // toInt() rounds toward zero, so 16.7f gives 16.
                val fontSize = (p1 as Float).toInt()
                fragment.binding!!.readerWebView.settings.defaultFontSize = fontSize
            }
        }
    }
}
