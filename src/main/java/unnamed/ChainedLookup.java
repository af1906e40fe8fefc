/*
 * Tries several Lookup instances in turn and returns the first non-null match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ChainedLookup implements Lookup {

    public static final ChainedLookup DEFAULT = new ChainedLookup(BaseLookups.DEFAULT);

    public final ArrayList<Lookup> lookups;

    public ChainedLookup(Lookup... lookups) {
        this.lookups = new ArrayList<>(lookups.length);
        this.lookups.addAll(Arrays.asList(lookups));
    }

    @Override
    public Match find(String key) {
        // Searches in constructor-argument order, so earlier lookups shadow later ones; an empty
        // chain or a miss everywhere returns null.
        for (Lookup lookup : lookups) {
            Match match = lookup.find(key);
            if (match != null) {
                return match;
            }
        }
        return null;
    }
}
