/*
 * Runs a prepared query against the database passed to invoke and turns each result row into a
 * ContactRecord. The accountId string is handed to prepare, and each note id is bound as text in
 * list order. The named columns are looked up once, then rows are read until step returns false.
 * The statement is closed in finally whether reading succeeds or throws, and any throwable is
 * rethrown unchecked through sneakyThrow, so the Function1 signature needs no throws clause.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class NoteListLoader implements Function1 {
    public final String accountId;
    public final List noteIds;
    public final ItemMapper dateMapper;

    public NoteListLoader(String accountId, List noteIds, ItemMapper dateMapper) {
        this.accountId = accountId;
        this.noteIds = noteIds;
        this.dateMapper = dateMapper;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        try {
            SupportDatabase database = (SupportDatabase) obj;
            // The string given to prepare is the accountId field. The note ids are bound into this
            // statement afterwards.
            SQLiteStatement statement = database.prepare(this.accountId);
            ArrayList list;
            try {
                // Query arguments are bound starting at index 1.
                Iterator iterator = this.noteIds.iterator();
                // For example, ids ["a", "b"] bind "a" at 1 and "b" at 2. An empty id list binds
                // nothing.
                int bindIndex = 1;
                while (iterator.hasNext()) {
                    statement.bindText(bindIndex, (String) iterator.next());
                    bindIndex++;
                }
                // Each lookup throws if the column is absent, so a missing column fails before any
                // row is read.
                int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                int uidIndex = StatementUtils.getColumnIndexOrThrow(statement, "uid");
                int versionIndex = StatementUtils.getColumnIndexOrThrow(statement, "version");
                int nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name");
                int photoIndex = StatementUtils.getColumnIndexOrThrow(statement, "photo");
                int emailIndex = StatementUtils.getColumnIndexOrThrow(statement, "email");
                int phoneIndex = StatementUtils.getColumnIndexOrThrow(statement, "phone");
                int remarkIndex = StatementUtils.getColumnIndexOrThrow(statement, "remark");
                int numIndex = StatementUtils.getColumnIndexOrThrow(statement, "num");
                int pinnedIndex = StatementUtils.getColumnIndexOrThrow(statement, "is_pinned");
                int archivedIndex = StatementUtils.getColumnIndexOrThrow(statement, "is_archived");
                int pinTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "pin_time");
                int createTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "create_time");
                int updateTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "update_time");
                list = new ArrayList<>();
                while (statement.step()) {
                    String id = statement.getText(idIndex);
                    String uid = statement.getText(uidIndex);
                    // version, and num below, are read as long and narrowed to int, so stored
                    // values outside the int range wrap.
                    int version = (int) statement.getLong(versionIndex);
                    String name = statement.getText(nameIndex);
                    String photo = statement.getText(photoIndex);
                    // email, phone and remark are checked with isNull before reading, while id,
                    // uid, name and photo are read without that check.
                    String email = statement.isNull(emailIndex) ? null : statement.getText(emailIndex);
                    String phone = statement.isNull(phoneIndex) ? null : statement.getText(phoneIndex);
                    String remark = statement.isNull(remarkIndex) ? null : statement.getText(remarkIndex);
                    int num = (int) statement.getLong(numIndex);
                    // Flags are stored as integers, and any non-zero value, for example 2, reads
                    // as true.
                    boolean pinned = (int) statement.getLong(pinnedIndex) != 0;
                    boolean archived = (int) statement.getLong(archivedIndex) != 0;
                    Long pinTime = statement.isNull(pinTimeIndex) ? null : Long.valueOf(statement.getLong(pinTimeIndex));
                    // getClass throws NullPointerException if the mapper has no date converter,
                    // but the conversions themselves go through the static toDate.
                    this.dateMapper.dateConverter.getClass();
                    Date pinDate = DateConverter.toDate(pinTime);
                    // Each of the three timestamps is read as a nullable Long first, so a NULL
                    // column passes null to toDate.
                    Date createDate = DateConverter.toDate(statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex)));
                    Long updateTime = null;
                    if (!statement.isNull(updateTimeIndex)) {
                        updateTime = statement.getLong(updateTimeIndex);
                    }
                    Date updateDate = DateConverter.toDate(updateTime);
                    list.add(new ContactRecord(id, uid, version, name, photo, email, phone, remark, num, pinned, archived, pinDate, createDate, updateDate));
                }
            } finally {
                // Closing in finally releases the statement even when a column lookup or row read
                // throws. The list is returned only after every row has been read.
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            // Checked exceptions are not wrapped, so callers see the original throwable type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is and the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
