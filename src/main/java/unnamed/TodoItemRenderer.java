package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodoItemRenderer implements Function2 {
	public final TodoViewModel item;
	public final int itemIndex;

	public TodoItemRenderer(TodoViewModel todoViewModel, int index, int defaultsMask) {
		this.item = todoViewModel;
		this.itemIndex = index;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// The flag value does not depend on anything the caller passes, so every invocation uses
		// the same flags.
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		TodoItemKt.TodoItem(this.item, this.itemIndex, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
