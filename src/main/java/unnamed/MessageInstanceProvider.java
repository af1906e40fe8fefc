/*
 * Single-method interface for any type that can supply a MessageInstance.
 */
package unnamed;

public interface MessageInstanceProvider {
    MessageInstance getMessageInstance();
}
