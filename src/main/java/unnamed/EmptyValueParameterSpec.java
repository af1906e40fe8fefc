/*
 * A parameter spec with no members; loading the class builds a local map holding four keys.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

public final class EmptyValueParameterSpec
        implements AlgorithmParameterSpec {
    static {
        HashMap hashMap = new HashMap();
        hashMap.put(lld.g, "");
        hashMap.put(lld.h, "");
        hashMap.put(lld.i, "");
        hashMap.put(lld.j, "");
    }
}
