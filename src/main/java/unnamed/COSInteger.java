/*
 * Represents a whole-number value as a COSNumber, handing out shared instances for small values
 * through valueOf and building new ones otherwise. The static block fills the shared slots for 0
 * to 3 and creates the two extreme values with isDirect false, while every instance from valueOf
 * has isDirect true. Equality and hashing use only the long value, and write emits its decimal
 * digits.
 */
package unnamed;

import java.io.IOException;

public final class COSInteger extends COSNumber {
   // Shared instances for the values -100 to 256.
   public static final COSInteger[] cache;
   public static final COSInteger MAX_VALUE;
   public static final COSInteger MIN_VALUE;
   public static final COSInteger THREE;
   public static final COSInteger ZERO;
   public final boolean isDirect;
   public final long value;

   static {
      // 357 slots because the index is value + 100, so -100 maps to slot 0 and 256 to slot 356.
      cache = new COSInteger[357];
      ZERO = valueOf(0L);
      valueOf(1L);
      valueOf(2L);
      THREE = valueOf(3L);
      // These are not cached and not direct, so they differ from valueOf results in isDirect,
      // though equals still matches them by value.
      MAX_VALUE = new COSInteger(Long.MAX_VALUE, false);
      MIN_VALUE = new COSInteger(Long.MIN_VALUE, false);
   }

   public COSInteger(long value, boolean isDirect) {
      this.value = value;
      this.isDirect = isDirect;
   }

   public static COSInteger valueOf(long value) {
      if (-100L <= value && value <= 256L) {
         int index = (int)value + 100;
         COSInteger[] cached = cache;
         // Slots are filled on first request, so later calls for the same small value return the
         // same object.
         if (cached[index] == null) {
            cache[index] = new COSInteger(value, true);
         }

         return cache[index];
      } else {
         return new COSInteger(value, true);
      }
   }

   @Override
   public final float floatValue() {
      return (float)this.value;
   }

   @Override
   public final int intValue() {
      // Keeps only the low 32 bits, e.g. 4294967297 gives 1.
      return (int)this.value;
   }

   @Override
   public final long longValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof COSInteger && ((COSInteger)other).value == this.value) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      long value = this.value;
      // Folds the high half into the low half, e.g. -1 gives -1 ^ -1 = 0.
      return (int)(value ^ value >> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("COSInt{");
      return StringConcat.appendAndBuild(this.value, "}", builder);
   }

   @Override
   public final Object write(COSWriter writer) throws IOException {
      String text = String.valueOf(this.value);
      // The value -42 is written as the three bytes '-', '4', '2'.
      writer.output.write(text.getBytes("ISO-8859-1"));
      return null;
   }
}
