/*
 * Gives a read-only Collection over elements that subclasses expose either as a slice of a backing
 * array or through copyElements. Every mutator throws UnsupportedOperationException. Both toArray
 * forms go through one routine that reuses, slices or allocates the result array and then lets the
 * subclass fill it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ArrayBackedCollection extends AbstractCollection implements Serializable {
   public static final Object[] EMPTY_ARRAY = new Object[0];

   @Override
   @Deprecated
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   public abstract int copyElements(Object[] target);

   public abstract int getEndIndex();

   public abstract Object[] getBackingArray();

   public abstract int getStartIndex();

   @Override
   @Deprecated
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Spliterator spliterator() {
      // 1296 is the sum of the Spliterator flags IMMUTABLE (1024), NONNULL (256) and ORDERED (16).
      return Spliterators.spliterator(this, 1296);
   }

   @Override
   public final Object[] toArray() {
      // An empty seed array forces a new allocation whenever size is above zero, and an empty
      // collection returns the shared EMPTY_ARRAY itself.
      return this.toArray(EMPTY_ARRAY);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      // Dereferences the argument so that a null array throws NullPointerException before any work
      // is done.
      array.getClass();
      int size = this.size();
      int length = array.length;
      if (length < size) {
         Object[] backing = this.getBackingArray();
         if (backing != null) {
            // Returns the slice directly, typed like the caller's array, without calling
            // copyElements.
            return Arrays.copyOfRange(backing, this.getStartIndex(), this.getEndIndex(), array.getClass());
         } else {
            // Shrinking to length 0 first keeps the component type but drops the caller's
            // elements, so the next copy is all nulls. For example, length 2 and size 5 give five
            // nulls for copyElements to fill.
            if (length != 0) {
               array = Arrays.copyOf(array, 0);
            }

            array = Arrays.copyOf(array, size);
         }
      } else if (length > size) {
         // As the Collection.toArray contract requires, the slot just past the last element is set
         // to null. For example, size 3 in a length-5 array sets index 3.
         array[size] = null;
      }

      this.copyElements(array);
      return array;
   }
}
