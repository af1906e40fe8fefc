/*
 * Turns key presses and two kinds of pointer input into a click or a long click, where the long
 * click is U. A coroutine is launched on press, and U is invoked if that coroutine is still
 * running after getEndMillis; on the PointerInputChange path U is also invoked at once when an
 * event reports two pointers. Key timers live in W per key id: onClickKeyDownEvent starts a timer,
 * and C2 decides on key-up whether clickAction still runs. Method u drives the Criterion path (B4
 * to H4), b0 drives the PointerInputChange path (V0 to A4, z4), and each path ends in F2 or G2 or
 * is aborted by E2.
 */
package unnamed

import android.view.KeyEvent
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * U is the long-click callback and is null-checked before every use; V decides whether
 * trackEvent(0) follows U on both pointer paths; onClick goes to the superclass constructor.
 */
class CombinedClickableNode(
    onClick: (() -> Unit)?,
    @JvmField var U: (() -> Unit)?,
    @JvmField var V: Boolean,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
    canFocus: Boolean
) : b6(interactionSource, null, enabled, canFocus, null, null, onClick) {

    /**
     * Set when a press on the b0 path arrives within the duration window after the previous
     * release; G2 then skips both the release interaction and the click.
     */
    @JvmField var A4 = false
    /**
     * Pending press on the u path; stays non-null from the first valid press until F2 or E2(true)
     * clears it, and while it is set no new press is taken.
     */
    @JvmField var B4: Criterion? = null
    /**
     * Long-click timer for the u path; cancelled on release or abort, so U runs only if the press
     * outlasts getEndMillis.
     */
    @JvmField var C4: Job? = null
    @JvmField var D4: Job? = null
    /**
     * Set when a new press finds D4 still active outside the window; F2 then skips the click.
     */
    @JvmField var E4 = false
    /**
     * True once C4 has invoked U; F2 skips the click and u stops checking for drift.
     */
    @JvmField var F4 = false
    @JvmField var H4 = false
    @JvmField var V0: PointerInputChange? = null
    @JvmField var V1: Job? = null
    @JvmField var V2: Job? = null
    @JvmField var V3 = false
    @JvmField var y4 = false
    /**
     * Entries stay after their job finishes, until key-up, so C2 can read an inactive job as a
     * long click that already fired.
     */
    @JvmField val W = LongKeyMap<Job>()
    @JvmField val Z = LongKeyMap<a>()
    /**
     * Release time of the last reported b0-path release, -1 before any; compared against the next
     * press time.
     */
    @JvmField var z4 = -1L
    /**
     * Same as z4, for the u path.
     */
    @JvmField var G4 = -1L

    /**
     * Cancels and drops every pending key long-click timer.
     */
    override fun A2() { H2() }

    override fun onClickKeyDownEvent(event: KeyEvent): Boolean {
        val hash = KeyEventHelper.toKeyId(event)
        var processed = false
        // At most one timer per key id: a repeated key-down while an entry exists, even a finished
        // one, starts nothing and returns false.
        if (U != null && W.get(hash) == null) {
            W.set(hash, c2().launch {
                delay((NodeLocals.currentValueOf(this@CombinedClickableNode, Locals.LocalItemSizing) as ItemSizing).getEndMillis())
                U?.invoke()
            })
            processed = true
        }
        if (Z.get(hash) != null) {
            throw NullPointerException()
        }
        return processed
    }

    /**
     * Key-up decides between click and nothing, for example with getEndMillis 500: released after
     * 200 ms the job is still active, so it is cancelled and clickAction runs; after 600 ms U has
     * run, the job is inactive and no click follows.
     */
    override fun C2(event: KeyEvent) {
        val hash = KeyEventHelper.toKeyId(event)
        var alreadyFired = false
        if (W.get(hash) != null) {
            val job = W.get(hash)
            if (job != null) {
                if (job.isActive) {
                    job.cancel()
                    alreadyFired = false
                } else {
                    alreadyFired = true
                }
            }
            // Removing the entry lets the next key-down of the same key start a fresh timer.
            W.remove(hash)
        }
        // Without an entry, as when U was null at key-down or H2 cleared W, key-up still clicks.
        if (!alreadyFired) {
            clickAction()
        }
    }

    /**
     * true clears the u-path state (B4 to H4, G4 back to -1) and false clears the b0-path state;
     * both cancel their timers before resetInteraction runs with the same flag.
     */
    fun E2(keyChanged: Boolean) {
        if (keyChanged) {
            B4 = null
            C4?.cancel()
            C4 = null
            D4?.cancel()
            D4 = null
            E4 = false
            F4 = false
            G4 = -1L
            H4 = false
        } else {
            V0 = null
            V1?.cancel()
            V1 = null
            V2?.cancel()
            V2 = null
            V3 = false
            y4 = false
            z4 = -1L
            A4 = false
        }
        resetInteraction(keyChanged)
    }

    /**
     * Release handler for the u path, called with the releasing change's uptimeMillis.
     */
    fun F2(timeNanos: Long, pending: Criterion) {
        if (v && !H4) {
            val offset = pending.position
            dispatchReleaseInteraction(offset, true)
            G4 = timeNanos
            // Clicks only if no long click fired (F4) and the press did not interrupt an active D4
            // (E4).
            if (!F4 && !E4) {
                clickAction()
            }
        }
        // Press state is cleared whether or not the release was reported; D4 and G4 are kept for
        // the next press's window check.
        B4 = null
        H4 = false
        E4 = false
        C4?.cancel()
        C4 = null
        F4 = false
    }

    /**
     * Release handler for the b0 path, mirroring F2 with A4, y4, V3 and z4.
     */
    fun G2(timeNanos: Long, pointer: PointerInputChange) {
        if (v && !A4) {
            val pos = pointer.c
            dispatchReleaseInteraction(pos, false)
            z4 = timeNanos
            if (!y4 && !V3) {
                clickAction()
            }
        }
        V0 = null
        A4 = false
        V3 = false
        V1?.cancel()
        V1 = null
        y4 = false
    }

    /**
     * Cancels every job in W and clears it, then walks Z the same way and clears it.
     */
    fun H2() {
        // Both maps keep eight one-byte slots per metadata word; a byte below 0x80 marks a filled slot
        val jobs = W
        val jobValues = jobs.values
        val jobMetadata = jobs.metadata
        // The metadata array holds one more word than the groups scanned: size 3 gives
        // lastJobGroup 1, so groups 0 and 1 are read.
        val lastJobGroup = jobMetadata.size - 2
        if (lastJobGroup >= 0) {
            var group = 0
            while (true) {
                var slots = jobMetadata[group]
                // Skips a group whose eight bytes hold no filled slot.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for every group before the last and 7 for the last: with group 1 and
                    // lastJobGroup 1, (0).inv() ushr 31 is 1, so 8 - 1 = 7.
                    val slotCount = 8 - ((group - lastJobGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 128L) {
                            (jobValues[(group shl 3) + slot] as Job).cancel()
                        }
                        slots = slots shr 8
                    }
                    // Only the last group yields fewer than 8, so this ends the walk after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastJobGroup) {
                    break
                }
                group++
            }
        }
        // Clearing after the cancel loop means later key-ups find no entry and fall through to
        // clickAction.
        jobs.clear()
        val presses = Z
        val pressMetadata = presses.metadata
        val lastPressGroup = pressMetadata.size - 2
        if (lastPressGroup >= 0) {
            var group = 0
            while (true) {
                var slots = pressMetadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((group - lastPressGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 128L) {
                            throw NullPointerException()
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastPressGroup) {
                    break
                }
                group++
            }
        }
        presses.clear()
    }

    /**
     * Pointer handler for the b0 path; the Main pass tracks a single press in V0, and the Final
     * pass aborts it when another change reports b().
     */
    override fun b0(pointerEvent: PointerEventData, pass: MainDispatcher, bounds: Long) {
        super.b0(pointerEvent, pass, bounds)

        when (pass) {
            MainDispatcher.Main -> {
                when {
                    V0 != null -> {
                        // A two-pointer event fires the long click at once, cancelling V1 so U is
                        // not invoked twice.
                        val isTwoPointers = pointerEvent.count == 2
                        val changes = pointerEvent.changes
                        if (isTwoPointers && !y4 && v && U != null) {
                            V1?.cancel()
                            V1 = null
                            U?.invoke()
                            if (V) {
                                (NodeLocals.currentValueOf(this, Locals.LocalAnalytics) as Analytics).trackEvent(0)
                            }
                            y4 = true
                        }
                        // After a long click, the press is only ended; a change that passes
                        // isPressed on every pointer hands the first change's b value to G2 as its
                        // time.
                        if (y4) {
                            if (!changes.all { PointerChangeHelper.isPressed(it) }) {
                                changes.forEach { it.a() }
                            } else {
                                changes[0].a()
                                G2(changes[0].b, V0!!)
                            }
                        } else {
                            // Before any long click, movement past touchSlop or b() on any change
                            // aborts the press.
                            if (!changes.all { PointerChangeHelper.isDownChange(it) }) {
                                val slop = touchSlop(bounds)
                                val hasMoved = changes.any { change ->
                                    change.b() || PointerChangeHelper.isMovedBeyondSlop(change, bounds, slop)
                                }
                                if (hasMoved) {
                                    E2(false)
                                }
                            } else {
                                changes[0].a()
                                G2(changes[0].b, V0!!)
                            }
                        }
                    }
                    else -> {
                        // With no pending press, only an event accepted by isTapEvent starts one;
                        // its first change becomes V0.
                        if (PointerEventAwaiter.isTapEvent(pointerEvent, true, false)) {
                            val change = pointerEvent.changes[0]
                            change.a()
                            V0 = change
                            if (v) {
                                val releaseJob = V2
                                if (releaseJob != null && releaseJob.isActive) {
                                    val duration = (NodeLocals.currentValueOf(this, Locals.LocalItemSizing) as ItemSizing).getDurationMillis()
                                    // Press within the window after the last release, e.g.
                                    // duration 300, z4 1000 and change.b 1200: 200 < 300, so A4 is
                                    // set and this press is neither timed nor later clicked.
                                    if (change.b - z4 < duration) {
                                        A4 = true
                                        return
                                    }
                                    // Outside the window the running V2 is dropped and V3
                                    // suppresses this press's click.
                                    V3 = true
                                    V2?.cancel()
                                    V2 = null
                                }
                                y4 = false
                                dispatchPressInteraction(change)
                                if (U != null) {
                                    // Timer for the long click; y4 records that U ran so G2 skips
                                    // the click.
                                    V1 = c2().launch {
                                        delay((NodeLocals.currentValueOf(this@CombinedClickableNode, Locals.LocalItemSizing) as ItemSizing).getEndMillis())
                                        U?.invoke()
                                        if (V) {
                                            (NodeLocals.currentValueOf(this@CombinedClickableNode, Locals.LocalAnalytics) as Analytics).trackEvent(0)
                                        }
                                        y4 = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Another pointer reporting b() while a press is pending and no long click has fired
            // cancels the press.
            MainDispatcher.Final -> {
                val pending = V0
                if (pending != null && !y4) {
                    if (pointerEvent.changes.any { it.b() && it != pending }) {
                        E2(false)
                    }
                }
            }
            else -> {}
        }
    }

    override fun i2() { H2() }

    /**
     * Lifecycle hook that also drops any pending b0-path press.
     */
    override fun n1() { super.n1(); E2(false) }

    /**
     * Exposes the long-click action only when U is set; the action comes from
     * ClickActionHelper(this).
     */
    override fun r2(itemEvent: ItemEvent) {
        if (U != null) {
            val longClickAction = ClickActionHelper(this)
            itemEvent.set(ActionKeys.longClick, LabeledAction(null, longClickAction))
        }
    }

    override fun s2(): qsv? {
        return null
    }

    /**
     * Pointer handler for the u path; it works like b0 but with Criterion changes, B4, and the
     * flags C4 to H4.
     */
    override fun u(changes: PointerInputChanges, pass: MainDispatcher) {
        val eventChanges = changes.changes
        super.u(changes, pass)

        when (pass) {
            MainDispatcher.Main -> {
                if (B4 == null) {
                    // Only the first change passing isValidPress is taken; the break stops the
                    // scan after it.
                    for (change in eventChanges) {
                        if (CriterionHelper.isValidPress(change)) {
                            val pendingPress = change
                            pendingPress.pressed = true
                            B4 = pendingPress
                            if (v) {
                                val releaseJob = D4
                                if (releaseJob != null && releaseJob.isActive) {
                                    val duration = (NodeLocals.currentValueOf(this, Locals.LocalItemSizing) as ItemSizing).getDurationMillis()
                                    // Same window rule as b0: with duration 300, G4 1000 and
                                    // uptimeMillis 1250, 250 < 300 sets H4 and returns before any
                                    // timer starts.
                                    if (pendingPress.uptimeMillis - G4 < duration) {
                                        H4 = true
                                        return
                                    }
                                    E4 = true
                                    D4?.cancel()
                                    D4 = null
                                }
                                F4 = false
                                dispatchPressInteraction(pendingPress)
                                if (U != null) {
                                    C4 = c2().launch {
                                        delay((NodeLocals.currentValueOf(this@CombinedClickableNode, Locals.LocalItemSizing) as ItemSizing).getEndMillis())
                                        U?.invoke()
                                        if (V) {
                                            (NodeLocals.currentValueOf(this@CombinedClickableNode, Locals.LocalAnalytics) as Analytics).trackEvent(0)
                                        }
                                        F4 = true
                                    }
                                }
                            }
                            break
                        }
                    }
                } else if (F4) {
                    val allReleased = eventChanges.all { it.wasPressed && !it.isDown }
                    if (allReleased) {
                        eventChanges[0].pressed = true
                        F2(eventChanges[0].uptimeMillis, B4!!)
                    } else {
                        eventChanges.forEach { it.pressed = true }
                    }
                } else {
                    // Ends the press only if every change was pressed, is up, and is not already
                    // marked pressed.
                    val allReleased = eventChanges.all { !it.pressed && it.wasPressed && !it.isDown }
                    if (allReleased) {
                        eventChanges[0].pressed = true
                        F2(eventChanges[0].uptimeMillis, B4!!)
                    } else {
                        // Drift is measured on x only, e.g. B4 at x 100, a change at x 130 and a
                        // scale of 20 give |30| > 20, which cancels the press; y movement is
                        // ignored here.
                        val slop = (NodeLocals.currentValueOf(this, Locals.LocalItemSizing) as ItemSizing).getScale()
                        val cancelled = eventChanges.any { criterion ->
                            val drifted = abs(PackedOffsets.xOf(PackedOffsets.subtract(criterion.position, B4!!.position))) > slop
                            criterion.pressed || drifted
                        }
                        if (cancelled) {
                            E2(true)
                        }
                    }
                }
            }
            // A change other than B4 already marked pressed cancels a pending press that has not
            // long-clicked.
            MainDispatcher.Final -> {
                val pending = B4
                if (pending != null && !F4) {
                    if (eventChanges.any { change ->
                            change.pressed && change != B4
                        }) {
                        E2(true)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Clears the u-path press state.
     */
    override fun y0() { E2(true) }

    class a
}
