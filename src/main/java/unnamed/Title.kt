/*
 * Builds a title from JSON and flattens its nested brand object into fields.
 */
package unnamed

import org.json.JSONObject

/** A magazine title and its brand. */
data class Title(val id: String, val name: String, val brandId: String, val brandName: String, val brandImage: String?, val brandDescription: String?) {
    companion object {
        fun fromJson(json: JSONObject): Title {
            val brand = json.getJSONObject("brand")
            // getString throws JSONException when id, name or the brand's id or name is missing.
            // optString gives an empty string, never null, so both brand texts are non-null here.
            return Title(json.getString("id"), json.getString("name"), brand.getString("id"), brand.getString("name"),
                brand.optString("image"), brand.optString("description"))
        }
    }
}
