/*
 * Shows a reader article in a WebView inside a touch-intercepting container. The binding is built
 * by hand. After the view is created, the view model is tied to the view lifecycle, and the
 * container is padded to the window's visible frame. Single taps, content and display state are
 * routed to callbacks, and an analytics tracker is built from the arguments. Pause and resume are
 * forwarded to the WebView, and the listener is held only while the fragment is attached to a
 * context implementing ReaderArticleListener.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.baseui.components.view.TouchInterceptorView

class ReaderArticleFragment : BaseBindingFragment<FragmentReaderArticleBinding>(), ReaderPage {

    private var listener: ReaderArticleListener? = null

    lateinit var router: ArticleViewModelFactory

    private val viewModel: Lazy<ReaderArticleViewModel> = viewModels { ViewModelInitializer(19, this).createViewModelFactory() }


    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentReaderArticleBinding {
        val view = inflater.inflate(R.layout.fragment_reader_article, root, false)
        // id always holds the view being looked up, so the exception names the first missing view:
        // the container, or else the WebView.
        var id = R.id.articleContainer
        val articleContainer = view.findViewById<TouchInterceptorView?>(R.id.articleContainer)
        if (articleContainer != null) {
            id = R.id.readerWebView
            val readerWebView = view.findViewById<WebView?>(R.id.readerWebView)
            if (readerWebView != null) {
                return FragmentReaderArticleBinding(view as NestedScrollView, articleContainer, readerWebView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelValue = viewModel.value
        // Registering on viewLifecycleOwner rather than the fragment scopes this observer to the
        // view's lifetime, which ends before the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(ViewModelLifecycleObserver(1, viewModelValue))

        binding!!.let {

            val webviewClient = ReaderWebViewClient(requireContext())

            it.readerWebView.webViewClient = webviewClient

            // Pad the article container so its content starts below the top of the window's visible frame
            val rect = Rect()
            // rect.top is the top of the visible frame, so this is how far the content is pushed
            // down.
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
            it.articleContainer.setPadding(
                it.articleContainer.paddingLeft,
                rect.top,
                it.articleContainer.paddingRight,
                it.articleContainer.paddingBottom
            )
        }

        binding!!.articleContainer.setOnSingleTapListener(TapListener(9, this))

        viewModel.value.content.observe(viewLifecycleOwner, FunctionObserver(6, WebViewSetupFunction(this, 0)))
        viewModel.value.displayState.observe(viewLifecycleOwner, FunctionObserver(6, WebViewSetupFunction(this, 1)))

        //stats
        val appContext = view.context
        val id = arguments?.getString("id") ?: ""
        val title = arguments?.getString("title") ?: ""
        val number = arguments?.getInt("number") ?: 0
        val articleId = arguments?.getString("article") ?: ""
        // Missing arguments fall back to an empty string or 0. For example, title "Issue" with
        // number 12 gives "Issue - n12", tracked as "reader-article/Issue - n12".
        val name = title + " - n" + number
        val analyticsTracker = AnalyticsTracker(appContext.findActivity(), "reader-article/" + name)
        val trackingBundle = TrackingBundle(analyticsTracker)
        trackingAction = InitializedValue(trackingBundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new factory is created on every attach.
        router = ArticleViewModelFactory()
        // Contexts that do not implement the interface leave listener null.
        if (context is ReaderArticleListener) {
            this.listener = context
        }
    }

    override fun onDestroyView() {
        binding!!.let {

            // The click listener is cleared before super runs, while the binding still exists.
            it.readerWebView.setOnClickListener(null)
        }

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onPause() {
        super.onPause()
        val webView = binding!!.readerWebView
        // The WebView pauses and resumes with the fragment.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        val webView = binding!!.readerWebView
        webView.onResume()
    }


    companion object {
        const val REQUEST_CODE = 0
    }
}
