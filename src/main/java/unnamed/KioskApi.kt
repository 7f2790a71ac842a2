/*
 * Reads the magazine catalogue over HTTP. Each call joins a path to the configured base URL,
 * fetches it through bytes with the shared OkHttp client, and parses the body as a JSON object. It
 * then maps that object or its arrays into Title, Issue, article ids or an ArticleTemplate. Calls
 * run synchronously on the caller's thread.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The magazine catalogue: titles, a title's issues, an issue with its pages, and page files. */
class KioskApi(private val httpClient: OkHttpClient, private val config: KioskApiConfig = KioskApiConfig()) {

    fun titles(): List<Title> = get("/kiosk/titles").getJSONArray("titles").let { titles ->
        (0 until titles.length()).map { Title.fromJson(titles.getJSONObject(it)) }
    }

    /** The issues of the given titles (all titles when empty), newest first, at most [limit] (0: all). */
    fun issues(titleIds: List<String>, limit: Int = 0): List<Issue> {
        // Each id becomes a repeated title parameter ahead of limit. Ids a and b give
        // title=a&title=b&limit=0, and no ids give just limit=0.
        val query = titleIds.joinToString("") { "title=$it&" } + "limit=$limit"
        val issues = get("/kiosk/issues?$query").getJSONArray("issues")
        return (0 until issues.length()).map { Issue.fromJson(issues.getJSONObject(it)) }
    }

    fun issue(id: String): Issue = Issue.fromJson(get("/kiosk/issues/$id"))

    /** The ids of the issue's articles on [page], in order. */
    fun articles(issueId: String, page: Int): List<String> = get("/kiosk/issues/$issueId/articles?page=$page").getJSONArray("articles").let { articles ->
        (0 until articles.length()).map { articles.getJSONObject(it).getString("id") }
    }

    /** An article's text in the reader's article template. */
    fun article(issueId: String, articleId: String): ArticleTemplate = get("/kiosk/issues/$issueId/articles/$articleId").let {
        // A missing or empty scripts field becomes null rather than an empty string.
        ArticleTemplate(it.getString("template"), it.getString("html"), it.optString("scripts").ifEmpty { null })
    }

    fun bytes(url: String): ByteArray = httpClient.newCall(Request.Builder().url(url).build()).execute().use {
        // A status outside 2xx throws IOException with the code and the URL, before the body is
        // read.
        if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code} for $url")
        it.body!!.bytes()
    }

    /**
     * Trailing slashes are trimmed from the base, so a base ending in / plus /kiosk/titles gives
     * no double slash.
     */
    private fun get(path: String) = JSONObject(String(bytes(config.url.trimEnd('/') + path)))
}
