/*
 * Loads a Type 1 font from a PFB stream and turns glyph programs into outline commands on demand.
 * readPfb buffers the whole stream, walks the three segment headers and parses the cleartext
 * segment. It then decrypts the second segment, reading its Private dictionary into subrs and its
 * CharStrings dictionary into charStrings. getGlyph parses one glyph's bytes together with subrs
 * and keeps the result in glyphCache, so subrs and charStrings should be complete before glyphs
 * are requested.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class PfbFont implements CharStringSource, OutlineFont
{
    public String fontName = "";
    public PfbEncoding encoding = null;
    public String fullName = "";
    /**
     * Subroutine programs indexed by number; readPfb pre-fills nulls up to the declared count so
     * entries can be set by index, and a slot with no matching dup entry stays null.
     */
    public final ArrayList subrs = new ArrayList();
    /**
     * Decrypted glyph programs keyed by glyph name in file order; getGlyph uses the .notdef entry
     * when a name is absent.
     */
    public final LinkedHashMap charStrings = new LinkedHashMap();
    /**
     * Parsed glyphs keyed by the requested name, including names served from .notdef bytes.
     */
    public final ConcurrentHashMap glyphCache = new ConcurrentHashMap();

    public PfbFont()
    {
    }

    /**
     * Logs and returns null for a short file, a bad marker or record type, a negative size, a
     * missing Private token or an oversized Subrs count. Throws EOFException when a record
     * overruns the data, and IOException for a malformed number in the cleartext segment.
     */
    public static PfbFont readPfb(FileInputStream fileInputStream)
            throws IOException
    {
        ByteArrayOutputStream byteArrayOutputStream;
        byte[] buffer;
        byteArrayOutputStream = new ByteArrayOutputStream();
        buffer = new byte[65535];

        // The whole stream is buffered in 65535-byte chunks before any parsing starts.
        while (true)
        {
            int count = fileInputStream.read(buffer);

            if (count == -1)
            {
                break;
            }

            byteArrayOutputStream.write(buffer, 0, count);
        }

        byte[] pfb = byteArrayOutputStream.toByteArray();

        // Three headers of six bytes each (marker, type, four length bytes) need 18 bytes, so a
        // shorter file is rejected.
        if (pfb.length < 18)
        {
            Diagnostics.error("PFB header missing");
            return null;
        }

        // read Segment Headers
        ByteArrayInputStream bais = new ByteArrayInputStream(pfb);
        // pfbdata holds only the payloads, back to back, so its size is the file length minus the
        // 18 header bytes.
        int dataLength = pfb.length - 18;
        byte[] pfbdata = new byte[dataLength];
        int[] lengths = new int[3];
        int pos = 0;

        // Headers and payloads alternate in the stream: each pass reads the 128 marker, a type
        // byte checked against recordTypes[i] and a four-byte length, then that record's payload.
        for (int i = 0; i < 3; i++)
        {
            if (bais.read() != 128)
            {
                Diagnostics.error("Start marker missing");
                return null;
            }

            if (bais.read() != SqlBindUtil.recordTypes[i])
            {
                Diagnostics.error("Incorrect record type");
                return null;
            }

            // Length bytes are little-endian: 16, 2, 0, 0 give 16 + 2 * 256 = 528.
            int size = bais.read();
            size += bais.read() << 8;
            size += bais.read() << 16;
            size += bais.read() << 24;

            // A fourth byte of 128 or more reaches the sign bit and makes size negative.
            if (size < 0)
            {
                Diagnostics.error(IndexedStrings.concatWithIndex(size, "PFB record size is negative: "));
                return null;
            }

            lengths[i] = size;

            // pos marks where the next payload goes; once it reaches dataLength this throws, even
            // for a record of size zero.
            if (pos >= dataLength)
            {
                throw new EOFException("attempted to read past EOF");
            }

            int remaining = dataLength - pos;

            // With dataLength 100 and pos 60, 40 bytes remain, so a record of size 50 throws here.
            if (size > remaining)
            {
                throw new EOFException(IntMessageSuffix.append(dataLength, remaining, ", but only space for ", " bytes left",
                        IntMessages.build(size, pos, "attempted to read ", " bytes at position ",
                                " into array of size ")));
            }

            // At end of stream the read can return fewer bytes than size; pos advances by the
            // count actually read.
            int got = bais.read(pfbdata, pos, size);

            if (got < 0)
            {
                AbstractBitmap2.throwEof();
                return null;
            }

            pos += got;
        }

        // now read the 3 records
        PfbParser parser = new PfbParser();
        // The recorded lengths double as offsets: record two starts right after record one's
        // bytes.
        byte[] segment1 = Arrays.copyOfRange(pfbdata, 0, lengths[0]);
        byte[] segment2 = Arrays.copyOfRange(pfbdata, lengths[0],
                lengths[0] + lengths[1]);
        parser.pfbFont = new PfbFont();

        try
        {
            parser.parseAsciiSegment(segment1);
        }
        catch (NumberFormatException e)
        {
            throw new IOException(e);
        }

        // An empty second record skips decryption, leaving subrs and charStrings empty.
        if (segment2.length > 0)
        {
            // lenIV starts at 4 and is replaced when the Private dictionary defines it; each
            // subroutine and glyph is decrypted with the value current when it is read.
            int lenIV = 4;
            byte[] decrypted;

            // the binary segment may also be stored as hex text
            boolean hexEncoded = segment2.length >= 4;

            // The segment counts as hex text only when each of its first four bytes is a hex
            // digit, LF, CR, space or tab; a segment under four bytes is taken as binary.
            for (int i = 0; hexEncoded && i < 4; i++)
            {
                byte b = segment2[i];

                if (b != 10 && b != 13 && b != 32 && b != 9
                        && Character.digit((char) b, 16) == -1)
                {
                    hexEncoded = false;
                }
            }

            if (hexEncoded)
            {
                int digitCount = 0;

                for (byte b : segment2)
                {
                    if (Character.digit((char) b, 16) != -1)
                    {
                        digitCount++;
                    }
                }

                // One output byte per digit pair; whitespace and other non-digit bytes are skipped
                // in both passes.
                byte[] binary = new byte[digitCount / 2];
                int high = -1;
                int index = 0;

                // Digits pair high then low, so the text 4A 7F becomes the bytes 74 and 127; an
                // odd final digit is dropped.
                for (byte b : segment2)
                {
                    int digit = Character.digit((char) b, 16);

                    if (digit != -1)
                    {
                        if (high == -1)
                        {
                            high = digit;
                        }
                        else
                        {
                            binary[index] = (byte) (high * 16 + digit);
                            high = -1;
                            index++;
                        }
                    }
                }

                // Hex and raw forms are decrypted with the same arguments, 55665 and 4, regardless
                // of lenIV.
                decrypted = PfbParser.decrypt(55665, 4, binary);
            }
            else
            {
                decrypted = PfbParser.decrypt(55665, 4, segment2);
            }

            // Everything before the Private token is skipped; running out of tokens first returns
            // null.
            parser.lexer = new PfbLexer(decrypted);
            PfbToken token = parser.lexer.current;

            // skip to the Private dictionary
            while (token != null && !"Private".equals(token.text))
            {
                parser.lexer.advance();
                token = parser.lexer.current;
            }

            if (token == null)
            {
                Diagnostics.error("/Private token not found");
                return null;
            }

            PfbToken.TokenType literal = PfbToken.TokenType.LITERAL;
            // The header must read /Private, an entry count, dict, an optional dup, then begin.
            parser.readExpected(literal, "Private");
            PfbToken.TokenType integer = PfbToken.TokenType.INTEGER;
            int entryCount = parser.read(integer).intValue();
            PfbToken.TokenType name = PfbToken.TokenType.NAME;
            parser.readExpected(name, "dict");
            parser.readOptional("dup");
            parser.readExpected(name, "begin");
            PfbToken.TokenType charString = PfbToken.TokenType.CHARSTRING;

            // Stops after entryCount entries or at the first token that is not a literal key.
            for (int i = 0; i < entryCount && parser.lexer.isNext(literal); i++)
            {
                String key = parser.read(literal).text;

                if ("Subrs".equals(key))
                {
                    int subrCount = parser.read(integer).intValue();

                    // The count is checked against the decrypted length before the null slots are
                    // added, which bounds that list.
                    if (subrCount > decrypted.length)
                    {
                        Diagnostics.error("Subrs count exceeds private data length");
                        return null;
                    }

                    for (int j = 0; j < subrCount; j++)
                    {
                        parser.pfbFont.subrs.add(null);
                    }

                    parser.readExpected(name, "array");

                    // Each entry is dup, index, a length, the charstring, then put; any token
                    // other than dup ends the loop early.
                    for (int j = 0; j < subrCount; j++)
                    {
                        PfbLexer lexer = parser.lexer;

                        if (lexer.current == null || !lexer.isNext(name)
                                || !parser.lexer.current.text.equals("dup"))
                        {
                            break;
                        }

                        parser.readExpected(name, "dup");
                        PfbToken subrIndexToken = parser.read(integer);
                        parser.read(integer);
                        PfbToken subrData = parser.read(charString);
                        int subrIndex = subrIndexToken.intValue();

                        // Indexes outside the pre-filled range are read and dropped: with Subrs 3,
                        // an entry numbered 5 is skipped.
                        if (subrIndex >= 0 && subrIndex < parser.pfbFont.subrs.size())
                        {
                            parser.pfbFont.subrs.set(subrIndex, PfbParser.decrypt(4330, lenIV, subrData.data));
                        }

                        parser.readPut();
                    }

                    parser.readDef();
                }
                else if ("OtherSubrs".equals(key))
                {
                    PfbLexer lexer = parser.lexer;

                    if (lexer.current == null)
                    {
                        Diagnostics.error("Missing start token of OtherSubrs procedure");
                        return null;
                    }

                    // OtherSubrs is either one array value or a counted list of dup entries;
                    // either way it is consumed and not stored.
                    if (lexer.isNext(PfbToken.TokenType.START_ARRAY))
                    {
                        parser.readValue();
                        parser.readDef();
                    }
                    else
                    {
                        int otherSubrCount = parser.read(integer).intValue();
                        parser.readExpected(name, "array");

                        for (int j = 0; j < otherSubrCount; j++)
                        {
                            parser.readExpected(name, "dup");
                            parser.read(integer);
                            parser.readValue();
                            parser.readPut();
                        }

                        parser.readDef();
                    }
                }
                else if ("lenIV".equals(key))
                {
                    ArrayList value = parser.readValue();
                    parser.readDef();
                    // Only the first token of the value becomes the new lenIV.
                    lenIV = ((PfbToken) value.get(0)).intValue();
                }
                else if ("ND".equals(key))
                {
                    // ND, NP and RD define procedures; their tokens are read in this fixed order
                    // so the lexer ends on the next key.
                    parser.read(PfbToken.TokenType.START_PROC);
                    parser.readOptional("noaccess");
                    parser.readExpected(name, "def");
                    parser.read(PfbToken.TokenType.END_PROC);
                    parser.readOptional("executeonly");
                    parser.readOptional("readonly");
                    parser.readExpected(name, "def");
                }
                else if ("NP".equals(key))
                {
                    parser.read(PfbToken.TokenType.START_PROC);
                    parser.readOptional("noaccess");
                    parser.read(name);
                    parser.read(PfbToken.TokenType.END_PROC);
                    parser.readOptional("executeonly");
                    parser.readOptional("readonly");
                    parser.readExpected(name, "def");
                }
                else if ("RD".equals(key))
                {
                    parser.read(PfbToken.TokenType.START_PROC);
                    parser.skipProcedure();
                    parser.readOptional("bind");
                    parser.readOptional("executeonly");
                    parser.readOptional("readonly");
                    parser.readExpected(name, "def");
                }
                else
                {
                    ArrayList value = parser.readValue();
                    parser.readDef();

                    // the remaining private dictionary values are parsed but not kept
                    if (key.equals("BlueValues") || key.equals("OtherBlues")
                            || key.equals("FamilyBlues") || key.equals("FamilyOtherBlues"))
                    {
                        PfbParser.toNumberList(value);
                    }
                    else if (key.equals("BlueScale"))
                    {
                        Float.parseFloat(((PfbToken) value.get(0)).text);
                    }
                    else if (key.equals("BlueShift") || key.equals("BlueFuzz"))
                    {
                        ((PfbToken) value.get(0)).intValue();
                    }
                    else if (key.equals("StdHW") || key.equals("StdVW")
                            || key.equals("StemSnapH") || key.equals("StemSnapV"))
                    {
                        PfbParser.toNumberList(value);
                    }
                    else if (key.equals("ForceBold"))
                    {
                        ((PfbToken) value.get(0)).text.equals("true");
                    }
                    else if (key.equals("LanguageGroup"))
                    {
                        ((PfbToken) value.get(0)).intValue();
                    }
                }
            }

            // skip to the CharStrings dictionary
            while (!parser.lexer.isNext(literal) || !parser.lexer.current.text.equals("CharStrings"))
            {
                // Moves past any remaining Private entries until the current token is the literal
                // CharStrings.
                parser.lexer.advance();
            }

            parser.readExpected(literal, "CharStrings");
            int glyphCount = parser.read(integer).intValue();
            parser.readExpected(name, "dict");
            parser.readExpected(name, "dup");
            parser.readExpected(name, "begin");

            // glyphCount caps the loop; an end name or running out of tokens stops it sooner.
            for (int i = 0; i < glyphCount; i++)
            {
                PfbLexer lexer = parser.lexer;

                if (lexer.current == null
                        || lexer.isNext(name) && parser.lexer.current.text.equals("end"))
                {
                    break;
                }

                String glyphName = parser.read(literal).text;
                // The length token is read and discarded; the charstring token supplies the bytes.
                parser.read(integer);
                PfbToken glyphData = parser.read(charString);
                // A repeated glyph name replaces the earlier bytes but keeps its first position in
                // the map.
                parser.pfbFont.charStrings.put(glyphName, PfbParser.decrypt(4330, lenIV, glyphData.data));
                parser.readDef();
            }

            parser.readExpected(name, "end");
        }

        return parser.pfbFont;
    }

    @Override
    public final PfbGlyph getGlyph(String name) throws IOException
    {
        PfbGlyph glyph = (PfbGlyph) glyphCache.get(name);

        if (glyph == null)
        {
            byte[] bytes = (byte[]) charStrings.get(name);

            if (bytes == null) // fall back to .notdef
            {
                bytes = (byte[]) charStrings.get(".notdef");
            }

            // The requested name, not .notdef, is given to the parser, the new glyph and the cache
            // key, even when fallback bytes were used.
            PfbCharStringParser t1 = new PfbCharStringParser(fontName, name);
            ArrayList commands = new ArrayList<>();
            t1.parse(bytes, subrs, commands);
            glyph = new PfbGlyph(this, fontName, name);
            glyph.commands = commands;
            glyphCache.put(name, glyph);
        }

        return glyph;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        ClassNames.appendTo(PfbFont.class, builder, "[fontName=");
        return builder.append(fontName).append(", fullName=")
                .append(fullName).append(", encoding=").append(encoding)
                .append(", charStringsDict=").append(charStrings).append("]").toString();
    }
}
