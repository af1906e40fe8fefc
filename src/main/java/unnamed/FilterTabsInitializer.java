/*
 * Builds the filter tabs for a ComposeScope. For each of two filter types, ALL and STARRED, in
 * that order, it adds one composable item that pairs the type with its localized label and the
 * view model.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterTabsInitializer implements Function1 {
	public final Context context;
	public final ChatHistoryViewModel viewModel;

	public FilterTabsInitializer(Context context, ChatHistoryViewModel tagRepository) {
		super();
		this.context = context;
		this.viewModel = tagRepository;
	}

	@Override
	public final Object invoke(Object object0) {
		ComposeScope scope = (ComposeScope)object0;
		scope.getClass();
		Context context = this.context;
		// Labels come from string resources, so they follow the context's current locale.
		Pair[] pairs = new Pair[]{new Pair(FilterType.ALL, context.getString(2132019667)), new Pair(FilterType.STARRED, context.getString(2132019923))};
		for(Object object1: CollectionsKt.h(pairs)) {
			Pair pair = (Pair)object1;
			FilterType tabType = ((FilterType)pair.a);
			Object second = pair.b;
			second.getClass();
			String label = (String)second;
			FilterTabLambda tabLambda = new FilterTabLambda(this.viewModel, tabType, label);
			// Each tab is added under the same key -1039472514. The null and 3 are passed straight
			// to ComposeScope.e.
			ComposeScope.e(scope, null, new ComposableFunction(-1039472514, tabLambda, true), 3);
		}
		return Unit.INSTANCE;
	}
}
