/*
 * List extension that adds access to its backing entries, a way to clear them, and a read of the
 * first entry.
 */
package unnamed;

import java.util.List;

public interface ItemList2 extends List {

    List getEntries();

    void clearEntries();

    Object getFirstEntry();
}
