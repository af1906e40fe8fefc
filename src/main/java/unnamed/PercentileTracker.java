/*
 * Keeps a sliding window of weighted float samples, capped at 2000 total weight, and returns the
 * weighted median. The list is re-sorted lazily. Before an add it is sorted by insertion index, so
 * the oldest samples sit at the front to be trimmed. Before a query it is sorted by value. Removed
 * samples are recycled through a pool of up to five.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class PercentileTracker {
   public static final FloatFieldComparator ASCENDING_BY_VALUE = new FloatFieldComparator();
   public static final IntKeyComparator ASCENDING_BY_INDEX = new IntKeyComparator();
   public final ArrayList<Sample> samples;
   public int totalWeight;
   public int freeCount;
   public final Sample[] pool;
   public int sequence;
   /**
    * -1 means no known order, 1 means sorted by index, 0 means sorted by value. A sort only runs
    * when the mode differs.
    */
   public int sortMode;

   public PercentileTracker() {
      this.pool = new Sample[5];
      this.samples = new ArrayList<>();
      this.sortMode = -1;
   }

   public final void addSample(float value, int weight) {
      byte sortedForAdding = 1;
      if (this.sortMode != 1) {
         Collections.sort(this.samples, ASCENDING_BY_INDEX);
         this.sortMode = sortedForAdding;
      }

      int free = this.freeCount;
      Sample sample;
      if (free > 0) {
         Sample[] pool = this.pool;
         free += -1;
         this.freeCount = free;
         sample = pool[free];
      } else {
         sample = new Sample();
      }

      int index = this.sequence;
      this.sequence = index + 1;
      sample.index = index;
      sample.weight = weight;
      sample.value = value;
      this.samples.add(sample);
      this.totalWeight += weight;

      // Trims weight from the front of the list until the total is at most 2000.
      while(this.totalWeight > 2000) {
         // Example with a total of 2100 (excess 100): a first sample of weight 80 is removed and
         // the loop continues at 2020. A first sample of weight 300 is cut to 200, leaving exactly
         // 2000.
         int excess = this.totalWeight - 2000;
         Sample first = this.samples.get(0);
         int firstWeight = first.weight;
         if (firstWeight <= excess) {
            this.totalWeight -= firstWeight;
            this.samples.remove(0);
            int freeSlot = this.freeCount;
            // Past five pooled objects, trimmed samples are simply dropped.
            if (freeSlot < 5) {
               this.pool[freeSlot] = first;
               this.freeCount = freeSlot + 1;
            }
         } else {
            first.weight = firstWeight - excess;
            this.totalWeight -= excess;
         }
      }

   }

   public final float getPercentile() {
      if (this.sortMode != 0) {
         Collections.sort(this.samples, ASCENDING_BY_VALUE);
         this.sortMode = 0;
      }

      float half = (float)this.totalWeight * 0.5F;
      int cumulative = 0;

      for(int i = 0; i < this.samples.size(); ++i) {
         Sample sample = this.samples.get(i);
         cumulative += sample.weight;
         // Returns the first value, in ascending order, whose running weight reaches half the
         // total. Example: values 1, 5, 9 with weights 3, 1, 2 give half = 3, so it returns 1.
         if ((float)cumulative >= half) {
            return sample.value;
         }
      }

      ArrayList<Sample> samples = this.samples;
      float result;
      // Reached when the list is empty or the running sum never reaches half, as with negative
      // weights; an empty tracker yields NaN.
      if (samples.isEmpty()) {
         result = Float.NaN;
      } else {
         result = ((Sample)ListHelpers.fromEnd(1, this.samples)).value;
      }

      return result;
   }

   public static final class Sample {
      public int index;
      public int weight;
      public float value;
   }
}
