/*
 * Coroutine that plays a one-time nudge on the skill pager: after 400 ms it animates the pager by
 * 140 and then by the same amount back, and then sets a per-user flag recording that the nudge
 * ran. It stops early when the sheet is hidden, when user is null, or when the flag's first stored
 * value is true. uid and offset keep the user id and the nudge distance across suspensions, and
 * stage selects the step a resume continues from.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import android.content.Context
import unnamed.ContinuationRef
import unnamed.CoroutineSignals
import unnamed.Delays
import unnamed.Errors
import unnamed.FlowOps
import unnamed.Lambda2
import unnamed.PagerHandle
import unnamed.ScrollAnimations
import unnamed.SkillPagerState
import unnamed.TaskScope
import unnamed.UserAccount
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class SkillSnapHintTask(
    val pagerState: SkillPagerState,
    val user: UserAccount?,
    val context: Context,
    val pager: PagerHandle,
    completion: ContinuationRef<Any?>?,
) : SuspendLambda(2, completion), Lambda2<Any?, Any?, Any?> {
    /**
     * Holds the user id across suspensions; it is cleared just before the final write.
     */
    var uid: String? = null
    /**
     * Holds the forward distance so the backward step can undo exactly that amount after a resume.
     */
    var offset: Float = 0f
    /**
     * 0 start, 1 reading the flag, 2 delaying, 3 nudging forward, 4 nudging back, 5 writing the
     * flag.
     */
    var stage = 0

    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
        val ctx = context
        val pagerRef = pager
        return SkillSnapHintTask(pagerState, user, ctx, pagerRef, completion as ContinuationRef<Any?>) as ContinuationRef<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as ContinuationRef<*>) as SkillSnapHintTask).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val current = stage
        val pagerRef = pager
        val ctx = context
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        var distance = 0f
        val userId: String?
        // Step from which to continue: 1 check flag, 2 nudge forward, 3 nudge back, 4 store flag
        val resumeStep: Int
        when (current) {
            0 -> {
                ResultKt.throwOnFailure(result)
                if (!(pagerState.isShowing.getValue() as Boolean)) {
                    return Unit.INSTANCE
                }
                val account = user
                if (account == null) {
                    return Unit.INSTANCE
                }
                userId = account.getUid()
                val key = skillSnapAnimationShowKey
                this.uid = userId
                stage = 1
                // Only the flag's first emitted value is read; the result is checked at resume
                // step 1.
                val shown = FlowOps.first(key.flow(ctx, userId), this)
                if (shown === suspended) {
                    return suspended
                }
                outcome = shown
                resumeStep = 1
            }
            1 -> {
                userId = this.uid
                ResultKt.throwOnFailure(result)
                resumeStep = 1
            }
            2 -> {
                userId = this.uid
                ResultKt.throwOnFailure(result)
                resumeStep = 2
            }
            3 -> {
                distance = this.offset
                userId = this.uid
                ResultKt.throwOnFailure(result)
                resumeStep = 3
            }
            4 -> {
                distance = this.offset
                userId = this.uid
                ResultKt.throwOnFailure(result)
                resumeStep = 4
            }
            5 -> {
                ResultKt.throwOnFailure(result)
                return Unit.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (resumeStep <= 1) {
            // A null or false flag both let the nudge play; only a stored true stops it.
            if ((outcome as Boolean?) == true) {
                return Unit.INSTANCE
            }
            this.uid = userId
            stage = 2
            if (Delays.delay(400L, this) === suspended) {
                return suspended
            }
        }
        if (resumeStep <= 2) {
            this.uid = userId
            this.offset = 140.0f
            stage = 3
            if (ScrollAnimations.animateBy(pagerRef, 140.0f, this) === suspended) {
                return suspended
            }
            distance = 140.0f
        }
        if (resumeStep <= 3) {
            // Example: resumed at stage 3, distance is restored from offset as 140, so the pager
            // moves by -140 and returns to where it began.
            val back = -distance
            this.uid = userId
            this.offset = distance
            stage = 4
            if (ScrollAnimations.animateBy(pagerRef, back, this) === suspended) {
                return suspended
            }
        }
        val key = skillSnapAnimationShowKey
        // The field is cleared before the write, but the local userId still carries the id into
        // the write.
        this.uid = null
        this.offset = distance
        stage = 5
        if (key.write(ctx, userId, true, this) === suspended) {
            return suspended
        }
        return Unit.INSTANCE
    }
}
