/*
 * Shows a single slideshow edge to edge, with Compose content hosted in the binding's root view.
 * newIntent puts a numeric slideshow id in the intent's extras. The view model's factory hands
 * that id to the view model through a SavedStateHandle. onCreate must fill slideshowDependency
 * before the view model is first read.
 */
package com.telsanex.avengers.slideshow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsanex.avengers.components.AvengersApplication
import unnamed.AnalyticsManager
import unnamed.ActivitySlideshowBinding
import unnamed.BaseBindingActivity
import unnamed.SlideshowContent
import unnamed.SlideshowDependency
import unnamed.SlideshowViewModel

class SlideshowActivity : BaseBindingActivity<ActivitySlideshowBinding>() {
    companion object {
        /** Opens the slideshow of [url], a slideshow's link whose last segment is its id (.../slideshows/7). */
        fun newIntent(context: Context, url: String?): Intent = Intent(context, SlideshowActivity::class.java)
            .putExtra(SlideshowViewModel.EXTRA_SLIDESHOW_ID, Uri.parse(url.orEmpty()).lastPathSegment?.toIntOrNull() ?: 0)
    }

    lateinit var slideshowDependency: SlideshowDependency

    private val slideshowViewModel: SlideshowViewModel by viewModels()

    /** The app's wiring makes the view model, from the dependency and the intent's extras. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { SlideshowViewModel(slideshowDependency, createSavedStateHandle()) } }

    override fun createBinding(): ActivitySlideshowBinding {
        return ActivitySlideshowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val component = (application as AvengersApplication).component
        // The factory reads this lateinit field. If the view model were requested before this
        // assignment, the read would throw.
        slideshowDependency = component.slideshowDependency()
        trackingHelper = component.analyticsManager.get() as AnalyticsManager

        super.onCreate(savedInstanceState)

        // The slideshow view model is created here on first access, after the dependency is set.
        // The trailing lambda closes the activity.
        binding.root.setContent {
            SlideshowContent(viewModel = slideshowViewModel) {
                finish()
            }
        }
    }
}
