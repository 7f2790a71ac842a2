/*
 * Exposes MeasurementManager operations as ListenableFuture results for callers that do not use
 * coroutines. Each method starts an async coroutine in a new scope on the default dispatcher and
 * passes it a block object that receives this client and the request arguments. FutureAdapters
 * then turns the coroutine handle into the returned future.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture

class MeasurementClient(measurementManager: MeasurementManager) {

    val measurementManager: MeasurementManager = measurementManager

    /**
     * Each call builds its own scope, so these coroutines share no parent job, and calls do not
     * cancel one another.
     */
    fun deleteRecords(deletionRequest: DeletionRequest): ListenableFuture<Unit> = FutureAdapters.toListenableResult(Coroutines.async(AppUtils.createScope(DispatcherProvider.defaultDispatcher), null, DeleteRegistrationsBlock(this, deletionRequest, null), 3))

    /**
     * Every read of status starts a new coroutine and returns a new future; nothing is cached.
     */
    val status: ListenableFuture<Int> get() = FutureAdapters.toListenableResult(Coroutines.async(AppUtils.createScope(DispatcherProvider.defaultDispatcher), null, MeasurementStatusBlock(this, null), 3))

    fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit> = FutureAdapters.toListenableResult(Coroutines.async(AppUtils.createScope(DispatcherProvider.defaultDispatcher), null, RegisterSourceBlock(this, attributionSource, event, null), 3))

    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> = FutureAdapters.toListenableResult(Coroutines.async(AppUtils.createScope(DispatcherProvider.defaultDispatcher), null, RegisterTriggerBlock(this, trigger, null), 3))

    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit> = FutureAdapters.toListenableResult(Coroutines.async(AppUtils.createScope(DispatcherProvider.defaultDispatcher), null, RegisterWebSourceBlock(this, request, null), 3))

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> = FutureAdapters.toListenableResult(Coroutines.async(AppUtils.createScope(DispatcherProvider.defaultDispatcher), null, RegisterWebTriggerBlock(this, request, null), 3))
}
