/*
 * Builds CardRecordEvent parameters from raw codes, applying defaults and clamping, and formats
 * strings by masking or trimming them.
 */
package unnamed;

public final class SpeechSessionUtils {
    public static final int NONE = 0;

    public static final CardRecordEvent createSessionParams(
        final int actionCode,
        final int typeCode,
        final int msgId,
        final String sessionId,
        final int debugHexEnabled,
        final int reserved,
        final int debugDump
    ) {
        // Action code 0 means Stop and 1 means Start; any other code makes the whole result null.
        final CardAction action = (actionCode != 0) ? ((actionCode != 1) ? null : CardAction.Start) : CardAction.Stop;
        if (action == null) {
            return null;
        }
        final CardType cardType = (typeCode == 1) ? CardType.Online : CardType.Offline;
        final Integer n = (msgId != 0) ? Integer.valueOf(msgId) : null;
        final String nullIfBlank = SpeechSessionUtils.trimToNull(sessionId);
        // Clamping: a negative duration becomes 0, a non-positive reserved value becomes 16000,
        // and debugDump below 1 becomes 1; e.g. (1, 0, 0, " ", -5, 0, 0) gives Start, Offline, no
        // message id, no session, 0, 16000, 1.
        final int durationMs = (debugHexEnabled < 0) ? 0 : debugHexEnabled;
        final int n2 = (reserved > 0) ? reserved : 16000;
        final int n3 = (debugDump < 1) ? 1 : debugDump;
        return new CardRecordEvent(action, cardType, n, nullIfBlank, (long)durationMs, n2, n3);
    }

    public static final String maskSecret(final String text) {
        final String s = kotlin.text.StringsKt.trim(text).toString();
        // E.g. " abcdef123 " becomes "…f123", while "abcd" becomes "****".
        return (s.length() <= 4) ? "****" : ("\u2026" + StringsKt.takeLast(4, s));
    }

    public static final String trimToNull(final String s) {
        if (s == null) {
            return null;
        }
        final String s2 = kotlin.text.StringsKt.trim(s).toString();
        return (s2 == null || s2.length() <= 0) ? null : s2;
    }
}
