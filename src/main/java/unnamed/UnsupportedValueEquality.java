/*
 * Both equals and hashCode throw a NullPointerException on every call, so instances cannot be
 * compared or used as hash keys.
 */
package unnamed;

public final class UnsupportedValueEquality {
  @Override
  public final boolean equals(Object other) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
