package com.telsanex.avengers.kiosk.ui.purchased

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.milibris.prisma.hbr.R
import unnamed.BaseIssueListFragment
import unnamed.DeleteMagDialog
import unnamed.DeletePurchasedIssueTask
import unnamed.FragmentListBinding
import unnamed.FunctionObserver
import unnamed.IssueDiffCallback
import unnamed.IssueListItem
import unnamed.DeleteMagClickHandler
import unnamed.MagListAdapter
import unnamed.PurchaseCallback
import unnamed.SubmitListCallback
import unnamed.TrackingAction
import unnamed.TrackingBundle
import unnamed.TrackingScreen
import unnamed.findActivity
import unnamed.getParcelableCompat
import unnamed.launch
import unnamed.viewModelScope

class PurchasedMagFragment : BaseIssueListFragment(), PurchaseCallback {

    private val viewModel: PurchasedMagViewModel by viewModels()

    @StringRes
    override val emptyMessageRes: Int = R.string.no_purchased_mag

    override fun deleteMag(mag: IssueListItem) {
        // Deletion runs in the view model's scope, so it keeps going if this fragment's view is
        // recreated.
        viewModel.viewModelScope.launch(block = DeletePurchasedIssueTask(viewModel, mag, null))
    }

    private var adapter: MagListAdapter? = null
    internal var deleteDialog: DeleteMagDialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed with the view, so the dialog does not outlive the activity it was opened in.
        deleteDialog?.dialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The item is saved only while the dialog is actually showing. That way a restore reopens
        // it only if the user had not yet answered.
        deleteDialog?.takeIf { it.dialog?.isShowing == true }?.let { outState.putParcelable(ITEM_TO_DELETE, it.mag) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // This screen name identifies this list in tracking events.
        tracking = TrackingAction(TrackingBundle(TrackingScreen(context.findActivity(), "userlist/purchased_mag")))

        val adapter = MagListAdapter(R.layout.cell_purchased_mag, DeleteMagClickHandler(this, 2), IssueDiffCallback)
        (binding!! as FragmentListBinding).recyclerView.adapter = adapter
        viewModel.purchasedMags.observe(viewLifecycleOwner, FunctionObserver(11, SubmitListCallback(adapter, 2)))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without saved state, or without a pending deletion, there is no dialog to reopen.
        if (savedInstanceState == null || !savedInstanceState.containsKey(ITEM_TO_DELETE)) return
        // If the saved item cannot be read back, no dialog is shown.
        val mag = getParcelableCompat(savedInstanceState, ITEM_TO_DELETE, IssueListItem::class.java) ?: return
        deleteDialog = DeleteMagDialog(requireContext(), mag, this)
            .also { it.show() }
    }

    private companion object {
        private const val ITEM_TO_DELETE = "ITEM_TO_DELETE"
    }
}
