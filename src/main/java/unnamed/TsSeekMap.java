/*
 * Binary-search seeker for MPEG transport streams. The outer class only forwards its time and byte
 * bounds to BinarySearchSeeker, while the nested PacketTimestampSeeker examines one window of
 * input on each call. Each call peeks at most 112800 bytes and walks 188-byte packets found by the
 * 0x47 sync byte. It reads clock values for one PID, converts them through timestampAdjuster, and
 * reports whether the target lies before, inside or after the window. The packet buffer is reused
 * across calls and is emptied by release.
 */
package unnamed;

import java.io.IOException;

public final class TsSeekMap extends BinarySearchSeeker {

    public TsSeekMap(BinarySearchSeeker.TimestampConverter timestampConverter,
                      BinarySearchSeeker.TimestampSeeker timestampSeeker,
                      long durationUs, long startPosition, long endPosition, long startTimeUs,
                      long endTimeUs, int timestampSearchBytes) {
        super(timestampConverter, timestampSeeker, durationUs, startPosition, endPosition,
            startTimeUs, endTimeUs, timestampSearchBytes);
    }

    /** Scans TS packets for the timestamp nearest to a target timestamp. */
    public static final class PacketTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {

        public final SampleBuffer packetBuffer;
        public final int pid;
        public final SampleQueue timestampAdjuster;

        public PacketTimestampSeeker(int pid, SampleQueue timestampAdjuster) {
            this.pid = pid;
            this.timestampAdjuster = timestampAdjuster;
            // A single buffer is reset and refilled on each readSeekResult call rather than
            // reallocated.
            packetBuffer = new SampleBuffer();
        }

        @Override
        public final BinarySearchSeeker.SeekResult readSeekResult(ReadRequest input, long targetTimestamp)
            throws IOException {
            long inputPosition = input.getPosition();
            // The window holds at most 600 packets of 188 bytes and never more than what is left
            // of the input, so the value fits in an int.
            int bytesToRead = (int) Math.min(112800L, input.getLength() - inputPosition);
            packetBuffer.reset(bytesToRead);
            input.peekFully(/* offset= */ 0, bytesToRead, packetBuffer.data);
            int endOfBufferOffset = packetBuffer.limit;

            long endOfLastPacketPosition = -1L;
            long startOfLastPacketPosition = -1L;

            // -9223372036854775807L marks an unset timestamp.
            long lastScrNearTarget = -9223372036854775807L;
            // The loop runs while a whole packet could still fit; if the resync scan below leaves
            // too few bytes, the inner check breaks out.
            while (packetBuffer.bytesLeft() >= 188) {
                byte[] packetBufferData = packetBuffer.data;
                int startOfPacket = packetBuffer.position;
                // Bytes before the next 0x47 sync byte are skipped, so a stream that is out of
                // alignment resynchronises here.
                while (startOfPacket < endOfBufferOffset && packetBufferData[startOfPacket] != 0x47) {
                    startOfPacket++;
                }

                int endOfPacket = startOfPacket + 188;
                if (endOfPacket > endOfBufferOffset) {
                    break;
                }

                // The sentinel means this packet has no clock value for pid, and such packets only
                // advance the position.
                long scrValue = TsPackets.readPcr(packetBuffer, startOfPacket, pid);
                if (scrValue != -9223372036854775807L) {
                    long scrTime = timestampAdjuster.adjust(scrValue);
                    // If the clock is past the target and no earlier clock was seen, the whole
                    // window is late and type -1 carries this time and the window start. Otherwise
                    // the target lies between clocks, and the start of the last packet that had a
                    // clock is returned.
                    if (scrTime > targetTimestamp) {
                        if (lastScrNearTarget == -9223372036854775807L) {
                            return new BinarySearchSeeker.SeekResult(-1, scrTime, inputPosition);
                        }
                        return new BinarySearchSeeker.SeekResult(0, -9223372036854775807L,
                            inputPosition + startOfLastPacketPosition);
                    }
                    lastScrNearTarget = scrTime;
                    // A clock within 100000 below the target counts as a hit. For example, target
                    // 500000 and clock 450000 give 550000, which is more than 500000, so this
                    // packet's start is returned.
                    if (lastScrNearTarget + 100000L > targetTimestamp) {
                        return new BinarySearchSeeker.SeekResult(0, -9223372036854775807L,
                            inputPosition + startOfPacket);
                    }
                    startOfLastPacketPosition = startOfPacket;
                }
                packetBuffer.setPosition(endOfPacket);
                // This records where the last whole packet ended, for the result below.
                endOfLastPacketPosition = endOfPacket;
            }

            // If the window ended before the target, type -2 reports the last clock and the
            // position after the last packet, or NO_RESULT if no clock appeared at all.
            return lastScrNearTarget != -9223372036854775807L
                    ? new BinarySearchSeeker.SeekResult(
                    -2, lastScrNearTarget, inputPosition + endOfLastPacketPosition)
                    : BinarySearchSeeker.SeekResult.NO_RESULT;
        }

        @Override
        public final void release() {
            // Wrapping an empty array means the buffer no longer holds the window's bytes after
            // release.
            byte[] sampleData = BuildInfo.EMPTY_BYTES;
            SampleBuffer data = packetBuffer;
            data.wrap(sampleData.length, sampleData);
        }
    }
}
