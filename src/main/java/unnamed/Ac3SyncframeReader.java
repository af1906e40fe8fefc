/*
 * Splits an AC-3 or E-AC-3 byte stream into whole syncframes and hands each one to a track output
 * as one timed sample. b runs a three-state machine over each incoming chunk: find the 0x0B 0x77
 * sync word, buffer the next 128 header bytes and parse them into channel count, sample rate, MIME
 * type, bitrate and frame size, then copy the rest of the frame. The parse state, the partly
 * filled header and the running timestamp live in fields, so a frame may be split across any
 * number of b calls. d must run before b, e sets the timestamp of the next sample, and c drops any
 * partial frame.
 */
package unnamed;

import java.util.Objects;
import androidx.media3.common.util.Assertions;

/**
 * Reads AC-3 and E-AC-3 syncframes from a byte stream and writes each one out as a sample.
 */
public final class Ac3SyncframeReader implements vhf {


    public final String codecs;
    public final int roleFlags;
    public final String language;
    public final x8p headerBits;
    public final y8p headerBuffer;
    /**
     * Presentation time of the next sample to be emitted. e sets it, each completed frame advances
     * it by frameDurationUs, and c returns it to the unset marker.
     */
    public long timeUs;

    public String trackId;

    public k6h format;
    public yex output;

    /**
     * 0 while hunting for the sync word, 1 while filling the 128-byte header buffer, 2 while
     * copying the rest of the frame to output.
     */
    public int state;
    /**
     * Bytes of the current syncframe seen so far: 2 right after the sync word, 128 once the header
     * is complete, then frameSize when the frame is done.
     */
    public int bufferOffset;
    /**
     * Kept across b calls, so a sync word whose 0x0B ends one chunk and whose 0x77 starts the next
     * is still recognized.
     */
    public boolean lastWasSyncStart;
    /**
     * Total size in bytes of the frame being copied, counting the 128 header bytes that were
     * already written.
     */
    public int frameSize;
    /**
     * Time span of one frame, used to step timeUs from one sample to the next.
     */
    public long frameDurationUs;

    public Ac3SyncframeReader(String codecs) {
        // Uses a null language and zero role flags.
        this(null, 0, codecs);
    }

    public Ac3SyncframeReader(String language, int roleFlags, String codecs) {
        // The header is always buffered as exactly 128 bytes, and states 1 and 2 rely on this same
        // length.
        this.headerBits = new x8p(new byte[128], 128);
        this.headerBuffer = new y8p(this.headerBits.a);
        this.state = 0;
        // Unset timestamp.
        this.timeUs = -9223372036854775807L;
        this.language = language;
        this.roleFlags = roleFlags;
        this.codecs = codecs;
    }

    @Override
    public void d(
            h0g extractorOutput,
            dqx.c trackIdGenerator) {

        // Must run before b, which writes every header and frame into the output obtained here.
        trackIdGenerator.a();
        trackIdGenerator.b();
        trackId = trackIdGenerator.e;

        trackIdGenerator.b();
        output = extractorOutput.o(trackIdGenerator.d, 1);
    }

    @Override
    public void e(int seekHint, long seekTimeUs) {
        // The next completed frame is stamped with seekTimeUs, and later frames follow in
        // frameDurationUs steps.
        timeUs = seekTimeUs;
    }

