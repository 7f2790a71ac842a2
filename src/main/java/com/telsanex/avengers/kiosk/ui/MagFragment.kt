/*
 * Shows one kiosk issue. MagViewModel supplies uiState, current (the issue with the user's
 * rights), marks (downloaded and favourite flags) and lastIssues, and onViewCreated binds each to
 * MagBinding views. Actions get the shown issue from viewModel.onIssue or current, call the
 * repository or billing from viewModelFactory, then call reread so current and marks refresh the
 * views. viewModelFactory is set in onAttach, and binding lives from onCreateView to
 * onDestroyView, so the private helpers only work while the view exists.
 */
package com.telsanex.avengers.kiosk.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.ui.all.AllMags.Target
import androidx.lifecycle.lifecycleScope
import com.telsanex.data.model.magazine.Magazine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import unnamed.AllMagsFragmentArgs
import unnamed.AppLog
import com.telsanex.bliss.ui.reader.ReaderActivity
import unnamed.CaseDispatchFunction
import unnamed.MagazineDetails
import unnamed.OpenMagazine
import java.time.LocalDate
import unnamed.FlowTransform
import unnamed.FlowTransformLambda
import unnamed.MagazinePresenter
import unnamed.MagazineRepositoryImpl
import unnamed.MagazineStateHolder
import unnamed.ResultHandler
import unnamed.Issue
import unnamed.MagArgs
import unnamed.MagBinding
import unnamed.MagViewModel
import unnamed.MagsViewModelFactory
import unnamed.PurchaseCoroutine
import unnamed.ScreenBinding
import unnamed.UserRightsState
import unnamed.ViewModelInitializer
import unnamed.gone
import unnamed.visible

/** The kiosk: an issue with the user's rights on it, its actions, and the title's last issues. */
class MagFragment : Fragment() {
    /**
     * Kept as the lazy holder, not delegated: the arguments are only read from the fragment's
     * bundle when .value is accessed.
     */
    val magArgs = navArgs<MagArgs>()
    /**
     * Assigned in onAttach, so it is ready before any view exists; the actions use its repository
     * and its inAppHelper's billingManager.
     */
    lateinit var viewModelFactory: MagsViewModelFactory
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no views after
     * they are destroyed.
     */
    var binding: ScreenBinding? = null

    /** What the share menu shares: the magazine shown. */
    var mCurrentDatas: unnamed.ShareAction? = null

    /**
     * Returns null and does nothing when the fragment is not attached, since activity is null
     * then.
     */
    fun refreshShareMenu() = activity?.invalidateOptionsMenu()

    /**
     * The factory lambda runs only when the view model is first created; the view model is scoped
     * to this fragment.
     */
    val viewModel: MagViewModel by viewModels { ViewModelInitializer(6, this).createViewModelFactory() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = MagsViewModelFactory.of(context)
    }

