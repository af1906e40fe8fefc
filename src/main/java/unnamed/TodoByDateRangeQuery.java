package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.Date;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

// Выбирает задачи пользователя с датой в полуинтервале [startTime, endTime)
public final class TodoByDateRangeQuery implements Function1 {
    public final String uid;
    public final long startTime;
    public final long endTime;
    public final TodoDao dao;

    public TodoByDateRangeQuery(String uid, long startTime, long endTime, TodoDao dao) {
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            String str = this.uid;
            long lStartTime = this.startTime;
            long lEndTime = this.endTime;
            SQLiteConnection connection = (SQLiteConnection) it;
            // date is compared as a number, so startTime and endTime must use the same units as
            // the stored column. Because the range is half-open, ranges [a, b) and [b, c) never
            // return the same row.
            SQLiteStatement statement = connection.prepare("\n        SELECT * FROM `todo` \n        WHERE `uid` = ? \n        AND `date` >= ?\n        AND `date` < ?\n    ");
            try {
                // Binding indexes start at 1 and follow the order of the ? marks: uid, start, end.
                statement.bindText(1, str);
                statement.bindLong(2, lStartTime);
                statement.bindLong(3, lEndTime);
                // Positions are resolved by name because SELECT * fixes no column order. A missing
                // column throws here, before any row is read.
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
                int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                int _cursorIndexOfNoteId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
                int _cursorIndexOfChatId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_id");
                int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
                int _cursorIndexOfIsVisible = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_visible");
                int _cursorIndexOfIsCompleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_completed");
                int _cursorIndexOfCompletedTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "completed_time");
                int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
                int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
                int _cursorIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remark");
                int _cursorIndexOfIsAlarmEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_alarm_enabled");
                int _cursorIndexOfAgentSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "agent_session_id");
                // If no row matches, an empty list is returned; the result is never null.
                ArrayList result = new ArrayList();
                // step returns true for each row and false once the rows are exhausted.
                while (statement.step()) {
                    // Columns read without isNull are treated as non-null; the nullable ones are
                    // checked first and become null.
                    String _tmpId = statement.getText(_cursorIndexOfId);
                    String _tmpUid = statement.getText(_cursorIndexOfUid);
                    // version and type are read as long and narrowed to int.
                    int _tmpVersion = (int) statement.getLong(_cursorIndexOfVersion);
                    String _tmpNoteId = statement.getText(_cursorIndexOfNoteId);
                    String _tmpChatId = statement.isNull(_cursorIndexOfChatId) ? null : statement.getText(_cursorIndexOfChatId);
                    int _tmpType = (int) statement.getLong(_cursorIndexOfType);
                    String _tmpTitle = statement.getText(_cursorIndexOfTitle);
                    String _tmpContent = statement.getText(_cursorIndexOfContent);
                    String _tmpTime = statement.isNull(_cursorIndexOfTime) ? null : statement.getText(_cursorIndexOfTime);
                    // A NULL date is passed to Converters.toDate as a null Long.
                    Long _tmp = statement.isNull(_cursorIndexOfDate) ? null : Long.valueOf(statement.getLong(_cursorIndexOfDate));
                    Date _tmpDate = Converters.toDate(_tmp);
                    // Any nonzero stored value reads as true.
                    boolean _tmpIsVisible = ((int) statement.getLong(_cursorIndexOfIsVisible)) != 0;
                    boolean _tmpIsCompleted = ((int) statement.getLong(_cursorIndexOfIsCompleted)) != 0;
                    Long _tmp2 = statement.isNull(_cursorIndexOfCompletedTime) ? null : Long.valueOf(statement.getLong(_cursorIndexOfCompletedTime));
                    Date _tmpCompletedTime = Converters.toDate(_tmp2);
                    Long _tmp3 = statement.isNull(_cursorIndexOfCreateTime) ? null : Long.valueOf(statement.getLong(_cursorIndexOfCreateTime));
                    Date _tmpCreateTime = Converters.toDate(_tmp3);
                    Long _tmp4 = statement.isNull(_cursorIndexOfUpdateTime) ? null : Long.valueOf(statement.getLong(_cursorIndexOfUpdateTime));
                    Date _tmpUpdateTime = Converters.toDate(_tmp4);
                    String _tmpRemark = statement.isNull(_cursorIndexOfRemark) ? null : statement.getText(_cursorIndexOfRemark);
                    // is_alarm_enabled stays three-state: NULL gives null, 0 gives false, and any
                    // other value gives true.
                    Integer _tmp5 = statement.isNull(_cursorIndexOfIsAlarmEnabled) ? null : Integer.valueOf((int) statement.getLong(_cursorIndexOfIsAlarmEnabled));
                    Boolean _tmpIsAlarmEnabled = _tmp5 != null ? Boolean.valueOf(_tmp5.intValue() != 0) : null;
                    String _tmpAgentSessionId = statement.isNull(_cursorIndexOfAgentSessionId) ? null : statement.getText(_cursorIndexOfAgentSessionId);
                    Object item = new TodoRecord(_tmpId, _tmpUid, _tmpVersion, _tmpNoteId, _tmpChatId, _tmpType, _tmpTitle, _tmpContent, _tmpTime, _tmpDate, _tmpIsVisible, _tmpIsCompleted, _tmpCompletedTime, _tmpCreateTime, _tmpUpdateTime, _tmpRemark, _tmpIsAlarmEnabled, _tmpAgentSessionId);
                    result.add(item);
                }
                // The list is returned from inside try, so finally closes the statement before the
                // caller receives it.
                return result;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, checked or not.
            throw rethrow(thrown);
        }
    }

    // Пробрасывает проверяемое исключение без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