    @Override
    public void b(y8p data) {
        uxc.f(output);
        // Each pass runs the current state until data runs dry or the state changes. So one call
        // can finish several frames, and one frame can span several calls.
        while (data.a() > 0) {
            switch (state) {
                case 0: {
                    // Look for the 0x0B 0x77 sync word.
                    while (data.a() > 0) {
                        if (!lastWasSyncStart) {
                            // Without a pending 0x0B, the byte is only checked for being the first
                            // sync byte and is otherwise dropped.
                            lastWasSyncStart = data.t() == 11;
                            continue;
                        }
                        int nextByte = data.t();
                        // After a 0x0B, a 0x77 completes the sync word. Any other byte resets the
                        // flag to whether that byte is itself 0x0B, so 0x0B 0x0B 0x77 is still
                        // found.
                        if (nextByte == 119) {
                            lastWasSyncStart = false;
                            state = 1;
                            // The sync bytes were already consumed from data, so they are written
                            // into the buffer to keep the buffered header starting at the sync
                            // word.
                            headerBuffer.a[0] = 11;
                            headerBuffer.a[1] = 119;
                            bufferOffset = 2;
                            break;
                        }
                        lastWasSyncStart = nextByte == 11;
                    }
                    break;
                }
                case 1: {
                    // Copies as much of the header as this chunk holds. With bufferOffset 2 and 50
                    // bytes available, 50 are copied, the offset becomes 52, and the rest waits
                    // for the next call.
                    int headerBytesToRead = Math.min(data.a(), 128 - bufferOffset);
                    data.e(bufferOffset, headerBytesToRead, headerBuffer.a);
                    bufferOffset += headerBytesToRead;
                    if (bufferOffset == 128) {
                        x8p headerBits = this.headerBits;
                        headerBits.m(0);
                        // The bitstream id tells E-AC-3 (above 10) from AC-3.
                        int startPosition = headerBits.e();
                        headerBits.o(40);
                        boolean isEac3 = headerBits.g(5) > 10;
                        // Returns to the header start after peeking at the bitstream id, so both
                        // branches below read the header from its beginning.
                        headerBits.m(startPosition);
                        int audioSampleCount;
                        int channelCount;
                        String mimeType;
                        int frameSize;
                        int sampleRate;
                        int bitrate;

                        if (isEac3) {

                            headerBits.o(16);
                            int streamTypeCode = headerBits.g(2);
                            int strmType;
                            if (streamTypeCode == 0) {
                                strmType = 0;
                            } else if (streamTypeCode == 1) {
                                strmType = 1;
                            } else if (streamTypeCode == 2) {
                                strmType = 2;
                            } else {
                                strmType = -1;
                            }
                            headerBits.o(3);

                            // A value of 767 gives (767 + 1) * 2 = 1536 bytes.
                            frameSize = (headerBits.g(11) + 1) * 2;
                            int fscod = headerBits.g(2);
                            int numberOfBlocksPerSyncframe;
                            int numberOfBlocksCode;
                            // When fscod is 3, the sample rate comes from u9.c indexed by the next
                            // field, the block count is fixed at 6, and numberOfBlocksCode is set
                            // to 3 for the later checks that test it.
                            if (fscod == 3) {
                                sampleRate = u9.c[headerBits.g(2)];
                                numberOfBlocksCode = 3;
                                numberOfBlocksPerSyncframe = 6;
                            } else {
                                numberOfBlocksCode = headerBits.g(2);
                                numberOfBlocksPerSyncframe = u9.a[numberOfBlocksCode];
                                sampleRate = u9.b[fscod];
                            }
                            // Each block holds 256 samples, so 6 blocks give 1536.
                            audioSampleCount = numberOfBlocksPerSyncframe * 256;

                            // Bits per second: frameSize bytes of 8 bits over
                            // blocks*256/sampleRate seconds reduces to this form. For example,
                            // 1536 bytes at 48000 with 6 blocks gives 1536*48000/192 = 384000.
                            bitrate = (frameSize * sampleRate) / (numberOfBlocksPerSyncframe * 32);

                            int acmod = headerBits.g(3);
                            boolean lfeon = headerBits.f();
                            // Adds one extra channel when the low-frequency flag is set.
                            channelCount = u9.d[acmod] + (lfeon ? 1 : 0);
                            headerBits.o(10);
                            if (headerBits.f()) {
                                headerBits.o(8);
                            }
                            if (acmod == 0) {
                                headerBits.o(5);
                                if (headerBits.f()) {
                                    headerBits.o(8);
                                }
                            }
                            if (strmType == 1 && headerBits.f()) {
                                headerBits.o(16);
                            }
                            // Skip the optional mixing metadata.
                            if (headerBits.f()) {
                                // The skips that follow depend on acmod, lfeon, strmType and
                                // numberOfBlocksCode just as the header layout does. A skip of the
                                // wrong size shifts every later read, including the check that
                                // picks the MIME type.
                                if (acmod > 2) {
                                    headerBits.o(2);
                                }
                                if ((acmod & 0x01) != 0 && acmod > 2) {
                                    headerBits.o(6);
                                }
                                if ((acmod & 0x04) != 0) {
                                    headerBits.o(6);
                                }
                                if (lfeon && headerBits.f()) {
                                    headerBits.o(5);
                                }
                                // These fields are present only for strmType 0.
                                if (strmType == 0) {
                                    if (headerBits.f()) {
                                        headerBits.o(6);
                                    }
                                    if (acmod == 0 && headerBits.f()) {
                                        headerBits.o(6);
                                    }
                                    if (headerBits.f()) {
                                        headerBits.o(6);
                                    }
                                    int mixdef = headerBits.g(2);
                                    if (mixdef == 1) {
                                        headerBits.o(5);
                                    } else if (mixdef == 2) {
                                        headerBits.o(12);
                                    } else if (mixdef == 3) {
                                        int mixdeflen = headerBits.g(5);
                                        if (headerBits.f()) {
                                            headerBits.o(5);
                                            if (headerBits.f()) {
                                                headerBits.o(4);
                                            }
                                            if (headerBits.f()) {
                                                headerBits.o(4);
                                            }
                                            if (headerBits.f()) {
                                                headerBits.o(4);
                                            }
                                            if (headerBits.f()) {
                                                headerBits.o(4);
                                            }
                                            if (headerBits.f()) {
                                                headerBits.o(4);
                                            }
                                            if (headerBits.f()) {
                                                headerBits.o(4);
                                            }
                                            if (headerBits.f()) {
                                                headerBits.o(4);
                                            }
                                            if (headerBits.f()) {
                                                if (headerBits.f()) {
                                                    headerBits.o(4);
                                                }
                                                if (headerBits.f()) {
                                                    headerBits.o(4);
                                                }
                                            }
                                        }
                                        if (headerBits.f()) {
                                            headerBits.o(5);
                                            if (headerBits.f()) {
                                                headerBits.o(7);
                                                if (headerBits.f()) {
                                                    headerBits.o(8);
                                                }
                                            }
                                        }
                                        // Skips a span of 8 * (mixdeflen + 2); for example,
                                        // mixdeflen 3 gives 40.
                                        headerBits.o(8 * (mixdeflen + 2));

                                        headerBits.c();
                                    }
                                    if (acmod < 2) {
                                        if (headerBits.f()) {
                                            headerBits.o(14);
                                        }
                                        if (acmod == 0 && headerBits.f()) {
                                            headerBits.o(14);
                                        }
                                    }
                                    if (headerBits.f()) {
                                        if (numberOfBlocksCode == 0) {
                                            headerBits.o(5);
                                        } else {
                                            // There is one flag per block, so the loop count
                                            // follows numberOfBlocksPerSyncframe.
                                            for (int i = 0; i < numberOfBlocksPerSyncframe; i++) {
                                                if (headerBits.f()) {
                                                    headerBits.o(5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Skip the optional informational metadata.
                            if (headerBits.f()) {
                                headerBits.o(5);
                                if (acmod == 2) {
                                    headerBits.o(4);
                                }
                                if (acmod >= 6) {
                                    headerBits.o(2);
                                }
                                if (headerBits.f()) {
                                    headerBits.o(8);
                                }
                                if (acmod == 0 && headerBits.f()) {
                                    headerBits.o(8);
                                }
                                if (fscod < 3) {
                                    headerBits.n();
                                }
                            }
                            // Both conditions test numberOfBlocksCode, which is 3 whenever fscod
                            // was 3.
                            if (strmType == 0 && numberOfBlocksCode != 3) {
                                headerBits.n();
                            }
                            if (strmType == 2 && (numberOfBlocksCode == 3 || headerBits.f())) {
                                headerBits.o(6);
                            }
                            // The flag must be set and the two following values must both be 1 for
                            // the joc MIME type. Any other combination, or an unset flag, yields
                            // plain audio/eac3.
                            if (headerBits.f() && headerBits.g(6) == 1 && headerBits.g(8) == 1) {
                                mimeType = "audio/eac3-joc";
                            } else {
                                mimeType = "audio/eac3";
                            }
                        } else {
                            headerBits.o(32);
                            // An fscod of 3 leaves mimeType null here and sampleRate -1 below.
                            int fscod = headerBits.g(2);
                            mimeType = (fscod == 3) ? null : "audio/ac3";
                            int frmsizecod = headerBits.g(6);
                            // Consecutive frmsizecod values share one table entry; for example, 28
                            // and 29 both use index 14. The entry is then scaled by 1000.
                            bitrate = u9.e[frmsizecod / 2] * 1000;
                            frameSize = u9.a(fscod, frmsizecod);
                            headerBits.o(8);
                            int acmod = headerBits.g(3);

                            // These skips follow acmod and must match it so that lfeon is read
                            // from the right spot. acmod 7 takes the first two skips, acmod 2 only
                            // the third, and acmod 1 none.
                            if ((acmod & 0x1) != 0 && acmod != 1) {
                                headerBits.o(2);
                            }
                            if ((acmod & 0x4) != 0) {
                                headerBits.o(2);
                            }
                            if (acmod == 2) {
                                headerBits.o(2);
                            }
                            if (fscod < 3) {
                                sampleRate = u9.b[fscod];
                            } else {
                                sampleRate = -1;
                            }
                            boolean lfeon = headerBits.f();
                            channelCount = u9.d[acmod] + (lfeon ? 1 : 0);
                            // AC-3 frames are counted as 1536 samples whatever the header holds.
                            audioSampleCount = 1536;
                        }

                        k6h format = this.format;
                        // A new format is built and sent to output only on the first frame or when
                        // a compared field differs, so a run of identical headers announces the
                        // format once.
                        if (format == null
                                || channelCount != format.D
                                || sampleRate != format.E
                                || !Objects.equals(mimeType, format.n)) {
                            k6h.a builder = new k6h.a();
                            builder.a = trackId;
                            builder.l = jwl.m(codecs);
                            builder.m = jwl.m(mimeType);
                            builder.C = channelCount;
                            builder.D = sampleRate;
                            builder.d = language;
                            builder.f_3 = roleFlags;
                            builder.i = bitrate;
                            if ("audio/ac3".equals(mimeType)) {
                                builder.h = bitrate;
                            }
                            this.format = new k6h(builder);
                            output.b(this.format);
                        }

                        this.frameSize =
                                frameSize;
                        // In this class a sample is a whole syncframe.
                        frameDurationUs =
                                audioSampleCount * 1000000L / this.format.E;

                        headerBuffer.F(0);
                        // The header bytes were already taken out of data, so they go to output
                        // from headerBuffer first. State 2 then copies only frameSize - 128 more
                        // bytes, because bufferOffset stays at 128.
                        output.c(128, headerBuffer);
                        state = 2;
                    }
                    break;
                }
                case 2: {
                    // Copies straight from data to output without buffering, limited to what
                    // remains of the frame.
                    int bytesToRead = Math.min(data.a(), frameSize - bufferOffset);
                    output.c(bytesToRead, data);
                    bufferOffset += bytesToRead;
                    if (bufferOffset == frameSize) {
                        // Completing a frame before any e call, or after c, fails this check with
                        // an IllegalStateException.
                        Assertions.checkState(timeUs != -9223372036854775807L);
                        output.f(
                                timeUs,
                                1,
                                frameSize,
                                0,
                                null);
                        // With 32000 us frames, samples land at t, t + 32000, t + 64000 and so on.
                        timeUs += frameDurationUs;
                        // bufferOffset is left at frameSize here and is reset to 2 when the next
                        // sync word is found.
                        state = 0;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void f(boolean deliverDuringAppend) {
        // Do nothing.
    }

    @Override
    public void c() {
        // Discards any partial header or frame and the sync flag. The timestamp becomes unset, so
        // e must be called again before the next frame completes.
        state = 0;
        bufferOffset = 0;
        lastWasSyncStart = false;
        timeUs = -9223372036854775807L;
    }

}