    /**
     * Stores the inflated binding in the field and returns its root as the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MagBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This non-null local is what the listeners below capture, so they keep using the views of
        // this view's lifetime.
        val binding = binding as MagBinding
        binding.lastMagsRV.layoutManager = LinearLayoutManager(requireContext())
        // Loading toggles the progress bar, and an error writes its message into the rights text.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state.isLoading) binding.progressBar.visible() else binding.progressBar.gone()
            if (state.isError) binding.rightsTV.setText(R.string.error_fetching_mag_detail)
        }
        viewModel.current.observe(viewLifecycleOwner) { current ->
            val rights = current.userRightsState
            binding.currentIssueTV.text = current.issueWithRight.label
            // The rights text is picked by ordinal, so R.array.mag_rights must list one entry per
            // UserRightsState constant in declaration order; for example, the third constant shows
            // entry 2.
            binding.rightsTV.text = resources.getStringArray(R.array.mag_rights)[rights.ordinal]
            // Download is enabled only when the rights allow reading, and the buy button shows
            // only for Locked.
            binding.downloadBtn.isEnabled = rights.canRead
            if (rights == UserRightsState.Locked) binding.buyBtn.visible() else binding.buyBtn.gone()
            // The issue's detail: title, date, cover and its actions, as the magazine page shows it.
            val issue = current.issueWithRight
            // marks must already hold a value whenever current emits, because the !! throws
            // otherwise.
            val (downloaded, favorite) = viewModel.marks.value!!
            binding.downloadBtn.setText(if (downloaded) R.string.downloaded_magazine else R.string.download)
            // The first id is the store product id when there is one, else the issue id; an issue
            // without a product id therefore passes its own id twice.
            val magazine = Magazine(issue.storeProductId ?: issue.id, issue.id).apply {
                isDownloaded = downloaded
                isBookmarked = favorite
                title = issue.title.name
                number = issue.number.toInt()
                // A release date that LocalDate.parse cannot read becomes null instead of failing
                // the bind.
                releaseDate = runCatching { LocalDate.parse(issue.releaseDate) }.getOrNull()
                coverUrl = issue.cover
                ratio = issue.formatRatio.toFloat()
                // Any extract value above 0 sets hasExtract: 3 gives true and 0 gives false.
                hasExtract = issue.extract > 0
            }
            // Runs on every emission of current, so the detail follows each reread after a
            // download, favourite or purchase.
            CaseDispatchFunction(1, this, view)(OpenMagazine(MagazineDetails(magazine, rights.canRead)))
        }
        viewModel.lastIssues.observe(viewLifecycleOwner) { issues ->
            if (issues.isEmpty()) binding.lastMagsTitleTV.gone() else binding.lastMagsTitleTV.visible()
            binding.lastMagsRV.adapter = IssuesAdapter(issues)
        }
        binding.allIssuesBtn.setOnClickListener {
            // Does nothing until an issue has been shown.
            val current = viewModel.current.value?.issueWithRight ?: return@setOnClickListener
            // Before titleIds has a value, the list holds only the shown issue's title; title 7,
            // for example, gives [7].
            val titleIds = viewModel.titleIds.value ?: listOf(current.title.id)
            // Passes the title ids, the shown title's id and Target.Brand to the list of all
            // issues.
            findNavController().navigate(R.id.allMagsFragment, AllMagsFragmentArgs(titleIds.toTypedArray(), current.title.id, Target.Brand).toBundle())
        }
        // Each of the user's lists is its own destination in the graph, reached with no arguments.
        binding.downloadsBtn.setOnClickListener { findNavController().navigate(R.id.downloadedMagFragment) }
        binding.purchasesBtn.setOnClickListener { findNavController().navigate(R.id.purchasedMagFragment) }
        binding.favoritesBtn.setOnClickListener { findNavController().navigate(R.id.favoriteMagFragment) }
        binding.lastReadBtn.setOnClickListener { findNavController().navigate(R.id.lastReadMagFragment) }
        // A purchase the store reports changes the rights: they are read again.
        viewModelFactory.inAppHelper.billingManager.purchasesUpdated.observe(viewLifecycleOwner) { viewModel.onIssue { viewModel.reread(it.id) } }
        binding.downloadBtn.setOnClickListener { download() }
        binding.buyBtn.setOnClickListener { buy() }
        binding.favoriteBtn.setOnClickListener { toggleFavorite() }
        // The detail's actions, whose texts and states CaseDispatchFunction kind 1 sets.
        binding.subscribe.setOnClickListener {
            val current = viewModel.current.value ?: return@setOnClickListener
            // The order of cases matters. A readable issue opens the reader even when it has a
            // product id. A locked issue with a product id is bought, and one without goes to the
            // subscription screen.
            when {
                current.userRightsState.canRead -> read()
                current.issueWithRight.storeProductId != null -> buy()
                else -> findNavController().navigate(R.id.subscription)
            }
        }
        // Once the issue is downloaded, the download toggle only shows it again as it is.
        binding.addToReadList.setOnClickListener { if (viewModel.marks.value!!.first) viewModel.current.value = viewModel.current.value else download() }
        // Shares toggleFavorite with favoriteBtn, so both buttons act on the same flag.
        binding.addFavorites.setOnClickListener { toggleFavorite() }
        // The extract: its pages are loaded, and the reader shows only those.
        binding.btnMagazineReadExtract.setOnClickListener {
            // The reader starts only after downloadExtract has returned, with the issue id and 1.
            viewModel.onIssue {
                viewModelFactory.repository.downloadExtract(it.id)
                startActivity(ReaderActivity.intent(requireContext(), it.id, 1))
            }
        }
    }

    /** Downloads the shown issue; the button follows the download's progress as the magazine database records it, until it is whole. */
    private fun download(then: () -> Unit = {}) {
        // Captured here so that the presenter below updates this view's download button.
        val binding = binding as MagBinding
        viewModel.onIssue {
            // The Magazine starts marked as saved and downloading, and it is the value the
            // progress flow starts from.
            val mag = Magazine(it.storeProductId ?: it.id, it.id, isSaved = true, isDownloading = true)
            // Each value the flow yields is passed to progress, which MagazinePresenter applies to
            // downloadBtn.
            val progress = ResultHandler(13, MagazinePresenter(binding.downloadBtn, mag))
            val states = FlowTransformLambda(null, MagazineStateHolder(viewModelFactory.repository as MagazineRepositoryImpl), 2)
            // first stops collecting at the first value equal to 100, so the button follows values
            // such as 0, 40, 100 and then stops. The collection belongs to the view's lifecycle
            // and ends with the view.
            viewLifecycleOwner.lifecycleScope.launch { flowOf(mag).transformLatest(states as FlowTransform).first { progress(it); it == 100 } }
            // The download request, the reread and then() run in that order, so then() is called
            // as soon as the request returns, before the progress reaches 100.
            viewModelFactory.repository.download(it.id)
            viewModel.reread(it.id)
            then()
        }
    }

