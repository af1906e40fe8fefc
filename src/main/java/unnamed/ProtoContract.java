/*
 * Marker interface that adds nothing to ComponentFactory.
 */
package unnamed;

public interface ProtoContract extends ComponentFactory {}
