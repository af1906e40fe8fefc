/*
 * One Function1 that does one of two jobs, chosen by tag. With tag 0, target is a uid string and
 * the function reads the fav rows for it from the given connection. With any other tag, target is
 * an event reporter and the argument is an event to report. The two branches cast target and the
 * argument differently, so the tag given to the constructor must match the object supplied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class FavoriteQueryFunction implements Function1 {
    public final int tag;
    public final Object target;

    @Override
    public final Object invoke(final Object connection) {
        switch (tag) {
            case 0:
                return queryFavorites((String) target, (DatabaseConnection) connection);
            default: {
                final EventReporter reporter = (EventReporter) target;
                final TrackedEvent event = (TrackedEvent) connection;
                try {
                    // Reporting happens only while the reporter is enabled; the event's packed
                    // long is split into two parts, which are passed after the source key.
                    if (reporter.isEnabled()) {
                        final EventSource source = event.source;
                        final long packed = event.details.packed;
                        reporter.report(source.key, PackedPair.firstPart(packed), PackedPair.secondPart(packed));
                    }
                }
                catch (final CancellationException ex) {
                    // Cancellation is rethrown so coroutine cancellation still propagates, while
                    // any other exception is swallowed and the function still returns Unit.
                    throw ex;
                }
                catch (final Exception ex) {
                    // Reporting failures are ignored.
                }
                return Unit.INSTANCE;
            }
        }
    }
    
    public FavoriteQueryFunction(final Object o, final int tag) {
        this.tag = tag;
        this.target = o;
    }
    
    private final List queryFavorites(final String s, final DatabaseConnection databaseConnection) {
        final ArrayList<FavRecord> list = new ArrayList<FavRecord>();
        final SQLiteStatement compileStatement = databaseConnection.compileStatement("SELECT * FROM fav WHERE uid = ?");
        try {
            // Parameter indices start at 1, so index 1 binds the uid to the single placeholder.
            compileStatement.bindText(1, s);
            // Column positions are looked up by name once before stepping and are reused for every
            // row.
            final int uidIndex = GroupRegister.getColumnIndex(compileStatement, "uid");
            final int targetTypeIndex = GroupRegister.getColumnIndex(compileStatement, "target_type");
            final int targetIdIndex = GroupRegister.getColumnIndex(compileStatement, "target_id");
            final int idIndex = GroupRegister.getColumnIndex(compileStatement, "id");
            final int stateIndex = GroupRegister.getColumnIndex(compileStatement, "state");
            final int titleIndex = GroupRegister.getColumnIndex(compileStatement, "title");
            final int favTimeIndex = GroupRegister.getColumnIndex(compileStatement, "fav_time");
            final int sortOrderIndex = GroupRegister.getColumnIndex(compileStatement, "sort_order");
            final int folderTypeIndex = GroupRegister.getColumnIndex(compileStatement, "folder_type");
            final int emojiIndex = GroupRegister.getColumnIndex(compileStatement, "emoji");
            while (compileStatement.step()) {
                // id, title, sort_order, folder_type and emoji may be null and are checked first;
                // sort_order and folder_type are narrowed from long to Integer. A query with no
                // matching rows returns an empty list.
                list.add(new FavRecord(compileStatement.getText(uidIndex), compileStatement.getText(targetTypeIndex), compileStatement.getText(targetIdIndex), (compileStatement.isNull(idIndex) ? null : compileStatement.getText(idIndex)), compileStatement.getText(stateIndex), (compileStatement.isNull(titleIndex) ? null : compileStatement.getText(titleIndex)), compileStatement.getLong(favTimeIndex), (compileStatement.isNull(sortOrderIndex) ? null : ((int)compileStatement.getLong(sortOrderIndex))), (compileStatement.isNull(folderTypeIndex) ? null : ((int)compileStatement.getLong(folderTypeIndex))), (compileStatement.isNull(emojiIndex) ? null : compileStatement.getText(emojiIndex))));
            }
        }
        finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            compileStatement.close();
        }
        return list;
    }
}
