/*
 * Loads every contact row whose uid equals the given value and maps each row to a ContactRecord,
 * returning the records as a list. It is invoked with an open SQLite connection. It prepares and
 * binds the statement, resolves the column indexes by name once, then steps through the rows.
 * Optional columns are read with null checks, and stored long timestamps are turned into dates.
 * The statement is closed whether the method returns or throws.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Date;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class ContactByUidQuery implements Function1 {
    public final String uid;
    public final ItemMapper converter;

    public ContactByUidQuery(String str, ItemMapper itemMapper) {
        this.uid = str;
        this.converter = itemMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        String email;
        String phone;
        Long pinTime;
        Long createTime;
        Long updateTime;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // SELECT * gives no fixed column order, so each column is located by name below instead of
        // by position.
        SQLiteStatement statement = connection.prepare("SELECT * FROM `contact` WHERE `uid` = ?");
        try {
            // Bind indexes are 1-based, and 1 is the query's single placeholder.
            statement.bindText(1, this.uid);
            // Each lookup throws if its column is absent, so a table missing any of these fourteen
            // columns fails before any row is read.
            int keyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int photoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photo");
            int emailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "email");
            int phoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phone");
            int remarkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remark");
            int numIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
            int pinnedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_pinned");
            int archivedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_archived");
            int pinTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pin_time");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
            // An unmatched uid yields an empty list, not null.
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // id, uid, name and photo are read without null checks, unlike the optional
                // columns below.
                String key = statement.getText(keyIndex);
                String uidValue = statement.getText(uidIndex);
                int version = (int) statement.getLong(versionIndex);
                String name = statement.getText(nameIndex);
                String photo = statement.getText(photoIndex);
                // Nullable text columns are tested first so that SQL NULL becomes Java null
                // instead of being read as text.
                boolean emailIsNull = statement.isNull(emailIndex);
                ItemMapper itemMapper = this.converter;
                if (emailIsNull) {
                    email = null;
                } else {
                    email = statement.getText(emailIndex);
                }
                if (statement.isNull(phoneIndex)) {
                    phone = null;
                } else {
                    phone = statement.getText(phoneIndex);
                }
                String remark = statement.isNull(remarkIndex) ? null : statement.getText(remarkIndex);
                int num = (int) statement.getLong(numIndex);
                // Booleans are stored as integers, and any nonzero value is true; for example 1
                // maps to true and 0 to false.
                boolean pinned = ((int) statement.getLong(pinnedIndex)) != 0;
                boolean archived = ((int) statement.getLong(archivedIndex)) != 0;
                // A null timestamp stays null and reaches Converters.toDate as null, while a
                // present value is boxed as a Long first.
                if (statement.isNull(pinTimeIndex)) {
                    pinTime = null;
                } else {
                    pinTime = Long.valueOf(statement.getLong(pinTimeIndex));
                }
                Date pinDate = Converters.toDate(pinTime);
                if (statement.isNull(createTimeIndex)) {
                    createTime = null;
                } else {
                    createTime = Long.valueOf(statement.getLong(createTimeIndex));
                }
                Date createDate = Converters.toDate(createTime);
                if (statement.isNull(updateTimeIndex)) {
                    updateTime = null;
                } else {
                    updateTime = Long.valueOf(statement.getLong(updateTimeIndex));
                }
                arrayList.add(new ContactRecord(key, uidValue, version, name, photo, email, phone, remark, num, pinned, archived, pinDate, createDate, Converters.toDate(updateTime)));
            }
            return arrayList;
        } finally {
            // Runs on both the return and an exception, so the prepared statement is always
            // released.
            statement.close();
        }
    }
}
