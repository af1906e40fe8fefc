/*
 * List iterator over a backing array. AbstractListIterator keeps the cursor position and the
 * bounds checks, and this class only reads the array slot at the cursor.
 */
package unnamed;

public final class ArrayListIterator<T> extends AbstractListIterator<T> {
   public final T[] array;

   public ArrayListIterator(T[] array, int index, int size) {
      super(index, size);
      this.array = array;
   }

   @Override
   public final T next() {
      if (this.hasNext()) {
         // Post-increment reads the slot at the cursor and then moves past it, so calling next
         // right after previous returns the same element again.
         int current = this.index++;
         return this.array[current];
      } else {
         IndexGuard.fail();
         return null;
      }
   }

   @Override
   public final T previous() {
      if (this.hasPrevious()) {
         // The cursor is moved back first and then read, so previous returns the element just
         // before the old cursor.
         int current = this.index - 1;
         this.index = current;
         return this.array[current];
      } else {
         IndexGuard.fail();
         return null;
      }
   }
}
