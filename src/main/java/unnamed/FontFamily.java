/*
 * Lists font families with codes 0 to 5, plus a static table that maps each code back to its
 * constant.
 */
package unnamed;

public enum FontFamily {
  NOT_APPLICABLE(0),
  ROMAN(1),
  SWISS(2),
  MODERN(3),
  SCRIPT(4),
  DECORATIVE(5);

  // lookup table indexed by family code
  public static final FontFamily[] _byCode = new FontFamily[6];

  static {
    FontFamily[] families = FontFamily.values();
    for (FontFamily family : families) {
      // Any code of 6 or more would fall outside the table and throw during class initialization.
      _byCode[family.code] = family;
    }
  }
  public final int code;

  FontFamily(int code) {
    this.code = code;
  }
}
