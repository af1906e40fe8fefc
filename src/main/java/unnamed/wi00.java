/*
 * Formats a template by putting the arguments' string forms in place of %s placeholders; a failing
 * argument never makes the call fail.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class wi00 {
    public static String a(String template, Object... args) {
        int i;
        // Turns every argument into a string in place, which overwrites the caller's array. A null
        // becomes "null", and a toString that throws is logged as a warning and replaced by a
        // marker naming the object's class, its identity hash and the exception class.
        for (i = 0; i < args.length; ++i) {
            Object o = args[i];
            String str;
            if (o == null) {
                str = "null";
            } else {
                try {
                    str = o.toString();
                } catch (Exception e) {
                    String objectToString = puf.a(o.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(o)));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    str = gn3.b("<", objectToString, " threw ", e.getClass().getName(), ">");
                }
            }
            args[i] = str;
        }

        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        i = 0;

        int templateStart = 0;
        // Fills placeholders from left to right, and templateStart skips the two characters of
        // each %s. Example: ("%s + %s", 1) gives "1 + %s", because extra placeholders stay as
        // literal text.
        while (i < args.length) {
            int placeholderIdx = template.indexOf("%s", templateStart);
            if (placeholderIdx == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderIdx);
            builder.append(args[i]);
            ++i;
            templateStart = placeholderIdx + 2;
        }

        builder.append(template, templateStart, template.length());
        // Arguments left without a placeholder are appended in brackets: ("x=%s", 1, 2, 3) gives
        // "x=1 [2, 3]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
