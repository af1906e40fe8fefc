/*
 * Reads Ogg-style pages and joins runs of their lacing values into packets in a 65025-byte payload
 * buffer. Each readPage call reads page headers as needed until one packet is complete, with
 * pendingPageIndex carrying the position inside a page across calls. It returns false when no
 * further header parses or when the input ends early.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import androidx.media3.common.util.Assertions;

public final class OggPageReader {
    public int lacingOffset;
    public boolean continuedPacket;
    /**
     * Filled by its own b and a calls for each new page; readPage then reads its a, c, d and f.
     */
    public final nno header = new nno();
    public final y8p payload = new y8p(new byte[65025], 0);
    /**
     * Index into header.f where the next run starts, or -1 when the page is used up and a new
     * header must be read first.
     */
    public int pendingPageIndex = -1;

    /**
     * Sums header.f from index i while values are 255, stopping at header.c, and leaves the count
     * of entries used in lacingOffset. Example: f = 255, 255, 10, 40 from 0 gives 520 with offset
     * 3; from 4 it gives 0 with offset 0.
     */
    public final int preparePayloadAndGetSegmentCount(int i) {
        int iJ = 0;
        this.lacingOffset = 0;
        int i2 = 0;
        do {
            int i3 = this.lacingOffset;
            int i4 = i + i3;
            nno nnoVar = this.header;
            if (i4 < nnoVar.c) {
                int[] iArr = nnoVar.f;
                this.lacingOffset = i3 + 1;
                int i5 = iArr[i4];
                i2 += i5;
                iJ = i5;
            } else {
                return i2;
            }
        } while (iJ == 255);
        return i2;
    }

    public final boolean readPage(g0g request) throws IOException {
        int i;
        Assertions.checkState(request != null);
        // A true flag left by the previous call is cleared and payload.C(0) runs before the next
        // packet is gathered.
        if (this.continuedPacket) {
            this.continuedPacket = false;
            this.payload.C(0);
        }
        while (!this.continuedPacket) {
            int i2 = this.pendingPageIndex;
            nno nnoVar = this.header;
            if (i2 < 0) {
                if (!nnoVar.b(request, -1L) || !nnoVar.a(request, true)) {
                    return false;
                }
                int i3 = nnoVar.d;
                // When bit 0 of header.a is set and payload.c is 0, the page's leading run is
                // skipped along with the header. For example, a first run of 255 and 100 adds 355
                // and starts at index 2.
                if ((nnoVar.a & 1) != 1 || this.payload.c != 0) {
                    i = 0;
                } else {
                    int iPreparePayloadAndGetSegmentCount = preparePayloadAndGetSegmentCount(0);
                    int i4 = this.lacingOffset;
                    i3 += iPreparePayloadAndGetSegmentCount;
                    i = i4;
                }
                try {
                    // An EOFException here or in readFully makes readPage return false instead of
                    // throwing.
                    request.l(i3);
                    this.pendingPageIndex = i;
                } catch (EOFException unused) {
                    return false;
                }
            }
            int iPreparePayloadAndGetSegmentCount2 = preparePayloadAndGetSegmentCount(this.pendingPageIndex);
            int i5 = this.lacingOffset;
            int i6 = this.pendingPageIndex;
            int i7 = i6 + i5;
            if (iPreparePayloadAndGetSegmentCount2 > 0) {
                y8p buffer = this.payload;
                buffer.b(buffer.c + iPreparePayloadAndGetSegmentCount2);
                try {
                    byte[] bArr = this.payload.a;
                    y8p buffer2 = this.payload;
                    request.readFully(bArr, buffer2.c, iPreparePayloadAndGetSegmentCount2);
                    y8p buffer3 = this.payload;
                    buffer3.E(buffer3.c + iPreparePayloadAndGetSegmentCount2);
                    // The packet is complete when the run's last value is below 255. A run ending
                    // in 255 stopped at the page end, so the loop continues on the next page.
                    this.continuedPacket = nnoVar.f[i7 + (-1)] != 255;
                } catch (EOFException unused2) {
                    return false;
                }
            }
            // Reaching header.c resets the index to -1 so the next pass reads a new page header.
            if (i7 == nnoVar.c) {
                i7 = -1;
            }
            this.pendingPageIndex = i7;
        }
        return true;
    }
}
