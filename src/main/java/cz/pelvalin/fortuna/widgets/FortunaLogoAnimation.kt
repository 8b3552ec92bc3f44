/*
 * Draws a splash logo: a brand-coloured background, a white dot whose radius pulses, and a thick
 * black ring that unwinds and rewinds around the dot. One shared listener chains three animators:
 * the fade-out shrinks the dot to nothing, then the two-phase rotation set repeats while no finish
 * is requested, and the fade-in regrows the dot before the finish callback runs. startAnimation
 * begins the chain, and onBoundsChange must run before drawing so that centre, radii and stroke
 * width are set.
 */
package cz.pelvalin.fortuna.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import cz.pelvalin.fortuna.ro.R
import melnotro.util.dpToPx

class FortunaLogoAnimation(context: Context) : Drawable() {

    companion object

    private var centerX = 0f
    private var centerY = 0f
    private var arcRadius = 0f
    private var baseStroke = 0f
    /**
     * Set by runWhenFinished while an animator is running; each animator end checks it to route to
     * the fade-in, and it is cleared before the callback so the callback runs once per request.
     */
    private var finishPending = false
    private val defaultSize = context.dpToPx(160)

    /**
     * A non-positive resource value becomes 1000 ms and is then halved, because the rotation set
     * plays two animators of this length back to back; 1000 gives 500 ms each, so one full cycle
     * lasts the resource value.
     */
    private val rotationDuration = (context.resources.getInteger(
        R.integer.splashScreenProgressDuration
    ).toLong().let { if(it <= 0) 1000L else it }) shr 1

    /**
     * A non-positive resource value falls back to 160 ms.
     */
    private val fadeDuration = context.resources.getInteger(
        R.integer.splashScreenStartEndDuration
    ).toLong().let { if (it <= 0) 160L else it }

    private var dotRadius = 1f
    private var arcStartAngle = -90f
    private var arcSweep = 360f
    private val arcBounds = RectF()

    /**
     * Only logs; runWhenFinished replaces it.
     */
    private var finishCallback: () -> Unit = {Log.d("SPLASH", "finished with default callback") }

    // Chains the animations: fade out -> rotation (repeated) -> fade in, and finishes once a finish was requested
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {

        // Time of the previous rotation end, first set when the listener is created.
        private var lastUpdateTime = System.currentTimeMillis()

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            if (animation == fadeOutAnimator) {
                if (finishPending) {
                    fadeInAnimator.start()
                } else {
                    rotationSet.start()
                }

            } else if (animation == fadeInAnimator) {
                if (finishPending) {
                    finishPending = false
                    finishCallback.invoke()
                } else {
                    fadeOutAnimator.start()
                }

            } else if (animation == rotationSet) {
                if (finishPending) {
                    fadeInAnimator.start()
                } else {
                    // Restart the rotation only if the previous cycle ended at least 100 ms ago
                    val time = System.currentTimeMillis()
                    if (time - lastUpdateTime >= 100) {
                        rotationSet.start()
                    }
                    lastUpdateTime = time
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Scales the dot by the animated value, so with baseStroke 40 a value of 0.5 gives radius 20;
     * fade-out runs 1 to 0 and fade-in runs 0 to 1.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
        dotRadius = baseStroke * (animator.animatedValue as Float)
        invalidateSelf()
    }

    private val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(fadeDuration).apply {
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener(updateListener)
        addListener(animatorListener)
    }

    private val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(fadeDuration).apply {
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener(updateListener)
        addListener(animatorListener)
    }

    private val rotationSet = AnimatorSet().apply {
        // The start angle moves from -90 toward 270 while the sweep shrinks by the same amount, so
        // the arc's end stays at the top and the arc unwinds; at 180 the start is 90 and the sweep
        // is 180.
        val anim1 = ValueAnimator.ofFloat(0f, 360f).setDuration(rotationDuration).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val fraction = animatedValue as Float
                arcStartAngle = fraction - 90
                arcSweep = 360 - fraction
                invalidateSelf()
            }
        }
        // Regrows the arc clockwise from the top, with the sweep going from 0 to 360.
        val anim2 = ValueAnimator.ofFloat(0f, 360f).setDuration(rotationDuration).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                arcStartAngle = -90f
                arcSweep = animatedValue as Float
                invalidateSelf()
            }
        }
        playSequentially(anim1, anim2)
        addListener(animatorListener)
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.BUTT
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.brand)
        style = Paint.Style.FILL
    }

    /**
     * Drawn in this order, so the arc paints over the dot and both paint over the background.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, backgroundPaint)
        canvas.drawCircle(centerX, centerY, dotRadius, dotPaint)
        canvas.drawArc(arcBounds, arcStartAngle, arcSweep, false, strokePaint)
    }

    /**
     * If no animator is running, the callback runs at once; otherwise it waits until the fade-in
     * finishes.
     */
    fun runWhenFinished(callback: () -> Unit) {
        finishCallback = callback
        if (isAnimating()) {
            finishPending = true
        } else {
            finishPending = false
            finishCallback.invoke()
        }
    }

    /**
     * The listener is detached before end() so that ending the animators does not trigger the
     * chain in onAnimationEnd; it is then re-attached for the next start.
     */
    fun resetAnimators() {
        fadeOutAnimator.removeListener(animatorListener)
        fadeInAnimator.removeListener(animatorListener)
        rotationSet.removeListener(animatorListener)
        fadeOutAnimator.end()
        fadeInAnimator.end()
        rotationSet.end()
        fadeOutAnimator.addListener(animatorListener)
        fadeInAnimator.addListener(animatorListener)
        rotationSet.addListener(animatorListener)
    }

    fun startAnimation() {
        resetAnimators()
        fadeOutAnimator.start()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The smallest of width, height and defaultSize. For a 400x300 box this gives 300, a
        // stroke of 75 and a radius of 112.5. The ring's outer edge then lies at 0.5*size and its
        // inner edge at 0.25*size, so the full-size dot exactly fills the hole.
        val size = minOf(minOf(bounds.width(), bounds.height()), defaultSize)
        baseStroke = 0.25f * size
        arcRadius = 0.375f * size
        strokePaint.strokeWidth = baseStroke
        centerX = bounds.centerX().toFloat()
        centerY = bounds.centerY().toFloat()
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius)
        // Resets the drawn state to a full ring and a full dot, whatever the animators last set.
        arcStartAngle = -90f
        arcSweep = 360f
        dotRadius = baseStroke
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Applies the same alpha to all three paints.
     */
    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        dotPaint.alpha = alpha
        backgroundPaint.alpha = alpha
        invalidateSelf()
    }

    override fun getIntrinsicHeight() = defaultSize

    override fun getIntrinsicWidth() = defaultSize

    override fun getOpacity() = PixelFormat.OPAQUE

    /**
     * True while any one of the three animators is running.
     */
    fun isAnimating() = fadeOutAnimator.isRunning || fadeInAnimator.isRunning || rotationSet.isRunning
}
