/*
 * A FlowSubscriber specialized to Object values, adding no members.
 */
package unnamed;

public interface ObjectFlowListener extends FlowSubscriber<Object> {}
