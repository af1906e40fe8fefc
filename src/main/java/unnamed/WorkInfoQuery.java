/*
 * Runs a work-spec query and turns each row into a WorkInfoBuilder.Builder carrying id, state,
 * output, run attempt count, tags and outputs. A first pass over the cursor collects each distinct
 * id as a key mapped to an empty list. The DAO then fills those lists in two batch calls. A second
 * pass builds the results and attaches the filled lists. When a tracing transaction is active, a
 * child span with the db.sql.room label wraps the work and is saved at the end.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkInfoQuery implements Callable {
    public final RawWorkInfoDaoHelper dao;
    public final RoomQuery workSpecIdsQuery;

    public WorkInfoQuery(RawWorkInfoDaoHelper rawWorkInfoDaoHelper, RoomQuery roomQuery) {
        this.dao = rawWorkInfoDaoHelper;
        this.workSpecIdsQuery = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        EventEditor currentTransaction = Tracing.currentTransaction();
        // A child span is made only if a transaction is active; otherwise startChild stays null
        // and nothing is saved.
        EventEditor startChild = currentTransaction != null ? currentTransaction.withLocation("db.sql.room", "androidx.work.impl.model.RawWorkInfoDao") : null;
        RawWorkInfoDaoHelper dao = this.dao;
        Cursor query = DbQueries.query(dao.db, this.workSpecIdsQuery, true);
        try {
            int idColumn = CursorColumns.getColumnIndex(query, "id");
            int stateColumn = CursorColumns.getColumnIndex(query, "state");
            int outputColumn = CursorColumns.getColumnIndex(query, "output");
            int attemptColumn = CursorColumns.getColumnIndex(query, "run_attempt_count");
            // One map for tags and one for outputs, both keyed by work id. Example: rows with ids
            // A, A, B give keys A and B, so the two A rows later share the same list instances.
            MutableArrayMap mutableArrayMap = new MutableArrayMap();
            MutableArrayMap mutableArrayMap2 = new MutableArrayMap();
            while (query.moveToNext()) {
                if (!query.isNull(idColumn)) {
                    String string = query.getString(idColumn);
                    // The existing-list check keeps duplicate ids from replacing a list that was
                    // already made.
                    if (((ArrayList) mutableArrayMap.get(string)) == null) {
                        mutableArrayMap.put(string, new ArrayList());
                    }
                }
                if (!query.isNull(idColumn)) {
                    String string2 = query.getString(idColumn);
                    if (((ArrayList) mutableArrayMap2.get(string2)) == null) {
                        mutableArrayMap2.put(string2, new ArrayList());
                    }
                }
            }
            // Rewinds to before the first row so the second loop reads every row again; without
            // it, moveToNext would return false at once.
            query.moveToPosition(-1);
            // These fill the per-id lists in place, so they must run after the first pass and
            // before the second.
            dao.populateTags(mutableArrayMap);
            dao.populateOutputs(mutableArrayMap2);
            // Sized to the row count, since each row yields exactly one builder.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ArrayList arrayList2 = null;
                if (!query.isNull(idColumn)) {
                    arrayList2 = (ArrayList) mutableArrayMap.get(query.getString(idColumn));
                }
                // Rows with a null id, or ids the DAO left out, get a new empty list rather than
                // null.
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList();
                }
                ArrayList arrayList3 = null;
                if (!query.isNull(idColumn)) {
                    arrayList3 = (ArrayList) mutableArrayMap2.get(query.getString(idColumn));
                }
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                WorkInfoBuilder.Builder builder = new WorkInfoBuilder.Builder();
                // A -1 index leaves that builder field unset rather than reading a column that is
                // not there.
                if (idColumn != -1) {
                    builder.id = query.getString(idColumn);
                }
                if (stateColumn != -1) {
                    builder.state = WorkStateConverter.toState(query.getInt(stateColumn));
                }
                if (outputColumn != -1) {
                    builder.output = androidx.work.b.a(query.getBlob(outputColumn));
                }
                if (attemptColumn != -1) {
                    builder.runAttemptCount = query.getInt(attemptColumn);
                }
                builder.tags = arrayList2;
                builder.outputs = arrayList3;
                arrayList.add(builder);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the span saved even when reading throws.
            query.close();
            if (startChild != null) {
                startChild.save();
            }
        }
    }
}
