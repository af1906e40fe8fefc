/*
 * Shows a ring built from an outer and an inner drawable, with a set of falling items drawn behind
 * it, and lets the user drag the ring. onSizeChanged places the ring relative to the display
 * height and records its origin. dropItem lays out one item and prepares its fall animator, and
 * startDropAnimations starts the falls. On the first pass only the first item falls, centered, and
 * when a fall ends DropAnimationListener posts to the main-looper handler: message 200 once, then
 * message 100 carrying the item. Releasing a drag animates the ring back to its origin, and reset
 * cancels the animators and clears pending messages.
 */
package com.lorleto.prirelia.common.widget.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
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
import com.lorleto.prirelia.common.R
import drawable.DrawableUtils
import interpolator.CustomInterpolator
import introduce.ItemUpdateListener
import introduce.RingEndListener
import introduce.RotationEndListener
import introduce.RotationUpdateListener
import introduce.SlideEndListener
import introduce.SlideXUpdateListener
import introduce.SlideYUpdateListener
import listener.RingUpdateListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

class IntroduceAnimationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    interface OnIntroduceAnimationListener {
        fun onIntroduceFinished()
    }

    /**
     * Bound to the main looper; it receives message 200 after the first fall and message 100 with
     * the item after each later fall.
     */
    private val handler: AnimationHandler

    private val xAnimator: ValueAnimator
    private val yAnimator: ValueAnimator
    private val introAnimator = AnimatorSet()
    /**
     * Plays the x and y slides together over 400 ms; it is started on touch release to move the
     * ring back to originPoint.
     */
    private val returnAnimator = AnimatorSet()

    /**
     * Plays right after the rotation inside introAnimator; its real start and end values are set
     * in onSizeChanged.
     */
    private val bounceAnimator: ValueAnimator

    private val outerDrawable = DrawableUtils.a(context, R.drawable.kakao_ring_outer)
    private val innerDrawable = DrawableUtils.a(context, R.drawable.kakao_ring_inner)

    private val outerBounds = Rect()
    private val innerBounds = Rect()

    private val random = Random(System.currentTimeMillis())
    private val items = ArrayList<DropItem>()

    /**
     * Int.MIN_VALUE in both coordinates marks that no press is being tracked; ACTION_MOVE ignores
     * events while it is set that way.
     */
    private val downPoint = Point(Int.MIN_VALUE, Int.MIN_VALUE)
    private val lastTouchPoint = Point(Int.MIN_VALUE, Int.MIN_VALUE)
    /**
     * Top-left corner of outerBounds as laid out in onSizeChanged, the target of the return
     * animation.
     */
    private val originPoint = Point()

    private var rotation = 0.0f

    /**
     * Chooses where onSizeChanged puts the inner drawable: centered in the outer one, or raised so
     * only its lower 3/7 overlaps the outer top.
     */
    private var centered = true
    private var started = false
    /**
     * True until the first fall ends; while set, dropItem uses the centered, accelerating drop and
     * startDropAnimations starts only the first item.
     */
    private var firstPass = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var dragging = false

    private var listener: OnIntroduceAnimationListener? = null

    init {
        xAnimator = ValueAnimator().apply { addUpdateListener(SlideXUpdateListener(this@IntroduceAnimationView)) }
        yAnimator = ValueAnimator().apply { addUpdateListener(SlideYUpdateListener(this@IntroduceAnimationView)) }

        returnAnimator.apply {
            duration = 400
            interpolator = CustomInterpolator()
            playTogether(xAnimator, yAnimator)
            addListener(SlideEndListener(this@IntroduceAnimationView))
        }

        bounceAnimator = ValueAnimator.ofInt(
            0, 0 // config from onSizeChanged
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500

            addUpdateListener(RingUpdateListener(this@IntroduceAnimationView, 1))
            addListener(RingEndListener(this@IntroduceAnimationView))
        }

        introAnimator.apply {
            playSequentially(
                ValueAnimator.ofFloat(60.0f, 360.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500

                    addUpdateListener(RotationUpdateListener(this@IntroduceAnimationView))
                    addListener(RotationEndListener(this@IntroduceAnimationView))
                },
                bounceAnimator
            )
        }

        handler = AnimationHandler(this, Looper.getMainLooper())

        val itemCount = context.obtainStyledAttributes(attributeSet, R.styleable.introduceAnimationView, 0, 0).run {
            // Number of falling items, 5 when the attribute is absent; the typed array is recycled
            // before the count is returned.
            val count = getInt(R.styleable.introduceAnimationView_ndint_introduceAnimation_numDroppingItems, 5)
            recycle()
            return@run count
        }

        repeat(itemCount) {
            items.add(
                DropItem(
                    if (it == 0) DrawableUtils.a(context, R.drawable.element_character_cloud_gray)
                    else DrawableUtils.a(context, R.drawable.element_character_cloud_vanilla),
                    Rect()
                )
            )
        }
    }

    fun dropItem(item: DropItem) {
        // An item without a drawable is left untouched, including its animator.
        val drawable = item.drawable ?: return

        var l: Int
        var t: Int
        var w: Int
        var h: Int
        val i: BaseInterpolator
        val d: Long
        if (firstPass) { // up to down
            // First pass: full size, centered horizontally, placed just above the top edge,
            // falling with acceleration over 800 ms.
            l = (width - drawable.intrinsicWidth) shr 1
            t = -drawable.intrinsicHeight
            w = drawable.intrinsicWidth
            h = drawable.intrinsicHeight
            i = AccelerateInterpolator()
            d = 800
        } else {
            // Left edge is random in [0, width − intrinsic width]; when the drawable is wider than
            // the view the range falls back to [0, 9]. With width 1080 and intrinsic width 200,
            // leftBound is 881 and l is in 0..880.
            val leftBound = width - drawable.intrinsicWidth + 1
            l = random.nextInt(0, if (leftBound > 0) leftBound else 10)
            // Starts between one and two intrinsic heights above the top edge, scaled to 50–100 %
            // and falling linearly for 5000 to 15999 ms.
            t = -random.nextInt(drawable.intrinsicHeight, drawable.intrinsicHeight * 2 + 1)
            val scale = random.nextInt(50, 101) / 100.0f
            w = (drawable.intrinsicWidth * scale).toInt()
            h = (drawable.intrinsicHeight * scale).toInt()
            i = LinearInterpolator()
            d = 5000 + random.nextLong(11000)
        }

        item.bounds.set(l, t, l + w, t + h)
        // Random tilt of 0 to 90 degrees, applied around the bounds center in onDraw.
        item.rotation = random.nextInt(0, 91).toFloat()

        val animator = item.animator
        // A cancelled Animator also reports onAnimationEnd, so cancelling here makes
        // DropAnimationListener post a message for this item.
        if (animator != null) { // reuse
            if (animator.isRunning)
                animator.cancel()
            (animator as ValueAnimator).apply {
                // The top edge moves from its new start to the view height, so the item ends just
                // below the bottom edge; this only retargets, and startDropAnimations does the
                // start.
                setIntValues(item.bounds.top, this@IntroduceAnimationView.height)
                duration = d
                interpolator = i
            }
        } else {
            // Created once per item with its listeners, then reused by later calls.
            item.animator = ValueAnimator.ofInt(item.bounds.top, height).also {
                it.interpolator = i
                it.duration = d

                it.addUpdateListener(ItemUpdateListener(item, this))
                it.addListener(DropAnimationListener(item, this))
            }
        }
    }

    fun startDropAnimations() {
        // Guard against restarting falls that are already running; reset clears it.
        if (started)
            return

        for ((i, item) in items.withIndex()) {
            dropItem(item)
            item.animator!!.start()
            // On the first pass only item 0 is dropped and started; later calls start every item.
            if (i == 0 && firstPass) break
        }
        started = true
    }

    fun reset() {
        if (introAnimator.isRunning)
            introAnimator.cancel()
        if (returnAnimator.isRunning)
            returnAnimator.cancel()

        // Each item gets a new empty Rect, so its drawable is given empty bounds on the next draw
        // until dropItem lays it out again.
        if (started) {
            for (item in items) {
                if (item.animator?.isRunning == true)
                    item.animator?.cancel()
                item.bounds = Rect()
            }
            started = false
        }

        handler.removeMessages(100)
        // Clearing the handler after the cancels also drops messages that the cancelled falls
        // posted from onAnimationEnd.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (item in items) {
            canvas.save()
            // Each item is rotated about its own center; save and restore keep one item's rotation
            // from affecting the next draw.
            canvas.rotate(item.rotation, item.bounds.centerX().toFloat(), item.bounds.centerY().toFloat())
            item.drawable?.run {
                bounds = item.bounds
                draw(canvas)
            }
            canvas.restore()
        }

        // The inner part is drawn before the outer one, so the outer drawable paints over it; both
        // use the outer center as pivot, so a raised inner part turns about the ring center.
        innerDrawable?.run {
            canvas.save()
            canvas.rotate(rotation, outerBounds.centerX().toFloat(), outerBounds.centerY().toFloat())
            bounds = innerBounds
            draw(canvas)
            canvas.restore()
        }

        outerDrawable?.run {
            canvas.save()
            canvas.rotate(rotation, outerBounds.centerX().toFloat(), outerBounds.centerY().toFloat())
            bounds = outerBounds
            draw(canvas)
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        outerDrawable?.let {
            val left = (w - it.intrinsicWidth) shr 1
            // The ring's bottom edge sits at 75 % of the display height on displays over 2400 px
            // and at 80 % otherwise; for 2400 px that is y = 1920, measured from the display, not
            // the view.
            val top = (when (resources.displayMetrics.heightPixels > 2400) {
                true -> 0.75f
                else -> 0.8f
            } * resources.displayMetrics.heightPixels).toInt()
            outerBounds.set(left, top - it.intrinsicHeight, left + it.intrinsicWidth, top)
            originPoint.set(outerBounds.left, outerBounds.top)
        }

        innerDrawable?.run {
            if (!outerBounds.isEmpty) {
                val left = outerBounds.centerX() - (intrinsicWidth shr 1)
                // A raised inner part of height 70 has its bottom at outer top + 30 and its top at
                // outer top − 40; the bounce runs the top from the centered position to that
                // raised one.
                val bottom = (if (centered) outerBounds.centerY() + (intrinsicHeight shr 1)
                else outerBounds.top + (intrinsicHeight * 3.0f / 7.0f).toInt()).also {
                    bounceAnimator.setIntValues(
                        outerBounds.centerY() - (intrinsicHeight shr 1),
                        outerBounds.top + (intrinsicHeight * 3.0f / 7.0f).toInt() - intrinsicHeight
                    )
                }
                innerBounds.set(left, bottom - intrinsicHeight, left + intrinsicWidth, bottom)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!this.isEnabled)
            return super.onTouchEvent(event)

        val x: Int
        val y: Int
        when (event.action) {
            MotionEvent.ACTION_DOWN -> run {
                x = event.x.toInt()
                y = event.y.toInt()
                // Returning true only when the press lands on either ring part is what claims the
                // following move and up events for the drag.
                downPoint.set(x, y)

                if (outerBounds.contains(x, y) || innerBounds.contains(x, y)) {
                    downPoint.set(x, y)
                    lastTouchPoint.set(x, y)
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> run {
                if (downPoint.x == Int.MIN_VALUE || downPoint.y == Int.MIN_VALUE)
                    return@run

                val currentX = event.x
                val currentY = event.y

                // Movement stays under the slop until dragging starts; with a slop of 8 px, a move
                // of (3, 4) is 5 px away from the press and is ignored.
                if (!dragging
                    && sqrt(
                        abs(currentX - downPoint.x).toDouble().pow(2).toFloat()
                                + abs(currentY - downPoint.y).toDouble().pow(2).toFloat()
                    ) < touchSlop
                )
                    return false

                dragging = true

                // Offsets are measured from the previous move event, so each event moves the ring
                // by its own step.
                var offsetX = currentX.toInt() - lastTouchPoint.x
                var offsetY = currentY.toInt() - lastTouchPoint.y

                lastTouchPoint.set(currentX.toInt(), currentY.toInt())

                // Keep the ring inside the view
                when (true) {
                    (outerBounds.left + outerBounds.width() + offsetX >= width) -> {
                        offsetX = min(width - outerBounds.width() - outerBounds.left, offsetX)
                    }

                    (outerBounds.left + offsetX <= 0) -> {
                        offsetX = max(-outerBounds.left, offsetX)
                    }

                    else -> {}
                }

                // The bottom is limited by the outer part, but the top by the inner part, which
                // can stick out above the outer one.
                when (true) {
                    (outerBounds.top + outerBounds.height() + offsetY >= height) -> {
                        offsetY = min(height - outerBounds.height() - outerBounds.top, offsetY)
                    }

                    (innerBounds.top + offsetY <= 0) -> {
                        offsetY = max(-innerBounds.top, offsetY)
                    }

                    else -> {}
                }

                // Both rectangles move by the same step so the inner part keeps its place relative
                // to the outer one.
                outerBounds.offset(offsetX, offsetY)
                innerBounds.offset(offsetX, offsetY)

                invalidate()
                return true
            }

            // Any release or cancel clears the tracking state and starts the return slide from the
            // current outer corner to originPoint unless it is already running.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> run {
                dragging = false
                downPoint.set(Int.MIN_VALUE, Int.MIN_VALUE)
                lastTouchPoint.set(Int.MIN_VALUE, Int.MIN_VALUE)

                if (!returnAnimator.isRunning) {
                    xAnimator.setIntValues(outerBounds.left, originPoint.x)
                    yAnimator.setIntValues(outerBounds.top, originPoint.y)
                    returnAnimator.start()
                }
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    fun setOnIntroduceAnimationListener(l: OnIntroduceAnimationListener) {
        // Holds one listener; a new call replaces the previous one.
        listener = l
    }

    /**
     * bounds is replaced with an empty Rect by reset and set again by dropItem; animator is
     * created lazily by dropItem and reused afterwards.
     */
    class DropItem(val drawable: Drawable?, var bounds: Rect) {
        var rotation = 0.0f
        var animator: Animator? = null
    }

    class DropAnimationListener(
        private val item: DropItem,
        private val itemOwner: IntroduceAnimationView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // The first completed fall sends message 200 and clears firstPass, so the next
            // dropItem call uses the random layout; every later end sends message 100 with this
            // item.
            if (itemOwner.firstPass) {
                itemOwner.handler.sendEmptyMessage(200)
                itemOwner.firstPass = false
            } else {
                Message.obtain().also {
                    it.what = 100
                    it.obj = item
                }.also { itemOwner.handler.sendMessage(it) }
            }
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
