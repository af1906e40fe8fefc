/*
 * Binds a mapper and a list, so each call casts its argument to RequestListPagerDao and returns
 * the mapper's dispatcher result for that object and the list.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemMappingFunction implements Function1 {
	public final ItemMapper mapper;
	public final List items;

	public ItemMappingFunction(ItemMapper mapper, List items) {
		this.mapper = mapper;
		this.items = items;
	}

	@Override
	public final Object invoke(Object value) {
		RequestListPagerDao dao = (RequestListPagerDao) value;
		return this.mapper.dispatcher
				.dispatch(dao, (Iterable) this.items);
	}
}
