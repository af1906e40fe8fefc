/*
 * Declares an empty final class with no fields, constructors or behaviour.
 */
package unnamed;

public final class EmptyPlaceholder5 {}
