/*
 * Callback that receives one Event2 at a time through handle.
 */
package unnamed;

public interface Callback3
{
    void handle(Event2 event);
}
