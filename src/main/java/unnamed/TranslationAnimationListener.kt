/*
 * Restores a view's translation when its move animation ends and, on cancel, tags the moving view
 * with where the view stopped. Android calls onAnimationCancel before onAnimationEnd, so the tag
 * is computed from the live translation before onAnimationEnd puts the start values back. The
 * listener also serves as the transition's listener, and only the end callback acts.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.transition.Transition
import android.view.View

/**
 * Ends a translation move: when it ends or the transition is cancelled, the view's translation is
 * reset and the position it reached is tagged on the moving view, so an interrupted move resumes
 * from there.
 */
class TranslationAnimationListener(
    private val view: View, private val movingView: View, private val terminalX: Int, private val terminalY: Int,
    private val startTranslationX: Float, private val startTranslationY: Float,
) : AnimatorListenerAdapter(), Transition.TransitionListener {
    override fun onAnimationEnd(animation: Animator) {
        view.translationX = startTranslationX
        view.translationY = startTranslationY
    }

    override fun onAnimationCancel(animation: Animator) {
        // The tag holds the rounded end position plus the translation still applied; for example,
        // terminalX 100 and translationX -30.4 give 69.6, which rounds to 70.
        movingView.setTag(com.milibris.prisma.hbr.R.id.transitionPosition, intArrayOf(
            Math.round(terminalX + view.translationX), Math.round(terminalY + view.translationY)))
    }

    /**
     * Detaching when the transition ends keeps this listener from firing on later runs of the same
     * transition; the empty let turns removeListener's result into Unit.
     */
    override fun onTransitionEnd(transition: Transition) = transition.removeListener(this).let { }
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
