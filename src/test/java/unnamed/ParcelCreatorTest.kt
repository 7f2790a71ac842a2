/*
 * Each model is written to a Parcel and rebuilt by its own CREATOR, and the result must equal the
 * value written. The cases mix present and null optional fields, booleans, dates, a float, a long,
 * enums and nested parcelable models, so a field read out of order or a mishandled null shows up
 * as inequality.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.telsanex.data.model.magazine.Sibling
import com.telsanex.data.model.news.Category
import com.telsanex.youpub.ads.PrerollConfig
import com.telsanex.youpub.ads.PrerollUserData
import com.telsanex.youpub.player.VideoPlayerIds
import com.telsanex.youpub.player.VideoPlayerOptions
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The models' creators read back, flags and nested models included, what the models write. */
@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    /**
     * writeToParcel leaves the data position at the end of what it wrote, so the position is reset
     * to 0 before the creator reads; the parcel is recycled only after the value has been built.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun nullableFlagsNestedModelsAndListsReadBackInOrder() {
        val category = Category(3, "c3", null, "Tech", 2, true, CategoryKind.DEFAULT)
        assertEquals(category, roundTrip(category, Category.CREATOR))
        val sibling = Sibling("i2", "May", null, LocalDate.of(2024, 5, 1), true)
        // The sibling list holds the same entry twice, so the duplicate has to come back as two
        // elements in the same order.
        val issue = MagazineIssue("i1", "t1", "Title", null, LocalDate.of(2024, 6, 1), "sku", 1.3f, false, "monthly", "12",
            null, true, false, 5L, null, null, "d", 4, 2, null, 1, "pdf", listOf(sibling, sibling))
        assertEquals(issue, roundTrip(issue, MagazineIssue.CREATOR))
        val options = VideoPlayerOptions(VideoPlayerIds("on", null), VideoPlaybackMode.ENABLE_BY_DEFAULT, VideoPlaybackMode.ALWAYS_ENABLED,
            true, false, true, PrerollConfig("unit", PrerollUserData(true, null, false), null))
        assertEquals(options, roundTrip(options, VideoPlayerOptions.CREATOR))
        val record = StatusRecord(true, Status.ACTIVE, null, StatusGroup(Status.ACTIVE, Status.INACTIVE, Status.ACTIVE, Status.ACTIVE), null)
        assertEquals(record, roundTrip(record, StatusRecord.CREATOR))
    }
}
