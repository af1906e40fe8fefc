/*
 * MessageHandler that declares no fields or methods of its own.
 */
package unnamed;

public final class NoOpHandler3 implements MessageHandler {}
