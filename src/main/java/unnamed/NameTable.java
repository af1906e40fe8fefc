/*
 * Reads a font name table: a header, a count of 12-byte records, then each record's string,
 * decoded with a charset chosen by platform and encoding. Strings are indexed in nested maps keyed
 * nameId, platformId, encodingId and languageId, and getName walks those levels. After indexing,
 * familyName is resolved from name id 6 and finished is set. recordMap stays null until transfer
 * runs, so calling getName earlier throws a NullPointerException.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.text.Charsets;

/**
 * <code>name</code> table.
 */
public final class NameTable extends TransferTask {

    /**
     * A list of {@link NameRecord}.
     */
    public ArrayList records;

    /**
     * Family name.
     */
    public String familyName;

    /**
     * A map contains srings.
     */
    public HashMap recordMap;

    /**
     * Ctor
     */
    public NameTable(FontReader fontReader) {
        super(fontReader);
    }

    @Override
    public final void transfer(FontReader fontReader, FontDataInput fontDataInput)
            throws IOException {

        // format
        fontDataInput.readInt();

        // count
        int count = fontDataInput.readInt();
        // The sum is computed in long, so a huge count cannot overflow. For example, with
        // bytesTotal 100 the largest count accepted is 7, since 6 plus 84 is 90 while 8 records
        // would need 102.
        if (count < 0 || 6L + count * 12L > bytesTotal) {
            throw new IOException("Invalid name record count: " + count);
        }

        // stringOffset
        fontDataInput.readInt();

        records = new ArrayList(count);

        for (int i = 0; i < count; i ++) {
            NameRecord nameRecord = new NameRecord();
            nameRecord.platformId = fontDataInput.readInt();
            nameRecord.encodingId = fontDataInput.readInt();
            nameRecord.languageId = fontDataInput.readInt();
            nameRecord.nameId = fontDataInput.readInt();
            nameRecord.length = fontDataInput.readInt();
            nameRecord.offset = fontDataInput.readInt();
            records.add(nameRecord);
        }

        // Strings are read in a second pass because they sit after the whole record array. Each
        // record therefore needs every record's count before it can be located.
        for (NameRecord nameRecord : (ArrayList<NameRecord>) records) {
            if (nameRecord.offset > bytesTotal) {
                // offset past the available data
                nameRecord.value = null;
            } else {
                // The string area starts after the 6-byte header and count times 12 record bytes.
                // For example, bytesRead 200, count 3 and offset 10 seek to 252.
                fontDataInput.seek(bytesRead + 6L + count * 12 + nameRecord.offset);
                // Platform 1 records and any unmatched platform and encoding keep the default
                // charset. Platform 0 uses UTF-16BE for every encoding, as does platform 3 with
                // encoding 0 or 1. Platform 2 uses US-ASCII for encoding 0 and ISO-8859-1 for
                // encoding 1.
                Charset charset = Charsets.DEFAULT_CHARSET;
                if (nameRecord.platformId == 3 &&
                        (nameRecord.encodingId == 0 || nameRecord.encodingId == 1)) {
                    charset = Charsets.UTF_16BE;
                } else if (nameRecord.platformId == 0) {
                    charset = Charsets.UTF_16BE;
                } else if (nameRecord.platformId == 2) {
                    if (nameRecord.encodingId == 0) {
                        charset = Charsets.US_ASCII;
                    } else if (nameRecord.encodingId == 1) {
                        charset = Charsets.ISO_8859_1;
                    }
                }
                nameRecord.value = fontDataInput.readString(nameRecord.length, charset);
            }
        }

        recordMap = new HashMap(records.size());
        HashMap map;

        // Levels are created lazily. A later record with the same four ids replaces the earlier
        // string, and a null value is stored as well, so getName cannot tell such a record from a
        // missing one.
        for (NameRecord nameRecord : (ArrayList<NameRecord>) records) {
            map = (HashMap) recordMap.get(nameRecord.nameId);
            if (map == null) {
                map = new HashMap();
                recordMap.put(nameRecord.nameId, map);
            }

            // The local variable has already moved down a level, so each put looks the parent map
            // up again from recordMap.
            map = (HashMap) map.get(nameRecord.platformId);
            if (map == null) {
                map = new HashMap();
                ((HashMap) recordMap.get(nameRecord.nameId)).put(nameRecord.platformId, map);
            }

            map = (HashMap) map.get(nameRecord.encodingId);
            if (map == null) {
                map = new HashMap();
                ((HashMap) ((HashMap) recordMap.get(nameRecord.nameId)).get(nameRecord.platformId))
                        .put(nameRecord.encodingId, map);
            }

            ((HashMap) ((HashMap) ((HashMap) recordMap.get(nameRecord.nameId))
                    .get(nameRecord.platformId)).get(nameRecord.encodingId))
                    .put(nameRecord.languageId, nameRecord.value);
        }

        // look up the names with IDs 1 and 2, falling back when no platform 0 entry exists;
        // the results are not kept.
        int i = 4;
        // Probes platform 0 encodings from 4 down to 0 with language 0. The loop leaves i at the
        // first hit, or at -1 when none exists.
        for (; i >= 0; i --) {
            if (null != getName(1, 0, i, 0)) {
                break;
            }
        }

        // Falls back to platform 3, encoding 1, language 1033 only when i is -1, and to platform
        // 1, encoding 0, language 0 only when that also misses.
        if (i < 0 && getName(1, 3, 1, 1033) == null) {
            getName(1, 1, 0, 0);
        }

        for (i = 4; i >= 0; i --) {
            if (null != getName(2, 0, i, 0)) {
                break;
            }
        }

        if (i < 0 && getName(2, 3, 1, 1033) == null) {
            getName(2, 1, 0, 0);
        }

        // The family name prefers platform 1, encoding 0, language 0, then platform 3, encoding 1,
        // language 1033. It stays null when both are absent.
        familyName = getName(6, 1, 0, 0);

        if (familyName == null) {
            familyName = getName(6, 3, 1, 1033);
        }

        if (familyName != null) {
            familyName = familyName.trim();
        }

        // Set only when the whole table was processed. The IOException for a bad count leaves it
        // unset.
        finished = true;
    }

    /**
     * Get name.
     */
    public final String getName(int nameId, int platformId, int encodingId, int languageId) {
        // Returns null as soon as any level is missing, or when the stored string itself is null.
        String name = null;
        HashMap map = (HashMap) recordMap.get(nameId);
        if (map != null) {
            map = (HashMap) map.get(platformId);
            if (map != null) {
                map = (HashMap) map.get(encodingId);
                if (map != null) {
                    name = (String) map.get(languageId);
                }
            }
        }

        return name;
    }

}
