/*
 * Scrolls a PagerState to a page with animation, as a two-argument suspend lambda that receives a
 * CoroutineScope. It first records the coerced target page. When the target is three or more pages
 * away and outside the reachable range, it snaps part of the way. It then animates from 0 to the
 * remaining offset through a FloatDeltaAccumulator. create stores the scope so that invokeSuspend
 * can build the PagerLayoutInfo from it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class PagerScrollToPageSuspendLambda(
    private val pagerState: PagerState,
    private val currentPage: Int,
    private val pageOffsetFraction: Float,
    private val animationSpec: AnimationSpec2<Float?>?,
    continuation: Continuation<PagerScrollToPageSuspendLambda?>
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope?, Continuation<Unit?>?, Any?> {
    private var label = 0
    /**
     * Holds the CoroutineScope passed to create. invokeSuspend casts it back in state 0.
     */
    private var scope: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<Unit?> {
        val pagerScrollToPageSuspendLambda = PagerScrollToPageSuspendLambda(
            pagerState,
            currentPage,
            pageOffsetFraction,
            animationSpec,
            continuation as Continuation<PagerScrollToPageSuspendLambda?>
        )
        // The scope is set on the new instance, not on this one, because invoke always runs the
        // new instance.
        pagerScrollToPageSuspendLambda.scope = value
        return pagerScrollToPageSuspendLambda as Continuation<Unit?>
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>?): Any? {
        return (create(p1, p2) as PagerScrollToPageSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var targetPage: Int = 0
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val coroutineScope2 = this.scope as CoroutineScope
                val pagerLayoutInfo = PagerLayoutInfo(coroutineScope2, pagerState)
                // Set before the animation starts, so a resume after it suspends goes to state 1.
                label = 1
                pagerState.targetPageState.intValue = pagerState.coerceTarget(currentPage)
                targetPage = currentPage
                val z = targetPage > pagerState.currentPage
                // Worked example: with currentPage 2 and pageSize() returning 5, pageCount is 6 -
                // 2 = 4.
                val pageCount =
                    (pagerLayoutInfo.pageSize() + 1) - pagerState.currentPage
                // When the target is far away, snap closer to it first so only the last pages are animated
                if (((z && targetPage > pagerLayoutInfo.pageSize()) || (!z && targetPage < pagerState.currentPage)) && Math.abs(
                        targetPage - pagerState.currentPage
                    ) >= 3
                ) {
                    // Forward example: currentPage 2, target 10, pageSize() 5. 10 > 5 and the
                    // distance is 8, so the snap goes to 10 - 4 = 6. That is never below
                    // currentPage.
                    if (z) {
                        val forwardTargetPage = targetPage - pageCount
                        targetPage =
                            if (forwardTargetPage >= pagerState.currentPage) forwardTargetPage else pagerState.currentPage
                    } else {
                        // Backward example: currentPage 9, target 2, pageSize() 12, so pageCount
                        // is 4. The snap goes to 2 + 4 = 6, which is capped at currentPage.
                        val forwardTargetPage = targetPage + pageCount
                        targetPage =
                            if (forwardTargetPage <= pagerState.currentPage) forwardTargetPage else pagerState.currentPage
                    }
                    // Jumps without animation to the intermediate page, with a zero offset.
                    pagerLayoutInfo.snapTo(targetPage, 0)
                }
                // Computed after any snap, from the original requested page plus the fractional
                // offset.
                val pagerOffset = pagerLayoutInfo.offsetFor(currentPage) + pageOffsetFraction
                val floatRef = Ref.FloatRef()
                var floatDeltaAccumulator = FloatDeltaAccumulator(floatRef, pagerLayoutInfo)
                // Animates a float from 0 to pagerOffset using the given spec. Each value goes to
                // the accumulator, which holds a fresh FloatRef and the layout info.
                val references = Animatable3.animate(
                    0.0f,
                    pagerOffset,
                    animationSpec,
                    floatDeltaAccumulator,
                    this,
                    4
                )
                // If the animation suspends, this returns now. A later resume re-enters in state
                // 1.
                if (references === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }

            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Both states end here once the animation has completed without error.
        return Unit
    }
}
