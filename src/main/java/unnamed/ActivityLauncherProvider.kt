package unnamed

/** A screen that lends its activity-result launcher, e.g. to start the sign-up. */
interface ActivityLauncherProvider {
    fun provideActivityLauncher(): ResultLauncher
}
