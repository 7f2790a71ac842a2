package com.telsanex.avengers.slideshow

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import unnamed.ActivitySlideshowBinding
import unnamed.BaseBindingActivity
import unnamed.SlideshowContent
import unnamed.SlideshowDependency
import unnamed.SlideshowViewModel

class SlideshowActivity : BaseBindingActivity<ActivitySlideshowBinding>() {

    lateinit var slideshowDependency: SlideshowDependency

    private val slideshowViewModel: SlideshowViewModel by viewModels()

    override fun createBinding(): ActivitySlideshowBinding {
        return ActivitySlideshowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up before the base class builds the
        // binding.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        binding.root.setContent {
            // Closing the slideshow finishes the whole activity.
            SlideshowContent(viewModel = slideshowViewModel) {
                finish()
            }
        }
    }
}
