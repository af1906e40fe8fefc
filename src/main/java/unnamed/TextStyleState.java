/*
 * Mutable holder of two TextEncoding values and a ScalarParameters value, with no behavior.
 */
package unnamed;

public final class TextStyleState implements CipherEngine {
    public TextEncoding encoding;
    public TextEncoding fontDict;
    public ScalarParameters fontDescriptor;
}
