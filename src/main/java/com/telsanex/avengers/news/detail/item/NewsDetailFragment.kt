package com.telsanex.avengers.news.detail.item

import androidx.fragment.app.Fragment

/** One article's screen; the article's issue completes it. */
class NewsDetailFragment : Fragment() {
    var binding: Any? = null
}
