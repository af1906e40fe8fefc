/*
 * A custom View that shows a main drawable with a handle and a number of falling item drawables,
 * and lets the user drag the main drawable and have it snap back. startIntroAnimation configures
 * and starts the item fall animators, and their end listener posts messages to AnimationHandler,
 * which either configures an item again or starts the handle animation. The main and handle
 * rectangles are shared by onSizeChanged, the touch handling and several animators, and are always
 * moved together. The firstRun flag is read and cleared from several places and decides which
 * branch each of them takes.
 */
package com.lorleto.prirelia.content.widget.view

import A3.K_2
import Z5.b_2
import com.lorleto.prirelia.R
import listener.RotationEndListener

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * The item count comes from the first styled attribute and defaults to 5.
 */
class IntroduceAnimationView(
    context: Context, attributeSet: AttributeSet?
) : View(context, attributeSet) {

    companion object {
        /**
         * Serves as the index of the first item, the lower bound of random ranges and the left and
         * top clamp edge while dragging.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * Either drawable may be null; onDraw and onSizeChanged skip a null one.
     */
    private val mainDrawable = K_2.a(context, 2131165467)
    private val handleDrawable = K_2.a(context, 2131165468)
    /**
     * Current rectangle of the main drawable, moved in place by dragging and by the reset
     * animators.
     */
    private val mainBounds = Rect()
    /**
     * Handle rectangle, kept horizontally centred on mainBounds whenever the main drawable moves.
     */
    private val handleBounds = Rect()
    /**
     * Seeded with the current time, so item positions and timings differ between runs.
     */
    private val random: Random = Random(System.currentTimeMillis())
    /**
     * Angle in degrees applied to both the handle and the main drawable around the centre of
     * mainBounds.
     */
    private var rotation = 0f
    private val items = ArrayList<AnimationItem>()
    /**
     * Position computed in onSizeChanged; ACTION_UP animates mainBounds back to it.
     */
    private val mainOrigin = Point()

    /**
     * Int.MIN_VALUE means no gesture is in progress, and ACTION_MOVE is ignored while it holds.
     */
    private val touchDown = Point(Int.MIN_VALUE, Int.MIN_VALUE)
    private val lastTouch = Point(Int.MIN_VALUE, Int.MIN_VALUE)
    private val introSequence = AnimatorSet()
    private val resetSet = AnimatorSet()
    /**
     * Becomes true once the pointer has moved past touchSlop; after that the slop check is skipped
     * until ACTION_UP.
     */
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Chooses the handle's vertical placement in onSizeChanged: centred on the main drawable, or
     * raised near its top.
     */
    private var centered = true
    /**
     * Public because ItemAnimatorListener reads and clears it; while true, startIntroAnimation
     * starts only the first item, which drops from the top centre.
     */
    var firstRun = true

    /**
     * bounds is mutated in place by the item's fall animator, and rotation is chosen at random for
     * each fall.
     */
    inner class AnimationItem(val drawable: Drawable?, val bounds: Rect) {
        var rotation: Float = 0f
        var animator: Animator? = null
    }

    /**
     * Runs on the main looper, so every view change it triggers happens on the UI thread.
     */
    class AnimationHandler(private val view: IntroduceAnimationView, looper: Looper) :
        Handler(looper) {

        override fun handleMessage(msg: Message) {
            // A 100 message without an item in obj does nothing.
            if (msg.what == 100) {
                if (msg.obj != null) {
                    view.setupItemAnimation(msg.obj as AnimationItem)
                }
            } else if (msg.what == 200) {
                view.handleAnimator.start()
                if (view.firstRun) {
                    sendEmptyMessage(100)
                }
            }
        }

    }

    private var started = false
    val animationHandler = AnimationHandler(this, Looper.getMainLooper())

    /**
     * Used only by resetSet; it recentres the handle horizontally, e.g. main width 200 and handle
     * width 40 give handle left = x + 80.
     */
    private val horizontalAnimator = ValueAnimator().apply {
        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val x = animation.animatedValue as Int
                mainBounds.offsetTo(x, mainBounds.top)
                handleBounds.offsetTo(
                    x + (mainBounds.width() - handleBounds.width()) / 2,
                    handleBounds.top
                )
                invalidate()
            }
        })
    }

    /**
     * Vertical counterpart of horizontalAnimator; it recentres the handle vertically on the main
     * drawable, wherever the handle was before.
     */
    private val verticalAnimator = ValueAnimator().apply {
        addUpdateListener {
            val y = it.animatedValue as Int
            mainBounds.offsetTo(mainBounds.left, y)
            handleBounds.offsetTo(
                handleBounds.left,
                y + (mainBounds.height() - handleBounds.height()) / 2
            )
            invalidate()
        }
    }

    /**
     * Its int range is 0 to 0 until onSizeChanged sets the real start and end tops of the handle.
     */
    private val handleAnimator = ValueAnimator.ofInt(0, 0).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 500L
        addUpdateListener {  //动画，逐帧刷新
            val y = it.animatedValue as Int

            handleBounds.offsetTo(handleBounds.left, y)
            invalidate()
        }
        addListener(object : Animator.AnimatorListener {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled
            // run from executing the end logic.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) {
                    return
                }
                // Starts introSequence, which plays this same animator again, and clears firstRun
                // so that the second end reaches the else branch.
                if (firstRun) {
                    centered = true

                    introSequence.start()
                    firstRun = false
                } else {
                    // The listener must have been set by then, or the !! throws.
                    introduceListener!!.onIntroduceFinished()

                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    init {
        val a = context.obtainStyledAttributes(
            attributeSet, R.styleable.IntroduceAnimationView, DEFAULT_STATE, 0
        )
        // A count of 0 creates no items, and nothing falls.
        val count = a.getInt(0, 5)
        a.recycle()
        var drawable: Drawable?
        for (i in 0 until count) {
            // Only the first item uses a different drawable from the others.
            drawable = if (i == DEFAULT_STATE) {
                K_2.a(context, 2131165401)
            } else {
                K_2.a(context, 2131165400)
            }
            items.add(AnimationItem(drawable, Rect()))
        }

        // Runs both axis animators together for 400 ms; when it ends, a new animator spins the
        // shape from the current rotation to 360.
        resetSet.apply {
            duration = 400L
            interpolator = b_2()
            playTogether(horizontalAnimator, verticalAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // A new animator is built on every end, and no duration is set, so
                    // ValueAnimator's default duration applies.
                    val rotationAnimator = ValueAnimator.ofFloat(rotation, 360f).apply {
                        interpolator = LinearInterpolator()
                        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(animation: ValueAnimator?) {
                                rotation = animation?.animatedValue as Float
                                invalidate()
                            }
                        })
                        addListener(RotationEndListener(DEFAULT_STATE + 1, this@IntroduceAnimationView))
                        start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (animation.isRunning || animation.isStarted) {
                        animation.removeAllListeners()
                        animation.end()
                        animation.cancel()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        // Spins the shape from 60 to 360 degrees over 500 ms, then plays handleAnimator.
        introSequence.apply {
            val rotateAnimator = ValueAnimator.ofFloat(60f, 360f).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        rotation = animation?.animatedValue as Float
                        invalidate()
                    }
                })
                addListener(RotationEndListener(DEFAULT_STATE + 1, this@IntroduceAnimationView))
            }
            playSequentially(rotateAnimator, handleAnimator)
        }
    }

    /**
     * Items are drawn first, so they sit behind; the handle follows and the main drawable is drawn
     * on top. Each item turns about its own centre, while the handle turns about the centre of the
     * main drawable so both turn as one piece.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (item in items) {
            canvas.save()
            val rotation = item.rotation
            val bounds = item.bounds
            canvas.rotate(rotation, bounds.centerX().toFloat(), bounds.centerY().toFloat())
            item.drawable?.apply {
                // The bounds are reassigned on every draw because each item's rectangle changes
                // from frame to frame.
                this.bounds = bounds
                this.draw(canvas)
            }
            canvas.restore()
        }
        val shellRect = mainBounds
        if (handleDrawable != null) {
            canvas.save()
            canvas.rotate(
                rotation, shellRect.centerX().toFloat(), shellRect.centerY().toFloat()
            )
            handleDrawable.bounds = handleBounds
            handleDrawable.draw(canvas)
            canvas.restore()
        }
        if (mainDrawable != null) {
            canvas.save()
            canvas.rotate(
                rotation, shellRect.centerX().toFloat(), shellRect.centerY().toFloat()
            )
            mainDrawable.bounds = shellRect
            mainDrawable.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * The main drawable is centred horizontally, and its bottom is placed at 80% of the display
     * height, not the view height. For example, w 1080 and intrinsic width 200 give left 440, and
     * a display height of 2000 gives bottom 1600.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        if (mainDrawable != null) {
            left = (w - mainDrawable.intrinsicWidth) shr 1
            top = (resources.displayMetrics.heightPixels * 0.8f).toInt()
            bottom = top
            right = left + mainDrawable.intrinsicWidth
            top -= mainDrawable.intrinsicHeight
            mainBounds.set(left, top, right, bottom)
            mainOrigin.set(mainBounds.left, mainBounds.top)
        }
        // With a handle height of 70, the centred bottom is centerY + 35; the raised bottom is top
        // + 30 (70·3/7), so 40 px of the handle stick out above the main drawable.
        if ((handleDrawable != null) && (!mainBounds.isEmpty)) {
            left = mainBounds.centerX() - (handleDrawable.intrinsicWidth shr 1)
            bottom = if (centered) {
                mainBounds.centerY() + (handleDrawable.intrinsicHeight shr 1)
            } else {
                mainBounds.top + (handleDrawable.intrinsicHeight * 3f / 7f).toInt()
            }
            // handleAnimator moves the handle's top from the centred position to the raised one.
            handleAnimator.setIntValues(
                mainBounds.centerY() - (handleDrawable.intrinsicHeight shr 1),
                mainBounds.top + (handleDrawable.intrinsicHeight * 3f / 7f).toInt() - handleDrawable.intrinsicHeight
            )

            top = bottom - handleDrawable.intrinsicHeight
            right = left + handleDrawable.intrinsicWidth
            handleBounds.set(left, top, right, bottom)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDown.set(event.x.toInt(), event.y.toInt())
                val downX = event.x.toInt()
                val downY = event.y.toInt()
                // The gesture is claimed only when it starts inside the main or handle rectangle.
                if (mainBounds.contains(downX, downY) || handleBounds.contains(downX, downY)) {
                    touchDown.set(downX, downY)
                    lastTouch.set(downX, downY)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                touchDown.set(Int.MIN_VALUE, Int.MIN_VALUE)
                lastTouch.set(Int.MIN_VALUE, Int.MIN_VALUE)

                // The reset targets are taken from the current position, so the snap-back covers
                // whatever distance was dragged.
                if (!resetSet.isRunning) {
                    horizontalAnimator.setIntValues(mainBounds.left, mainOrigin.x)
                    verticalAnimator.setIntValues(mainBounds.top, mainOrigin.y)
                    resetSet.start()
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchDown.x == Int.MIN_VALUE || touchDown.y == Int.MIN_VALUE) {
                    return super.onTouchEvent(event)
                }
                val moveX = event.x
                val moveY = event.y
                // With a slop of 8, a move of (5, 5) gives a distance of about 7.07, which is
                // below 8, so false is returned and no drag begins.
                if (!dragging) {
                    val dx = Math.abs(moveX - touchDown.x)
                    val dy = Math.abs(moveY - touchDown.y)
                    val distance = sqrt(dx.pow(2f) + dy.pow(2f))
                    if (distance < touchSlop) {
                        return false
                    }
                }
                dragging = true
                // Deltas are measured from the previous move rather than from the down point, so
                // each event applies only its own step.
                var deltaX = moveX.toInt() - lastTouch.x
                var deltaY = moveY.toInt() - lastTouch.y

                lastTouch.set(moveX.toInt(), moveY.toInt())
                // Example: view width 1080, main left 850 and width 200, deltaX 50 gives 1100 ≥
                // 1080, so deltaX becomes min(30, 50) = 30 and the right edge stops at 1080.
                if ((mainBounds.left + mainBounds.width()) + deltaX >= width) {
                    deltaX = min(width - mainBounds.width() - mainBounds.left, deltaX)
                } else if ((mainBounds.left) + deltaX <= DEFAULT_STATE) {
                    deltaX = max(-mainBounds.left, deltaX)
                }
                if ((mainBounds.top + mainBounds.height()) + deltaY >= height) {
                    deltaY = min(height - mainBounds.height() - mainBounds.top, deltaY)
                } else if (handleBounds.top + deltaY <= DEFAULT_STATE) {
                    deltaY = max(-handleBounds.top, deltaY)
                }
                mainBounds.offset(deltaX, deltaY)
                handleBounds.offset(deltaX, deltaY)
                invalidate()
                return true
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Runs once until stopAnimations clears started. count++ == 0 is true only for the first item,
     * so on the first run the loop stops after it.
     */
    fun startIntroAnimation() {
        if (started) {
            return
        }
        var count = 0
        for (item in items) {
            setupItemAnimation(item)
            item.animator!!.start()
            if (count++ == 0 && firstRun) {
                break
            }
        }
        started = true
    }

    /**
     * On the first run the item keeps its full size, sits just above the top edge at the
     * horizontal centre and falls with acceleration over 800 ms. Otherwise it gets a random x that
     * keeps it inside the width, which requires getWidth() ≥ its intrinsic width; it also gets a
     * start one to two heights above the top and a scale of 50 to 100%. The animator is only
     * configured here, not started.
     */
    fun setupItemAnimation(item: AnimationItem) {
        val drawable = item.drawable ?: return

        val rnd = random
        val left: Int
        val top: Int
        val width: Int
        val height: Int
        val interpolator: BaseInterpolator
        val duration: Long
        if (firstRun) {
            left = (getWidth() - drawable.intrinsicWidth) shr 1
            top = -drawable.intrinsicHeight
            width = drawable.intrinsicWidth
            height = drawable.intrinsicHeight
            interpolator = AccelerateInterpolator()
            duration = 800L
        } else {
            left = rnd.nextInt(DEFAULT_STATE, getWidth() - drawable.intrinsicWidth + 1)
            top = -rnd.nextInt(drawable.intrinsicHeight, drawable.intrinsicHeight * 2 + 1)
            val factor = rnd.nextInt(50, 100 + 1) / 100f
            width = (drawable.intrinsicWidth * factor).toInt()
            height = (drawable.intrinsicHeight * factor).toInt()

            // Uniform value in [0, 11000), redrawing values that would bias the result
            var bits: Long
            var remainder: Long
            do {
                bits = rnd.nextLong() ushr 1
                remainder = bits % (1000 * 11L)
            } while (bits - remainder + (1000 * 11L - 1) < 0L)
            // The duration ranges from 5000 to 15999 ms.
            duration = 1000 * 5L + remainder
            interpolator = LinearInterpolator()
        }
        val right = left + width
        val bottom = top + height
        val bounds = item.bounds
        bounds.set(left, top, right, bottom)

        // A random tilt from 0 to 90 degrees inclusive.
        item.rotation = rnd.nextInt(DEFAULT_STATE, 90 + 1).toFloat()

        // An existing animator is retargeted rather than replaced, so its listeners are not added
        // a second time.
        var animator = item.animator
        if (animator != null) {
            if (animator.isRunning) {
                animator.cancel()
            }
            (animator as ValueAnimator).apply {
                // The item falls until its top reaches the bottom edge of the view.
                this.setIntValues(bounds.top, getHeight())
                this.duration = duration
                this.interpolator = interpolator
            }
        } else {
            animator = ValueAnimator.ofInt(bounds.top, getHeight())
            animator.interpolator = interpolator
            animator.duration = duration

            (animator as ValueAnimator).addUpdateListener(object :
                ValueAnimator.AnimatorUpdateListener {
                // While the item is above the top edge, a message is sent at most once per full
                // item height of travel.
                var lastMessageTop = Int.MAX_VALUE
                override fun onAnimationUpdate(animation: ValueAnimator?) {
                    val value = animation?.animatedValue as? Int
                    if (value != null) {
                        bounds.offset(DEFAULT_STATE, value - bounds.top)
                        invalidate()
                        if (value < 0) {
                            if (lastMessageTop == Int.MAX_VALUE || lastMessageTop - value >= bounds.height()) {
                                lastMessageTop = value
                                animationHandler.sendEmptyMessage(100)
                            }
                        }
                    }
                }
            })
            animator.addListener(ItemAnimatorListener(item, this))
            item.animator = animator
        }
    }

    /**
     * Also clears started, so startIntroAnimation can run again, and drops every pending handler
     * message.
     */
    fun stopAnimations() {
        if (introSequence.isRunning) {
            introSequence.cancel()
        }
        if (resetSet.isRunning) {
            resetSet.cancel()
        }
        if (started) {
            for (item in items) {
                val animator = item.animator
                if (animator != null && animator.isRunning) {
                    animator.cancel()
                }
            }
            started = false
        }
        animationHandler.removeMessages(100)
        animationHandler.removeCallbacksAndMessages(null)
    }

    interface OnIntroduceAnimationListener {
        fun onIntroduceFinished()
    }

    private var introduceListener: OnIntroduceAnimationListener? = null

    /**
     * Must be set before handleAnimator can finish with firstRun false, or that end throws.
     */
    fun setOnIntroduceAnimationListener(listener: OnIntroduceAnimationListener) {
        introduceListener = listener
    }

}
