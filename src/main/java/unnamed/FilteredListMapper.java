/*
 * Maps each locale entry of a HintLocales value, in order, to a request built by
 * RequestFactories.create with the shared defaults and the given matcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class FilteredListMapper implements Function2 {
	@Override
	public final Object invoke(Object matcher, Object items) {
		ItemMatcher matcher2 = (ItemMatcher) matcher;

		List<LocaleEntry> items2 = ((HintLocales) items).items;
		// The list is presized to the entry count because exactly one result is added per entry.
		ArrayList result = new ArrayList(items2.size());

		int index = 0;
		for (int count = items2.size(); index < count; ++index) {
			result.add(RequestFactories.create((LocaleEntry) items2.get(index), RequestFactories.defaults, matcher2));
		}

		return result;
	}
}
