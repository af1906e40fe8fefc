/*
 * An ArrayList of ListEntry whose constructor only presizes its backing capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class CapacityList extends ArrayList<ListEntry> {
    public CapacityList(int i) {
        super(i);
    }
}
