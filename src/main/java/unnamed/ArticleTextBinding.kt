package unnamed

import android.webkit.WebView
import android.widget.TextView

/** The article's body views whose font size follows the reader's setting. */
class ArticleTextBinding(val webView: WebView, val textInfo: TextView)
