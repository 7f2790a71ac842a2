/*
 * Collects source and emits one transformed value for each value it receives. Every kind takes the
 * one else branch, which turns purchases into the downloaded issues that match their products.
 */
package unnamed

import com.android.billingclient.api.Purchase
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** [source]'s values transformed by the branch [kind] over [target]. */
class TransformedFlow(val kind: Int, val source: Flow<*>, val target: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { value ->
        when (kind) {
            // Purchases to the bought issues the magazine database holds.
            else -> {
                // target must be a PurchasedMagViewModel and each value a list of Purchase, or the
                // casts throw ClassCastException.
                val viewModel = target as PurchasedMagViewModel
                // Gathers every product id of every purchase: two purchases with one product each
                // give a two-item list.
                val products = (value as List<*>).flatMap { (it as Purchase).products }
                val queries = viewModel.blissDB.issueQueries
                // The query runs on the IO dispatcher. Its list is emitted back on the collector's
                // own context, as Flow requires.
                collector.emit(withContext(kotlinx.coroutines.Dispatchers.IO) { queries.select_by_products(products, DownloadedIssueMapper).executeAsList() })
            }
        }
    }
}
