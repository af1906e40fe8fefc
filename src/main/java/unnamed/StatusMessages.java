/*
 * Builds a status text of the form resultStatus={...};memo={...};result={...} from a result code,
 * its status and its memo.
 */
package unnamed;

public final class StatusMessages {
    public static volatile boolean initialized;
    public static volatile String cachedMessage;

    public static String buildStatusMessage() {
        // Looks up code 6001 once and takes both the status and the memo from that single lookup.
        int code = ResultCodes.code(6001);
        return formatResult(ResultCodes.status(code), ResultCodes.memo(code), "");
    }

    public static String formatResult(int resultStatus, String memo, String result) {
        return TripleConcat.of(TemplateConcat.intAndString(resultStatus, "resultStatus={", "};memo={", memo, "};result={"), result, "}");
    }
}
