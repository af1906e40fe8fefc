/*
 * Abstract base for message types that only declares MessageLiteType and adds no members.
 */
package unnamed;

public abstract class BaseProtoMessage implements MessageLiteType {
}
