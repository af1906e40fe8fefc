/*
 * Reports a failed database operation to IncidentDiagnostics. It pulls a SQLite code out of the
 * exception message when one parses, builds a metadata map, records a failed operation in the
 * database_failure bucket and then records the throwable with the same metadata.
 */
package unnamed;

import android.database.SQLException;

import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class DatabaseFailureReporter {
    public static void report(Exception exception, String phase, String statementKind) {
        // Cancellations are not reported, and nothing is reported until diagnostics are ready.
        if (exception instanceof CancellationException || !IncidentDiagnostics.INSTANCE.isReady()) {
            return;
        }
        // Any exception while building or sending the report is swallowed, so reporting never
        // throws into the caller.
        try {
            String message = exception.getMessage();
            Integer sqliteCode = null;
            long parsedCode = 0L;
            int index;
            // "Error code: " is 12 characters, so digits are read from index 12, at most ten of
            // them before index 22; ':' follows '9', so the loop stops at the first non-digit.
            if (exception instanceof SQLException && message != null && StringsKt.startsWith(message, "Error code: ", false)) {
                index = 12;
                while (index < message.length() && index < 22) {
                    char current = message.charAt(index);
                    if ('0' > current || current >= ':') {
                        break;
                    }
                    parsedCode = parsedCode * 10L + (long)(message.charAt(index) - 48);
                    index++;
                }
                // The code is kept only if a digit was read, it fits in an int and the digits end
                // the message or are followed by a comma: "Error code: 2067, ..." gives 2067.
                if (index > 12 && parsedCode <= Integer.MAX_VALUE && (index == message.length() || message.charAt(index) == 44)) {
                    sqliteCode = (int)parsedCode;
                }
            }
            Map<String, Object> metadata = MapsKt.mutableMapOf(new Pair[]{
                new Pair<>("phase", phase),
                new Pair<>("driver", "bundled"),
                new Pair<>("statement_kind", statementKind),
                new Pair<>("error_type", exception.getClass().getSimpleName()),
                new Pair<>("sqlite_code_available", sqliteCode != null),
                new Pair<>("filesystem_probe", "not_collected_on_failure_thread")
            });
            if (sqliteCode != null) {
                metadata.put("sqlite_code", sqliteCode);
                // The low byte is the primary result code: 2067 & 255 = 19.
                metadata.put("sqlite_primary_code", (sqliteCode & 255));
            }
            IncidentDiagnostics.Operation operation = IncidentDiagnostics.INSTANCE.startOperation("database", "failure", metadata);
            operation.bindBucket("database_failure");
            operation.finish("failed", MapsKt.emptyMap());
            IncidentDiagnostics.INSTANCE.recordThrowable(exception, "database", "failure", metadata);
        } catch (Exception ignored) {
        }
    }
}
