/*
 * Gives Internal.ProtobufList a separate interface type that adds no members.
 */
package unnamed;

import com.google.protobuf.Internal;

public interface ExtendedMarker extends Internal.ProtobufList {

}
