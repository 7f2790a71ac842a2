package unnamed

/** A reader article: the HTML template with its placeholders, the article's HTML and its scripts. */
data class ArticleTemplate(val template: String, val contentHtml: String, val contentScripts: String?)
