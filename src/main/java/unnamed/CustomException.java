/*
 * A checked exception that carries only the message it is given.
 */
package unnamed;

public final class CustomException extends Exception {
    public CustomException(String str) {
        super(str);
    }
}
