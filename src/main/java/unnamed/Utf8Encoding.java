/*
 * TLV entry whose encode sets tag 1, the text's UTF-8 bytes as value and their count as length.
 */
package unnamed;

public final class Utf8Encoding extends TlvEntry {
    public final String text;

    public Utf8Encoding(final String text) {
        super();
        this.text = text;
    }

    @Override
    public final void encode() throws Exception {
        tag = 1;
        value = text.getBytes("UTF-8");
        length = (byte)value.length;
    }
}
