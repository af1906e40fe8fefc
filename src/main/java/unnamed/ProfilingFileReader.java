/*
 * Maps a File to an Optional profiling session. It reads the file's text and parses it as JSON. If
 * reading or parsing fails, it logs the error and returns an empty Optional.
 */
package unnamed;

import android.util.JsonReader;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Optional;
import java.util.function.Function;

public final class ProfilingFileReader implements Function {
    @Override
    public final Object apply(Object arg) {
        File file = (File) arg;
        try {
            ProfilingSessionParser parser = FileNames.sessionParser;
            String json = FileNames.readText(file);
            parser.getClass();
            ProfilingSession session;
            // Try-with-resources closes the JsonReader even when parsing throws.
            try (JsonReader jsonReader = new JsonReader(new StringReader(json))) {
                session = ProfilingSessionParser.parse(jsonReader);
            } catch (IllegalStateException e) {
                throw new IOException(e);
            }
            return Optional.of(session);
        } catch (IOException readError) {
            io.sentry.android.core.l2.g("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", readError);
            return Optional.empty();
        }
    }
}
