/*
 * Abstract token whose subclasses supply a type name, a type code and a base flag; toString
 * renders the token through TokenWriter.
 */
package unnamed;

import java.io.IOException;

public abstract class SerializedToken implements SupplierRegistry
{
    public byte tokenClass;
    
    public SerializedToken() {
        this.tokenClass = 0;
    }
    
    public abstract String getTypeName();
    
    public abstract int getTypeCode();
    
    public abstract boolean isBaseToken();
    
    public final void setClass(final byte b) {
        // A base token keeps its class byte: the call reports an error and leaves tokenClass as it
        // was.
        if (!this.isBaseToken()) {
            this.tokenClass = b;
            return;
        }
        CoroutineErrors.reportError("setClass should not be called on a base token");
    }
    
    @Override
    public final String toString() {
        final String indent = TokenWriter.INDENT;
        final StringBuilder sb = new StringBuilder();
        try (TokenWriter writer = new TokenWriter(sb)) {
            writer.write(this);
            return sb.toString();
        }
        catch (final IOException ex) {
            // A write failure yields "{}" instead of propagating the IOException.
            return "{}";
        }
    }
    
    /**
     * This constructor leaves tokenClass at the byte default of 0.
     */
    public SerializedToken(final int unused) {
    }
}
