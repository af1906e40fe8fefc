/*
 * Writes samples into a track output whose format has MIME fields "video/mp2t" and the string
 * given at construction. a() must run first to bind the sample queue and create the track. b()
 * then reads two long values from the queue under its lock. When the queue's b value differs from
 * the format's s field, b() publishes a rebuilt format, then writes the buffer as one sample.
 */
package unnamed;

public final class Mp2tSampleWriter implements SampleSink {
    public SampleQueue sampleQueue;
    public TrackOutput trackOutput;
    public Descriptor format;

    public Mp2tSampleWriter(String str) {
        Descriptor.a a1 = new Descriptor.a();
        a1.l = MimeTypes.m("video/mp2t");
        a1.m = MimeTypes.m(str);
        this.format = new Descriptor(a1);
    }

    public final void a(SampleQueue queue, TrackOutputFactory trackOutputFactory, ChunkInfo.c chunkInfo) {
        this.sampleQueue = queue;
        // Calls chunkInfo a() and b() before reading d. The created track output is then stored
        // and sent the current format at once, so it has a format before any sample arrives.
        chunkInfo.a();
        chunkInfo.b();
        TrackOutput o = trackOutputFactory.o(chunkInfo.d, 5);
        this.trackOutput = o;
        o.b(this.format);
    }

    public final void b(SampleBuffer sampleBuffer) {
        long j;
        long j2;
        Assertions2.f(this.sampleQueue);
        int buildValue = BuildInfo.activity;
        SampleQueue sampleQueue2 = this.sampleQueue;
        synchronized (sampleQueue2) {
            // If c equals -9223372036854775807, j comes from the queue's d(); otherwise it is c
            // plus b, e.g. c 1000 and b 500 give 1500.
            long j3 = sampleQueue2.c;
            if (j3 == -9223372036854775807L) {
                j = sampleQueue2.d();
            } else {
                j = j3 + sampleQueue2.b;
            }
        }
        SampleQueue sampleQueue3 = this.sampleQueue;
        synchronized (sampleQueue3) {
            j2 = sampleQueue3.b;
        }
        // Nothing is written while either value equals -9223372036854775807, and the buffer is
        // then left unread.
        if (j != -9223372036854775807L && j2 != -9223372036854775807L) {
            Descriptor descriptor = this.format;
            if (j2 != descriptor.s) {
                Descriptor.a a1 = descriptor.a();
                a1.r = j2;
                this.format = new Descriptor(a1);
                this.trackOutput.b(this.format);
            }
            // Writes the size returned by sampleBuffer.a() through c(). It then calls f() with j,
            // 1, that same size, 0 and null.
            int a2 = sampleBuffer.a();
            this.trackOutput.c(a2, sampleBuffer);
            this.trackOutput.f(j, 1, a2, 0, null);
        }
    }
}
