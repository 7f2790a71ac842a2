package unnamed

import org.json.JSONObject

/** A magazine title and its brand. */
data class Title(val id: String, val name: String, val brandId: String, val brandName: String, val brandImage: String?, val brandDescription: String?) {
    companion object {
        fun fromJson(o: JSONObject): Title {
            val brand = o.getJSONObject("brand")
            return Title(o.getString("id"), o.getString("name"), brand.getString("id"), brand.getString("name"),
                brand.optString("image"), brand.optString("description"))
        }
    }
}
