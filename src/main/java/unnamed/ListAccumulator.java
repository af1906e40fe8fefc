/*
 * Builds up a value that holds nothing, one element or a list. A null list becomes the element
 * itself, a single non-list value becomes a two-element ArrayList, and an ArrayList gets the
 * element appended.
 */
package unnamed;

import java.util.ArrayList;

@ApiAnnotation
public final class ListAccumulator<E> {
   /**
    * Callers must keep the returned object, because the first and third cases return a new value.
    */
   public static final Object append(Object list, Object element) {
      if(list == null) {
         list = element;
      } else if(list instanceof ArrayList) {
         ((ArrayList)list).add(element);
      } else {
         ArrayList newList = new ArrayList(4);
         newList.add(list);
         newList.add(element);
         list = newList;
      }

      return list;
   }
}
