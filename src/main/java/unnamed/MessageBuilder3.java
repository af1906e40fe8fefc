/*
 * Joins three strings, the number and a fourth string, e.g. build(5, "a", "b", "c", "d") gives
 * "abc5d".
 */
package unnamed;

public final class MessageBuilder3 {
    public static StringBuilder build(int number, String message1, String message2, String message3, String message4) {
        return new StringBuilder(message1).append(message2).append(message3).append(number).append(message4);
    }
}
