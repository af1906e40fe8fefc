/*
 * Coroutine that scrolls the skill pager to the page stored in its SkillPagerState while the sheet
 * is open. It returns at once when the sheet is hidden; otherwise it clears focus, waits for the
 * next frame and then scrolls the pager to that page. The stage field records which suspension a
 * resume continues from. create copies the captured state, focus controller and pager into a fresh
 * instance for each launch.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import unnamed.ContinuationRef
import unnamed.CoroutineSignals
import unnamed.Errors
import unnamed.FocusController
import unnamed.FrameWaits
import unnamed.Lambda2
import unnamed.PagerHandle
import unnamed.SkillPagerState
import unnamed.TaskScope
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class SkillPagerScrollTask(
    val pagerState: SkillPagerState,
    val focusController: FocusController,
    val pager: PagerHandle,
    completion: ContinuationRef<Any?>?,
) : SuspendLambda(2, completion), Lambda2<Any?, Any?, Any?> {
    /**
     * 0 before the first step, 1 while waiting for the frame, 2 while the pager scrolls; resuming
     * with any other value raises an illegal-state error.
     */
    var stage = 0

    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
        val controller = focusController
        val pagerRef = pager
        return SkillPagerScrollTask(pagerState, controller, pagerRef, completion as ContinuationRef<Any?>) as ContinuationRef<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as ContinuationRef<*>) as SkillPagerScrollTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val current = this.stage
        val state = pagerState
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        if (current != 0) {
            if (current != 1) {
                if (current == 2) {
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            if (!(state.isShowing.getValue() as Boolean)) {
                return Unit
            }
            // Focus is cleared without forcing it before the frame wait.
            focusController.clearFocus(false)
            this.stage = 1
            if (FrameWaits.awaitNext(this) === suspended) {
                return suspended
            }
        }
        // The page is read only after the frame wait, so a page set during that frame is the one
        // scrolled to.
        val page = (state.page.getValue() as Number).toInt()
        this.stage = 2
        if (PagerHandle.scrollToPageDefault(pager, page, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
