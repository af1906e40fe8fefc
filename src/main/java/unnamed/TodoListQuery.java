package unnamed;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.functions.Function1;

public final class TodoListQuery implements Function1 {
    public final String uid;
    public final TodoService todoService;

    public TodoListQuery(String uid, TodoService todoService) {
        this.uid = uid;
        this.todoService = todoService;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SupportDatabase supportDatabase = (SupportDatabase) obj;
            supportDatabase.getClass();
            SqlStatement statementCompileStatement = supportDatabase.compileStatement("SELECT * FROM `todo` WHERE uid = ? ORDER BY `create_time` DESC");
            try {
                statementCompileStatement.bindString(1, this.uid);
                int columnIndex4 = CursorUtils.getColumnIndex(statementCompileStatement, "");
                int columnIndex5 = CursorUtils.getColumnIndex(statementCompileStatement, "uid");
                int columnIndex6 = CursorUtils.getColumnIndex(statementCompileStatement, "version");
                int columnIndex7 = CursorUtils.getColumnIndex(statementCompileStatement, "note_id");
                int columnIndex8 = CursorUtils.getColumnIndex(statementCompileStatement, "chat_id");
                int columnIndex9 = CursorUtils.getColumnIndex(statementCompileStatement, "type");
                int columnIndex10 = CursorUtils.getColumnIndex(statementCompileStatement, "title");
                int columnIndex11 = CursorUtils.getColumnIndex(statementCompileStatement, "content");
                int columnIndex12 = CursorUtils.getColumnIndex(statementCompileStatement, "time");
                int columnIndex13 = CursorUtils.getColumnIndex(statementCompileStatement, "date");
                int columnIndex14 = CursorUtils.getColumnIndex(statementCompileStatement, "is_visible");
                int columnIndex15 = CursorUtils.getColumnIndex(statementCompileStatement, "is_completed");
                int columnIndex16 = CursorUtils.getColumnIndex(statementCompileStatement, "completed_time");
                int columnIndex17 = CursorUtils.getColumnIndex(statementCompileStatement, "create_time");
                int columnIndex18 = CursorUtils.getColumnIndex(statementCompileStatement, "update_time");
                int columnIndex19 = CursorUtils.getColumnIndex(statementCompileStatement, "remark");
                int columnIndex20 = CursorUtils.getColumnIndex(statementCompileStatement, "is_alarm_enabled");
                int columnIndex21 = CursorUtils.getColumnIndex(statementCompileStatement, "agent_session_id");
                ArrayList arrayList2 = new ArrayList();
                while (statementCompileStatement.moveToNext()) {
                    String text = statementCompileStatement.getText(columnIndex4);
                    String text2 = statementCompileStatement.getText(columnIndex5);
                    int i = (int) statementCompileStatement.getLong(columnIndex6);
                    String text3 = statementCompileStatement.getText(columnIndex7);
                    String text4 = statementCompileStatement.isNull(columnIndex8) ? null : statementCompileStatement.getText(columnIndex8);
                    int i2 = (int) statementCompileStatement.getLong(columnIndex9);
                    String text5 = statementCompileStatement.getText(columnIndex10);
                    String text6 = statementCompileStatement.getText(columnIndex11);
                    String text7 = statementCompileStatement.isNull(columnIndex12) ? null : statementCompileStatement.getText(columnIndex12);
                    Long lValueOf = statementCompileStatement.isNull(columnIndex13) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndex13));
                    this.todoService.converters.getClass();
                    Date date = Converters.toDate(lValueOf);
                    boolean z = ((int) statementCompileStatement.getLong(columnIndex14)) != 0;
                    boolean z2 = ((int) statementCompileStatement.getLong(columnIndex15)) != 0;
                    Date date2 = Converters.toDate(statementCompileStatement.isNull(columnIndex16) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndex16)));
                    Date date3 = Converters.toDate(statementCompileStatement.isNull(columnIndex17) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndex17)));
                    Date date4 = Converters.toDate(statementCompileStatement.isNull(columnIndex18) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndex18)));
                    String text8 = statementCompileStatement.isNull(columnIndex19) ? null : statementCompileStatement.getText(columnIndex19);
                    Boolean bool = statementCompileStatement.isNull(columnIndex20) ? null : Boolean.valueOf(((int) statementCompileStatement.getLong(columnIndex20)) != 0);
                    String text9 = statementCompileStatement.isNull(columnIndex21) ? null : statementCompileStatement.getText(columnIndex21);
                    arrayList2.add(new TodoRecord(text, text2, i, text3, text4, i2, text5, text6, text7, date, z, z2, date2, date3, date4, text8, bool, text9));
                }
                return arrayList2;
            } finally {
                statementCompileStatement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
