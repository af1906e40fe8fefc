/*
 * Reassembles length-prefixed sections that may span several incoming packets and hands each
 * complete one to payloadReader. After init or reset, input is ignored until a packet whose flag
 * bit 0 is set supplies a start offset. Each section's 3-byte header gives its length, and its
 * bytes are collected into sectionBuffer. When the header's top bit is set, a trailing 4-byte
 * checksum is verified and stripped; a failure drops back to waiting for the next start.
 */
package unnamed;

public final class SectionReader
    implements ChunkInfo
{

    public final SampleSink payloadReader;
    public final SampleBuffer sectionBuffer;
    /**
     * Total section size including the 3 header bytes; valid once bytesRead has reached 3.
     */
    public int sectionLength;
    /**
     * Bytes of the current section already copied into sectionBuffer, counting the header.
     */
    public int bytesRead;
    public boolean sectionSyntaxIndicator;
    /**
     * While true, incoming bytes are discarded until a packet marks a section start.
     */
    public boolean discontinuityPending;

    public SectionReader(SampleSink samplesink)
    {
        payloadReader = samplesink;
        // Starts at 32 bytes and grows when a larger section arrives.
        sectionBuffer = new SampleBuffer(32);
    }

    @Override
    public final void init(SampleQueue samplequeue, TrackOutputFactory trackoutputfactory, ChunkInfo.IdSource idsource)
    {
        payloadReader.init(samplequeue, trackoutputfactory, idsource);
        // The first packet after init is processed only if it carries a start flag.
        discontinuityPending = true;
    }

    @Override
    public final void consume(int i, SampleBuffer samplebuffer)
    {
        boolean flag;
        // Bit 0 of the flags argument signals that a section starts in this packet.
        if ((i & 1) != 0)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        int payloadStart = -1;
        if (flag)
        {
            // A pointer byte gives the distance to the new section: position 5 after reading it
            // with offset 10 gives a start of 15.
            int offset = samplebuffer.readUnsignedByte();
            payloadStart = samplebuffer.position + offset;
        }
        if (discontinuityPending)
        {
            if (!flag)
            {
                // A packet without a start flag cannot be aligned, so all of it is dropped while
                // waiting.
                return;
            }
            discontinuityPending = false;
            // Skips whatever tail of an earlier section comes before the pointer target.
            samplebuffer.setPosition(payloadStart);
            bytesRead = 0;
        }
        while (samplebuffer.bytesLeft() > 0)
        {
            if (bytesRead < 3)
            {
                // 先读取 3 字节段头，得到段长度
                if (bytesRead == 0)
                {
                    int j = samplebuffer.readUnsignedByte();
                    // Peek only: the byte is read and then the position is stepped back, so it is
                    // still copied as part of the header.
                    samplebuffer.setPosition(samplebuffer.position - 1);
                    if (j == 255)
                    {
                        // A 0xFF lead byte means nothing else useful is in this packet, so reading
                        // stops until the next start.
                        discontinuityPending = true;
                        return;
                    }
                }
                // The header can be split across packets; only the bytes available now are taken,
                // and the rest are completed on the next call.
                int k = Math.min(samplebuffer.bytesLeft(), 3 - bytesRead);
                samplebuffer.readBytes(bytesRead, k, sectionBuffer.data);
                bytesRead = k + bytesRead;
                if (bytesRead == 3)
                {
                    sectionBuffer.setPosition(0);
                    sectionBuffer.setLimit(3);
                    // The first header byte is not needed for the length and is skipped.
                    sectionBuffer.skipBytes(1);
                    int high = sectionBuffer.readUnsignedByte();
                    int low = sectionBuffer.readUnsignedByte();
                    boolean syntax;
                    if ((high & 0x80) != 0)
                    {
                        syntax = true;
                    } else
                    {
                        syntax = false;
                    }
                    sectionSyntaxIndicator = syntax;
                    // The low 4 bits of the second byte and all of the third form the length after
                    // the header: 0xB0 and 0x0D give 13 + 3 = 16, with the top bit set.
                    sectionLength = ((high & 0xf) << 8 | low) + 3;
                    if (sectionBuffer.data.length < sectionLength)
                    {
                        // Grows to at least double the current size but never past 4098, which is
                        // the largest value the 12-bit length can produce (4095 + 3).
                        sectionBuffer.ensureCapacity(Math.min(4098, Math.max(sectionLength, sectionBuffer.data.length * 2)));
                    }
                }
            } else
            {
                // 段读完后校验并交给下游
                int k = Math.min(samplebuffer.bytesLeft(), sectionLength - bytesRead);
                samplebuffer.readBytes(bytesRead, k, sectionBuffer.data);
                bytesRead = k + bytesRead;
                if (bytesRead == sectionLength)
                {
                    if (sectionSyntaxIndicator)
                    {
                        // The checksum covers the whole section including its last 4 bytes and
                        // must come out 0; any other value discards the section.
                        if (BuildInfo.checksum(0, sectionBuffer.data, sectionLength, -1) != 0)
                        {
                            discontinuityPending = true;
                            return;
                        }
                        // The trailing 4 checksum bytes are kept out of what payloadReader sees.
                        sectionBuffer.setLimit(sectionLength - 4);
                    } else
                    {
                        sectionBuffer.setLimit(sectionLength);
                    }
                    sectionBuffer.setPosition(0);
                    payloadReader.consume(sectionBuffer);
                    // Resetting allows another section to start later in the same packet.
                    bytesRead = 0;
                }
            }
        }
    }

    @Override
    public final void reset()
    {
        // Forces realignment on the next packet that carries a start flag.
        discontinuityPending = true;
    }
}
