/*
 * Builds RecordEntry values. Each entry gets a fresh id from idSource, with hyphens removed and
 * letters lowercased, plus the clock's current epoch millis. An optional previous entry supplies
 * the next index and the name.
 */
package unnamed;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class RecordIdFactory {

    public final TimeSource clock;

    public final IdSource idSource;

    public RecordIdFactory(TimeSource clock, IdSource idSource) {
        clock.getClass();
        idSource.getClass();
        this.clock = clock;
        this.idSource = idSource;
    }

    public final RecordEntry newRecord(RecordEntry recordEntry) {
        String uuid = idSource.next().toString();
        uuid.getClass();
        // Example: an id text "AB-12" becomes "ab12". Locale.ROOT keeps the lowercasing the same
        // whatever the device locale is.
        String stringReplace = StringsKt.replace(uuid, "-", "", false);
        Locale locale = Locale.ROOT;
        String lowerCase = stringReplace.toLowerCase(locale);
        lowerCase.getClass();
        String str = lowerCase;
        // The name is the previous entry's name when there is one; when the previous entry is
        // null, or its name is null, the name falls back to the new id.
        if (recordEntry != null && (str = recordEntry.name) == null) {
            str = lowerCase;
        }
        // The index continues from the previous entry (previous index + 1) and starts at 0 when
        // none is given.
        return new RecordEntry(recordEntry != null ? recordEntry.index + 1 : 0, lowerCase, str, clock.now().epochMillis);
    }
}
