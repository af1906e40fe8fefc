package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class NoteListLoader2 implements Function1 {
    public final String query;
    public final List columns;
    public final TopicDaoImpl converters;

    public NoteListLoader2(String query, List columns, TopicDaoImpl converters) {
        this.query = query;
        this.columns = columns;
        this.converters = converters;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        SupportDatabase supportDatabase = (SupportDatabase) obj;
        supportDatabase.getClass();
        SQLiteStatement sqlStatementCompileStatement = supportDatabase.compileStatement(this.query);
        try {
            int i = 1;
            for (Object str : this.columns) {
                sqlStatementCompileStatement.bindText(i, (String) str);
                i++;
            }
            int columnIndex = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "");
            int columnIndex2 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "uid");
            int columnIndex3 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "version");
            int columnIndex4 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "name");
            int columnIndex5 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "");
            int columnIndex6 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "tags");
            int columnIndex7 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "list_style");
            int columnIndex8 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "sort_type");
            int columnIndex9 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "position");
            int columnIndex10 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "type");
            int columnIndex11 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "is_pinned");
            int columnIndex12 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "is_archived");
            int columnIndex13 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "display_notes");
            int columnIndex14 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "display_weblinks");
            int columnIndex15 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "pin_time");
            int columnIndex16 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "create_time");
            int columnIndex17 = CursorUtils.getColumnIndex(sqlStatementCompileStatement, "update_time");
            ArrayList arrayList = new ArrayList();
            while (sqlStatementCompileStatement.step()) {
                String text = sqlStatementCompileStatement.getText(columnIndex);
                String text2 = sqlStatementCompileStatement.getText(columnIndex2);
                int version = (int) sqlStatementCompileStatement.getLong(columnIndex3);
                String text3 = sqlStatementCompileStatement.getText(columnIndex4);
                String text4 = sqlStatementCompileStatement.isNull(columnIndex5) ? null : sqlStatementCompileStatement.getText(columnIndex5);
                String text5 = sqlStatementCompileStatement.isNull(columnIndex6) ? null : sqlStatementCompileStatement.getText(columnIndex6);
                arrayList.add(new TopicRecord(text, text2, version, text3, text4, text5 == null ? null : this.converters.converters.splitTags(text5), (int) sqlStatementCompileStatement.getLong(columnIndex7), (int) sqlStatementCompileStatement.getLong(columnIndex8), (int) sqlStatementCompileStatement.getLong(columnIndex9), (int) sqlStatementCompileStatement.getLong(columnIndex10), ((int) sqlStatementCompileStatement.getLong(columnIndex11)) != 0, ((int) sqlStatementCompileStatement.getLong(columnIndex12)) != 0, ((int) sqlStatementCompileStatement.getLong(columnIndex13)) != 0, ((int) sqlStatementCompileStatement.getLong(columnIndex14)) != 0, Converters.toDate(sqlStatementCompileStatement.isNull(columnIndex15) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(columnIndex15))), Converters.toDate(sqlStatementCompileStatement.isNull(columnIndex16) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(columnIndex16))), Converters.toDate(sqlStatementCompileStatement.isNull(columnIndex17) ? null : Long.valueOf(sqlStatementCompileStatement.getLong(columnIndex17)))));
            }
            return arrayList;
        } finally {
            sqlStatementCompileStatement.close();
        }
    }
}
