package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** An article screen's state: its id and title and the services it reads through. */
class ArticleViewModel(
    val shouldPersist: Boolean,
    val screenId: String,
    val screenTitle: String,
    val pagerSettings: Any?,
    val configService: Any?,
    val privacyService: Any?,
    val brandInfoService: Any?,
    val articleRepository: ArticleRepository,
    val zephr: Any?,
    val imageLoader: ImageLoaderRef,
    val voiceEnabled: Boolean,
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
