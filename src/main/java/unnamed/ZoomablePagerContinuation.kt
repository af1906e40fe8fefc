/*
 * Suspend block run in a coroutine scope for one pager page. When that page is current, it stores
 * policy as the pager state's value. Otherwise it launches a ZoomableViewStateReset for policy and
 * its scale animatable. label tracks whether invokeSuspend is starting or resuming after that
 * launch, and both paths end with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "com.jvziyaoyao.scale.zoomable.pager.ZoomablePagerKt\$ZoomablePager\$1\$1\$1\$ZoomablePolicy\$1\$1",
    f = "ZoomablePager.kt",
    l = [179],
    m = "invokeSuspend",
    v = 1
)
class ZoomablePagerContinuation(
    val pagerState: ImagePagerState,
    val page: Int,
    val policy: ZoomPanState,
    continuation: Continuation<*>?
) : SuspendLambda(
    2,
    continuation
), (CoroutineScope, Continuation<Unit>) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        // The scope argument is not kept, and each new instance shares the same pager state, page
        // and policy.
        return ZoomablePagerContinuation(pagerState, page, policy, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ZoomablePagerContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        when (label) {
            0 -> {
                val state = pagerState
                val currentPage = state.currentPage()
                // Example: with page 2 showing and page 2 passed in, policy becomes the state's
                // value. With page 3 showing, page 2's zoom is reset instead.
                if (currentPage == page) {
                    state.state.value = policy
                } else {
                    // label is set first, so a resumption takes the empty branch and returns Unit.
                    label = 1
                    val scaleAnimatable = policy.scaleAnimatable
                    val outcome = CoroutineScope.launch(
                        ZoomableViewStateReset(policy, scaleAnimatable, null),
                        this
                    )
                    if ((outcome === COROUTINE_SUSPENDED) == false) {
                    } else {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            1 -> {
            }

            else -> {
                throw java.lang.IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }

        return Unit
    }
}
