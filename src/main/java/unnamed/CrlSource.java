/*
 * Narrows ItemStore to items that are subtypes of java.security.cert.CRL.
 */
package unnamed;

import java.security.cert.CRL;

public interface CrlSource<T extends CRL> extends ItemStore<T> {
}
