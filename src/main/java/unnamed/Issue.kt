/*
 * Models a catalogue issue and builds it from a JSON object. Required fields throw JSONException
 * when missing. Nullable strings turn JSON null or absence into null, and page URLs come from an
 * optional pageList array.
 */
package unnamed

import org.json.JSONObject

/** A magazine issue of the catalogue, with its title, its page files, whether it is free and its extract (its first [extract] pages, free). */
data class Issue(
    val id: String,
    val title: Title,
    val number: Long,
    val cover: String?,
    val releaseDate: String,
    val formatRatio: Double,
    val isFree: Boolean,
    val storeProductId: String?,
    val periodicity: String?,
    val pages: Int,
    val pageUrls: List<String>,
    val extract: Int = 0,
) {
    /**
     * For example, a title named X with number 12 gives "X n°12".
     */
    val label: String get() = "${title.name} n°$number"

    companion object {
        fun fromJson(o: JSONObject): Issue {
            val pageList = o.optJSONArray("pageList")
            // A missing pageList gives no URLs; each entry it holds must carry a url string.
            val urls = if (pageList == null) emptyList() else (0 until pageList.length()).map { pageList.getJSONObject(it).getString("url") }
            // formatRatio falls back to 0.75 and extract to 0 when absent.
            return Issue(
                o.getString("id"), Title.fromJson(o.getJSONObject("title")), o.getLong("number"), optional(o, "cover"),
                o.getString("releaseDate"), o.optDouble("formatRatio", 0.75), o.getBoolean("isFree"),
                optional(o, "storeProductId"), optional(o, "periodicity"), o.getInt("pages"), urls, o.optInt("extract"),
            )
        }

        /** An optional value: null when the catalogue gives none (optString would give ""). */
        private fun optional(o: JSONObject, name: String): String? = if (o.isNull(name)) null else o.getString(name)
    }
}
