/*
 * Holds a versioned key record, made of an int version, an encoded identifier, a cost level and a
 * list of byte parts, and converts it to and from bytes. parse accepts an existing instance, a
 * DataInputStream, a byte array or any other InputStream; the byte array and InputStream cases are
 * wrapped and sent back through the DataInputStream branch. getEncoded writes the fields in the
 * order that parse reads them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class EncodedKeyData implements Encodable {
    public final int version;
    public final EncodedComponent keyId;
    public final CostLevel variant;
    public final byte[][] keyParts;

    public EncodedKeyData(int i, EncodedComponent component, CostLevel costLevel, byte[][] parts) {
        this.version = i;
        this.keyId = component;
        this.variant = costLevel;
        this.keyParts = parts;
    }

    public static EncodedKeyData parse(Object object) throws IOException {
        DataInputStream dataInputStream = null;
        if (object instanceof EncodedKeyData) {
            return (EncodedKeyData) object;
        }
        if (object instanceof DataInputStream) {
            DataInputStream input = (DataInputStream) object;
            int readInt = input.readInt();
            // EncodedComponent.parse gets the same stream object, so it reads from just after the
            // version int.
            EncodedComponent readFrom = EncodedComponent.parse(object);
            int readInt2 = input.readInt();
            // The second int is a key into CostLevel.LEVELS, and the matched level's cost sets how
            // many parts follow; for example a cost of 3 means 3 × 32 = 96 more bytes.
            CostLevel fromCost = CostLevel.LEVELS.get(readInt2);
            byte[][] parts = new byte[fromCost.cost][];
            for (int i = 0; i < parts.length; i++) {
                byte[] part = new byte[32];
                // readFully throws EOFException if the stream ends before 32 bytes, so truncated
                // input fails instead of yielding a short part.
                input.readFully(part);
                parts[i] = part;
            }
            return new EncodedKeyData(readInt, readFrom, fromCost, parts);
        } else if (object instanceof byte[]) {
            EncodedKeyData parsed;
            // The wrapping stream is closed on both the success and failure paths, and a failure
            // is rethrown after closing.
            try {
                dataInputStream = new DataInputStream(new ByteArrayInputStream((byte[]) object));
                parsed = parse(dataInputStream);
            } catch (Throwable th) {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
                throw th;
            }
            dataInputStream.close();
            return parsed;
        } else if (object instanceof InputStream) {
            // Any other InputStream is wrapped by StreamUtil.toDataStream and re-enters parse
            // through the DataInputStream branch.
            return parse(StreamUtil.toDataStream((InputStream) object));
        } else {
            // Unsupported inputs are reported through Logger3.fail; the null return runs only if
            // that call returns.
            Logger3.fail(Strings.concat(object, "cannot parse "));
            return null;
        }
    }

    /**
     * Matches only objects whose runtime class is exactly EncodedKeyData; keyId may be null on
     * both sides, variant is compared by identity, and keyParts by content through deepEquals.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class<?> cls = object.getClass();
            Class<EncodedKeyData> cls2 = EncodedKeyData.class;
            if (cls2 == cls) {
                EncodedKeyData other = (EncodedKeyData) object;
                if (this.version != other.version) {
                    return false;
                }
                EncodedComponent otherKeyId = other.keyId;
                EncodedComponent ownKeyId = this.keyId;
                if (ownKeyId != null ? ownKeyId.equals(otherKeyId) : otherKeyId == null) {
                    return this.variant == other.variant && Arrays.deepEquals(this.keyParts, other.keyParts);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * The parts are written back to back with no count or length prefix, so a reader has to get
     * the part count from the cost level it looks up.
     */
    @Override
    public final byte[] getEncoded() throws IOException {
        ByteComposer securityProviderTlsOutputStream = new ByteComposer();
        securityProviderTlsOutputStream.writeInt(this.version);
        securityProviderTlsOutputStream.writeBytes(this.keyId.getEncoded());
        securityProviderTlsOutputStream.writeInt(this.variant.level);
        try {
            for (byte[] part : this.keyParts) {
                ByteArrayOutputStream byteArrayOutputStream = securityProviderTlsOutputStream.buffer;
                byteArrayOutputStream.write(part);
            }
        } catch (Exception e) {
            // A write failure is rethrown as a runtime exception by ExceptionThrower.throwRuntime;
            // the null return runs only if that call returns.
            ExceptionThrower.throwRuntime(e.getMessage(), e);
            return null;
        }
        return securityProviderTlsOutputStream.buffer.toByteArray();
    }

    /**
     * Combines the fields with multiplier 31 as ((version*31 + keyIdHash)*31 + variantHash)*31 +
     * deepHash(parts), using 0 for a null keyId.
     */
    @Override
    public final int hashCode() {
        int i = this.version * 31;
        EncodedComponent component = this.keyId;
        return Arrays.deepHashCode(this.keyParts) + ((this.variant.hashCode() + ((i + (component != null ? component.hashCode() : 0)) * 31)) * 31);
    }
}
