/*
 * Hands out sequential int ids per key from a value stored in a WorkDatabase.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class IdGenerator {
    public final WorkDatabase database;

    public IdGenerator(WorkDatabase database) {
        this.database = database;
    }

    public final int nextId(String key) {
        WorkDatabase db = this.database;
        db.c();

        try {
            Long storedId = db.u().a(key);
            int currentId = 0;
            if (storedId != null) {
                currentId = storedId.intValue();
            }

            // Returns the value read for the key, or 0 when there is none, and writes its
            // successor, wrapping to 0 after Integer.MAX_VALUE: stored 5 returns 5 and writes 6.
            int next = (currentId != Integer.MAX_VALUE) ? currentId + 1 : 0;

            db.u().b(new PreferenceRecord(key, next));

            db.r();

            return currentId;
        } finally {
            // h() sits in finally, so it runs whether the read and write succeed or throw.
            db.h();
        }
    }
}
