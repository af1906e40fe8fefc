/*
 * Pairs an int key id with KeyMaterial and converts it to and from bytes: a four-byte big-endian
 * id followed by the key material's own encoding. Every input shape parse accepts ends in its
 * DataInputStream branch, whose layout getEncoded writes. equals and hashCode both use the id and
 * the key.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IdentifiedKey extends AbstractKey {

    public final int keyId;
    public final KeyMaterial key;

    public IdentifiedKey(final int keyId, final KeyMaterial key) {
        super(false);
        this.keyId = keyId;
        this.key = key;
    }

    /**
     * A DataInputStream is checked before InputStream and read in place, so any bytes after the
     * key stay in the stream; other streams are read fully and reparsed from a byte array. Unknown
     * types are logged and yield null.
     */
    public static IdentifiedKey parse(final Object obj) throws IOException {
        if (obj instanceof IdentifiedKey) {
            return (IdentifiedKey) obj;
        }
        if (obj instanceof DataInputStream) {
            // readInt is big-endian, matching getEncoded; fewer than four bytes throws
            // EOFException.
            int keyId = ((DataInputStream) obj).readInt();
            KeyMaterial key = KeyMaterial.parse(obj);
            return new IdentifiedKey(keyId, key);
        }
        if (obj instanceof byte[]) {
            DataInputStream din = null;
            try {
                din = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                return IdentifiedKey.parse(din);
            } finally {
                if (din != null) din.close();
            }
        }
        if (obj instanceof InputStream) {
            return IdentifiedKey.parse(StreamUtil.readAll((InputStream) obj));
        }
        Logger2.log(Strings.concat(obj, "cannot parse "));
        return null;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        else if (obj == null || IdentifiedKey.class != obj.getClass()) return false;
        else {
            IdentifiedKey that = (IdentifiedKey) obj;
            if (this.keyId != that.keyId) return false;
            return this.key.equals(that.key);
        }
    }

    @Override
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        {
            // [0, 4) keyid
            {
                // Example: keyId 258 is written as 00 00 01 02.
                bout.write((byte) (this.keyId >>> 24));
                bout.write((byte) (this.keyId >>> 16));
                bout.write((byte) (this.keyId >>> 8));
                bout.write((byte) this.keyId);
            }
            byte[] buffer = this.key.getEncoded();
            try {
                bout.write(buffer);
            } catch (Exception e) {
                ExceptionThrower.throwRuntime(e.getMessage(), e);
                return null;
            }
        }
        return bout.toByteArray();
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields equals compares, so equal keys hash alike.
        int result = this.keyId;
        result = 31 * result + this.key.hashCode();
        return result;
    }
}
