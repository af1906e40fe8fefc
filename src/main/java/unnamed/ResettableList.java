/*
 * List extension exposing a snapshot, a head element and a reset operation.
 */
package unnamed;

import java.util.List;

public interface ResettableList extends List {
   List<?> getSnapshot();

   Object getHead();

   void reset();
}
