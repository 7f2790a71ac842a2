/*
 * Handles the response to one photo-staging Graph request. The staged uri goes into results at
 * this callback's index, and any error goes into the uploader's errors at the same index. Either
 * way the latch is counted down once, so a waiter can then read both arrays.
 */
package unnamed

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.util.concurrent.CountDownLatch

class PhotoStagingCallback(
    val results: Array<String?>,
    val index: Int,
    val uploader: PhotoUploader,
    val latch: CountDownLatch,
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            val error = response.error
            if (error != null) {
                throw FacebookGraphResponseException(
                    response,
                    error.errorMessage ?: "Error staging photo.",
                )
            } else {
                val json = response.jsonObject ?: throw FacebookException("Error staging photo.")
                // A missing or empty uri counts as a failure, the same as an error response.
                val uri = json.optString("uri").ifEmpty { throw FacebookException("Error staging photo.") }
                results[index] = uri
            }
        } catch (ex: Exception) {
            uploader.errors[index] = ex
        }
        // This runs outside the try, so a failed response still releases the waiter.
        latch.countDown()
    }
}
