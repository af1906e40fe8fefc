/*
 * Gson adapter that reads and writes java.util.Date as JSON strings. Reading tries an ISO-8601
 * instant first, then each pattern in formats in list order, and yields null when none of them
 * parses; writing always uses the first pattern.
 */
package com.lorleto.prirelia.common.utils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import kotlin.collections.CollectionsKt;

public final class SafeDateTypeAdapter implements JsonDeserializer<Object>, JsonSerializer<Object> {
    /**
     * List order sets parse priority; in the last two patterns the quoted 'Z' is matched as a
     * literal letter.
     */
    public final List<SimpleDateFormat> formats = CollectionsKt.listOf(new SimpleDateFormat[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US), new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)});

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        String r;
        if (jsonElement != null && (r = jsonElement.getAsString()) != null) {
            try {
                // Anything Instant.parse rejects falls through to the pattern list, where the
                // first format that parses wins.
                return Date.from(Instant.parse(r));
            } catch (Throwable unused) {
                Iterator<SimpleDateFormat> it = this.formats.iterator();
                while (it.hasNext()) {
                    try {
                        // A string written by serialize, in yyyy-MM-dd HH:mm:ss form, fails
                        // Instant.parse and is read back here by the first entry, in the default
                        // time zone.
                        return it.next().parse(r);
                    } catch (Exception unused2) {
                    }
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        Date date = (Date) obj;
        // A null date is written as the epoch, in the default time zone.
        return new JsonPrimitive(this.formats.get(0).format(date == null ? new Date(0L) : date));
    }
}
