package unnamed

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cancels the job of the previous item and keeps the current one.
 */
suspend fun cancelPrevious(previous: ScopedItem, current: ScopedItem): ScopedItem {
    (previous.scope.job as Job).cancel(null)
    // The cast throws if the previous job is not a CancellableJob. The previous job is cancelled
    // before the current item is returned.
    return current
}

/**
 * Emits the first state that is not [EmptyFlowState], or [EmptyFlowState] if there is none.
 */
suspend fun FlowCollector<FlowState>.emitFirstNonEmpty(states: Array<FlowState>) {
    emit(states.firstOrNull { it != EmptyFlowState } ?: EmptyFlowState)
}

/**
 * Emits the first preferred state, else the first secondary one, else the first default one.
 * Nothing is emitted if none matches.
 */
suspend fun FlowCollector<SelectableState>.emitPreferredState(states: Array<SelectableState>) {
    // All three scans always run. Preferred wins over secondary, which wins over default.
    val preferred = states.firstOrNull { it.isPreferred }
    val secondary = states.firstOrNull { it.isSecondary }
    val fallback = states.firstOrNull { it is DefaultSelectableState }
    val selected = preferred ?: secondary ?: fallback
    if (selected != null) {
        emit(selected)
    }
}

/**
 * Emits [PreferredState] if present, else the first [FallbackState],
 * else the first state that is not [SkippedState] (or the last one if all are skipped).
 */
suspend fun FlowCollector<CombinedState>.emitCombinedState(states: Array<CombinedState>) {
    val preferred = states.firstOrNull { it == PreferredState }
    val fallback = states.firstOrNull { it is FallbackState }
    // reduce keeps the first non-skipped state, or the last one if all are skipped. It runs before
    // the choice is made, so an empty array throws even though nothing would be emitted from it.
    val reduced = states.reduce { acc, next -> if (acc == SkippedState) next else acc }
    emit(preferred ?: fallback ?: reduced)
}

suspend fun FlowCollector<SessionPreferences>.createCatchRethrow(e: Throwable) {
    // Only IOException is replaced by SessionPreferences(true); other errors propagate.
    if (e is IOException) {
        emit(SessionPreferences(true))
    } else {
        throw e
    }
}

internal suspend fun FlowCollector<SessionPreferences>.catchMain(
    e: Throwable,
) {
    // Unlike createCatchRethrow, every error is logged and replaced by SessionPreferences(true).
    Log.e("FirebaseSessionsRepo", "Error reading stored session data.", e)
    emit(SessionPreferences(true))
}

suspend fun <T> bottomNavMerge(firstList: List<T>, secondList: List<T>): List<T> {
    return buildList {
        if (firstList.isNotEmpty()) {
            addAll(firstList)
        }
        if (secondList.isNotEmpty()) {
            addAll(secondList)
        }
    }
}

fun currentIssue(issueWithRight: Issue, userRightsState: UserRightsState) = CurrentIssueWithRightState(issueWithRight, userRightsState)

/**
 * Headlines always comes before LatestIssues; an empty list results when both inputs are empty.
 */
suspend fun userMergeTabs(headlines: List<*>, latestIssues: List<*>) = arrayListOf<Tab>().apply {
    if (headlines.isNotEmpty()) {
        add(Tab.Headlines)
    }
    if (latestIssues.isNotEmpty()) {
        add(Tab.LatestIssues)
    }
}
