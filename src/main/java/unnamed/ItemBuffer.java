/*
 * Pairs a BufferStorage built from the source, index, start and end with an empty item list
 * presized to capacity. The capacity only sets the initial size and puts no limit on the number of
 * items.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
   public final BufferStorage buffer;
   public ArrayList<Item> items;

   public ItemBuffer(Source source, int index, int capacity, int start, int end) {
      this.buffer = new BufferStorage(source, index, start, end);
      this.items = new ArrayList<>(capacity);
   }
}
