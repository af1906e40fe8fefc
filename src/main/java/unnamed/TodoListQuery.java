package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.functions.Function1;

public final class TodoListQuery implements Function1 {
    public final String uid;
    public final TodoDao todoService;

    public TodoListQuery(String uid, TodoDao todoService) {
        this.uid = uid;
        this.todoService = todoService;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection supportDatabase = (SQLiteConnection) obj;
            // SELECT * leaves the column order to the table, hence the lookups by name below.
            SQLiteStatement statementCompileStatement = supportDatabase.prepare("SELECT * FROM `todo` WHERE uid = ? ORDER BY `create_time` DESC");
            try {
                // Binding is one-based; the single placeholder takes the uid.
                statementCompileStatement.bindText(1, this.uid);
                // Each lookup throws if the column is absent, so a schema mismatch fails before
                // any row is read.
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "id");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "uid");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "version");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "note_id");
                int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "chat_id");
                int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "type");
                int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "title");
                int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "content");
                int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "time");
                int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "date");
                int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "is_visible");
                int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "is_completed");
                int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "completed_time");
                int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "create_time");
                int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "update_time");
                int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "remark");
                int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "is_alarm_enabled");
                int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(statementCompileStatement, "agent_session_id");
                ArrayList arrayList2 = new ArrayList();
                // step returns false once no rows remain, so an unknown uid yields an empty list.
                while (statementCompileStatement.step()) {
                    String text = statementCompileStatement.getText(columnIndex4);
                    String text2 = statementCompileStatement.getText(columnIndex5);
                    // Integer columns are read as long and narrowed to int, which keeps only the
                    // low 32 bits.
                    int i = (int) statementCompileStatement.getLong(columnIndex6);
                    String text3 = statementCompileStatement.getText(columnIndex7);
                    // chat_id may be null, while id, uid, note_id, title and content are read
                    // without a null check.
                    String text4 = statementCompileStatement.isNull(columnIndex8) ? null : statementCompileStatement.getText(columnIndex8);
                    int i2 = (int) statementCompileStatement.getLong(columnIndex9);
                    String text5 = statementCompileStatement.getText(columnIndex10);
                    String text6 = statementCompileStatement.getText(columnIndex11);
                    String text7 = statementCompileStatement.isNull(columnIndex12) ? null : statementCompileStatement.getText(columnIndex12);
                    Long lValueOf = statementCompileStatement.isNull(columnIndex13) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndex13));
                    // A null date column passes null to the converter.
                    Date date = Converters.toDate(lValueOf);
                    // Any nonzero value counts as true, for example 2 as well as 1.
                    boolean z = ((int) statementCompileStatement.getLong(columnIndex14)) != 0;
                    boolean z2 = ((int) statementCompileStatement.getLong(columnIndex15)) != 0;
                    Date date2 = Converters.toDate(statementCompileStatement.isNull(columnIndex16) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndex16)));
                    Date date3 = Converters.toDate(statementCompileStatement.isNull(columnIndex17) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndex17)));
                    Date date4 = Converters.toDate(statementCompileStatement.isNull(columnIndex18) ? null : Long.valueOf(statementCompileStatement.getLong(columnIndex18)));
                    String text8 = statementCompileStatement.isNull(columnIndex19) ? null : statementCompileStatement.getText(columnIndex19);
                    // is_alarm_enabled keeps three states: null, true or false.
                    Boolean bool = statementCompileStatement.isNull(columnIndex20) ? null : Boolean.valueOf(((int) statementCompileStatement.getLong(columnIndex20)) != 0);
                    String text9 = statementCompileStatement.isNull(columnIndex21) ? null : statementCompileStatement.getText(columnIndex21);
                    arrayList2.add(new TodoRecord(text, text2, i, text3, text4, i2, text5, text6, text7, date, z, z2, date2, date3, date4, text8, bool, text9));
                }
                return arrayList2;
            } finally {
                // Closes the statement both on success and on any exception.
                statementCompileStatement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased at run time, so this cast never fails; the RuntimeException return type lets
        // callers write throw before the call, so the compiler sees that the path ends.
        throw (T) throwable;
    }
}
