/*
 * Reads a TrueType loca table into offsets, using the offset format recorded in the head table. It
 * fills one entry per glyph plus one more, and sets finished only after every entry is read.
 */
package unnamed;

import java.io.IOException;

public final class GlyphLocaTable extends TransferTask {
	public long[] offsets;

	public GlyphLocaTable(FontReader reader) {
		super(reader);
	}

	@Override
    public final void transfer(FontReader reader, FontDataInput input) throws IOException {
		HeadTable headTable = reader.getHeadTable();
		if (headTable != null) {
			// The extra entry ends the last glyph, so glyph i spans offsets[i] to offsets[i+1].
			int count = reader.getGlyphCount() + 1;
			offsets = new long[count];
			for (int i = 0; i < count; i++) {
				switch (headTable.offsetFormat) {
					case 0:
						// The short format stores offsets divided by two.
						offsets[i] = input.readUnsignedShort() * 2L;
						break;
					case 1:
						offsets[i] = input.readUnsignedInt();
						break;
					default:
						// An unknown format stops reading and leaves finished unset with a partly
						// filled array.
						Diagnostics.error("Error:TTF.loca unknown offset format.");

						return;
				}
			}

			finished = true;
		} else
			Diagnostics.error("Could not get head table");
	}
}
