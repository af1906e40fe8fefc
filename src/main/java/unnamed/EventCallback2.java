/*
 * Single-method listener that receives each EventPayload through accept.
 */
package unnamed;

public interface EventCallback2 {
	void accept(EventPayload payload);
}
