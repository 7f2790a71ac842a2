/*
 * Runs each command inside execute, so it finishes, or throws, before execute returns.
 */
package unnamed

import java.util.concurrent.Executor

/** Runs Credential Manager's callbacks; [kind] 3 runs them at once, on the calling thread. */
class CredentialExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
