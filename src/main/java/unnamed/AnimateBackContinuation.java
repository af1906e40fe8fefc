/*
 * Holds the suspended state of viewerContainerShrinkDown on the given state object; each
 * resumption stores the result and calls that method again with this object, so it continues where
 * it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
      c = "com.jvziyaoyao.scale.zoomable.previewer.DraggablePreviewerState",
      f = "DraggablePreviewer.kt",
      l = {237, 239},
      m = "viewerContainerShrinkDown",
      v = 1
)
public final class AnimateBackContinuation extends ContinuationImpl {
	public AnimationSpec2 continuationJob;
	public Object result;
	public int label;
	public final DraggablePreviewerState state;

	public AnimateBackContinuation(DraggablePreviewerState state, ContinuationImpl completion) {
		super(completion);
		this.state = state;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks this call as a resumption rather than a fresh call.
		this.label |= Integer.MIN_VALUE;
		return state.viewerContainerShrinkDown(this);
	}
}
