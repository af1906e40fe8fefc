package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.functions.Function1;

public final class TodoListQuery2 implements Function1 {
    public final String uid;
    public final TodoDao converter;

    public TodoListQuery2(String str, TodoDao todoDao) {
        this.uid = str;
        this.converter = todoDao;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        // Rows without a date sort last; dated rows come oldest date first, ties go newest
        // create_time first, and then by id. Dates 5, null and 3 come out as 3, 5, null.
        String _sql = "\n        SELECT * FROM `todo`\n        WHERE `uid` = ? AND `is_visible` = 1 AND `is_completed` = 0\n        ORDER BY CASE WHEN `date` IS NULL THEN 1 ELSE 0 END,\n                 `date` ASC, `create_time` DESC, `id` ASC\n        ";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // The single placeholder is parameter 1, and the uid from the constructor fills it.
            _stmt.bindText(1, this.uid);
            // getColumnIndexOrThrow fails at once if a column is absent from the result, before
            // any row is read.
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
            int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
            int _cursorIndexOfNoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note_id");
            int _cursorIndexOfChatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_id");
            int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
            int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            int _cursorIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _cursorIndexOfIsVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_visible");
            int _cursorIndexOfIsCompleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_completed");
            int _cursorIndexOfCompletedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_time");
            int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
            int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
            int _cursorIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
            int _cursorIndexOfIsAlarmEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_alarm_enabled");
            int _cursorIndexOfAgentSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agent_session_id");
            ArrayList _result = new ArrayList();
            while (_stmt.step()) {
                // id, uid, note_id, title and content are read without null checks, while chat_id,
                // time, remark and agent_session_id may be null.
                String _tmpId = _stmt.getText(_cursorIndexOfId);
                String _tmpUid = _stmt.getText(_cursorIndexOfUid);
                // version and type are read as long and narrowed to int.
                int _tmpVersion = (int) _stmt.getLong(_cursorIndexOfVersion);
                String _tmpNoteId = _stmt.getText(_cursorIndexOfNoteId);
                String _tmpChatId = _stmt.isNull(_cursorIndexOfChatId) ? null : _stmt.getText(_cursorIndexOfChatId);
                int _tmpType = (int) _stmt.getLong(_cursorIndexOfType);
                String _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                String _tmpContent = _stmt.getText(_cursorIndexOfContent);
                String _tmpTime = _stmt.isNull(_cursorIndexOfTime) ? null : _stmt.getText(_cursorIndexOfTime);
                // A NULL date becomes a null Long, which is handed to Converters.toDate;
                // completed_time, create_time and update_time follow the same pattern.
                Long _tmpDateMillis = _stmt.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfDate));
                Date _tmpDate = Converters.toDate(_tmpDateMillis);
                // Integer flags become booleans by a non-zero test, so 2 reads as true, the same
                // as 1.
                boolean _tmpIsVisible = (int) _stmt.getLong(_cursorIndexOfIsVisible) != 0;
                boolean _tmpIsCompleted = (int) _stmt.getLong(_cursorIndexOfIsCompleted) != 0;
                Date _tmpCompletedTime = Converters.toDate(_stmt.isNull(_cursorIndexOfCompletedTime) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfCompletedTime)));
                Date _tmpCreateTime = Converters.toDate(_stmt.isNull(_cursorIndexOfCreateTime) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfCreateTime)));
                Date _tmpUpdateTime = Converters.toDate(_stmt.isNull(_cursorIndexOfUpdateTime) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfUpdateTime)));
                String _tmpRemark = _stmt.isNull(_cursorIndexOfRemark) ? null : _stmt.getText(_cursorIndexOfRemark);
                // is_alarm_enabled keeps three states: NULL stays null, 0 becomes false, and any
                // non-zero value becomes true.
                Integer _tmpAlarmFlag = _stmt.isNull(_cursorIndexOfIsAlarmEnabled) ? null : Integer.valueOf((int) _stmt.getLong(_cursorIndexOfIsAlarmEnabled));
                Boolean _tmpIsAlarmEnabled = _tmpAlarmFlag != null ? Boolean.valueOf(_tmpAlarmFlag.intValue() != 0) : null;
                String _tmpAgentSessionId = _stmt.isNull(_cursorIndexOfAgentSessionId) ? null : _stmt.getText(_cursorIndexOfAgentSessionId);
                _result.add(new TodoRecord(_tmpId, _tmpUid, _tmpVersion, _tmpNoteId, _tmpChatId, _tmpType, _tmpTitle, _tmpContent, _tmpTime, _tmpDate, _tmpIsVisible, _tmpIsCompleted, _tmpCompletedTime, _tmpCreateTime, _tmpUpdateTime, _tmpRemark, _tmpIsAlarmEnabled, _tmpAgentSessionId));
            }
            // Returning inside try still runs the finally block, so the statement is closed after
            // the list is built; no matching rows gives an empty list.
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
