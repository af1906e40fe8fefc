/*
 * checkUtf8Length always throws an IllegalArgumentException reporting the given length, so it
 * never returns normally.
 */
package unnamed;

public final class Utf8Checks {
	public static void checkUtf8Length(long length) {
		StringBuilder message = new StringBuilder();
		message.append("UTF-8 length does not fit in int: ");
		message.append(length);
		throw new IllegalArgumentException(message.toString());
	}
}
