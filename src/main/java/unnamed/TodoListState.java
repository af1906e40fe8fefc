package unnamed;

import java.util.List;

public final class TodoListState extends ApiClientHolder {

    private List<UserTodoInfo> todos;

    public TodoListState(ClientInfo clientInfo, List<UserTodoInfo> todos) {
        super(clientInfo);
        // Both arguments are null-checked, so a null list throws before any field is set.
        clientInfo.getClass();
        todos.getClass();
        this.todos = todos;
    }

    public final List<UserTodoInfo> getTodos() {
        return this.todos;
    }

    public final void setTodos(List<UserTodoInfo> list) {
        list.getClass();
        this.todos = list;
    }
}
