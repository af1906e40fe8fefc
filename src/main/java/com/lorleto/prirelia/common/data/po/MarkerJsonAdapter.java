/*
 * Gson adapter for String values that sends every value through
 * TranscriptSectionsKt.normalizeMarkerJson in both directions. A string is normalized when read
 * from JSON and again before it is written back as a JSON string primitive.
 */
package com.lorleto.prirelia.common.data.po;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import unnamed.TranscriptSectionsKt;
import com.google.gson.JsonElement;

public final class MarkerJsonAdapter implements JsonSerializer<String>, JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The element is read as a string before normalizing, so an object element does not reach
        // normalizeMarkerJson.
        String as = json.getAsString();
        return TranscriptSectionsKt.normalizeMarkerJson(as);
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(TranscriptSectionsKt.normalizeMarkerJson(src));
    }
}
