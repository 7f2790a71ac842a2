/*
 * Re-exposes AndroidX lifecycle helpers and the coroutine extensions of SQLDelight in this
 * package. They are imported under aliases, so each wrapper calls the library function and not
 * itself.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cash.sqldelight.Query
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.asLiveData as toLiveData
import androidx.lifecycle.viewModelScope as scopeOf
import app.cash.sqldelight.coroutines.asFlow as queryFlow
import app.cash.sqldelight.coroutines.mapToList as rowsList
import kotlinx.coroutines.launch as start

/**
 * The library's scope for this view model, cancelled when the view model is cleared.
 */
val ViewModel.viewModelScope: CoroutineScope get() = scopeOf

/**
 * Starts the block in this scope with the scope's own context and the default start.
 */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = start(block = block)

/**
 * Collects the flow while the LiveData has active observers.
 */
fun <T> Flow<T>.asLiveData(): LiveData<T> = toLiveData()

/** The query's results, again each time its tables change. */
fun <T : Any> Query<T>.asFlow(): Flow<Query<T>> = queryFlow()

/**
 * The query runs again on context after each change to its tables, and each run emits the full
 * list of rows.
 */
fun <T : Any> Flow<Query<T>>.mapToList(context: CoroutineContext): Flow<List<T>> = rowsList(context)
