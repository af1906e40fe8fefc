/*
 * Abstract base for creating a GeneratedKey from a parameters object. It holds the parameters
 * class, and subclasses implement createKey.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class ParametersKeyCreator<ParametersT extends KeySpec2> {
  /**
   * Holds the raw Class passed to the one-argument constructor. It is not checked against
   * ParametersT.
   */
  public final Class<ParametersT> keyClass;

  public ParametersKeyCreator() {
    throw null;
  }

  public ParametersKeyCreator(Class keyClass) {
    this.keyClass = keyClass;
  }

  public abstract GeneratedKey createKey(ParametersT keySpecParameters) throws GeneralSecurityException;
}
