/*
 * Builds the accessibility semantics for a pager item: it labels the item with the step name and
 * attaches custom actions for moving back, moving forward and dragging. Each invoke reads the
 * pager's current page and page count, so the back action appears only when the pager is not on
 * the first page, and the forward action only when it is not on the last. The actions share the
 * captured coroutine scope. Back and forward also take the pager state, while dragging takes the
 * drag factor, the threshold and the two mutable states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

public final class PagerBarBuilder implements Function1 {

    public final String $stepName;
    public final CoroutineScope $scope;
    public final MutableState $isDragging$delegate;
    public final PagerState $pagerState;
    public final float $dragThreshold;
    public final MutableState $rawDragAccumulator$delegate;
    public final String $prevStepName;
    public final String $nextStepName;
    public final String $dragActionName;
    public final float $dragFactor;

    public PagerBarBuilder(String stepName, BasicPagerState pagerState, String prevStepName, String nextStepName, String dragActionName, CoroutineScope scope, float dragFactor, MutableState isDraggingDelegate, float dragThreshold, MutableState rawDragAccumulatorDelegate) {
        this.$stepName = stepName;
        this.$pagerState = pagerState;
        this.$prevStepName = prevStepName;
        this.$nextStepName = nextStepName;
        this.$dragActionName = dragActionName;
        this.$scope = scope;
        this.$dragFactor = dragFactor;
        this.$isDragging$delegate = isDraggingDelegate;
        this.$dragThreshold = dragThreshold;
        this.$rawDragAccumulator$delegate = rawDragAccumulatorDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEvent itemEvent = (ItemEvent) obj;
        itemEvent.getClass();
        ItemUpdater.setDescription(itemEvent, this.$stepName);
        IntList actions = ListFactory.createBuilder();
        // Example: with 3 pages, page 0 gets only forward and drag, page 1 gets all three, and
        // page 2 gets back and drag.
        if (this.$pagerState.getCurrentPage() > 0) {
            LaunchCoroutineAction4 launchCoroutineAction4 = new LaunchCoroutineAction4(
                    this.$scope, this.$pagerState);
            String prevStepName = this.$prevStepName;
            actions.add(new CustomAccessibilityAction(prevStepName, launchCoroutineAction4));
        }
        // With a single page, pageCount - 1 is 0, so neither back nor forward is added and only
        // the drag action remains.
        if (this.$pagerState.getCurrentPage() < this.$pagerState.getPageCount() - 1) {
            NextPageAction nextPageAction = new NextPageAction(this.$scope, this.$pagerState);
            String nextStepName = this.$nextStepName;
            actions.add(new CustomAccessibilityAction(nextStepName, nextPageAction));
        }
        // Added unconditionally and last, after any back and forward actions.
        DragGestureAction dragGestureAction = new DragGestureAction(
                this.$dragFactor, this.$dragThreshold, this.$scope, this.$isDragging$delegate,
                this.$rawDragAccumulator$delegate);
        String dragActionName = this.$dragActionName;
        actions.add(new CustomAccessibilityAction(dragActionName, dragGestureAction));
        // The collected actions are built into a list only after both page checks, then set on the
        // item in one call.
        ItemUpdater.setActions(itemEvent, ListFactory.build(actions));
        return Unit.INSTANCE;
    }
}
