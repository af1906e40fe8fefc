/*
 * Input stream filter that counts bytes delivered to callers and compares the total with an
 * expected length when the source runs out. Every read path funnels into onBytesRead, which adds
 * non-negative counts and checks the shortfall once end of stream is seen.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public final long expected;
    public int count;

    public CountingInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expected = j;
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports at least the bytes still expected: with expected 100 and 40 read, it returns 60
        // even if the source says 0.
        return (int) Math.max(this.expected - ((long)this.count), this.in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int super_read = super.read();
        // A single byte counts as 1; end of stream is passed on as -1.
        onBytesRead(super_read >= 0 ? 1 : -1);
        return super_read;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        // Goes through the three-argument read, so bytes are counted exactly once.
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int super_read = super.read(bArr, i, i2);
        onBytesRead(super_read);
        return super_read;
    }

    // Adds to the count; at end of stream, reports a failure if fewer bytes than expected arrived
    public final void onBytesRead(int i) throws IOException {
        int i2 = this.count;
        if (i >= 0) {
            this.count = i2 + i;
        } else if (this.expected - i2 > 0) {
            StringBuilder o = StringBuilderUtil.buildLabel(this.expected, "Failed to read all expected data, expected: ", ", but read: ");
            ReadErrors.fail(this.count, o);
        }
    }
}
