/*
 * Generic interface with one method that returns an Iterator over T items.
 */
package unnamed;

import java.util.Iterator;

public interface ItemSequence<T> {
    Iterator<T> iterator();
}
