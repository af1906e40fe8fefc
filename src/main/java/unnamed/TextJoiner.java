/*
 * Joins name, textPart, url and urlPart in that order; a null name throws, while a later null part
 * appears as "null".
 */
package unnamed;

public final class TextJoiner {
    public static String join(String name, TextPart textPart, String url, TextPart urlPart) {
        return new StringBuilder(name).append(textPart).append(url).append(urlPart).toString();
    }
}
