/*
 * AdapterBase subclass that declares no members and overrides nothing.
 */
package unnamed;

public final class NoOpAdapter extends AdapterBase {
}
