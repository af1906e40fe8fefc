/*
 * Composable lambda that renders one item of a lazy list. It finds the interval that holds
 * groupIndex, turns that index into one local to the interval, and calls the interval's span
 * content with it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
	public final LazyItemProvider stateHolder;
	public final int groupIndex;

	public ComposeLambda3(LazyItemProvider itemProvider, int i) {
		this.stateHolder = itemProvider;
		this.groupIndex = i;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int changed = (Integer) changedArg;
		// The first argument is false only when the low two bits of changed are 0b10. When the
		// composer declines, the whole group is skipped.
		if (composer.shouldExecute((changed & 0b11) != 0b10, changed & 0b1)) {
			IntervalSource<LazyItemSpec> spans = (stateHolder.source.intervals);
			int index = groupIndex;
			IntervalEntry interval = spans.get(index);
			// For example, an interval starting at 10 with groupIndex 13 gives local offset 3.
			int offset = index - interval.startIndex;
			((LazyItemSpec) interval.value).span.invoke(
				LayoutFactory.INSTANCE,
				offset,
				composer,
				6
			);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
