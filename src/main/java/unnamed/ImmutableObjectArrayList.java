/*
 * Read-only list view over every second slot of a shared array, starting at offset and reporting
 * length elements.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArrayList extends AbstractImmutableList<Object> {

   public final transient Object[] elements;
   public final transient int offset;
   public final transient int length;

   public ImmutableObjectArrayList(Object[] elements, int offset, int length) {
      this.elements = elements;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkIndex(index, this.length);
      // Elements sit two slots apart: with offset 1, index 2 reads slot 5, so the array needs
      // offset + 2 × (length − 1) + 1 slots; a null slot makes get throw.
      int position = index * 2 + this.offset;
      Object element = this.elements[position];
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
