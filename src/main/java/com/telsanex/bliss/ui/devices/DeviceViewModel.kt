/*
 * Loads the account's devices through the first DefaultConnector's API and exposes them as
 * LiveData, with a loading and error state. Loading starts at construction. Removing a device runs
 * the removal and then reloads the whole list in the same background call.
 */
package com.telsanex.bliss.ui.devices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DefaultConnector
import unnamed.PmcSdk

/** The account's devices, from the account API; removing one asks the API and reloads the list. */
class DeviceViewModel : ViewModel() {
    /**
     * Resolved once at construction; first() throws when no DefaultConnector is configured.
     */
    private val api = PmcSdk.instance.config.connectors.filterIsInstance<DefaultConnector>().first().connectorContext.connectorApi
    val devices = MutableLiveData<List<Device>>()
    val state = MutableLiveData(DeviceListState(isLoading = true, isError = false))

    init {
        load()
    }

    private fun load() = request("Devices", emptyMap())

    fun remove(device: Device) = request("RemoveDevice", mapOf("id" to device.id))

    private fun request(operation: String, variables: Map<String, Any?>) {
        state.value = DeviceListState(isLoading = true, isError = false)
        viewModelScope.launch {
            try {
                // Any operation other than Devices runs first and its answer is ignored; the list
                // is always fetched afresh, e.g. remove(device) sends RemoveDevice with {id} and
                // then Devices.
                val list = withContext(Dispatchers.IO) {
                    if (operation != "Devices") api.graphClient.execute(operation, variables, api.store.accessToken)
                    api.graphClient.execute("Devices", emptyMap(), api.store.accessToken).getJSONArray("devices")
                }
                devices.value = (0 until list.length()).map { list.getJSONObject(it) }
                    .map { Device(it.getString("id"), it.getString("name"), it.getString("lastSeen")) }
                state.value = DeviceListState(isLoading = false, isError = false)
            } catch (e: Exception) {
                state.value = DeviceListState(isLoading = false, isError = true)
            }
        }
    }
}
