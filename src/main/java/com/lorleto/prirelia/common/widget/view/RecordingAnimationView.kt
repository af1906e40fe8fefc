/*
 * Builds a layered recording visual: five full-size image layers loaded through Glide at fixed
 * alpha levels, with a bold centred timer label on top of them. Property initializers run from top
 * to bottom, so each layer is created and added to the layout as its property is declared, and the
 * layers stack in that order. Each instance draws four random spin durations. Companion helpers
 * build an endless linear spin and a combined rotate, scale and fade intro for any given view.
 */
package com.lorleto.prirelia.common.widget.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.lorleto.prirelia.R
import kotlin.random.Random

class RecordingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val animatorSet = AnimatorSet()
    /**
     * Seeded with the current time, so two instances created in the same millisecond get the same
     * sequence of durations.
     */
    private val random = Random(System.currentTimeMillis())
    /**
     * Must stay above the wave layers, because createLayerView reads it during their initializers;
     * declared below them, it would still be 0 and the layers would get no margin.
     */
    private val imageMargin = resources.getDimensionPixelOffset(R.dimen.normal_margin)
    /**
     * The upper bound of nextInt is exclusive, so each duration is a whole number of seconds from
     * 4 to 16; a draw of 7 gives 7000 ms.
     */
    private var spinDuration1 = random.nextInt(4, 17) * 1000L
    private var spinDuration2 = random.nextInt(4, 17) * 1000L
    private var spinDuration3 = random.nextInt(4, 17) * 1000L
    private var spinDuration4 = random.nextInt(4, 17) * 1000L
    /**
     * The first layer is fully opaque, and the other four are faint, with alphas from 0.03 to 0.2.
     */
    private val waveLayer1 = createLayerView(context, R.drawable.shape_recording_wave1, 1f)
    private val waveLayer2 = createLayerView(context, R.drawable.shape_recording_wave2, 0.03f)
    private val waveLayer3 = createLayerView(context, R.drawable.shape_recording_wave3, 0.2f)
    private val waveLayer4 = createLayerView(context, R.drawable.shape_recording_wave4, 0.1f)
    private val waveLayer5 = createLayerView(context, R.drawable.shape_recording_wave5, 0.05f)
    /**
     * Added after all five layers, so FrameLayout draws it above them.
     */
    private val timerText = AppCompatTextView(context).apply {
        text = "00:00"
        textSize = 40f
        typeface = android.graphics.Typeface.DEFAULT_BOLD
        setTextColor(context.getColor(R.color.white))
    }.also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }

    /**
     * Adds the view at once, filling the layout minus imageMargin on every side, then lets Glide
     * load the drawable into it; alphaFactor becomes the view's fixed opacity.
     */
    private fun createLayerView(context: Context, imageResourceId: Int, alphaFactor: Float) = AppCompatImageView(context).apply {
        alpha = alphaFactor
    }.also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
            setMargins(imageMargin, imageMargin, imageMargin, imageMargin)
        })
        Glide.with(context)
            .asDrawable()
            .load(imageResourceId)
            .into(it)
    }

    companion object {
        private fun createRotationAnimator(
            view: View,
            duration: Long,
            counterClockwise: Boolean
        ): ObjectAnimator {
            // Starts from the view's current angle, so a view already at 30° spins from 30° to
            // -330° (counterclockwise) before it restarts. The jump back looks seamless because
            // both angles show the same orientation.
            val fromAngle = view.rotation
            val toAngle = fromAngle + 360f * if (counterClockwise) -1 else 1
            return ObjectAnimator.ofFloat(view, View.ROTATION, fromAngle, toAngle).setDuration(duration).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
            }
        }

        private fun createIntroAnimator(
            view: View,
            rotation: Float,
            scale: Float,
            alpha: Float
        ): AnimatorSet {
            // Each animator gets only an end value, so it starts from the view's rotation, scale
            // and alpha as they are when the set starts.
            return AnimatorSet().apply {
                interpolator = LinearInterpolator()
                val rotate = ObjectAnimator.ofFloat(view, View.ROTATION, rotation)
                val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, scale)
                val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale)
                val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha)
                playTogether(rotate, scaleXAnimator, scaleYAnimator, alphaAnimator)
            }
        }
    }
}
