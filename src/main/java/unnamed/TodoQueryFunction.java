package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.functions.Function1;

public final class TodoQueryFunction implements Function1 {
    public final String uid;
    /**
     * Inclusive lower bound, compared against the stored date column as a long.
     */
    public final long fromDate;
    /**
     * Exclusive upper bound: a row dated exactly toDate is left out, and fromDate greater than or
     * equal to toDate yields an empty list.
     */
    public final long toDate;
    public final TodoDao dao;

    public TodoQueryFunction(String uid, long fromDate, long toDate, TodoDao todoDao) {
        this.uid = uid;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.dao = todoDao;
    }

    @Override
    public final Object invoke(Object obj) {
        String uid = this.uid;
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        TodoDao todoDao = this.dao;
        SQLiteConnection supportDatabase = (SQLiteConnection) obj;
        // The date filter compares raw longs, so fromDate and toDate must use the same encoding as
        // the stored date column.
        String sql = "\n        SELECT * FROM `todo`\n        WHERE `uid` = ?\n          AND `date` >= ?\n          AND `date` < ?\n          AND `is_completed` = 0\n          AND `is_visible` = 1\n        ORDER BY `date` ASC\n        ";
        // If prepare throws, it does so before the try, so there is no statement to close.
        SQLiteStatement compileStatement = supportDatabase.prepare(sql);
        try {
            // Placeholder indexes are 1-based and follow the order of the question marks in the
            // query.
            compileStatement.bindText(1, uid);
            compileStatement.bindLong(2, fromDate);
            compileStatement.bindLong(3, toDate);
            // Column indexes are resolved by name once, before stepping, so a missing column
            // throws before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "uid");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "version");
            int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "note_id");
            int chatIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "chat_id");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "type");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "title");
            int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "content");
            int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "time");
            int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "date");
            int isVisibleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "is_visible");
            int isCompletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "is_completed");
            int completedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "completed_time");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "create_time");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "update_time");
            int remarkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "remark");
            int isAlarmEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "is_alarm_enabled");
            int agentSessionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "agent_session_id");
            ArrayList arrayList = new ArrayList();
            // Each step moves to the next row and returns false when rows run out, so a query with
            // no matches returns an empty list, never null.
            while (compileStatement.step()) {
                String id = compileStatement.getText(idIndex);
                String rowUid = compileStatement.getText(uidIndex);
                // Integer columns are read as long and narrowed to int, which keeps only the low
                // 32 bits.
                int version = (int) compileStatement.getLong(versionIndex);
                String noteId = compileStatement.getText(noteIdIndex);
                // Nullable text columns are tested with isNull first; columns such as id and title
                // are read directly.
                String chatId = compileStatement.isNull(chatIdIndex) ? null : compileStatement.getText(chatIdIndex);
                int type = (int) compileStatement.getLong(typeIndex);
                String title = compileStatement.getText(titleIndex);
                String content = compileStatement.getText(contentIndex);
                String time = compileStatement.isNull(timeIndex) ? null : compileStatement.getText(timeIndex);
                // A NULL date becomes a null Long before conversion, so Converters.toDate receives
                // null rather than 0.
                Long dateValue = compileStatement.isNull(dateIndex) ? null : Long.valueOf(compileStatement.getLong(dateIndex));
                Date date = Converters.toDate(dateValue);
                // Flag columns map 0 to false and any other value to true, so a stored 2 also
                // reads as true.
                boolean isVisible = ((int) compileStatement.getLong(isVisibleIndex)) != 0;
                boolean isCompleted = ((int) compileStatement.getLong(isCompletedIndex)) != 0;
                Date completedTime = Converters.toDate(compileStatement.isNull(completedTimeIndex) ? null : Long.valueOf(compileStatement.getLong(completedTimeIndex)));
                Date createTime = Converters.toDate(compileStatement.isNull(createTimeIndex) ? null : Long.valueOf(compileStatement.getLong(createTimeIndex)));
                Date updateTime = Converters.toDate(compileStatement.isNull(updateTimeIndex) ? null : Long.valueOf(compileStatement.getLong(updateTimeIndex)));
                String remark = compileStatement.isNull(remarkIndex) ? null : compileStatement.getText(remarkIndex);
                // is_alarm_enabled is tri-state: NULL stays null, 0 becomes false, and any other
                // value becomes true when handed to the record.
                Integer alarmEnabled = compileStatement.isNull(isAlarmEnabledIndex) ? null : Integer.valueOf((int) compileStatement.getLong(isAlarmEnabledIndex));
                arrayList.add(new TodoRecord(id, rowUid, version, noteId, chatId, type, title, content, time, date, isVisible, isCompleted, completedTime, createTime, updateTime, remark, alarmEnabled != null ? Boolean.valueOf(alarmEnabled.intValue() != 0) : null, compileStatement.isNull(agentSessionIdIndex) ? null : compileStatement.getText(agentSessionIdIndex)));
            }
            // Rows come back in ascending date order, as set by the ORDER BY clause.
            return arrayList;
        } finally {
            compileStatement.close();
        }
    }
}
