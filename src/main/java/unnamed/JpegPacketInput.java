/*
 * A value type that pairs a non-null ProcessedImage with an int quality as a
 * JpegEncoding.ImageSource, with equals and hashCode over both fields.
 */
package unnamed;

public final class JpegPacketInput extends JpegEncoding.ImageSource {
    public final ProcessedImage packet;
    public final int jpegQuality;

    public JpegPacketInput(ProcessedImage packet, int jpegQuality) {
        super();
        // A null packet is passed to reportNull, and then throw null raises a
        // NullPointerException, so no instance exists without a packet.
        if (packet == null) {
            String msg = "Null packet";
            ErrorReporter2.reportNull(msg);
            throw null;
        } else {
            this.packet = packet;
            this.jpegQuality = jpegQuality;
        }
    }

    @Override
    public final int getFormat() {
        return this.jpegQuality;
    }

    @Override
    public final ProcessedImage getProxy() {
        return this.packet;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj != this) {
            check:
            {
                // Equality goes through getProxy and getFormat, so any ImageSource with an equal
                // packet and the same number counts as equal.
                if (obj instanceof JpegEncoding.ImageSource) {
                    JpegEncoding.ImageSource other = (JpegEncoding.ImageSource) obj;
                    if (this.packet.equals(other.getProxy()) && this.jpegQuality == other.getFormat()) {
                        result = true;
                        break check;
                    }
                }

                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Example: a packet hash of 0 and quality 90 give 1000003 * 1000003 ^ 90, with the
        // multiplication wrapping in int.
        return (1000003 * (this.packet.hashCode() ^ 1000003) ^ this.jpegQuality);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("In{packet=").append(this.packet).append(", jpegQuality=").append(this.jpegQuality).append("}").toString();
    }
}
