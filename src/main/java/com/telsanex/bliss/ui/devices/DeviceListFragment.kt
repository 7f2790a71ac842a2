/*
 * Shows the account's devices in a list, under a title that gives their count, and each row can
 * remove its device through DeviceViewModel. The view model's devices LiveData refills the
 * adapter. Its state LiveData drives the progress bar and an error snackbar, shown through the
 * hosting MainActivityImpl. The binding exists only between onCreateView and onDestroyView.
 */
package com.telsanex.bliss.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.ui.main.MainActivityImpl
import unnamed.DeviceAdapter
import unnamed.DeviceListBinding

/** The account's devices: the list, with a remove button on each. */
class DeviceListFragment : Fragment() {
    val viewModel: DeviceViewModel by viewModels()
    var binding: DeviceListBinding? = null
    val viewBinding: DeviceListBinding? get() = binding

    fun hostActivity(): MainActivityImpl? = activity as? MainActivityImpl

    /**
     * Wraps the inflated view in its binding before returning it, so onViewCreated finds binding
     * set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_device_list, container, false).also { binding = DeviceListBinding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        val adapter = DeviceAdapter(viewModel::remove)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Both observers follow viewLifecycleOwner, so they stop at onDestroyView, before binding
        // is cleared.
        viewModel.devices.observe(viewLifecycleOwner) { items ->
            adapter.devices.clear()
            adapter.devices.addAll(items)
            adapter.notifyDataSetChanged()
            binding.devicesTitle.text = getString(R.string.profile_title_devices, items.size)
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.isLoading) binding.progressBar.show() else binding.progressBar.hide()
            // No snackbar appears when the host is not a MainActivityImpl.
            if (state.isError) hostActivity()?.showSnackbar(Snackbar.make(binding.container, R.string.devices_error, Snackbar.LENGTH_LONG), false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
