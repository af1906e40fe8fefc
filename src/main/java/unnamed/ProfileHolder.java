/*
 * Mutable holder for one Profile; the field is null until it is assigned.
 */
package unnamed;

public final class ProfileHolder {
   public Profile profile;
}
