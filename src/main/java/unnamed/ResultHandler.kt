/*
 * Runs one action, picked by the integer kind, on a single callback value, casting both the value
 * and target to the types that kind expects. Kinds 0–7 and 20–28, plus any unlisted kind, bind
 * parameters into a SQL statement. Kinds 8, 11 and 15 react to a page state, and 17 and 18 react
 * to an Outcome. The remaining kinds update lists, download buttons, reader paging or review
 * preferences directly. If target or the value has another runtime type than its kind expects, the
 * cast throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.widget.ContentLoadingProgressBar
import app.cash.sqldelight.db.SqlPreparedStatement
import com.google.android.material.snackbar.Snackbar
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.ui.devices.DeviceListFragment
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.contact.data.models.APIResult
import com.telsanex.contact.ui.ContactActivity
import com.telsanex.contact.ui.FormActivity
import kotlin.jvm.internal.Lambda

/**
 * Function object that runs one of several actions, selected by [kind], on [target].
 */
class ResultHandler(val kind: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Unlisted kinds also reach bindQuery, whose own else branch binds two strings.
            0, 1, 2, 3, 4, 5, 6, 7, in 20..28 -> bindQuery(p1 as SqlPreparedStatement)
            8, 11, 15 -> handleViewState(p1 as PageState)
            9, 10 -> Unit.also {
                val targetScreen =
                    if (kind == 9) target as ContentListFragment else target as IssueListFragment
                targetScreen.showItems(p1 as List<Any>)
            }
            12 -> (p1 as Boolean).let {
                target as ToggleTarget
            }
            13 -> (p1 as Int?).let { progress ->
                Logger.log(progress)
                (target as MagazinePresenter).apply {
                    // return@apply leaves only the apply block, so progress is ignored unless mag
                    // reports an active download.
                    if (mag?.isDownloading != true) return@apply
                    // A null progress throws here. Values 1–99 update the button, while 0 and
                    // values above 100 do nothing.
                    when (progress!!) {
                        in 1..99 -> updateDownloadBtn(progress)
                        // The flag is cleared, so a repeated 100 shows the fetching button only
                        // once.
                        100 -> if (mDownloadInProgress) {
                            mDownloadInProgress = false;
                            showFetchingBtn();
                        }
                    }
                }
            }
            // move is a page offset: with currentItem 4 and move -1, the pager is sent to page 3.
            14 -> (p1 as Number).toInt().let { move ->
                (target as ReaderDialog).apply {
                    // The dialog is dismissed first; the scroll happens only when a listener is
                    // set.
                    dismiss()
                    listener?.let { readerListener ->
                        val viewPager =
                            (readerListener.binding as ReaderBinding).htmlReaderViewPager
                        ReaderActivity.scrollToPage(viewPager, viewPager.currentItem + move, false)
                    }
                }
            }
            // The value is typed Void?, so it can only be null and is used just for logging.
            16 -> (p1 as Void?).let { _ ->
                (target as PromptLauncher).run {
                    log("launchReviewFlow successful: %s", p1)
                    val state = reviewState
                    // The displayed count is stored one higher, and the request time is stored in
                    // epoch milliseconds.
                    state.preferences.edit {
                        putLong(
                            "pref_in_app_review_display_count",
                            state.displayCount + 1L
                        )
                        putLong("pref_in_app_review_last_request", System.currentTimeMillis())
                    }
                }
            }
            17, 18 -> handleResult(p1 as Outcome)
            else -> bindQuery(p1 as SqlPreparedStatement)
        }
    }

    /**
     * Parameter indices start at 0 and follow the order of the placeholders in the statement.
     */
    fun bindQuery(query: SqlPreparedStatement): Unit = when (kind) {
        0 -> (target as StringQueryParams).let {
            query.bindString(index = 0, it.value)
        }
        1 -> (target as StringLongQueryParams).let {
            query.bindString(index = 0, it.text)
            query.bindLong(index = 1, it.number)
        }
        2 -> (target as TwoStringsLongQueryParams).let {
            query.bindString(index = 0, it.first)
            query.bindString(index = 1, it.second)
            query.bindLong(index = 2, it.number)
        }
        3 -> (target as LongQueryParams).let {
            query.bindLong(index = 0, it.number)
        }
        // Kinds 4 and 6 bind exactly as kind 1 does.
        4, 6 -> (target as StringLongQueryParams).let {
            query.bindString(index = 0, it.text)
            query.bindLong(index = 1, it.number)
        }
        5 -> (target as TwoStringsQueryParams).let {
            query.bindString(index = 0, it.first)
            query.bindString(index = 1, it.second)
        }
        7 -> ((target as DatabaseQuery<*>).arguments as String?).let {
            query.bindString(index = 0, it)
        }
        // Each element is bound at its own position, so ["a", "b"] binds "a" at 0 and "b" at 1;
        // elements must be strings or null.
        20 -> ((target as DatabaseQuery<*>).arguments as Collection<*>).forEachIndexed { index, text ->
            query.bindString(index = index, text as String?)
        }
        // Kind 22 below binds the same way as these kinds.
        21, 23, 24, 25, 27 -> (target as TextQueryParams).let {
            query.bindString(index = 0, it.value)
        }
        22 -> (target as TextQueryParams).let {
            query.bindString(index = 0, it.value)
        }
        26 -> (target as StringTwoLongsQueryParams).let {
            query.bindString(index = 0, it.text)
            query.bindLong(index = 1, it.first)
            query.bindLong(index = 2, it.second)
        }
        // Arguments are cast to String?, so a null argument is bound as null.
        28 -> ((target as DatabaseQuery<*>).arguments as String?).let {
            query.bindString(index = 0, it)
        }
        else -> (target as TwoStringsQueryParams).let {
            query.bindString(index = 0, it.first)
            query.bindString(index = 1, it.second)
        }
    }

    /**
     * Kind 17 drives ContactActivity; every other kind, which is 18 when called through invoke,
     * drives FormActivity.
     */
    fun handleResult(result: Outcome) {
        when (kind) {
            17 -> if (result.value is ResultChecks.Failure) {
                (target as ContactActivity).run {
                    binding?.contactProgress?.hide()
                    // The shown toast is kept in the activity's toast field.
                    Toast.makeText(this, R.string.contact_error_fetch_form_issues, Toast.LENGTH_SHORT).also {
                        it.show()
                        toast = it
                    }
                }
            } else {
                (target as ContactActivity).run {
                    binding?.contactProgress?.hide()
                    val contact = result.value as APIResult?
                    title = contact?.label
                    // A null result or a null message list clears the subject list.
                    val messages = contact?.messages ?: emptyList()
                    val items = subjectAdapter.items
                    // The list contents are replaced in place, and then the whole adapter is
                    // refreshed.
                    items.clear()
                    items.addAll(messages)
                    subjectAdapter.notifyDataSetChanged()
                }
            }
            else -> if (result.value !is ResultChecks.Failure && result.value as Boolean) {
                (target as FormActivity).run {
                    Toast.makeText(this, R.string.contact_message_sent, Toast.LENGTH_SHORT).also {
                        it.show()
                        toast = it
                    }
                    // RESULT_OK is set before finish so that it reaches the calling screen.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                (target as FormActivity).run {
                    // isSending is cleared on failure before the error toast is shown.
                    isSending = false
                    Toast.makeText(this, Outcome.exceptionOf(result.value)?.message, Toast.LENGTH_SHORT).also {
                        it.show()
                        toast = it
                    }
                }
            }
        }
    }

    fun handleViewState(viewState: PageState) {
        when (kind) {
            // Kind 8; kind 11 is handled next, and every other kind, which is 15 through invoke,
            // goes to PdfFragment.
            8 -> (target as AllMagsViewHolder).run {
                setLoadingVisible(viewState is PageState.Progress)
            }
            11 -> (target as DeviceListFragment).run {
                // The !! throws if the view binding has already been released.
                val binding = viewBinding!!

                if (viewState.isLoading)
                    binding.progressBar.show()
                else
                    binding.progressBar.hide()

                if (viewState.isError)
                    // The snackbar appears only when a host activity is available.
                    hostActivity()?.let { activity ->
                        val snackBar = Snackbar.make(
                            binding.container,
                            R.string.devices_error,
                            Snackbar.LENGTH_LONG
                        )
                        activity.showSnackbar(snackBar, false)
                    }
            }
            else -> (target as PdfFragment).run {
                val binding = viewBinding!!

                if (viewState.isLoading)
                    binding.progressBar.show()
                else
                    binding.progressBar.hide()

                // Only Data states carry a document to render; other states just toggle the
                // progress bar.
                if (viewState is PageState.Data) {
                    (viewState.data as Document?)?.let { document ->
                        val (payload, type) = when (document) {
                            is PdfDocument -> document.sources to RenderType.Pdf
                            is ImageDocumentList -> document.items.mapNotNull { it.uri } to RenderType.Pdf
                            is ImageDocument -> listOf(document.source) to RenderType.Picture
                        }

                        val data = payload as List<*>
                        // If no renderer is registered for the type, nothing is attached.
                        renderers[type]?.attach(data)
                    }
                }
            }
        }
    }
}
