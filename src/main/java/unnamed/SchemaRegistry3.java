/*
 * Process-wide cache that maps each message class to its Schema. On a miss it gets schema info
 * from the message info factory. It builds a raw-info schema or a message schema, stores it with
 * putIfAbsent, and returns whichever instance won.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry3 {
    public static final SchemaRegistry3 INSTANCE = new SchemaRegistry3();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final MessageInfoFactory messageInfoFactory = new MessageInfoFactory();

    public final Schema schemaFor(Class messageType) {
        ConcurrentHashMap schemaCache = this.schemaCache;
        // The fast path returns a cached schema without building anything.
        Schema schema = (Schema) schemaCache.get(messageType);
        Schema schema2;
        if (schema == null) {
            MessageInfoFactory messageInfoFactory = this.messageInfoFactory;
            messageInfoFactory.getClass();
            EntryPointAccessors accessors = EntryPoints.DEFAULT;
            if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
                int version = ProtoVersions.CURRENT;
            }
            // The factory's delegate supplies the schema info for the class.
            SchemaInfo schemaInfo = messageInfoFactory.delegate.messageInfoFor(messageType);
            Schema schema3;
            // Non-raw info goes through MessageSchemaFactory; raw info is wrapped directly in
            // RawMessageSchema.
            if (!schemaInfo.isRawInfo()) {
                int version = ProtoVersions.CURRENT;

                int marker = ProtoMarkers.MARKER;
                int loadMarker = ProtoLoadMarkers.MARKER;
                // fieldInfo is null only when getSyntax() is 2, since 2 - 1 equals 1. Syntax 1
                // gives 0, so it uses FieldInfos.NONE.
                FieldInfo fieldInfo = schemaInfo.getSyntax() - 1 != 1 ? FieldInfos.NONE : null;
                int initMarker = ProtoInitMarkers.MARKER;
                schema3 =  MessageSchemaFactory.createSchema(schemaInfo, accessors, fieldInfo);
            } else {
                int version = ProtoVersions.CURRENT;
                FieldInfo defaultFieldInfo = FieldInfos.NONE;
                schema3 = new RawMessageSchema(accessors, schemaInfo.getRawInfo());
            }
            schema2 = schema3;
            // If another thread stored a schema first, its instance is returned, so all callers
            // share one schema per class.
            schema = (Schema) schemaCache.putIfAbsent(messageType, schema3);
            if (schema != null) {
                schema2 = schema;
            }
        } else {
            schema2 = schema;
        }
        return schema2;
    }
}
