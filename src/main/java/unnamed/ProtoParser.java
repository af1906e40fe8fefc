/*
 * A generic marker interface with a MessageType parameter and no methods.
 */
package unnamed;

public interface ProtoParser<MessageType> {}
