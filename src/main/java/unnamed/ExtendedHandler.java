/*
 * Marker interface that extends protobuf's Internal.ProtobufList and declares nothing else.
 */
package unnamed;

import com.google.protobuf.Internal;

public interface ExtendedHandler extends Internal.ProtobufList {
}
