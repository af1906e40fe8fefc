/*
 * Lookup array sized to the number of registered value kinds. It maps a kind's position to a
 * switch case number from 1 to 7, and positions left unassigned stay 0.
 */
package unnamed;

/** Switch table indexed by the position of a value kind. */
public final class KindSwitchMap {
  public static final int[] MAPPING = new int[ValueKind.REGISTRY.all().length];

  static {
    // Each store has its own try, so a NoSuchFieldError on one entry leaves the others set. For
    // example, position 3 gets case 1 and position 0 gets case 6.
    try {
      MAPPING[3] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      MAPPING[4] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      MAPPING[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      MAPPING[5] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      MAPPING[6] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      MAPPING[0] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      MAPPING[1] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
