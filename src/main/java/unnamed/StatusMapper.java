/*
 * Maps status codes 1 to 4 onto 0 to 3; code 5 is reported through StatusErrors and then throws,
 * and any other value also throws.
 */
package unnamed;

public final class StatusMapper {
  public static final int mapStatus(int status) {
    switch (status) {
      case 1:
        return 0;
      case 2:
        return 1;
      case 3:
        return 2;
      case 4:
        return 3;
      case 5:
        StatusErrors.reportUnsupported();
        throw null;
      default:
        throw null;
    }
  }
}
