/*
 * Reads one JSON object into an fr2 that holds arch, libraryName and buildId in that order,
 * whatever order the keys arrive in.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class LibraryInfoParser implements bjd.a {
    @Override
    public final Object a(JsonReader reader) throws IOException {
        String arch = null;
        String libraryName = null;
        String buildId = null;
        reader.beginObject();

        // Unknown keys are skipped, and a repeated key keeps its last value. A null string for a
        // known key is reported and ends parsing with null.
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "libraryName":
                    libraryName = reader.nextString();
                    if (libraryName == null) {
                        ErrorReporter2.report("Null libraryName");
                        return null;
                    }
                    break;
                case "arch":
                    arch = reader.nextString();
                    if (arch == null) {
                        ErrorReporter2.report("Null arch");
                        return null;
                    }
                    break;
                case "buildId":
                    buildId = reader.nextString();
                    if (buildId == null) {
                        ErrorReporter2.report("Null buildId");
                        return null;
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }

        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object.
        reader.endObject();
        if (arch != null && libraryName != null && buildId != null) {
            return new fr2(arch, libraryName, buildId);
        } else {
            // Lists every missing field with a leading space, always in the order arch,
            // libraryName, buildId. Example: with only arch present the text is " libraryName
            // buildId", which uid.a combines with "Missing required properties:" before
            // CoroutineErrors.raise.
            StringBuilder missingFields = new StringBuilder();
            if (arch == null) {
                missingFields.append(" arch");
            }

            if (libraryName == null) {
                missingFields.append(" libraryName");
            }

            if (buildId == null) {
                missingFields.append(" buildId");
            }

            CoroutineErrors.raise(uid.a(missingFields, "Missing required properties:"));
            return null;
        }
    }
}
