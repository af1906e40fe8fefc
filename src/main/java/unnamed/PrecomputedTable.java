/*
 * Table of precomputed curve points stored flat, ten longs per entry: five limbs of x, then five
 * of y. Each lookup rebuilds a projective point.
 */
package unnamed;

public final class PrecomputedTable extends Key2 {

   public final EcCurve curve;
   public final int size;
   public final long[] data;

   public PrecomputedTable(EcCurve curve, int size, long[] data) {
      super(0);
      this.curve = curve;
      this.size = size;
      this.data = data;
   }

   @Override
   public int getSize() {
      return size;
   }

   @Override
   public CurvePoint lookupConstantTime(int n) {
      long[] x = new long[5];
      long[] y = new long[5];
      int dataOffset = 0;
      // Every entry is read whatever n is, and only the matching one survives the mask, so an n
      // outside the table gives all-zero limbs.
      for (int i = 0; i < size; ++i) {
         // all ones when i == n, zero otherwise
         long mask = (i ^ n) - 1 >> 31;
         for (int j = 0; j < 5; ++j) {
            x[j] ^= this.data[dataOffset + j] & mask;
            y[j] ^= this.data[dataOffset + 5 + j] & mask;
         }
         dataOffset += 10;
      }

      return new ProjectivePoint(curve, new LimbElement(x), new LimbElement(y), EcCurve.ECC_FIELD_ELEMENTS);
   }

   @Override
   public CurvePoint lookupDirect(int n) {
      long[] x = new long[5];
      long[] y = new long[5];
      // Entry n starts at n*10, so n=2 reads longs 20 to 29; an n past the table throws
      // ArrayIndexOutOfBoundsException.
      int bo = n * 10;
      for (int j = 0; j < 5; ++j) {
         x[j] = this.data[bo + j];
         y[j] = this.data[bo + 5 + j];
      }

      return new ProjectivePoint(curve, new LimbElement(x), new LimbElement(y), EcCurve.ECC_FIELD_ELEMENTS);
   }
}
