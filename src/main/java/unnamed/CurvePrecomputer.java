/*
 * Builds a table of curve points from a generator for a point multiplier, using one of two byte
 * tables chosen by variant. An input that is already a PrecomputedPoints2 is passed back
 * unchanged.
 */
package unnamed;

public final class CurvePrecomputer implements PointMultiplier {
  public final Point generator;
  public final byte variant;

  public CurvePrecomputer(Point point, byte b) {
    generator = point;
    variant = b;
  }

  @Override
  public final Point2 precompute(Point2 existing) {
    if (existing instanceof PrecomputedPoints2) return existing;

    PrecomputedPoints2 result = new PrecomputedPoints2();

    byte[][] strategyTable =
      variant == 0
        ? WnafTables.narrowTables
        : WnafTables.wideTables;

    // Slot 0 holds the generator, and each odd row from 3 fills the next slot. For example, a
    // table of 8 rows gives (8+1)>>>1 = 4 slots, filled from rows 3, 5 and 7.
    int maxEntries = (strategyTable.length + 1) >>> 1;
    Point[] table = new Point[maxEntries];

    Point gen = generator;
    table[0] = gen;

    // Only the odd entries of the strategy table are expanded into points
    for (int k = 3, s = 1; k < strategyTable.length; k += 2, s++) {
      byte[] naf = strategyTable[k];
      Point acc = (Point) gen.curve.getInfinity();
      Point negGen = (Point) gen.negate();

      // Digits are read from the last index down. zeroRun counts positions since the last nonzero
      // digit and is applied as one shift before adding the generator or its negation; any run
      // left at the end is shifted after the loop.
      int zeroRun = 0;
      for (int j = naf.length - 1; j >= 0; j--) {
        zeroRun++;
        int digit = naf[j];
        if (digit != 0) {
          acc = (Point) acc.shift(zeroRun).add(digit > 0 ? gen : negGen);
          zeroRun = 0;
        }
      }
      if (zeroRun > 0) {
        acc = acc.shift(zeroRun);
      }
      table[s] = acc;
    }

    // All slots are normalized together in one call before the table is stored in the result.
    gen.curve.normalizeAll(table, 0, table.length, null);
    result.points = table;
    return result;
  }
}
