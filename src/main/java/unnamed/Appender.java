/*
 * Appends first, second and third to builder in that order, nothing between them.
 */
package unnamed;

public final class Appender {
  public static void appendThree(String first, String second, String third, StringBuilder builder) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
  }
}
