/*
 * Value object holding one font weight adjustment. Two instances are equal exactly when their
 * adjustments match, and hashCode uses the same int, so it stays consistent with equals.
 */
package unnamed;

public final class FontWeightAdjustmentInterceptor implements Marker {
  public final int fontWeightAdjustment;

  public FontWeightAdjustmentInterceptor(int fontWeightAdjustment) {
    this.fontWeightAdjustment = fontWeightAdjustment;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FontWeightAdjustmentInterceptor)) {
      return false;
    }
    FontWeightAdjustmentInterceptor other = (FontWeightAdjustmentInterceptor) obj;
    return this.fontWeightAdjustment == other.fontWeightAdjustment;
  }

  public int hashCode() {
    return Integer.hashCode(this.fontWeightAdjustment);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The label written is AndroidFontResolveInterceptor, not this class's name. The adjustment
    // and a closing parenthesis are appended by StringBuilders.appendWithSuffix.
    sb.append("AndroidFontResolveInterceptor(fontWeightAdjustment=");
    return StringBuilders.appendWithSuffix(sb, this.fontWeightAdjustment, ')');
  }
}
