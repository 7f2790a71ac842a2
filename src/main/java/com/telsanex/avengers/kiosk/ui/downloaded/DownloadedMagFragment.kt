/*
 * Lists downloaded issues and lets the user delete one through a confirmation dialog that survives
 * recreation. The current dialog is kept in a field. onSaveInstanceState stores its item only
 * while it is showing, and onViewStateRestored opens a new dialog for that item. onDestroyView
 * dismisses the dialog so it does not outlive the view. The list itself is refilled from the view
 * model's downloads LiveData.
 */
package com.telsanex.avengers.kiosk.ui.downloaded

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication

import unnamed.BaseIssueListFragment
import unnamed.DownloadDeleteDialog
import unnamed.DownloadDeleteListener
import unnamed.DownloadsHelper
import unnamed.FragmentListBinding
import unnamed.Holder
import unnamed.IssueDiffCallback
import unnamed.IssueHelper
import unnamed.IssueListItem
import unnamed.MagListAdapter
import unnamed.MagazineRepository
import unnamed.PageQuery
import unnamed.UserListPath
import unnamed.findActivity
import unnamed.getParcelableCompat

class DownloadedMagFragment : BaseIssueListFragment() {
    lateinit var downloadsHelper: DownloadsHelper

    override val emptyMessageRes: Int = R.string.no_downloaded_mag

    private val viewModel by viewModels<DownloadedMagViewModel>({ this })
    private var deleteDialog: DownloadDeleteDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (context.applicationContext as AvengersApplication).component
        // The helper wraps an IssueHelper built on the repository from the application component;
        // the context's application must be an AvengersApplication, or the cast throws.
        downloadsHelper = DownloadsHelper(IssueHelper(component.magazineRepository.get() as MagazineRepository))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        deleteDialog?.dialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val deleteDialog = deleteDialog
        val dialog = deleteDialog?.dialog

        // A dialog that was already dismissed is not saved, so it is not reopened after
        // recreation.
        if (deleteDialog != null && dialog != null && dialog.isShowing) {
            outState.putParcelable(ITEM_TO_DELETE_KEY, deleteDialog.issueListItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // The downloads list path is resolved against the activity found from the context.
        val downloadedIssues = UserListPath(findActivity(context), "userlist/downloads")

        val query = PageQuery(downloadedIssues)

        adapterHolder = Holder(query)

        // Each click replaces the field with the newest dialog, and only that one is later saved
        // or dismissed.
        val onDeleteClicked = { item: IssueListItem ->
            deleteDialog = DownloadDeleteDialog(
                requireContext(),
                item,
                DownloadDeleteListener(this),
            ).also(DownloadDeleteDialog::show)
        }

        val adapter = MagListAdapter(
            R.layout.cell_downloaded_mag,
            onDeleteClicked,
            IssueDiffCallback,
        )
        (binding!! as FragmentListBinding).list.adapter = adapter

        // The diff callback lets submitList update only the rows whose issues changed.
        viewModel.downloads.observe(viewLifecycleOwner) { issues ->
            adapter.submitList(issues)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A null bundle or a missing key both give null, so no dialog is opened on a first launch.
        val issueToDelete =
            savedInstanceState?.takeIf { it.containsKey(ITEM_TO_DELETE_KEY) }
                ?.getParcelableCompat(ITEM_TO_DELETE_KEY, IssueListItem::class.java)

        if (issueToDelete != null) {
            val context = requireContext()
            deleteDialog = DownloadDeleteDialog(
                context,
                issueToDelete,
                DownloadDeleteListener(this),
            ).also(DownloadDeleteDialog::show)
        }
    }
}

/**
 * The bundle key is shared only by the save and restore methods of this file.
 */
private const val ITEM_TO_DELETE_KEY = "ITEM_TO_DELETE"
