/*
 * Shows one news item in a feed cell: the title, with a star for premium items, then the picture,
 * reading time, category button, media icon and bookmark state. Clicks are passed to the listener.
 * After a bookmark click, and on each ON_RESUME of the lifecycle the view is attached to, bind
 * runs again with the last shown item as both the previous and the current item. This rereads the
 * stored favourite while the picture comparison gets the same item. These callbacks depend on bind
 * keeping the last non-null item in shown.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.button.MaterialButton
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

class NewsItemViewHolder(view: View,
                         private val listener: NewsItemListener,
                         private val tag: Tag?) :
    BaseViewHolder<NewsItem>(view) {

    private val pictureView: ImageView? = view.findViewById(R.id.newsPictureIV)
    private val mediaIndicatorView: ImageView? = view.findViewById(R.id.mediaIndicatorIV)
    private val titleView: TextView = view.findViewById(R.id.titleTV)
    private val durationView: TextView = view.findViewById(R.id.readingDurationTV)
    private val bookmarkButton: MaterialButton = view.findViewById(R.id.bookmarkActionBtn)
    private val categoryButton: Button? = view.findViewById(R.id.categoryBtn)
    /**
     * Stays null until the first bind with a non-null item, so clicks and resumes before that
     * redraw nothing.
     */
    private var shown: NewsItem? = null

    init {
        itemView.setOnClickListener {
            listener.onNewsItemClick(it)
        }
        bookmarkButton.setOnClickListener {
            // The listener toggles first; the rebind then reads the state back, so the button
            // shows what was stored.
            listener.onToggleBookmark(it, bookmarkButton)
            shown?.let { news -> bind(news, news) }
        }
        categoryButton?.setOnClickListener {
            listener.onCategoryClick(it)
        }
        // Back on its screen (from the article), the cell shows again the favourite state that feed.db holds.
        itemView.doOnAttach { view ->
            view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) shown?.let { news -> bind(news, news) }
            })
        }
    }

    override fun bind(previousItem: NewsItem?, item: NewsItem?) {
        shown = item ?: shown
        // A null item changes nothing, so the holder keeps whatever it showed before. The favourite is the one feed.db holds now.
        item?.let { BookmarkToggle.asStored(itemView.context, it) }?.apply {
            // Premium titles get the word drawable and a space put in front. The span below then
            // draws the star in place of that word.
            val text: CharSequence? = if (isPremium) {
                val placeholder = "drawable $title"
                SpannableString(placeholder).apply {
                    val context = titleView.context
                    // Ascent is negative, so this sum is the full text height; the star is drawn
                    // as a square of that size.
                    val size = -titleView.paint.ascent() + titleView.paint.descent()
                    val height = size.toInt()
                    val width = height

                    val star = ContextCompat.getDrawable(context, R.drawable.ic_yellow_star)!!
                    star.setBounds(0, 0, width, height)

                    val start = 0
                    // 8 is the length of the word drawable in the placeholder, so the span covers
                    // only that word and leaves the space before the title as text.
                    val end = start + 8

                    setSpan(ImageSpan(star, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else title
            titleView.text = text

            pictureView?.let { view ->
                if (!isSamePicture(previousItem)) {
                    view.loadImage(this)
                }
            }

            val readingDuration = readingDuration()
            // A zero or negative duration hides the label.
            if (readingDuration > 0) {
                durationView.showView()
                durationView.text =
                    itemView.context.getString(R.string.reading_duration, readingDuration)
            } else {
                durationView.hideView()
            }

            categoryButton?.let { view ->
                if (tagName.hasText()) {
                    // If the holder's tag slug equals the item's tagSlug, the button still shows
                    // the name but is not clickable. With a null tag it stays clickable unless
                    // tagSlug is also null.
                    view.isClickable = (tag?.slug != tagSlug)
                    view.showView()
                    view.text = tagName
                } else {
                    view.hideView()
                }
            }

            mediaIndicatorView?.apply {
                // Video comes first: an item with videos and a slideshow shows only the video
                // icon. An item with neither collapses the icon.
                when {
                    videoCount > 0 -> {
                        showView()
                        setImageResource(R.drawable.ic_video)
                    }
                    !TextUtils.isEmpty(slideshowUrl) -> {
                        showView()
                        setImageResource(R.drawable.ic_slideshow)
                    }
                    else -> collapseView()
                }
            }
            // Checked and activated both follow isSaved from the stored copy, not from the item
            // that was passed in.
            bookmarkButton.apply {
                isChecked = isSaved
                isActivated = isSaved
            }
        }

    }
}
