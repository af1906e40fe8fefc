/*
 * Represents a stream-backed entry compared by its content. activity.c() opens the data,
 * computeCrc reads it once into a cached CRC-32, and readBytes reads it fully on each call. equals
 * checks identity, type, activity.a, the CRCs and finally the full bytes. hashCode uses the CRC,
 * so equal objects also hash alike. The static templates table is filled at indexes 2 to 13 from
 * faz, leaving 0 and 1 null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.CRC32;

public final class StreamEntry extends ChartModel {

    public static final MessageTemplate[] templates = new MessageTemplate[14];

    public Long crc;

    static {
        HashMap hashMap = mgp.b;
        templates[2] = faz.i;
        HashMap hashMap2 = mgp.b;
        templates[3] = faz.j;
        HashMap hashMap3 = mgp.b;
        templates[4] = faz.k;
        HashMap hashMap4 = mgp.b;
        templates[5] = faz.l;
        HashMap hashMap5 = mgp.b;
        templates[6] = faz.m;
        HashMap hashMap6 = mgp.b;
        templates[7] = faz.n;
        HashMap hashMap7 = mgp.b;
        templates[8] = faz.o;
        HashMap hashMap8 = mgp.b;
        templates[9] = faz.p;
        HashMap hashMap9 = mgp.b;
        templates[10] = faz.q;
        HashMap hashMap10 = mgp.b;
        templates[11] = faz.r;
        HashMap hashMap11 = mgp.b;
        templates[12] = faz.s;
        HashMap hashMap12 = mgp.b;
        templates[13] = faz.t;
    }

    @Override
    public final void J() {
    }

    /**
     * The CRC is computed only on the first call and then cached, so later changes to the data are
     * not reflected. An IOException becomes a k2p.
     */
    public final Long computeCrc() {
        try {
            if (this.crc == null) {
                InputStream inputStream = this.activity.c();
                try {
                    ExtendedLogger logger = uhi.a;
                    CRC32 crc32 = new CRC32();
                    // Reads in 4096-byte chunks; a read of 0 bytes just loops again, and -1 ends
                    // the data.
                    byte[] bArr = new byte[4096];
                    while (true) {
                        int i = inputStream.read(bArr);
                        if (i == -1) {
                            break;
                        }
                        if (i > 0) {
                            crc32.update(bArr, 0, i);
                        }
                    }
                    this.crc = Long.valueOf(crc32.getValue());
                } catch (Throwable th) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                inputStream.close();
            }
        } catch (IOException e) {
            throw new k2p(e);
        }
        return this.crc;
    }

    public final byte[] readBytes() {
        try {
            InputStream inputStream = this.activity.c();
            byte[] bytes;
            try {
                // Reads the whole stream through uhi.c on every call, with no caching, and closes
                // it the same way computeCrc does.
                bytes = uhi.c(inputStream);
            } catch (Throwable th) {
                try {
                    inputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            inputStream.close();
            return bytes;
        } catch (IOException e) {
            throw new k2p(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || !(obj instanceof StreamEntry)) {
            return false;
        }
        StreamEntry other = (StreamEntry) obj;
        z2p otherPart = other.activity;
        z2p part = this.activity;
        // Both activity values must be null or both non-null; the same holds for their a fields,
        // which are then compared with equals.
        if ((otherPart != null && part == null) || (otherPart == null && part != null)) {
            return false;
        }
        if (part != null) {
            mko otherName = otherPart.a;
            mko name = part.a;
            if ((otherName != null && name == null) || (otherName == null && name != null)) {
                return false;
            }
            if (name != null && !name.equals(otherName)) {
                return false;
            }
        }
        // A CRC mismatch settles inequality without reading the bytes, and only matching CRCs lead
        // to the full byte comparison, which also catches CRC collisions.
        Long otherCrc = other.computeCrc();
        Long ownCrc = computeCrc();
        if (ownCrc == null) {
            if (otherCrc != null) {
                return false;
            }
        } else if (!ownCrc.equals(otherCrc)) {
            return false;
        }
        return Arrays.equals(readBytes(), other.readBytes());
    }

    @Override
    public final int hashCode() {
        Long ownCrc = computeCrc();
        return ownCrc == null ? super.hashCode() : ownCrc.hashCode();
    }
}
