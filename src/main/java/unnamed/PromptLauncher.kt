/*
 * Asks for the in-app review as soon as the launcher is built. The init block checks PromptRules,
 * requests a review flow and then launches it on the activity. Only a launch that succeeds calls
 * recordShown, so a launch that fails or is cancelled neither counts nor restarts the waiting
 * interval.
 */
package unnamed

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** Asks the store's in-app review for [activity] when [rules] allow it, and records each display. */
class PromptLauncher(
    activity: Activity,
    rules: PromptRules,
    manager: ReviewManager = ReviewManagerFactory.create(activity),
) {
    /** The rules' state, which ResultHandler kind 16 updates as a display's success callback. */
    val reviewState: PromptRules = rules

    fun log(message: String, vararg args: Any?) = ReviewLogger("InAppReview").log(message, *args)

    init {
        if (rules.shouldPrompt()) {
            val logger = ReviewLogger("InAppReview")
            val callbacks = ReviewFlowCallbacks(logger)
            // One callbacks object handles the request's failure and the launch's cancel or
            // failure.
            manager.requestReviewFlow().addOnSuccessListener { info ->
                manager.launchReviewFlow(activity, info)
                    .addOnSuccessListener {
                        logger.log("launchReviewFlow successful")
                        rules.recordShown()
                    }
                    .addOnCanceledListener(callbacks)
                    .addOnFailureListener(callbacks)
            }.addOnFailureListener(callbacks)
        }
    }
}
