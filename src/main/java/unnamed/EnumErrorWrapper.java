/*
 * An exception whose message is the enum constant's name; the constant is kept in errorKind.
 */
package unnamed;

public final class EnumErrorWrapper extends MessageException4 {
	public final ErrorKind errorKind;

	public EnumErrorWrapper(ErrorKind errorKind0) {
		super(errorKind0.name());
		this.errorKind = errorKind0;
	}
}
