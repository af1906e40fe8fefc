/*
 * Holds a kind flag and a list of QRecord arrays, and each constructor fixes which kind it builds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordGroups {
    public final int kind;
    public final List<QRecord[]> records;
    @Deprecated
    public RecordGroups() {
        this.kind = 1;
        // Kind 1 holds an immutable one-element list whose only element is null, so records.size()
        // is 1.
        this.records = Collections.singletonList(null);
    }
    public RecordGroups(ArrayList result) {
        this.kind = 0;
        // Kind 0 keeps the caller's list itself, so later changes to that list show through
        // records.
        this.records = result;
    }
}
