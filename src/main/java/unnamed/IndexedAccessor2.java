/*
 * Function2 that calls mapAnchor on an IndexMapper with the given Integer and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IndexedAccessor2 implements Function2 {
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return 
            ((IndexMapper)p1).mapAnchor(((Integer)p2).intValue());
    }
}
