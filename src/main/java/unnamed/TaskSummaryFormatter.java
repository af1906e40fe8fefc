package unnamed;

import kotlin.jvm.functions.Function1;

public final class TaskSummaryFormatter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        TodoItem2 todoItem2 = (TodoItem2) obj;
        todoItem2.getClass();
        String id = todoItem2.getId();
        String noteId = todoItem2.getNoteId();
        String chatId = todoItem2.getChatId();
        StringBuilder builder = StringBuilderFactory2.create("todo=", id, ",note=", noteId, ",chat=");
        builder.append(chatId);
        return builder.toString();
    }
}
