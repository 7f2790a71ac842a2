/*
 * One Parcelable.Creator serves many parcelable types, chosen by kind: 0 through 21 map to
 * specific classes, and any other value maps to StatusGroup. Each branch must read fields in
 * exactly the order they were written. Shared encodings: a Boolean is an int that is true when
 * nonzero; a nullable value is a presence int (0 means null) followed by the value only when
 * present; nested objects are read inline through their CREATOR behind such a flag; enums are
 * stored by name and rebuilt with valueOf. newArray mirrors the same kind mapping.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.telsanex.common.core.images.PrismaResizer
import com.telsanex.data.model.magazine.Sibling
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import com.telsanex.youpub.ads.PrerollConfig
import com.telsanex.youpub.ads.PrerollTrackingData
import com.telsanex.youpub.ads.PrerollUserData
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerIds
import com.telsanex.youpub.player.VideoPlayerOptions

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * Covers the cast of the typed arrays in newArray to Array<Any?>.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Any kind outside 0..21, negatives included, falls through to the StatusGroup branch.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        // The !! throws NullPointerException if a null string was written.
        0 -> FlowResult(parcel.readString()!!)
        1 -> TextRecord(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString()
        )
        // The last field shows the presence-flag pattern: ints [1, 42] give 42, while [0] gives
        // null and consumes one int only.
        2 -> MessageText(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        // Kind 3 reads a single nullable string.
        3 -> PrismaResizer(parcel.readString())
        // The final int becomes a Boolean: 0 gives false, any other value true.
        4 -> ContentEntry(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readInt() != 0
        )
        // The nullable Boolean takes two ints when present: [1, 0] gives false and [0] gives null.
        5 -> ContentDetails(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt(), parcel.readInt() != 0, parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString()
        )
        6 -> IssueId(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        // The sibling list at the end is a count followed by that many siblings: a count of 0
        // gives an empty list, and a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        7 -> MagazineIssue(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as LocalDate?,
            parcel.readString(),
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt().let { count ->
                ArrayList<Sibling>(count).apply {
                    // Siblings are read inline through Sibling.CREATOR, so no class name precedes
                    // each one.
                    repeat(count) { add(Sibling.CREATOR.createFromParcel(parcel)) }
                }
            }
        )
        // The Uri is read with readParcelable, which uses DocumentItem's class loader to resolve
        // the stored class.
        8 -> DocumentItem(
            parcel.readInt(), parcel.readParcelable<Uri>(DocumentItem::class.java.classLoader),
            parcel.readString()
        )
        9 -> Sibling(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readSerializable() as LocalDate?, parcel.readInt() != 0
        )
        // Four strings, read in declaration order.
        10 -> LinkInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        // valueOf throws if the stored name is null or no longer matches a CategoryKind constant,
        // so renaming an enum constant breaks previously written parcels.
        11 -> Category(
            parcel.readLong(), parcel.readString()!!, parcel.readString(), parcel.readString(),
            parcel.readInt(), parcel.readInt() != 0, CategoryKind.valueOf(parcel.readString()!!)
        )
        // Two floats, read in order.
        12 -> FloatPair(parcel.readFloat(), parcel.readFloat())
        // The focus point is nested inline through FocusPoint.CREATOR behind a presence flag,
        // not through readParcelable, so no class name is stored.
        13 -> NewsItem(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as OffsetDateTime,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else FocusPoint.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )
        // Both tag strings are required; a null throws through !!.
        14 -> Tag(parcel.readString()!!, parcel.readString()!!)
        // User data and tracking data are each optional and nested inline behind their own
        // presence flag.
        15 -> PrerollConfig(
            parcel.readString(),
            if (parcel.readInt() == 0) null else PrerollUserData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PrerollTrackingData.CREATOR.createFromParcel(parcel)
        )
        16 -> PrerollTrackingData(parcel.readString(), parcel.readString(), parcel.readString())
        // A required Boolean, a string, then a flagged nullable Boolean.
        17 -> PrerollUserData(
            parcel.readInt() != 0, parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        // The provider is stored by name; a name no VideoProvider constant matches makes valueOf
        // throw IllegalArgumentException.
        18 -> VideoData(parcel.readString(), VideoProvider.valueOf(parcel.readString()!!))
        19 -> VideoPlayerIds(parcel.readString(), parcel.readString())
        // Both VideoPlaybackMode values are mandatory; a null string throws through the !! before
        // valueOf.
        20 -> VideoPlayerOptions(
            if (parcel.readInt() == 0) null else VideoPlayerIds.CREATOR.createFromParcel(parcel),
            VideoPlaybackMode.valueOf(parcel.readString()!!),
            VideoPlaybackMode.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PrerollConfig.CREATOR.createFromParcel(parcel)
        )
        // The group is read with readParcelable and so carries its class name, while the optional
        // detail is a presence flag followed by an enum name.
        21 -> StatusRecord(
            parcel.readInt() != 0,
            Status.valueOf(parcel.readString()!!),
            parcel.readSerializable() as LocalDateTime?,
            parcel.readParcelable<StatusGroup>(StatusRecord::class.java.classLoader),
            if (parcel.readInt() == 0) null else StatusDetail.valueOf(parcel.readString()!!)
        )
        else -> StatusGroup(
            Status.valueOf(parcel.readString()!!), Status.valueOf(parcel.readString()!!),
            Status.valueOf(parcel.readString()!!), Status.valueOf(parcel.readString()!!)
        )
    }

    /**
     * Each branch builds an array of the concrete element type, e.g. kind 14 with size 3 gives a
     * Tag array of three nulls, and the mapping must stay aligned with createFromParcel.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<FlowResult>(size)
        1 -> arrayOfNulls<TextRecord>(size)
        2 -> arrayOfNulls<MessageText>(size)
        3 -> arrayOfNulls<PrismaResizer>(size)
        4 -> arrayOfNulls<ContentEntry>(size)
        5 -> arrayOfNulls<ContentDetails>(size)
        6 -> arrayOfNulls<IssueId>(size)
        7 -> arrayOfNulls<MagazineIssue>(size)
        8 -> arrayOfNulls<DocumentItem>(size)
        9 -> arrayOfNulls<Sibling>(size)
        10 -> arrayOfNulls<LinkInfo>(size)
        11 -> arrayOfNulls<Category>(size)
        12 -> arrayOfNulls<FloatPair>(size)
        13 -> arrayOfNulls<NewsItem>(size)
        14 -> arrayOfNulls<Tag>(size)
        15 -> arrayOfNulls<PrerollConfig>(size)
        16 -> arrayOfNulls<PrerollTrackingData>(size)
        17 -> arrayOfNulls<PrerollUserData>(size)
        18 -> arrayOfNulls<VideoData>(size)
        19 -> arrayOfNulls<VideoPlayerIds>(size)
        20 -> arrayOfNulls<VideoPlayerOptions>(size)
        21 -> arrayOfNulls<StatusRecord>(size)
        else -> arrayOfNulls<StatusGroup>(size)
    } as Array<Any?>
}
