/*
 * Describes a char range by its first and last chars, with key ordering and a minimum length.
 */
package unnamed;

public interface CharRange {
   char getFirstChar();

   char getLastChar();

   void replaceIn(LiteralExpression opener, LiteralExpression closer, int count);

   int compareKeys(RangeKey first, RangeKey second);

   int getMinLength();
}
