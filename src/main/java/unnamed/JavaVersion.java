/*
 * Works out the running Java major version once, when the class loads, from the java.version
 * system property, and keeps it in a static field.
 */
package unnamed;

public final class JavaVersion {
    public static final int majorVersion = from(System.getProperty("java.version"));

    // Reads the major version from "1.x" or "x.y" forms, then from the leading digits, else assumes 6.
    private static int from(String str) {
        int parseInt;
        int result = 6;
        int version = -1;
        try {
            // Example: "1.8.0_292" splits into "1", "8", "0_292", and the legacy leading 1 makes
            // the second part, 8, the result; "17.0.2" gives 17 straight away.
            String[] split = str.split("[._]", 3);
            parseInt = Integer.parseInt(split[0]);
            if (parseInt == 1 && split.length > 1) {
                parseInt = Integer.parseInt(split[1]);
            }
        } catch (NumberFormatException e) {
            parseInt = -1;
        }
        // Fallback for forms that the split cannot parse: "9-ea" yields the leading digits "9" and
        // so 9. With no leading digit, parseInt("") throws, -1 remains, and the result defaults to
        // 6.
        if (parseInt == -1) {
            parseInt = -1;
            try {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                parseInt = Integer.parseInt(sb.toString());
            } catch (NumberFormatException e) {
            }
        }
        if (parseInt != -1) {
            version = parseInt;
        }
        if (version != -1) {
            result = version;
        }
        return result;
    }
}
