/*
 * Empty final class with no members, fields or behaviour of its own.
 */
package unnamed;

public final class Placeholder {}
