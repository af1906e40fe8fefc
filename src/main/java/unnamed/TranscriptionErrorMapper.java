/*
 * Sorts a failure into a TranscriptionError category. classify returns the error already carried
 * by a TranscriptionException; otherwise it scans up to 12 throwables, starting from the
 * exception, in a fixed priority order: timeouts, missing files, probe failures, HTTP status, API
 * codes, then connection errors. It falls back to TRANSCRIPTION.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Set;

public final class TranscriptionErrorMapper {
    /**
     * API error codes that classify maps to TRANSCRIPTION_REJECTED when they appear on the first
     * ApiException found in the chain.
     */
    public static final Set<Integer> errorCodes = ArrayUtils2.toSet(
            new Integer[]{2, 3, 8, 12, 14, 17, 103, 104, 106, 107, 108, 109, 110, 114, 115, 201});

    /**
     * The checks run in a fixed order and the first match wins, so a SocketTimeoutException
     * anywhere in the chain outranks a FileNotFoundException or an HTTP 400 found elsewhere in it.
     */
    public static final TranscriptionError classify(Exception e) {
        TranscriptionException transcriptionException;
        if (e instanceof TranscriptionException) {
            transcriptionException = (TranscriptionException) e;
        } else {
            transcriptionException = null;
        }
        if (transcriptionException != null) {
            return transcriptionException.error;
        }
        // the exception and its chain of causes, at most 12 of them
        Iterable<Throwable> causes = (Iterable<Throwable>) SequenceUtils.toList(
                SequenceUtils.take(SequenceGenerators.generate(new GeneratorFunction(2), e), 12));
        for (Throwable cause : causes) {
            if (cause instanceof SocketTimeoutException) {
                return TranscriptionError.TIMEOUT;
            }
        }
        for (Throwable cause : causes) {
            if (cause instanceof FileNotFoundException) {
                return TranscriptionError.TRANSCRIPTION_REJECTED;
            }
        }
        for (Throwable cause : causes) {
            if (cause instanceof ProbeException) {
                return TranscriptionError.NETWORK;
            }
        }
        ArrayList<Object> httpExceptions = new ArrayList<>();
        for (Object cause : causes) {
            if (cause instanceof HttpException) {
                httpExceptions.add(cause);
            }
        }
        // Only the first HttpException in the chain decides the outcome; any later ones are
        // ignored.
        HttpException httpException = (HttpException) ListUtils.firstOrNull(httpExceptions);
        if (httpException != null) {
            int statusCode = httpException.statusCode;
            // Example: 408 or 504 give TIMEOUT, 404 gives TRANSCRIPTION_REJECTED, and 429 or 500
            // give TRANSCRIPTION; any status outside 400–499, other than those two, also becomes
            // TRANSCRIPTION.
            if (statusCode != 408 && statusCode != 504) {
                if (400 <= statusCode && statusCode < 500 && statusCode != 429) {
                    return TranscriptionError.TRANSCRIPTION_REJECTED;
                }
                return TranscriptionError.TRANSCRIPTION;
            }
            return TranscriptionError.TIMEOUT;
        }
        ArrayList<Object> apiExceptions = new ArrayList<>();
        for (Object cause : causes) {
            if (cause instanceof ApiException) {
                apiExceptions.add(cause);
            }
        }
        ApiException apiException = (ApiException) ListUtils.firstOrNull(apiExceptions);
        // An ApiException whose code is not in errorCodes does not end the search; classification
        // goes on to the network checks.
        if (apiException != null) {
            Integer code = apiException.code;
            if (errorCodes.contains(code)) {
                return TranscriptionError.TRANSCRIPTION_REJECTED;
            }
        }
        // SocketException is the broadest test here, because ConnectException and
        // NoRouteToHostException are subclasses of it in java.net.
        for (Throwable cause : causes) {
            if (cause instanceof UnknownHostException || cause instanceof ConnectException
                    || cause instanceof NoRouteToHostException || cause instanceof SocketException) {
                return TranscriptionError.NETWORK;
            }
        }
        // Only the top-level exception is tested here, not its causes, so an
        // IllegalArgumentException nested deeper falls through to TRANSCRIPTION.
        if (e instanceof IllegalArgumentException) {
            return TranscriptionError.TRANSCRIPTION_REJECTED;
        }
        return TranscriptionError.TRANSCRIPTION;
    }
}
