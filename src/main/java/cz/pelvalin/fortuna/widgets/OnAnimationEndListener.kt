/*
 * Adapts Animator.AnimatorListener to one lambda, which runs when an animation ends; the start,
 * cancel and repeat hooks do nothing.
 */
package cz.pelvalin.fortuna.widgets

import android.animation.Animator

internal class OnAnimationEndListener(
    private val onEnd: () -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
