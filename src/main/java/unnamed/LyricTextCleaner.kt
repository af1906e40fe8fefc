/*
 * Strips start,end timestamp prefixes such as [01:02.5, 01:04] from lines, then trims the lines,
 * drops blank ones and joins the rest.
 */
package unnamed

object LyricTextCleaner {
  private val TIMESTAMP_REGEX = Regex("""^[ \t]*\[(?:\d+:)?\d+:\d+(?:\.\d+)?,[ \t]*(?:\d+:)?\d+:\d+(?:\.\d+)?\][ \t]*""", RegexOption.MULTILINE)

  @JvmStatic
  fun stripTimestamps(s:String): String {
    if (!TIMESTAMP_REGEX.containsMatchIn(s)) return s
    // A space is added only after an ASCII character, so lines ending in CJK text join directly.
    return TIMESTAMP_REGEX
      .replace(s, "")
      .lineSequence()
      .map(String::trim)
      .filter(String::isNotEmpty)
      .fold(StringBuilder()) { builder, line -> if (builder.isNotEmpty() && builder.last().code < 128) builder.append(' '); builder.append(line) }
      .toString()
  }
}
