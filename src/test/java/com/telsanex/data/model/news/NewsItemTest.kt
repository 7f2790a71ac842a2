/*
 * Checks the NewsItem model: its Parcelable round trip, and how the server's saved flag and the
 * user's choice combine into isSaved. It also covers the item's ordering and equality rules and
 * the share URL with campaign parameters. Every item comes from one helper with fixed positional
 * values, overriding only the fields a case varies.
 */
package com.telsanex.data.model.news

import android.os.Parcel
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BrandSetup
import unnamed.FocusPoint

@RunWith(RobolectricTestRunner::class)
class NewsItemTest {
    /**
     * The defaults give a fully filled item; saved is the server's flag and userSaved the user's
     * choice, null when the user made none.
     */
    private fun news(apiId: String = "a1", title: String? = "Title", saved: Boolean = false, userSaved: Boolean? = null) = NewsItem(
        7, apiId, "p7", null, title, "Culture", OffsetDateTime.parse("2026-01-02T10:00:00+01:00"), "https://img/x.jpg",
        "https://img/{transformation}/x.jpg", 1.5f, FocusPoint(0.25, null), null, 2, null, "https://site/a1",
        saved, userSaved, "Cinema", "cinema", true
    )

    @Test
    fun parcelRoundTripKeepsEveryField() {
        val item = news(userSaved = false)
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = NewsItem.CREATOR.createFromParcel(parcel)
        // toString is compared so that every field, not only those used by equals, must survive
        // writeToParcel and createFromParcel. The parcel is rewound to position 0 before reading.
        assertEquals(item.toString(), read.toString())
        assertEquals(FocusPoint(0.25, null), read.focusPoint)
        assertNull(read.readingTime)
        assertEquals(Tag("Cinema", "cinema"), read.tag)
    }

    @Test
    fun userChoiceOverridesServerSavedState() {
        // userSaved, when set, wins over saved in either direction; when it is null, saved
        // decides.
        assertTrue(news(saved = false, userSaved = true).isSaved)
        assertEquals(false, news(saved = true, userSaved = false).isSaved)
        assertTrue(news(saved = true).isSaved)
    }

    @Test
    fun orderAndEqualityFollowApiIdTitleAndSavedState() {
        assertEquals(-1, news(apiId = "a").compareTo(news(apiId = "b")))
        assertEquals(1, news(apiId = "b").compareTo(news(apiId = "a")))
        assertEquals(1, news(saved = true).compareTo(news(saved = false)))
        // category and id are left out of equality and hashing. Two items differing only there
        // collapse to one HashSet entry, while a different userSaved makes them unequal.
        assertEquals(news(), news().copy(category = "Other"))
        assertEquals(1, hashSetOf(news(), news().copy(id = 8, category = "Other")).size)
        assertNotEquals(news(), news(userSaved = true))
    }

    @Test
    fun sharedUrlCarriesTheBrandsCampaign() {
        val brand = object : BrandSetup { override val utmSource = "mag" }
        assertEquals("https://site/a1?utm_source=mag&utm_medium=app&utm_campaign=share", news().urlWithUtm(brand))
        // An empty webUrl yields null rather than a URL made only of the query.
        assertNull(news().copy(webUrl = "").urlWithUtm(brand))
    }
}
