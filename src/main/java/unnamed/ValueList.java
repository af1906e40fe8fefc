/*
 * A raw List that adds one accessor, peekValue, returning an Object.
 */
package unnamed;

import java.util.List;

public interface ValueList extends List {
    Object peekValue();
}
