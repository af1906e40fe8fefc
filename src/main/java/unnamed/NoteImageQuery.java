/*
 * Runs one query on a SQLiteConnection and maps each row into an ImageItem. invoke prepares the
 * stored SQL, binds ownerId to the first parameter and each id in list order to the ones after it,
 * looks up all 21 column indexes by name, then reads the rows one by one, converting create and
 * update times through Converters.toDate. The statement is closed in a finally block, so it is
 * released whether the method returns the list or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Holds everything one query needs, so it can be passed as a Function1 and run with a connection;
 * the fields are final and set only in the constructor.
 */
public final class NoteImageQuery implements Function1 {
    /**
     * Prepared exactly as given; it needs one placeholder for ownerId followed by one per id.
     */
    public final String sql;
    public final String ownerId;
    /**
     * Bound in iteration order starting at parameter 2; an empty list binds only the owner.
     */
    public final List ids;
    /**
     * Only its converters field is touched, as a null check before each date conversion.
     */
    public final ImageItemDao mapper;

    public NoteImageQuery(String sql, String ownerId, List ids, ImageItemDao mapper) {
        this.sql = sql;
        this.ownerId = ownerId;
        this.ids = ids;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object database) {
        String ownerId = this.ownerId;
        List ids = this.ids;
        ImageItemDao mapper = this.mapper;
        // The argument is cast to SQLiteConnection, so any other object fails here before a
        // statement is prepared.
        SQLiteConnection db = (SQLiteConnection) database;
        SQLiteStatement compileStatement = db.prepare(sql);
        List result = null;
        try {
            compileStatement.bindText(1, ownerId);
            // Parameters are 1-based and 1 holds the owner, so ids start at 2; e.g. ids [a, b, c]
            // go to 2, 3 and 4.
            int n = 2;
            Iterator iterator = ids.iterator();
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                compileStatement.bindText(n, s);
                n = n + 1;
            }

            // Every column index is looked up before the first step, so a result missing any of
            // these names throws before any row is read, and the finally block still closes the
            // statement.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "uid");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "version");
            int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "note_id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "name");
            int widthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "width");
            int heightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "height");
            int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "size");
            int ocrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "ocr");
            int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "path");
            int hashIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "hash");
            int fileVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "file_version");
            int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "source");
            int dataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "data");
            int isCompressedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "is_compressed");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "create_time");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "update_time");
            int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "url");
            int textIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "text");
            int summaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "summary");
            int remarkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "remark");
            // The list is created only after all lookups succeed; with no rows it is returned
            // empty, not null.
            result = new ArrayList();
            while (compileStatement.step()) {
                // id, uid, version, file_version, source and is_compressed are read without a null
                // check, unlike the guarded columns below.
                String id = compileStatement.getText(idIndex);
                String uid = compileStatement.getText(uidIndex);
                // SQLite integers come back as long; the cast narrows the value to int.
                int version = (int) compileStatement.getLong(versionIndex);
                String noteId = null;
                // Each optional column is checked with isNull first, so SQL NULL maps to a Java
                // null in the entity.
                if (!compileStatement.isNull(noteIdIndex)) {
                    noteId = compileStatement.getText(noteIdIndex);
                }
                String name = null;
                if (!compileStatement.isNull(nameIndex)) {
                    name = compileStatement.getText(nameIndex);
                }
                Integer width = null;
                if (!compileStatement.isNull(widthIndex)) {
                    // Width and height stay boxed Integers, so a missing dimension remains null.
                    width = (int) compileStatement.getLong(widthIndex);
                }
                Integer height = null;
                if (!compileStatement.isNull(heightIndex)) {
                    height = (int) compileStatement.getLong(heightIndex);
                }
                Long sizeValue = null;
                if (!compileStatement.isNull(sizeIndex)) {
                    sizeValue = compileStatement.getLong(sizeIndex);
                }
                String ocr = null;
                if (!compileStatement.isNull(ocrIndex)) {
                    ocr = compileStatement.getText(ocrIndex);
                }
                String path = null;
                if (!compileStatement.isNull(pathIndex)) {
                    path = compileStatement.getText(pathIndex);
                }
                String hash = null;
                if (!compileStatement.isNull(hashIndex)) {
                    hash = compileStatement.getText(hashIndex);
                }
                int fileVersion = (int) compileStatement.getLong(fileVersionIndex);
                String source = compileStatement.getText(sourceIndex);
                String data = null;
                if (!compileStatement.isNull(dataIndex)) {
                    data = compileStatement.getText(dataIndex);
                }
                // Any nonzero stored integer counts as compressed; e.g. 1 or 5 give true, and 0
                // gives false.
                boolean isCompressed = (int) compileStatement.getLong(isCompressedIndex) != 0;
                Long createTimeLong = null;
                if (!compileStatement.isNull(createTimeIndex)) {
                    createTimeLong = compileStatement.getLong(createTimeIndex);
                }
                // Calling getClass on the DAO's converters only throws NullPointerException when
                // that field is null; the conversion itself goes through the static
                // Converters.toDate with the nullable Long.
                mapper.converters.getClass();
                Date createTime = Converters.toDate(createTimeLong);
                Long updateTimeLong = null;
                if (!compileStatement.isNull(updateTimeIndex)) {
                    updateTimeLong = compileStatement.getLong(updateTimeIndex);
                }
                mapper.converters.getClass();
                Date updateTime = Converters.toDate(updateTimeLong);
                String url = null;
                if (!compileStatement.isNull(urlIndex)) {
                    url = compileStatement.getText(urlIndex);
                }
                String textValue = null;
                if (!compileStatement.isNull(textIndex)) {
                    textValue = compileStatement.getText(textIndex);
                }
                String summary = null;
                if (!compileStatement.isNull(summaryIndex)) {
                    summary = compileStatement.getText(summaryIndex);
                }
                String remark = null;
                if (!compileStatement.isNull(remarkIndex)) {
                    remark = compileStatement.getText(remarkIndex);
                }
                // Arguments are positional: 21 values that must follow the ImageItem constructor's
                // parameter order, the same order as the lookups above.
                result.add(new ImageItem(id, uid, version, noteId, name, width, height, sizeValue, ocr, path, hash, fileVersion, source, data, isCompressed, createTime, updateTime, url, textValue, summary, remark));
            }
        } finally {
            // Runs on success and on any exception from binding, lookups or row mapping.
            compileStatement.close();
        }

        // Reached only after the loop finishes, so the list holds one ImageItem per row, in the
        // order the query returned them.
        return result;
    }
}
