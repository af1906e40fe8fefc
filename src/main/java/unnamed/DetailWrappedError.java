/*
 * Error carrying an integer code, a sub-code and an ErrorDetail, passing false and the message up
 * to WrappedErrorBase.
 */
package unnamed;

public final class DetailWrappedError extends WrappedErrorBase {

  public final int code;

  public final int subCode;

  public final ErrorDetail detail;

  public DetailWrappedError(int code, int subCode, ErrorDetail detail, String msg) {
    super(false, msg);
    this.code = code;
    this.subCode = subCode;
    this.detail = new ErrorDetail(detail);
  }
}
