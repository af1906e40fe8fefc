/*
 * Final subclass of StringsKt that adds no members.
 */
package unnamed;

public final class PlainSubclass extends StringsKt {
}
