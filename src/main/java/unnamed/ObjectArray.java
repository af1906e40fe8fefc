/*
 * Fixed-size object array with a flag handled by MutabilityControl. Slots are filled through
 * setElement, which checks that flag first, and are read through getElement, which treats an unset
 * slot as an error. describe and toString both print the simple class name and the elements in
 * braces: describe uses each element's HumanReadable text and toString uses its toString. equals
 * and hashCode go by element contents.
 */
package unnamed;

import java.util.Arrays;

public class ObjectArray extends MutabilityControl implements HumanReadable {
   public final Object[] elements;

   public ObjectArray(int size) {
      // The superclass flag is true for any non-zero size and false for an empty array.
      super(size != 0);

      try {
         this.elements = new Object[size];
      } catch (NegativeArraySizeException e) {
         Logger3.report("size < 0");
         throw null;
      }
   }

   @Override
   public String describe() {
      String name = this.getClass().getName();
      // lastIndexOf(46) finds the last '.', so a class named unnamed.ObjectArray yields the prefix
      // "ObjectArray{".
      return this.joinElements(name.substring(name.lastIndexOf(46) + 1).concat("{"), "}", true);
   }

   public final Object getElement(int index) {
      try {
         Object[] elements = this.elements;
         Object element = elements[index];
         // A slot that was never set stays null, and reading it throws NullPointerException naming
         // the index, so every slot must be filled before it is read.
         if (element == null) {
            throw new NullPointerException("unset: " + index);
         } else {
            return element;
         }
      } catch (ArrayIndexOutOfBoundsException e) {
         // An out-of-range index is re-raised through Exceptions.raise, with an empty message when
         // negative and "n >= size()" when past the end.
         if (index < 0) {
            Exceptions.raise("");
            return null;
         } else {
            Exceptions.raise("n >= size()");
            return null;
         }
      }
   }

   public final void setElement(int index, Object value) {
      // The mutability check runs before the index check, so a write to an immutable array fails
      // even with a bad index.
      this.throwIfImmutable();

      try {
         this.elements[index] = value;
      } catch (ArrayIndexOutOfBoundsException e) {
         if (index < 0) {
            Exceptions.raise("");
         } else {
            Exceptions.raise("n >= size()");
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ObjectArray otherArray = (ObjectArray)other;
         return Arrays.equals(this.elements, otherArray.elements);
      } else {
         return false;
      }
   }

   public final String joinElements(String prefix, String suffix, boolean human) {
      Object[] elements = this.elements;
      int length = elements.length;
      // Pre-sizes the builder at ten characters per element plus ten, so three elements start at
      // 40.
      StringBuilder builder = new StringBuilder(length * 10 + 10);
      builder.append(prefix);

      for(int i = 0; i < length; ++i) {
         if (i != 0) {
            builder.append(", ");
         }

         if (human) {
            // In human mode each element must implement HumanReadable, and a null element throws
            // NullPointerException here.
            builder.append(((HumanReadable)elements[i]).describe());
         } else {
            // In plain mode a null element appends as "null".
            builder.append(elements[i]);
         }
      }

      // A null suffix is left off the output.
      if (suffix != null) {
         builder.append(suffix);
      }

      return builder.toString();
   }

   public TypeDescriptor getType(int index) {
      // The slot is read through getElement and cast, so an unset slot or a non-TypeDescriptor
      // element fails.
      return (TypeDescriptor)this.getElement(index);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.elements);
   }

   @Override
   public final String toString() {
      String name = this.getClass().getName();
      return this.joinElements(name.substring(name.lastIndexOf(46) + 1).concat("{"), "}", false);
   }
}
