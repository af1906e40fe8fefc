package unnamed;

public final class HexUtils {

    /**
     * Converts an int to a 2-digit hex string.
     */
    public static String toHex2(int i) {
        char[] buf = new char[2];
        for (int j = 0; j < buf.length; j++) buf[buf.length - 1 - j] = Character.forDigit(i >> (4 * j) & 15, 16);
        return new String(buf);
    }

    /**
     * Converts an int to a 4-digit hex string.
     */
    public static String toHex4(int i) {
        char[] buf = new char[4];
        for (int j = 0; j < buf.length; j++) buf[buf.length - 1 - j] = Character.forDigit(i >> (4 * j) & 15, 16);
        return new String(buf);
    }

    /**
     * Converts an int to a 8-digit hex string.
     */
    public static String toHex8(int i) {
        char[] buf = new char[8];
        for (int j = 0; j < buf.length; j++) buf[buf.length - 1 - j] = Character.forDigit(i >> (4 * j) & 15, 16);
        return new String(buf);
    }

    /**
     * Converts a long to a 16-digit hex string.
     */
    public static String toHex16(long i) {
        char buf[] = new char[16];
        for (int j = 0; j < buf.length; j++) buf[buf.length - 1 - j] = Character.forDigit((int) (i >> 4 * j) & 15, 16);
        return new String(buf);
    }

}
