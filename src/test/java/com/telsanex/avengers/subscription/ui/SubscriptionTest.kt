package com.telsanex.avengers.subscription.ui

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.bliss.billing.subscription.purchasely.PurchaselyViewModel
import io.purchasely.ext.Purchasely
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PurchaseActions
import unnamed.StubServer
import unnamed.SubscriptionViewModelFactory

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
    private val provider = ViewModelProvider(ViewModelStore(), SubscriptionViewModelFactory(app.component))

    private fun idleUntil(condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun aPendingSubscriptionSignsTheUserOut() {
        StubServer.online(app)
        val tokens = app.component.networkFactory
        tokens.token = "kept"
        provider.get("kept", SubscriptionsViewModel::class.java)
        idleUntil { false }
        assertEquals("kept", tokens.token)
        tokens.token = "moved"
        (URL(StubServer.url + "news-api/account/subscription/pending").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            setRequestProperty("Authorization", "Bearer moved")
            assertEquals(200, responseCode)
        }
        provider.get("moved", SubscriptionsViewModel::class.java)
        idleUntil { tokens.token == null }
        assertNull(tokens.token)
    }

    @Test
    fun thePaywallBuysNothingUntilTheStoreReportsAPurchase() {
        val paywall = provider.get(PurchaselyViewModel::class.java)
        val view = Purchasely.presentationView(app, "paywall") as LinearLayout
        fun click(text: String) = (0 until view.childCount).map(view::getChildAt).filterIsInstance<Button>().single { it.text == text }.performClick()
        click("Buy")
        click("Restore")
        idleUntil { paywall.lastAction.value != null }
        assertEquals(PurchaseActions.RESTORE, paywall.lastAction.value)
        assertFalse(Purchasely.isPurchased("premium"))
        Purchasely.completePurchase("premium")
        idleUntil { paywall.lastAction.value == PurchaseActions.PURCHASED }
        assertEquals(PurchaseActions.PURCHASED, paywall.lastAction.value)
    }
}
