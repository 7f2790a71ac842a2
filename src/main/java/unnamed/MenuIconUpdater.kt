package unnamed

import com.prismaconnect.android.v4.PrismaConnectActivity

/**
 * Updates the menu icon based on the [MenuState].
 * Animates the icon to the arrow state when the menu is open and to the X state when it is closed.
 *
 * @param activity The activity used to update the menu icon.
 */
internal class MenuIconUpdater(private val activity: PrismaConnectActivity) {

    /**
     * Animates only when the icon is not already in the target state, so repeated calls with the
     * same state start no animation.
     */
    fun update(pendingState: MenuState) {
        when {
            pendingState.isOpen && activity.materiaMenuIcon.state != IconState.ARROW -> {
                activity.materiaMenuIcon.animateTo(IconState.ARROW)
            }
            !pendingState.isOpen && activity.materiaMenuIcon.state != IconState.X -> {
                activity.materiaMenuIcon.animateTo(IconState.X)
            }
        }
    }
}
