/*
 * Both accessors default to null, so implementers override only the kinds of value they hold.
 */
package unnamed;

public interface TypedValue2 {

  default CharSequence getTextValue() {
    return null;
  }

  default Boolean getBooleanValue() {
    return null;
  }
}
