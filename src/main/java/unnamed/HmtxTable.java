/*
 * Reads horizontal glyph metrics from a font. transfer() takes the metric count from the hhea
 * table and loads per-glyph advance widths and left side bearings, plus extra bearings for the
 * remaining glyphs. advanceWidth() answers lookups from the loaded arrays afterwards.
 */
package unnamed;

import java.io.IOException;

/* Maps to TrueType 'hmtx' table. Last entry in horizontalMetrics covers all remaining glyphs (only leftSideBearing value). */
public final class HmtxTable extends TransferTask {
    public int[] advanceWidths;
    public short[] leftSideBearings;
    public short[] extraLeftSideBearings;
    public int numberOfHMetrics;

    /**
     * Glyphs at or beyond numberOfHMetrics reuse the last stored width, and an empty array yields
     * 250. Example: with numberOfHMetrics 3 and widths {500,600,700}, glyph 1 gives 600 and glyph
     * 7 gives 700.
     */
    public final int advanceWidth(int glyph) {
        if (advanceWidths.length == 0) {
            return 250;
        } else if (glyph < numberOfHMetrics) {
            return advanceWidths[glyph];
        } else {
            return advanceWidths[advanceWidths.length - 1];
        }
    }

    @Override public final void transfer(FontReader fontFile, FontDataInput data) throws IOException {
        HheaTable hheaData = (HheaTable) fontFile.getTable("hhea");
        if (hheaData != null) {
            numberOfHMetrics = hheaData.numberOfHMetrics;
            int numGlyphs = fontFile.getNumGlyphs();
            // Example: 10 glyphs and 4 metrics give 6 extra bearings. If hhea reports more metrics
            // than there are glyphs, the negative difference is replaced by numGlyphs.
            int extraCount = numGlyphs - numberOfHMetrics;
            if (extraCount < 0) extraCount = numGlyphs;
            advanceWidths = new int[numberOfHMetrics];
            leftSideBearings = new short[numberOfHMetrics];
            extraLeftSideBearings = new short[extraCount];
            int location = 0;
            for (int glyph = 0; glyph < numberOfHMetrics; ++glyph) {
                advanceWidths[glyph] = data.readUnsignedShort();
                leftSideBearings[glyph] = data.readShort();
                // location counts the bytes consumed: 4 per full entry (an unsigned short width
                // plus a signed short bearing), and then 2 per extra bearing.
                location += 4;
            }
            for (int glyph = 0; glyph < extraCount; ++glyph) {
                // Once location reaches the table length, reading stops, and the remaining extra
                // bearings keep their default of 0.
                if (location < length) {
                    extraLeftSideBearings[glyph] = data.readShort();
                    location += 2;
                }
            }
            // initialized is set only on the hhea path. A missing hhea table is reported and
            // leaves the arrays as they were.
            initialized = true;
        } else {
            ErrorReporter.report("Could not get hmtx table");
        }
    }

    public HmtxTable(FontReader fontFile) {
        super(fontFile);
    }
}
