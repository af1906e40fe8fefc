/*
 * Builds messages leniently. Each %s in the template is replaced in order by the next argument's
 * text. safeToString turns null into "null" and a failing toString into a placeholder, logging the
 * failure at WARNING.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class StringFormatter {

    public static String lenientFormat(String template, @SuppressWarnings("NullAway") Object... args) {
        // The starting capacity allows 16 characters per argument; for example, a 10-character
        // template with 2 arguments starts at 42.
        int builderInitialCapacity = template.length() + 16 * args.length;
        StringBuilder builder = new StringBuilder(builderInitialCapacity);
        int templateStart = 0;
        int i = 0;
        // Stops when either placeholders or arguments run out; any leftover %s stays in the output
        // literally.
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(safeToString(args[i++]));
            // Adding 2 skips the two characters of %s.
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        // Unused arguments are appended in brackets; for example, lenientFormat("a %s", 1, 2, 3)
        // gives "a 1 [2, 3]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(safeToString(args[i++]));
            while (i < args.length) {
                builder.append(", ").append(safeToString(args[i++]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static String safeToString(@SuppressWarnings("nullness") Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            // Uses the identity hash so the object's own hashCode, which could also throw, is
            // never called.
            String objectToString =
                    o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            Level level = Level.WARNING;
            logger.logp(
                    level,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for " + objectToString,
                    e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }
}