    /** Opens the reader on the shown issue, downloading it first when it is not yet. */
    private fun read() {
        // open reads current with !! at the moment it runs, so an issue must be shown by then.
        val open = { startActivity(ReaderActivity.intent(requireContext(), viewModel.current.value!!.issueWithRight.id)) }
        // marks.first is the downloaded flag: a downloaded issue opens at once, otherwise open is
        // passed to download as its then().
        if (viewModel.marks.value!!.first) open() else download(open)
    }

    /** Asks the store for the shown issue; when the store does not sell it, says that it was not bought. */
    private fun buy() {
        val binding = binding as MagBinding
        // The purchase uses the product id, or the issue id when there is none. A failure is
        // logged and shown in the rights text. A success changes nothing here: the
        // purchasesUpdated observer rereads the rights.
        viewModel.onIssue { issue ->
            PurchaseCoroutine(viewModelFactory.inAppHelper.billingManager, requireActivity(), issue.storeProductId ?: issue.id)()
                .onFailure { AppLog.log("purchase: $it"); binding.rightsTV.setText(R.string.issue_not_bought) }
        }
    }

    /** Adds the shown issue to the favourites, or takes it out. */
    private fun toggleFavorite() = viewModel.onIssue {
        // Writes the opposite of the current favourite mark, so false becomes true, then rereads
        // so marks and the buttons follow.
        viewModelFactory.repository.setFavorite(it.id, !viewModel.marks.value!!.second)
        viewModel.reread(it.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the view is gone while the fragment may live on.
        binding = null
    }

    /** The last issues; tapping one opens it here. */
    inner class IssuesAdapter(val issues: List<Issue>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = issues.size

        /**
         * Every row inflates cell_issue, whose root must be a TextView for the cast in
         * onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_issue, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val issue = issues[position]
            (holder.itemView as TextView).text = issue.label
            holder.itemView.setOnClickListener {
                // Navigates to the kiosk destination again, with MagArgs for the tapped issue's
                // title and id.
                findNavController().navigate(R.id.navigation_kiosk, MagArgs(issue.title.id, issue.id).toBundle())
            }
        }
    }
}
