/*
 * Read-only window of length elements into a parent immutable list, starting offset elements in.
 * Reads, start and end offsets and further sub-lists all translate indexes onto the parent, and
 * the backing array is the parent's, so the sublist holds no elements of its own.
 */
package unnamed;

public final class ImmutableSubList3 extends AbstractImmutableList2 {
   public final AbstractImmutableList2 parent;
   public final transient int offset;
   public final transient int length;

   public ImmutableSubList3(AbstractImmutableList2 parent, int offset, int length) {
      super();
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final int endOffset() {
      // For a parent starting at 2 with offset 3 and length 4, the window covers backing slots 5
      // to 8, and the end value 9 is exclusive.
      return this.parent.startOffset() + this.offset + this.length;
   }

   @Override
   public final Object get(int index) {
      // Indexes are checked against this window's length, not the parent's size.
      RangeChecks.checkIndex(index, this.length);
      return this.parent.get(index + this.offset);
   }

   @Override
   public final int startOffset() {
      return this.parent.startOffset() + this.offset;
   }

   @Override
   public final Object[] internalArray() {
      return this.parent.internalArray();
   }

   @Override
   public final AbstractImmutableList2 subList(int fromIndex, int toIndex) {
      RangeChecks.checkRange(fromIndex, toIndex, this.length);
      AbstractImmutableList2 parent = this.parent;
      int offset = this.offset;
      // Bounds are shifted onto the parent: subList(1, 3) with offset 5 becomes parent.subList(6,
      // 8).
      return parent.subList(fromIndex + offset, toIndex + offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
