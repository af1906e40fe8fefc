/*
 * Room insert adapter that writes work_spec_id and system_id rows to SystemIdInfo; OR REPLACE
 * overwrites any row with a conflicting key.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

public final class SystemIdInfoInserter extends EntityInsertAdapter {
    public SystemIdInfoInserter(RoomDatabase fqVar) {
        super(fqVar);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    public final void d(ypv ypv, Object obj) {
        wwv wwv = (wwv) obj;
        String str = wwv.a;
        // A null id is bound as SQL NULL for the first placeholder; system_id is always bound as a
        // long to the second.
        if (str == null) {
            ypv.bindNull(1);
        } else {
            ypv.bindString(1, str);
        }
        ypv.bindLong(2, wwv.b);
    }
}
