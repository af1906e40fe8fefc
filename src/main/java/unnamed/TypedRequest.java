/*
 * Base request that stores a request type, which must not be null, for subclasses.
 */
package unnamed;

public abstract class TypedRequest
    extends BaseRequest {
  public final RequestType type;

  public TypedRequest(RequestType type) {
    if (type == null) {
      ErrorReporter2.reportNull("type == null");
      throw null;
    }
    this.type = type;
  }
}
