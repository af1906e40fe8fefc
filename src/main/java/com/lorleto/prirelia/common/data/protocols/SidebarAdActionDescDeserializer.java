/*
 * Gson deserializer that accepts a SidebarAdActionDesc written either as a bare value or as an
 * object. Each shape leads to a different constructor call.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;
import java.util.Objects;

import unnamed.ObjectStrings;
import unnamed.SidebarAdActionDesc;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;

public final class SidebarAdActionDescDeserializer implements JsonDeserializer<SidebarAdActionDesc> {
    @Override
    public SidebarAdActionDesc deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A bare value becomes the first field and the other two become empty, so "close" gives
        // ("close", "", "").
        if (json instanceof JsonPrimitive) {
            return new SidebarAdActionDesc(Objects.requireNonNull(json.getAsString()), "", "");
        }
        // Any other non-object element, such as an array, falls back to the no-argument
        // constructor.
        if (!(json instanceof JsonObject)) {
            return new SidebarAdActionDesc();
        }
        JsonObject jsonObject = json.getAsJsonObject();
        // Each of the three fields is read through ObjectStrings.stringValue, which receives both
        // the snake_case and the camelCase spelling of the key.
        return new SidebarAdActionDesc(
                ObjectStrings.stringValue(jsonObject, "font_text", "fontText"),
                ObjectStrings.stringValue(jsonObject, "font_color", "fontColor"),
                ObjectStrings.stringValue(jsonObject, "background_color", "backgroundColor")
        );
    }
}
