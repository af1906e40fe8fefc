/*
 * Loads one row of the memo table by id and maps it to a NoteRecord2, returning null when no row
 * matches. It is invoked with a SupportDatabase, compiles the query, binds memoId, looks up every
 * column index by name, steps once and converts each column to the constructor's type. The
 * statement is closed in finally whether mapping succeeds, finds nothing or throws.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class MemoByIdQuery implements Function1 {
    /**
     * Bound to the query's single placeholder and compared against the id column.
     */
    public final String memoId;
    /**
     * Only its converters are used, to parse the tags and ai_tags JSON text into lists.
     */
    public final MemoDao memoConverter;

    public MemoByIdQuery(String str, MemoDao memoDao) {
        this.memoId = str;
        this.memoConverter = memoDao;
    }

    @Override
    public final Object invoke(Object obj) {
        NoteRecord2 noteRecord2;
        String str = this.memoId;
        SupportDatabase supportDatabase = (SupportDatabase) obj;
        boolean z = false;
        SQLiteStatement compileStatement = supportDatabase.compileStatement("SELECT * FROM `memo` WHERE `id` = ?");
        try {
            // SQLite placeholder indexes start at 1, and this is the only ? in the query.
            compileStatement.bindText(1, str);
            // Columns of SELECT * are resolved by name, so the mapping does not rely on the
            // table's column order.
            int columnIndex = CursorUtils.getColumnIndex(compileStatement, "id");
            int columnIndex2 = CursorUtils.getColumnIndex(compileStatement, "uid");
            int columnIndex3 = CursorUtils.getColumnIndex(compileStatement, "version");
            int columnIndex4 = CursorUtils.getColumnIndex(compileStatement, "note_id");
            int columnIndex5 = CursorUtils.getColumnIndex(compileStatement, "state");
            int columnIndex6 = CursorUtils.getColumnIndex(compileStatement, "name");
            int columnIndex7 = CursorUtils.getColumnIndex(compileStatement, "path");
            int columnIndex8 = CursorUtils.getColumnIndex(compileStatement, "content");
            int columnIndex9 = CursorUtils.getColumnIndex(compileStatement, "original_content");
            int columnIndex10 = CursorUtils.getColumnIndex(compileStatement, "source");
            int columnIndex11 = CursorUtils.getColumnIndex(compileStatement, "source_device");
            int columnIndex12 = CursorUtils.getColumnIndex(compileStatement, "text");
            int columnIndex13 = CursorUtils.getColumnIndex(compileStatement, "summary");
            int columnIndex14 = CursorUtils.getColumnIndex(compileStatement, "color");
            int columnIndex15 = CursorUtils.getColumnIndex(compileStatement, "tags");
            int columnIndex16 = CursorUtils.getColumnIndex(compileStatement, "ai_tags");
            int columnIndex17 = CursorUtils.getColumnIndex(compileStatement, "duration");
            int columnIndex18 = CursorUtils.getColumnIndex(compileStatement, "size");
            int columnIndex19 = CursorUtils.getColumnIndex(compileStatement, "hash");
            int columnIndex20 = CursorUtils.getColumnIndex(compileStatement, "file_version");
            int columnIndex21 = CursorUtils.getColumnIndex(compileStatement, "edit_time");
            int columnIndex22 = CursorUtils.getColumnIndex(compileStatement, "create_time");
            int columnIndex23 = CursorUtils.getColumnIndex(compileStatement, "update_time");
            int columnIndex24 = CursorUtils.getColumnIndex(compileStatement, "title");
            int columnIndex25 = CursorUtils.getColumnIndex(compileStatement, "markers");
            int columnIndex26 = CursorUtils.getColumnIndex(compileStatement, "modified_text");
            int columnIndex27 = CursorUtils.getColumnIndex(compileStatement, "sentences");
            int columnIndex28 = CursorUtils.getColumnIndex(compileStatement, "modified_sentences");
            int columnIndex29 = CursorUtils.getColumnIndex(compileStatement, "speakers");
            int columnIndex30 = CursorUtils.getColumnIndex(compileStatement, "translated_sentences");
            int columnIndex31 = CursorUtils.getColumnIndex(compileStatement, "translate_language");
            int columnIndex32 = CursorUtils.getColumnIndex(compileStatement, "translate_status");
            // i is a second name for the translate_status index, which is read later into text24.
            int i = columnIndex32;
            int columnIndex33 = CursorUtils.getColumnIndex(compileStatement, "play_position");
            int columnIndex34 = CursorUtils.getColumnIndex(compileStatement, "is_long");
            int columnIndex35 = CursorUtils.getColumnIndex(compileStatement, "audio_content_type");
            int columnIndex36 = CursorUtils.getColumnIndex(compileStatement, "url");
            int columnIndex37 = CursorUtils.getColumnIndex(compileStatement, "summary_prompt_id");
            int columnIndex38 = CursorUtils.getColumnIndex(compileStatement, "remark");
            // step is called only once, so at most the first result row is mapped; false means no
            // row matched.
            if (compileStatement.step()) {
                // id and uid, like version, state, content and file_version, are read with no
                // isNull check, so the mapping takes them as present.
                String text = compileStatement.getText(columnIndex);
                String text2 = compileStatement.getText(columnIndex2);
                // Integer columns come back as long and are narrowed by an int cast, which keeps
                // the low 32 bits; 4294967297 would become 1.
                int i2 = (int) compileStatement.getLong(columnIndex3);
                // Nullable text columns follow one pattern: isNull is checked first, so a SQL NULL
                // stays a Java null rather than going through getText.
                String text3 = compileStatement.isNull(columnIndex4) ? null : compileStatement.getText(columnIndex4);
                int i3 = (int) compileStatement.getLong(columnIndex5);
                String text4 = compileStatement.isNull(columnIndex6) ? null : compileStatement.getText(columnIndex6);
                String text5 = compileStatement.isNull(columnIndex7) ? null : compileStatement.getText(columnIndex7);
                String text6 = compileStatement.getText(columnIndex8);
                String text7 = compileStatement.isNull(columnIndex9) ? null : compileStatement.getText(columnIndex9);
                String text8 = compileStatement.isNull(columnIndex10) ? null : compileStatement.getText(columnIndex10);
                String text9 = compileStatement.isNull(columnIndex11) ? null : compileStatement.getText(columnIndex11);
                String text10 = compileStatement.isNull(columnIndex12) ? null : compileStatement.getText(columnIndex12);
                String text11 = compileStatement.isNull(columnIndex13) ? null : compileStatement.getText(columnIndex13);
                String text12 = compileStatement.isNull(columnIndex14) ? null : compileStatement.getText(columnIndex14);
                String text13 = compileStatement.isNull(columnIndex15) ? null : compileStatement.getText(columnIndex15);
                MemoDao memoDao = this.memoConverter;
                // str2 only ever ends up equal to text14, so tags and ai_tags are parsed the same
                // way, and each list is null when its column is NULL.
                String str2 = null;
                List fromJson = text13 == null ? null : memoDao.converters.fromJson(text13);
                String text14 = compileStatement.isNull(columnIndex16) ? null : compileStatement.getText(columnIndex16);
                if (text14 != null) {
                    str2 = text14;
                }
                List fromJson2 = str2 == null ? null : memoDao.converters.fromJson(str2);
                // Nullable numeric columns are boxed as Double or Long so that NULL can be carried
                // as null.
                Double valueOf = compileStatement.isNull(columnIndex17) ? null : Double.valueOf(compileStatement.getDouble(columnIndex17));
                Long valueOf2 = compileStatement.isNull(columnIndex18) ? null : Long.valueOf(compileStatement.getLong(columnIndex18));
                String text15 = compileStatement.isNull(columnIndex19) ? null : compileStatement.getText(columnIndex19);
                int i4 = (int) compileStatement.getLong(columnIndex20);
                Long valueOf3 = compileStatement.isNull(columnIndex21) ? null : Long.valueOf(compileStatement.getLong(columnIndex21));
                // getClass on converters throws NullPointerException if it is null, even though
                // toDate is called statically.
                memoDao.converters.getClass();
                // edit_time, create_time and update_time each reach toDate as a Long, or as null
                // when the column is NULL.
                Date date = Converters.toDate(valueOf3);
                Date date2 = Converters.toDate(compileStatement.isNull(columnIndex22) ? null : Long.valueOf(compileStatement.getLong(columnIndex22)));
                Date date3 = Converters.toDate(compileStatement.isNull(columnIndex23) ? null : Long.valueOf(compileStatement.getLong(columnIndex23)));
                String text16 = compileStatement.isNull(columnIndex24) ? null : compileStatement.getText(columnIndex24);
                String text17 = compileStatement.isNull(columnIndex25) ? null : compileStatement.getText(columnIndex25);
                String text18 = compileStatement.isNull(columnIndex26) ? null : compileStatement.getText(columnIndex26);
                String text19 = compileStatement.isNull(columnIndex27) ? null : compileStatement.getText(columnIndex27);
                String text20 = compileStatement.isNull(columnIndex28) ? null : compileStatement.getText(columnIndex28);
                String text21 = compileStatement.isNull(columnIndex29) ? null : compileStatement.getText(columnIndex29);
                String text22 = compileStatement.isNull(columnIndex30) ? null : compileStatement.getText(columnIndex30);
                String text23 = compileStatement.isNull(columnIndex31) ? null : compileStatement.getText(columnIndex31);
                String text24 = compileStatement.isNull(i) ? null : compileStatement.getText(i);
                Double valueOf4 = compileStatement.isNull(columnIndex33) ? null : Double.valueOf(compileStatement.getDouble(columnIndex33));
                // is_long is true for any nonzero integer; for example, 2 gives true, and 0 leaves
                // z at its initial false.
                if (((int) compileStatement.getLong(columnIndex34)) != 0) {
                    z = true;
                }
                String text25 = compileStatement.isNull(columnIndex35) ? null : compileStatement.getText(columnIndex35);
                String text26 = compileStatement.isNull(columnIndex36) ? null : compileStatement.getText(columnIndex36);
                String text27 = compileStatement.isNull(columnIndex37) ? null : compileStatement.getText(columnIndex37);
                // There is one argument per column, 38 in all, in the same order as the index
                // lookups, with tags and ai_tags as parsed lists and the three times as Dates;
                // remark is read inline last.
                noteRecord2 = new NoteRecord2(text, text2, i2, text3, i3, text4, text5, text6, text7, text8, text9, text10, text11, text12, fromJson, fromJson2, valueOf, valueOf2, text15, i4, date, date2, date3, text16, text17, text18, text19, text20, text21, text22, text23, text24, valueOf4, z, text25, text26, text27, compileStatement.isNull(columnIndex38) ? null : compileStatement.getText(columnIndex38));
            } else {
                // A missing row maps to null rather than to an exception.
                noteRecord2 = null;
            }
            return noteRecord2;
        } finally {
            // This runs on every path, including exceptions from binding or reading, so close is
            // always called.
            compileStatement.close();
        }
    }
}
