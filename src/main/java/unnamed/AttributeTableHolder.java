/*
 * Holds a Hashtable of attributes, kept by reference as passed.
 */
package unnamed;

import java.util.Hashtable;

public final class AttributeTableHolder implements ComparableKey {
    public final Hashtable attributes;

    public AttributeTableHolder(Hashtable hashtable) {
        this.attributes = hashtable;
    }
}
