/*
 * Lets WorkManager build workers through a map from worker class name to provider; a null return
 * tells WorkManager to use its own creation.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/** Creates the workers that the component's worker map names; others are left to WorkManager. */
class AppWorkerFactory(private val factories: Map<String, Any?>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Looks up the class name and gets a factory from its provider; a missing entry gives
        // null, while a provider yielding another type makes the cast throw.
        val factory = (factories[workerClassName] as Provider<*>?)?.get() as SwitchingFactory? ?: return null
        return factory.create(appContext, workerParameters)
    }
}
