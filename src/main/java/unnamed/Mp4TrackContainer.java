/*
 * Parses a chunked media container from a SampleBuffer into a tree of typed boxes. parse walks the
 * child chunks, reading a little-endian id and size for each. It recurses into nested list chunks
 * and builds header, stream-format and string boxes for known ids. A stream type remembered from
 * the latest parsed main header decides whether a following stream-format chunk is read as video,
 * as audio or not at all. findTrack then picks the first child of a given class.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.charset.StandardCharsets;
import java.util.ListIterator;

public final class Mp4TrackContainer implements Mp4Box {

    public final int type;
    /**
     * Children in the order they appeared in the buffer, with unknown or unsupported chunks left
     * out.
     */
    public final ImmutableList<Mp4Box> tracks;

    public Mp4TrackContainer(int i, ImmutableList immutableList) {
        this.type = i;
        this.tracks = immutableList;
    }

    /**
     * The caller supplies the container's type id, and the buffer must be positioned at the first
     * child chunk with its limit at the container's end.
     */
    public static Mp4TrackContainer parse(int i, SampleBuffer buffer) {
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        // The outer limit is saved so it can be restored after each child, because the limit is
        // narrowed to the current chunk while that chunk is read.
        int limit = buffer.limit;
        // -2 matches neither branch for video (2) or audio (1), so a stream-format chunk seen
        // before any main header is only logged and skipped.
        int streamType = -2;
        // A chunk needs at least an 8-byte id and size header; a leftover of 8 bytes or less ends
        // the loop.
        while (buffer.remaining() > 8) {
            int readLittleEndianInt = buffer.readLittleEndianInt();
            int readLittleEndianInt2 = buffer.readLittleEndianInt();
            // Chunk end is the current position plus the declared size. For example, a header
            // starting at position 100 with size 40 leaves the position at 108 and gives an end of
            // 148.
            int i2 = buffer.position + readLittleEndianInt2;
            // Narrowing the limit keeps reads for this chunk, including any recursive parse, from
            // running past its end.
            buffer.setLimit(i2);
            Mp4Box mp4Box = null;
            // A nested list chunk carries its own list type as the next int, which becomes the
            // child container's type id.
            if (readLittleEndianInt == 1414744396) {
                mp4Box = parse(buffer.readLittleEndianInt(), buffer);
            } else {
                switch (readLittleEndianInt) {
                    case 1718776947:
                        // Video branch: skips 4 bytes, reads width and height, skips 4 more, then
                        // reads a compression code and maps it to a video MIME type.
                        if (streamType == 2) {
                            buffer.skipBytes(4);
                            int readLittleEndianInt3 = buffer.readLittleEndianInt();
                            int readLittleEndianInt4 = buffer.readLittleEndianInt();
                            buffer.skipBytes(4);
                            int readLittleEndianInt5 = buffer.readLittleEndianInt();
                            String str;
                            switch (readLittleEndianInt5) {
                                case 808802372:
                                case 877677894:
                                case 1145656883:
                                case 1145656920:
                                case 1482049860:
                                case 1684633208:
                                case 2021026148:
                                    str = "video/mp4v-es";
                                    break;
                                case 826496577:
                                case 828601953:
                                case 875967048:
                                    str = "video/avc";
                                    break;
                                case 842289229:
                                    str = "video/mp42";
                                    break;
                                case 859066445:
                                    str = "video/mp43";
                                    break;
                                case 1196444237:
                                case 1735420525:
                                    str = "";
                                    break;
                                default:
                                    str = null;
                                    break;
                            }
                            // An unmapped compression code is logged and leaves no box, so the
                            // track is left out of the result.
                            if (str != null) {
                                Descriptor.Builder builder2 = new Descriptor.Builder();
                                builder2.width = readLittleEndianInt3;
                                builder2.height = readLittleEndianInt4;
                                builder2.sampleMimeType = MimeTypeNormalizer.normalize(str);
                                mp4Box = new StreamFormatBox(new Descriptor(builder2));
                                break;
                            } else {
                                Warnings.warn(readLittleEndianInt5, "Ignoring track with unsupported compression ", "StreamFormatChunk");
                                break;
                            }
                        } else if (streamType == 1) {
                            // Audio branch: the format tag picks the MIME type: 1 gives audio/raw,
                            // 85 audio/mpeg, 255 audio/mp4a-latm and 8192 audio/ac3, while 8193
                            // maps to a non-null type and any other tag to null, which skips the
                            // track.
                            int readUnsignedShort = buffer.readUnsignedShort();
                            String str2 = readUnsignedShort != 1 ? readUnsignedShort != 85 ? readUnsignedShort != 255 ? readUnsignedShort != 8192 ? readUnsignedShort != 8193 ? null : "" : "audio/ac3" : "audio/mp4a-latm" : "audio/mpeg" : "audio/raw";
                            if (str2 != null) {
                                // The next fields are read in order as channel count and sample
                                // rate, then 6 bytes are skipped before bits per sample, which is
                                // turned into a PCM encoding.
                                int expectedFixedSize = buffer.readUnsignedShort();
                                int readLittleEndianInt6 = buffer.readLittleEndianInt();
                                buffer.skipBytes(6);
                                int pcmEncodingFor = BuildInfo.pcmEncodingFor(buffer.readUnsignedShort());
                                int remaining = buffer.remaining();
                                // The size of the extra data is read only if bytes are left in the
                                // chunk; otherwise it counts as 0.
                                int readUnsignedShort2 = remaining > 0 ? buffer.readUnsignedShort() : 0;
                                Descriptor.Builder builder2 = new Descriptor.Builder();
                                builder2.sampleMimeType = MimeTypeNormalizer.normalize(str2);
                                builder2.channelCount = expectedFixedSize;
                                builder2.sampleRate = readLittleEndianInt6;
                                // The PCM encoding is set only for raw audio and only when the
                                // bits-per-sample value mapped to a non-zero encoding.
                                if (str2.equals("audio/raw") && pcmEncodingFor != 0) {
                                    builder2.pcmEncoding = pcmEncodingFor;
                                }
                                // For mp4a-latm audio, the extra bytes become the decoder's
                                // initialization data.
                                if (str2.equals("audio/mp4a-latm") && readUnsignedShort2 > 0) {
                                    byte[] bArr = new byte[readUnsignedShort2];
                                    buffer.readBytes(0, readUnsignedShort2, bArr);
                                    builder2.initializationData = ImmutableList.of(bArr);
                                }
                                mp4Box = new StreamFormatBox(new Descriptor(builder2));
                                break;
                            } else {
                                Warnings.warn(readUnsignedShort, "Ignoring track with unsupported format tag ", "StreamFormatChunk");
                                break;
                            }
                        } else {
                            // Stream types other than 1 and 2 cause the format chunk to be logged
                            // and ignored.
                            String trackTypeName = BuildInfo.trackTypeName(streamType);
                            Logger.i("StreamFormatChunk", "Ignoring strf box for unsupported track type: ".concat(trackTypeName));
                            break;
                        }
                    case 1751742049:
                        // Builds a StreamHeaderBox from three ints, read at offsets 0, 12 and 16
                        // within the chunk, skipping the fields in between.
                        int readLittleEndianInt7 = buffer.readLittleEndianInt();
                        buffer.skipBytes(8);
                        int readLittleEndianInt8 = buffer.readLittleEndianInt();
                        int readLittleEndianInt9 = buffer.readLittleEndianInt();
                        buffer.skipBytes(4);
                        buffer.readLittleEndianInt();
                        buffer.skipBytes(12);
                        mp4Box = new StreamHeaderBox(readLittleEndianInt7, readLittleEndianInt8, readLittleEndianInt9);
                        break;
                    case 1752331379:
                        // Builds a MainHeaderBox from six ints and skips the fields around them;
                        // this is the box whose stream type later steers how stream-format chunks
                        // are read.
                        int readLittleEndianInt10 = buffer.readLittleEndianInt();
                        buffer.skipBytes(12);
                        buffer.readLittleEndianInt();
                        int readLittleEndianInt11 = buffer.readLittleEndianInt();
                        int readLittleEndianInt12 = buffer.readLittleEndianInt();
                        buffer.skipBytes(4);
                        int readLittleEndianInt13 = buffer.readLittleEndianInt();
                        int readLittleEndianInt14 = buffer.readLittleEndianInt();
                        buffer.skipBytes(4);
                        mp4Box = new MainHeaderBox(readLittleEndianInt10, readLittleEndianInt11, readLittleEndianInt12, readLittleEndianInt13, readLittleEndianInt14, buffer.readLittleEndianInt());
                        break;
                    case 1852994675:
                        // Reads the whole rest of the chunk as UTF-8 text.
                        mp4Box = new StringBox(buffer.readString(buffer.remaining(), StandardCharsets.UTF_8));
                        break;
                }
            }
            if (mp4Box != null) {
                // Remembering the stream type here means it applies to the stream-format chunks
                // that follow in the same container.
                if (mp4Box.getType() == 1752331379) {
                    streamType = ((MainHeaderBox) mp4Box).getStreamType();
                }
                builder.add(mp4Box);
            }
            // Seeking to the chunk end skips any fields left unread and any unknown chunk, and
            // restoring the limit readies the next iteration.
            buffer.setPosition(i2);
            buffer.setLimit(limit);
        }
        return new Mp4TrackContainer(i, builder.build());
    }

    /**
     * Matches by exact class, so a subclass of the requested type is not returned; yields the
     * first match, or null when there is none.
     */
    public final <T extends Mp4Box> T findTrack(Class<T> cls) {
        ListIterator<Mp4Box> listIterator = this.tracks.listIterator(0);
        while (listIterator.hasNext()) {
            Mp4Box next = listIterator.next();
            if (next.getClass() == cls) {
                return (T) next;
            }
        }
        return null;
    }

    @Override
    public final int getType() {
        return this.type;
    }
}
