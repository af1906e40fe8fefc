/*
 * Classifies a serial descriptor into the JSON kind used to write it: polymorphic object, list,
 * map or plain object. A map is checked by its key descriptor. Contextual and inline key
 * descriptors are first unwrapped through the serializers module, and a key that is neither
 * primitive nor enum makes the map a list when allowStructuredMapKeys is set, or an error
 * otherwise.
 */
package unnamed

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

object JsonKinds {
    // Resolves contextual and inline descriptors to the descriptor that is actually written
    fun unwrapInlineDescriptor(descriptor: SerialDescriptor, valueHolder: SerializersModule): SerialDescriptor {
        if (descriptor.kind == SerialKind.CONTEXTUAL) {
            val rawTypeName = descriptor.capturedKClass
            // If the captured class is null, or the module has no contextual serializer for it,
            // the contextual descriptor is returned unchanged.
            val resolvedType = rawTypeName?.let { typeName ->
                valueHolder.getContextual(typeName, emptyList())?.descriptor
            }
            return resolvedType?.let { unwrapInlineDescriptor(it, valueHolder) } ?: descriptor
        } else if (descriptor.isInline) {
            // An inline class has exactly one element, so element 0 is its underlying value, and
            // the recursion peels off nested inline wrappers.
            return unwrapInlineDescriptor(descriptor.getElementDescriptor(0), valueHolder)
        }
        return descriptor
    }

    fun jsonKindOf(format: Json, descriptor: SerialDescriptor): JsonKind {
        val kind = descriptor.kind

        if (kind is PolymorphicKind) {
            return JsonKind.POLY_OBJ
        }
        if (kind == StructureKind.LIST) {
            return JsonKind.LIST
        }
        if (kind == StructureKind.MAP) {
            // Element 0 of a map descriptor is the key; element 1, the value, is not checked here.
            val elementDescriptor = descriptor.getElementDescriptor(0)
            val unwrappedKeyDescriptor = unwrapInlineDescriptor(elementDescriptor, format.serializersModule)
            val keyKind = unwrappedKeyDescriptor.kind
            // A map key must unwrap to a primitive or enum kind. A Map keyed by a value class over
            // Int passes, while a class-typed key is written as a list when structured map keys are
            // allowed and throws otherwise.
            if (keyKind !is PrimitiveKind && keyKind != SerialKind.ENUM) {
                if (format.configuration.allowStructuredMapKeys) {
                    return JsonKind.LIST
                }
                throw InvalidKeyKindException(
                    "Value of type '" +
                            unwrappedKeyDescriptor.serialName +
                            "' can't be used in JSON as a key in the map. " +
                            "It should have either primitive or enum kind, " +
                            "but its kind is '" +
                            unwrappedKeyDescriptor.kind +
                            "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
                )
            }
            return JsonKind.MAP
        } else {
            // Every kind not matched above, including primitives, enums and classes, is classified
            // as OBJ.
            return JsonKind.OBJ
        }
    }
}
