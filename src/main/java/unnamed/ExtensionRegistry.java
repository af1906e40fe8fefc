/*
 * Looks up protobuf-lite extensions by field number and containing-type default instance, through
 * a key object built for each lookup.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import com.google.protobuf.GeneratedMessageLite;

public final class ExtensionRegistry {
    
    public static final ExtensionRegistry defaultInstance = new ExtensionRegistry();
    
    /**
     * This final field always holds the immutable empty map, so findExtension returns null for
     * every lookup.
     */
    public final Map<IdentityKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensions = Collections.EMPTY_MAP;
    
    public final GeneratedMessageLite.GeneratedExtension findExtension(int fieldNumber, ProtoMessage8 containingTypeDefaultInstance) {
        
        return extensions.get(new IdentityKey(fieldNumber, containingTypeDefaultInstance));
    }
    
}
