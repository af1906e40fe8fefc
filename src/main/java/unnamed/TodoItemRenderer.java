package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class TodoItemRenderer implements pbh {
	public final TodoViewModel item;
	public final int itemIndex;

	/**
	 * defaultsMask is accepted but not stored.
	 */
	public TodoItemRenderer(TodoViewModel todoViewModel, int index, int defaultsMask) {
		this.item = todoViewModel;
		this.itemIndex = index;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		pzc composer = (pzc) obj;
		int changedFlags = pmq.b(1);
		TodoItemKt.TodoItem(this.item, this.itemIndex, composer, changedFlags);
		return jvx.a;
	}
}
