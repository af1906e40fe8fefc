/*
 * Gson type adapters that store each enum as its `value` property and rebuild the enum on read by
 * matching that property. Every nested adapter follows the same pair of steps: write emits a JSON
 * null for a null value, otherwise casts to its enum and writes `value`; read pulls one token with
 * nextInt or nextString and returns the first entry whose `value` equals it. Unmatched tokens
 * resolve to a default entry chosen per type, except for VoiceEngine, which yields null. The
 * adapters are typed as Any?, so each must be registered only for its own enum or the cast in
 * write throws. The outer class holds no state and only groups the adapters.
 */
package com.lorleto.prirelia.core.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import model.ChatType
import model.ImageSource
import model.NoteSource
import model.NoteState
import model.NoteType
import types.ActionCardType
import types.HomeListStyle
import types.LoginType
import types.ModelLevel
import types.PayType
import types.ProductSubUnit
import types.ProductType
import types.PromptType
import types.Role
import types.SortMode
import types.TodoType
import types.VoiceEngine

class CustomJsonAdapter {
    /**
     * Round trip depends on write and read agreeing on the token kind: this one reads a number, so
     * HomeListStyle.value must serialize as a number.
     */
    class HomeListStyleAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (null == value) {
                out?.nullValue()
            } else {
                // The cast throws ClassCastException if this adapter is registered for any type
                // other than HomeListStyle.
                out?.value((value as HomeListStyle).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            // Gson's nextInt also accepts a quoted numeric string, so "2" and 2 both reach the
            // lookup as the integer 2.
            val value = input?.nextInt()

            // Linear scan in declaration order; if two entries shared a value, the earlier one
            // would always win, and a stored 99 with no entry valued 99 becomes FEED.
            return HomeListStyle.entries.firstOrNull { it.value == value }
                ?: HomeListStyle.FEED
        }
    }

    class SortModeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (null == value) {
                out?.nullValue()
            } else {
                out?.value((value as SortMode).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextInt()

            // Any sort code with no matching entry falls back to UPDATE_DESC instead of failing
            // the whole parse.
            return SortMode.entries.firstOrNull { it.value == value }
                ?: SortMode.UPDATE_DESC
        }
    }

    class ModelLevelAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (null == value) {
                out?.nullValue()
            } else {
                out?.value((value as ModelLevel).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextInt()

            // Unknown level codes read back as NORMAL, so a later write stores NORMAL's value, not
            // the original code.
            return ModelLevel.entries.firstOrNull { it.value == value }
                ?: ModelLevel.NORMAL
        }
    }

    class VoiceEngineAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as VoiceEngine).value)
            }
        }

        // Unknown values map to null, there is no fallback engine
        override fun read(input: JsonReader?): Any? {
            // The nullable return means fields of this type can be null even when the JSON held a
            // string, so callers must null-check.
            val value = input?.nextString()

            return VoiceEngine.entries.firstOrNull { it.value == value }
        }
    }

    class LoginTypeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as LoginType).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // String codes compare by exact equality, so a difference in case or spacing alone
            // also lands on NONE.
            return LoginType.entries.firstOrNull { it.value == value }
                ?: LoginType.NONE
        }
    }

    class NoteStateAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as NoteState).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            // Numeric state codes; a code absent from the entries becomes NONE.
            val value = input?.nextInt()

            return NoteState.entries.firstOrNull { it.value == value }
                ?: NoteState.NONE
        }
    }

    class NoteSourceAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as NoteSource).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // String source codes; an unmatched code becomes NONE.
            return NoteSource.entries.firstOrNull { it.value == value }
                ?: NoteSource.NONE
        }
    }

    class NoteTypeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as NoteType).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // The fallback here is NOTE rather than a NONE entry, so unknown types read back as
            // regular notes.
            return NoteType.entries.firstOrNull { it.value == value }
                ?: NoteType.NOTE
        }
    }

    class ImageSourceAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as ImageSource).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // An unmatched image source string becomes NONE.
            return ImageSource.entries.firstOrNull { it.value == value }
                ?: ImageSource.NONE
        }
    }

    class PromptTypeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as PromptType).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // An unmatched prompt type string becomes NONE.
            return PromptType.entries.firstOrNull { it.value == value }
                ?: PromptType.NONE
        }
    }

    class ActionCardTypeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as ActionCardType).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // An unmatched action card type string becomes NONE.
            return ActionCardType.entries.firstOrNull { it.value == value }
                ?: ActionCardType.NONE
        }
    }

    class RoleAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as Role).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // Unmatched role strings become USER, so an unknown role is indistinguishable from
            // USER after parsing.
            return Role.entries.firstOrNull { it.value == value }
                ?: Role.USER
        }
    }

    class ChatTypeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as ChatType).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // Unmatched chat type strings fall back to TEXT.
            return ChatType.entries.firstOrNull { it.value == value }
                ?: ChatType.TEXT
        }
    }

    class TodoTypeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as TodoType).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextInt()

            return TodoType.entries.firstOrNull { it.value == value }
                ?: TodoType.LATER
        }
    }

    class ProductTypeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as ProductType).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextInt()

            // Numeric product codes; anything unmatched becomes NONE.
            return ProductType.entries.firstOrNull { it.value == value }
                ?: ProductType.NONE
        }
    }

    class ProductSubUnitAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as ProductSubUnit).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextInt()

            // Numeric sub-unit codes; anything unmatched becomes NONE.
            return ProductSubUnit.entries.firstOrNull { it.value == value }
                ?: ProductSubUnit.NONE
        }
    }

    class PayTypeAdapter : TypeAdapter<Any?>() {
        override fun write(out: JsonWriter?, value: Any?) {
            if (value == null) {
                out?.nullValue()
            } else {
                out?.value((value as PayType).value)
            }
        }

        override fun read(input: JsonReader?): Any {
            val value = input?.nextString()

            // Unmatched pay type strings become UNKNOWN, and a later write stores UNKNOWN's value.
            return PayType.entries.firstOrNull { it.value == value }
                ?: PayType.UNKNOWN
        }
    }
}
