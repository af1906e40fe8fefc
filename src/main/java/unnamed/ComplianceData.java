/*
 * Value object that pairs a privacy context with a product-id origin, which the constructor fixes
 * to EVENT_OVERRIDE. Equals, hashCode and toString are built over just these two fields, with
 * null-aware comparison and hashing.
 */
package unnamed;

public final class ComplianceData extends AbstractComplianceData {

  public final ExternalPrivacyContextImpl privacyContext;

  public final AbstractComplianceData.ProductIdOrigin productIdOrigin;

  public ComplianceData(
          ExternalPrivacyContextImpl privacyContext) {
    super();
    this.privacyContext = privacyContext;
    this.productIdOrigin = AbstractComplianceData.ProductIdOrigin.EVENT_OVERRIDE;
  }

  @Override
  public final PrivacyContext getPrivacyContext() {
    return privacyContext;
  }

  @Override
  public final AbstractComplianceData.ProductIdOrigin getProductIdOrigin() {
    return productIdOrigin;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AbstractComplianceData can match, not only this class, because the other side is read
    // through its getters; the productIdOrigin null branch never applies to this object.
    if (o instanceof AbstractComplianceData) {
      AbstractComplianceData that = (AbstractComplianceData) o;
      return (this.privacyContext == null ? that.getPrivacyContext() == null : this.privacyContext.equals(that.getPrivacyContext()))
           && (this.productIdOrigin == null ? that.getProductIdOrigin() == null : this.productIdOrigin.equals(that.getProductIdOrigin()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, multiplies by 1000003 before folding in each field's hash with XOR, counts a
    // null field as 0, and lets int overflow wrap.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (privacyContext == null) ? 0 : this.privacyContext.hashCode();
    h$ *= 1000003;
    h$ ^= (productIdOrigin == null) ? 0 : this.productIdOrigin.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "ComplianceData{"
        + "privacyContext=" + privacyContext + ", "
        + "productIdOrigin=" + productIdOrigin
        + "}";
  }

}
