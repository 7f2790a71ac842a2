package com.telsanex.avengers.slideshow

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.SlideshowViewModel
import unnamed.StubServer

@RunWith(RobolectricTestRunner::class)
class SlideshowActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun opensSlideshowByIdShowsFirstCaptionThenMovesToNext() {
        // The device is online.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SlideshowActivity::class.java)
            .putExtra(SlideshowViewModel.EXTRA_SLIDESHOW_ID, 7)
        ActivityScenario.launch<SlideshowActivity>(intent).use {
            // Two slides with an image in the stub data, and the last page of the other slideshows.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Desks by the windows")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("1 / 3").assertExists()
            compose.onNodeWithText("Next \u203a").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("2 / 3")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No phones").assertExists()
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
