/*
 * Gson deserializer that turns a JSON boolean or a JSON number into a Boolean.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class NumberSafeBooleanAdapter implements JsonDeserializer<Boolean> {
    /**
     * For example, 2 gives true, 0 gives false, and 0.5 is truncated by getAsInt to 0, so it gives
     * false. The string "1" is not a number, so it goes through getAsBoolean and gives false.
     */
    @Override
    public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Numeric primitives count as true when non-zero
        return (!(json instanceof JsonPrimitive) || !json.getAsJsonPrimitive().isNumber())
                ? json.getAsBoolean()
                : json.getAsInt() != 0;
    }
}
