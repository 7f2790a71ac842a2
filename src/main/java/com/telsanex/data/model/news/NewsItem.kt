/*
 * Holds one news entry as a NewsContent that can be sorted, compared and passed in a Parcel.
 * Equality, hashing and ordering all depend only on apiId, title and isSaved, so id, date and URLs
 * never tell two entries apart. writeToParcel writes every constructor field in declaration order
 * and marks nullable primitives with a 0/1 flag.
 */
package com.telsanex.data.model.news

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.OffsetDateTime
import unnamed.BrandSetup
import unnamed.FocusPoint
import unnamed.NewsContent
import unnamed.ParcelCreator
import unnamed.PictureHolder
import unnamed.Resizer
import unnamed.buildUrlWithUtm
import unnamed.isNotEmptyUrl
import unnamed.isSavedFlag

@Keep
data class NewsItem(
    override val id: Long,
    override val apiId: String,
    override val publicId: String?,
    val cursor: String?,
    override val title: String?,
    override val category: String?,
    override val publicationDate: OffsetDateTime,
    override val picUrl: String?,
    override val picUrlTemplate: String?,
    override val ratio: Float?,
    override val focusPoint: FocusPoint?,
    override val readingTime: Int?,
    val videoCount: Long,
    override val slideshowUrl: String?,
    override val webUrl: String?,
    override val saved: Boolean,
    override val userSaved: Boolean?,
    override val tagName: String?,
    override val tagSlug: String?,
    override val isPremium: Boolean,
) : NewsContent, Comparable<NewsItem>, Parcelable {

    /**
     * Computed once at construction, and only when both tagName and tagSlug are non-null;
     * otherwise null.
     */
    val tag: Tag? = if (tagName != null && tagSlug != null) Tag(tagName, tagSlug) else null

    /**
     * Built on first access and then reused for the life of this instance.
     */
    override val resizer: Resizer by lazy { Resizer(this) }

    override fun equals(other: Any?): Boolean {
        // Goes through compareTo, so two items with the same apiId, title and isSaved are equal
        // even when their id, publicationDate or URLs differ.
        return if (other is NewsItem) compareTo(other) == 0 else super.equals(other)
    }

    override fun hashCode(): Int {
        // From the same fields as equals (a null title hashes as an empty one), so equal items hash alike.
        var result = apiId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + isSaved.hashCode()
        return result
    }

    /**
     * Read by equals, hashCode and compareTo, so whatever isSavedFlag returns decides equality as
     * much as apiId does.
     */
    override val isSaved: Boolean
        get() = isSavedFlag(this)

    override fun isSamePicture(pictureContent: PictureHolder?): Boolean {
        // A null holder gives false, and because == is used, two null URLs count as a match.
        return pictureContent != null && pictureContent.picUrl == picUrl && pictureContent.picUrlTemplate == picUrlTemplate
    }

    override fun isValidPicture(): Boolean {
        // Both picUrl and picUrlTemplate must pass isNotEmptyUrl; one failing is enough to give
        // false.
        return isNotEmptyUrl(picUrl) && isNotEmptyUrl(picUrlTemplate)
    }

    override fun readingDuration(): Int {
        // A missing reading time is reported as 0.
        return readingTime ?: 0
    }

    override fun urlWithUtm(brand: BrandSetup): String? {
        return buildUrlWithUtm(brand)
    }

    /**
     * Orders by apiId, then by title, then by isSaved (false first). For example, equal apiIds and
     * titles with isSaved true against false give 1.
     */
    override fun compareTo(other: NewsItem): Int {
        var diff = apiId.compareTo(other.apiId)
        if (diff == 0) {
            // A null title, on either side, compares as an empty string.
            diff = (title ?: "").compareTo(other.title ?: "")
            if (diff == 0) diff = isSaved.compareTo(other.isSaved)
        }
        return diff
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(apiId)
        parcel.writeString(publicId)
        parcel.writeString(cursor)
        parcel.writeString(title)
        parcel.writeString(category)
        parcel.writeSerializable(publicationDate)
        parcel.writeString(picUrl)
        parcel.writeString(picUrlTemplate)
        // Writes a flag first and the value only when it exists: ratio 1.5f writes 1 then 1.5, and
        // a null ratio writes only 0. A reader must consume values in exactly this order.
        if (ratio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(ratio)
        }
        if (focusPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            focusPoint.writeToParcel(parcel, flags)
        }
        if (readingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readingTime)
        }
        parcel.writeLong(videoCount)
        parcel.writeString(slideshowUrl)
        parcel.writeString(webUrl)
        // Written as an int, 1 for true and 0 for false.
        parcel.writeInt(if (saved) 1 else 0)
        if (userSaved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Three states: null writes 0, true writes 1 then 1, and false writes 1 then 0.
            parcel.writeInt(if (userSaved) 1 else 0)
        }
        parcel.writeString(tagName)
        parcel.writeString(tagSlug)
        parcel.writeInt(if (isPremium) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(13) as Parcelable.Creator<NewsItem>
    }
}
