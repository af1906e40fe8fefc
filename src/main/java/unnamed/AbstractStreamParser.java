/*
 * Turns a ParseInput into a buffered decoded stream or a byte array. A subclass supplies the
 * DecoderSpec through createParser. openStream calls it first, then decodes the bytes held in
 * options.keySource through that spec's decoder. parseToBytes reads the resulting stream to the
 * end.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class AbstractStreamParser {
    public ParseSession session;
    public final KeyData primaryKey;
    public final KeyData secondaryKey;
    public final ParseConfig.Options options;

    public AbstractStreamParser(KeyData key1, KeyData key2, ParseConfig.Options options) {
        this.primaryKey = key1;
        this.secondaryKey = key2;
        this.options = options;
    }

    public final byte[] parseToBytes(ParseInput source) throws StreamParseException {
        try {
            ParseResult.Content content = openStream(source).content;
            int mode = ParseConstants.MODE;
            return StreamUtil.readAll(content);
        } catch (IOException e) {
            // Any IOException from opening or reading is rethrown as StreamParseException, keeping
            // the cause, with a message built from a fixed prefix and that cause.
            throw new StreamParseException(MessageFormatter.appendMessage(e, new StringBuilder("unable to parse internal stream: ")), e);
        }
    }

    public final ParseResult openStream(ParseInput source) throws StreamParseException, IOException {
        DecoderSpec spec = createParser(source);
        byte[] encoded = options.keySource.data;
        ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
        DecodedInputStream decoded = spec.decoder.wrap(stream);
        ParseResult result = new ParseResult();
        // Buffers the decoded stream in 32768-byte chunks for readAll.
        BufferedInputStream buffered = new BufferedInputStream(decoded, 32768);
        result.content = new ParseResult.Content(buffered);
        return result;
    }

    /**
     * Runs once per openStream before any stream is built, so its exceptions surface before
     * decoding starts.
     */
    public abstract DecoderSpec createParser(ParseInput source) throws StreamParseException, IOException;
}
