/*
 * Unchecked exception whose fixed message reports that a lite message lacked required fields.
 */
package unnamed;

public final class MissingFieldsException extends RuntimeException {
	public MissingFieldsException() {
		super(
				"Message was missing required fields.  (Lite runtime could not determine " + "which fields were missing).");
	}
}
