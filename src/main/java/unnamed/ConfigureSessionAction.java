package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class ConfigureSessionAction implements SingleParamCallback2 {
    public final TodoHistoryViewModel repository;
    public final Context context;

    public ConfigureSessionAction(TodoHistoryViewModel repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    @Override // unnamed.SingleParamCallback2
    public final Object invoke(Object record, Object track, Object list) {
        TodoRecord todo = (TodoRecord) record;
        TodoCardModel card = (TodoCardModel) track;
        NoteRecord notes = (NoteRecord) list;
        todo.getClass();
        this.repository.renderer.render();
        TodoDetailActions.openTodoTarget(this.context, todo, card, notes);
        return Unit.INSTANCE;
    }
}
