/*
 * Reads an AVC decoder configuration from a SampleBuffer into an immutable holder of its
 * parameter-set units and the values taken from the first SPS. parse reads the length-size byte,
 * then the SPS units, then the PPS units, and copies each behind a start code into one list. When
 * at least one SPS is present, NalParser.parseSps supplies the picture values; otherwise they fall
 * back to fixed defaults. Reads past the buffer's end surface as MalformedDataException.
 */
package unnamed;

import java.util.ArrayList;

public final class AvcConfig {
    public final int cropBottom;
    public final int cropLeft;
    public final int cropRight;
    public final int cropTop;
    public final int height;
    public final String codecs;
    /**
     * SPS units come first, then PPS units, in stream order, each a four-byte start code followed
     * by the unit's bytes.
     */
    public final ArrayList nalUnits;
    public final float pixelAspectRatio;
    public final int bitDepthChroma;
    public final int bitDepthLuma;
    public final int width;
    /**
     * Bytes in each NAL unit's length prefix; parse leaves only 1, 2 or 4.
     */
    public final int nalUnitLengthSize;

    public AvcConfig(ArrayList nalUnits, int nalUnitLengthSize, int width, int height, int cropLeft, int cropRight, int cropTop, int cropBottom, int bitDepthLuma, int bitDepthChroma, float pixelAspectRatio, String codecs) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropRight = cropRight;
        this.cropTop = cropTop;
        this.cropBottom = cropBottom;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecs = codecs;
    }

    public static AvcConfig parse(SampleBuffer buffer) throws MalformedDataException {
        try {
            // The four bytes before the length-size byte are not kept.
            buffer.skip(4);
            // The low two bits hold the size minus one, so a byte of 0xFF gives 4; a size of 3
            // throws an exception that the catch below does not convert.
            int nalUnitLengthSize = (buffer.readUnsignedByte() & 3) + 1;
            if (nalUnitLengthSize == 3) {
                throw new IllegalStateException();
            }
            ArrayList<byte[]> nalUnits = new ArrayList<byte[]>();
            // Only the low five bits count SPS units, so 0xE1 means one, while the PPS count below
            // uses the whole byte.
            int spsCount = buffer.readUnsignedByte() & 0x1F;
            for (int i = 0; i < spsCount; i++) {
                int length = buffer.readUnsignedShort();
                // The offset is taken before skip moves the position past the unit, so the copy
                // reads the unit's own bytes; a 20-byte SPS becomes a 24-byte array.
                int offset = buffer.position;
                buffer.skip(length);
                byte[] data = buffer.data;
                byte[] startCode = CodecUtil.NAL_START_CODE;
                byte[] unit = new byte[length + 4];
                System.arraycopy(startCode, 0, unit, 0, 4);
                System.arraycopy(data, offset, unit, 4, length);
                nalUnits.add(unit);
            }
            int ppsCount = buffer.readUnsignedByte();
            for (int i = 0; i < ppsCount; i++) {
                int length = buffer.readUnsignedShort();
                int offset = buffer.position;
                buffer.skip(length);
                byte[] data = buffer.data;
                byte[] startCode = CodecUtil.NAL_START_CODE;
                byte[] unit = new byte[length + 4];
                System.arraycopy(startCode, 0, unit, 0, 4);
                System.arraycopy(data, offset, unit, 4, length);
                nalUnits.add(unit);
            }
            String codecs;
            int cropBottom;
            int bitDepthLuma;
            int bitDepthChroma;
            float pixelAspectRatio;
            int height;
            int cropLeft;
            int cropRight;
            int cropTop;
            int width;
            if (spsCount > 0) {
                Object[] args = new Object[3];
                byte[] sps = nalUnits.get(0);
                byte[] spsBytes = nalUnits.get(0);
                // The first SPS is parsed from index 4, past its start code, to the end of its
                // array.
                NalParser.SpsInfo spsInfo = NalParser.parseSps(4, sps.length, spsBytes);
                width = spsInfo.width;
                height = spsInfo.height;
                cropLeft = spsInfo.lumaDepthMinus8 + 8;
                cropRight = spsInfo.chromaDepthMinus8 + 8;
                cropTop = spsInfo.colorSpace;
                cropBottom = spsInfo.colorRange;
                bitDepthLuma = spsInfo.colorTransfer;
                bitDepthChroma = spsInfo.reorderFrames;
                pixelAspectRatio = spsInfo.pixelAspectRatio;
                int profile = spsInfo.profileIdc;
                int constraints = spsInfo.constraintFlags;
                int level = spsInfo.levelIdc;
                byte[] startCode = CodecUtil.NAL_START_CODE;
                args[0] = profile;
                args[1] = constraints;
                args[2] = level;
                codecs = String.format("", args);
            } else {
                // Without an SPS the dimensions stay -1 and codecs is null.
                codecs = null;
                width = -1;
                height = -1;
                cropLeft = -1;
                cropBottom = -1;
                bitDepthLuma = -1;
                bitDepthChroma = 16;
                pixelAspectRatio = 1.0f;
                cropRight = -1;
                cropTop = -1;
            }
            return new AvcConfig(nalUnits, nalUnitLengthSize, width, height, cropLeft, cropRight, cropTop, cropBottom, bitDepthLuma, bitDepthChroma, pixelAspectRatio, codecs);
        }
        catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            // Reading past the data ends as an index error, rewrapped here so callers see
            // MalformedDataException for truncated input.
            throw MalformedDataException.of("Error parsing AVC config", arrayIndexOutOfBoundsException);
        }
    }
}
