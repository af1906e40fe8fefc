/*
 * Keeps stream parsers in input order together with a map from each parser's group key to the
 * parsers sharing it; iteration walks a snapshot copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GroupedList implements Iterable<AbstractStreamParser> {
    public final ArrayList
            items;
    public final HashMap groupsByKey = new HashMap();

    public GroupedList(ArrayList streamCase) {
        // Each group keeps input order; keys are matched by GroupKey equals and hashCode.
        for (AbstractStreamParser streamCase2 : (ArrayList<AbstractStreamParser>) streamCase) {
            GroupKey parserGroup = streamCase2.parser;
            ArrayList<AbstractStreamParser> groupList = (ArrayList) groupsByKey.get(parserGroup);
            if (groupList == null) {
                groupList = new ArrayList<>(1);
                groupsByKey.put(parserGroup, groupList);
            }
            groupList.add(streamCase2);
        }
        items = new ArrayList(streamCase);
    }

    @Override
    public final Iterator<AbstractStreamParser> iterator() {
        // Copying first means remove on the returned iterator touches only the copy, never items.
        return new ArrayList(items).iterator();
    }
}
