package unnamed

import androidx.navigation.NavOptions

/** NavOptions in the order of its constructor: single top, restore state, pop up to, animations. */
fun NavigationOptions(
    singleTop: Boolean, restoreState: Boolean, popUpTo: Int, popUpToInclusive: Boolean, popUpToSaveState: Boolean,
    enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int,
): NavOptions = NavOptions.Builder().setLaunchSingleTop(singleTop).setRestoreState(restoreState)
    .setPopUpTo(popUpTo, popUpToInclusive, popUpToSaveState).setEnterAnim(enterAnim).setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build()
