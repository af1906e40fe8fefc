/*
 * Appends the collection's size to the builder and returns the builder's whole text, not only the
 * size.
 */
package unnamed;

public final class SizeAppender {
   public static String appendSize(CountedCollection collection, StringBuilder builder) {
      builder.append(collection.size());
      return builder.toString();
   }
}
