/*
 * Immutable holder for two stream sources plus their encoder, decoder, options and grid size; it
 * passes true to the base constructor. Construction runs StreamPairing.validate on the encoder and
 * decoder, then constructs an EncoderDecoderPair from them.
 */
package unnamed;

public final class PairedStreamsWrapper extends StreamWrapperBase {
    public final int columns;
    public final int rows;
    public final StreamEncoder encoder;
    public final StreamDecoder decoder;
    public final StreamOptions options;
    public final StreamSource leftStream;
    public final StreamSource rightStream;

    /**
     * Rows come before columns here, the reverse of the field order.
     */
    public PairedStreamsWrapper(int rows, int columns, StreamEncoder encoder, StreamDecoder decoder, StreamSource leftStream, StreamSource rightStream, StreamOptions options) {
        super(true);
        this.columns = columns;
        this.rows = rows;
        this.encoder = encoder;
        this.decoder = decoder;
        this.options = options;
        this.leftStream = leftStream;
        this.rightStream = rightStream;
        StreamPairing.validate(encoder, decoder);
        new EncoderDecoderPair(encoder, decoder);
    }
}
