/*
 * Appends namespace.name:value for a tag only when format is 1 and the tag is not NONE, and
 * returns whether it appended.
 */
package unnamed;

public final class TagFormatter {
   public static boolean appendFormatted(int format, FormatTag tag, StringBuilder builder) {
      if(format - 1 != 0 || tag == FormatTag.NONE) {
         return false;
      }

      builder.append(tag.namespace());
      builder.append('.');
      builder.append(tag.name());
      builder.append(':');
      builder.append(tag.value());
      return true;
   }
}
