/*
 * CipherEngine implementation with an empty body; it only inherits what CipherEngine defines.
 */
package unnamed;

public final class EmptyCallback implements CipherEngine {
}
