/*
 * Adds no behaviour: each constructor forwards a String, byte array or char array to the matching
 * m1 constructor.
 */
package unnamed;

public final class EncodedText extends m1 {
    public EncodedText(String text) {
        super(text);
    }

    public EncodedText(byte[] bytes) {
        super(bytes);
    }

    public EncodedText(char[] chars) {
        super(chars);
    }
}
