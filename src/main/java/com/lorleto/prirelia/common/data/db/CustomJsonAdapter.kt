/*
 * Converts a set of enum types to and from JSON through Gson type adapters, each keyed on the
 * enum's own value property rather than its name. Every write emits JSON null for a null value,
 * otherwise the value as a string or, for the int-valued enums, as a long number. Every read takes
 * the next token with nextString or nextInt and returns the first entry whose value equals it.
 * When nothing matches it returns a fixed default entry, except VoiceEngineAdapter, which returns
 * null. The adapters hold no fields, so one instance can serve any number of reads and writes.
 */
package com.lorleto.prirelia.common.data.db

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import unnamed.ChatRole
import unnamed.ChatType
import unnamed.ContentFormat
import unnamed.DueFilter
import unnamed.EditorMode
import unnamed.AppStore
import unnamed.FeedViewMode
import unnamed.ImageSource
import unnamed.LoginProvider
import unnamed.NoteSortOrder
import unnamed.NoteSource
import unnamed.NoteState
import unnamed.NoteType
import unnamed.PlanPeriod
import unnamed.ProductType
import unnamed.PromptType
import unnamed.VoiceEngine

/**
 * Holds the adapters as nested classes, not inner ones, so each is built as
 * CustomJsonAdapter.NoteTypeAdapter() with no outer instance.
 */
class CustomJsonAdapter {
    class NoteTypeAdapter: TypeAdapter<NoteType>() {
        override fun write(out: JsonWriter?, value: NoteType?) {
            // A null value is written as JSON null and returns early, so value.value is only read
            // for a real entry; every adapter below repeats this guard.
            if (value == null) {
                out?.nullValue()
                return
            }
            // out is nullable, so with no writer the call is skipped and nothing is emitted.
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): NoteType? {
            // Reads a string token, which is compared below with each entry's value, not with its
            // name.
            val value = inR?.nextString()

            // A string that no entry carries reads back as NOTE instead of making the parse fail.
            return NoteType.entries.find { it.value == value } ?: NoteType.NOTE
        }
    }

    class NoteSourceAdapter: TypeAdapter<NoteSource>() {
        override fun write(out: JsonWriter?, value: NoteSource?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): NoteSource {
            val value = inR?.nextString()

            // Unknown strings map to NONE, so a NoteSource read through this adapter is never
            // null.
            return NoteSource.entries.find { it.value == value } ?: NoteSource.NONE
        }
    }

    class ImageSourceAdapter: TypeAdapter<ImageSource>() {
        override fun write(out: JsonWriter?, value: ImageSource?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): ImageSource {
            val value = inR?.nextString()

            // Unmatched strings fall back to NONE, as for NoteSource.
            return ImageSource.entries.find { it.value == value } ?: ImageSource.NONE
        }
    }

    /**
     * Typed over VoiceEngine? because read can return null.
     */
    class VoiceEngineAdapter: TypeAdapter<VoiceEngine?>() {
        override fun write(out: JsonWriter?, value: VoiceEngine?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): VoiceEngine? {
            val value = inR?.nextString()

            // No fallback here: a string matching no entry returns null, so callers must handle a
            // missing engine.
            return VoiceEngine.entries.find { it.value == value }
        }
    }

    /**
     * Converts ContentFormat values by their string value, falling back to NONE.
     */
    class ActionCardTypeAdapter: TypeAdapter<ContentFormat>() {
        override fun write(out: JsonWriter?, value: ContentFormat?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): ContentFormat {
            val value = inR?.nextString()

            return ContentFormat.entries.find { it.value == value } ?: ContentFormat.NONE
        }
    }

    /**
     * Converts LoginProvider; an unrecognised stored provider reads as NONE.
     */
    class LoginTypeAdapter: TypeAdapter<LoginProvider>() {
        override fun write(out: JsonWriter?, value: LoginProvider?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): LoginProvider {
            val value = inR?.nextString()

            return LoginProvider.entries.find { it.value == value } ?: LoginProvider.NONE
        }
    }

    class ModelLevelAdapter: TypeAdapter<EditorMode>() {
        override fun write(out: JsonWriter?, value: EditorMode?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            // The Int value is widened to Long so JsonWriter's value(long) overload takes it, and
            // the number is written unquoted.
            out?.value(value.value.toLong())
        }

        override fun read(inR: JsonReader?): EditorMode {
            // If the reader is null, value is null and matches no entry, so NORMAL is returned.
            val value = inR?.nextInt()

            // Example: if an entry carries value 1, writing it emits 1 and reading 1 returns that
            // entry; reading a number no entry carries returns NORMAL.
            return EditorMode.entries.find { it.value == value } ?: EditorMode.NORMAL
        }
    }

    class PromptTypeAdapter: TypeAdapter<PromptType?>() {
        override fun write(out: JsonWriter?, value: PromptType?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        /**
         * Returns a non-null PromptType even though the adapter is typed over PromptType?; unknown
         * strings become NONE.
         */
        override fun read(inR: JsonReader?): PromptType {
            val value = inR?.nextString()

            return PromptType.entries.find { it.value == value } ?: PromptType.NONE
        }
    }

    class ChatTypeAdapter: TypeAdapter<ChatType?>() {
        override fun write(out: JsonWriter?, value: ChatType?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): ChatType {
            val value = inR?.nextString()

            // Unmatched strings default to TEXT.
            return ChatType.entries.find { it.value == value } ?: ChatType.TEXT
        }
    }

    class PayTypeAdapter: TypeAdapter<AppStore>() {
        override fun write(out: JsonWriter?, value: AppStore?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): AppStore {
            val value = inR?.nextString()

            // Unmatched strings become UNKNOWN.
            return AppStore.entries.find { it.value == value } ?: AppStore.UNKNOWN
        }
    }

    class ProductTypeAdapter: TypeAdapter<ProductType>() {
        override fun write(out: JsonWriter?, value: ProductType?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            // Written as a long like the other int-valued adapters, so read must take it back with
            // nextInt.
            out?.value(value.value.toLong())
        }

        override fun read(inR: JsonReader?): ProductType {
            val value = inR?.nextInt()

            return ProductType.entries.find { it.value == value } ?: ProductType.NONE
        }
    }


    /**
     * Converts PlanPeriod by its integer value, with NONE for any number no entry carries.
     */
    class ProductSubUnitAdapter: TypeAdapter<PlanPeriod>() {
        override fun write(out: JsonWriter?, value: PlanPeriod?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value.toLong())
        }

        override fun read(inR: JsonReader?): PlanPeriod {
            val value = inR?.nextInt()

            return PlanPeriod.entries.find { it.value == value } ?: PlanPeriod.NONE
        }
    }

    class RoleAdapter: TypeAdapter<ChatRole?>() {
        override fun write(out: JsonWriter?, value: ChatRole?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(inR: JsonReader?): ChatRole {
            val value = inR?.nextString()

            // An unrecognised role reads back as USER.
            return ChatRole.entries.find { it.value == value } ?: ChatRole.USER
        }
    }

    class NoteStateAdapter: TypeAdapter<NoteState>() {
        override fun write(out: JsonWriter?, value: NoteState?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            // NoteState is kept as its integer value, so reading relies on nextInt and falls back
            // to NONE.
            out?.value(value.value.toLong())
        }

        override fun read(inR: JsonReader?): NoteState {
            val value = inR?.nextInt()

            return NoteState.entries.find { it.value == value } ?: NoteState.NONE
        }
    }

    class SortModeAdapter: TypeAdapter<NoteSortOrder?>() {
        override fun write(out: JsonWriter?, value: NoteSortOrder?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value.toLong())
        }

        override fun read(inR: JsonReader?): NoteSortOrder {
            val value = inR?.nextInt()
            // Numbers no entry carries give UPDATE_DESC.
            return NoteSortOrder.entries.find { it.value == value } ?: NoteSortOrder.UPDATE_DESC
        }
    }

    class HomeListStyleAdapter: TypeAdapter<FeedViewMode?>() {
        override fun write(out: JsonWriter?, value: FeedViewMode?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value.toLong())
        }

        override fun read(inR: JsonReader?): FeedViewMode {
            val value = inR?.nextInt()

            // Numbers no entry carries give FEED.
            return FeedViewMode.entries.find { it.value == value } ?: FeedViewMode.FEED
        }
    }

    class TodoTypeAdapter: TypeAdapter<DueFilter?>() {
        override fun write(out: JsonWriter?, value: DueFilter?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value.toLong())
        }

        override fun read(inR: JsonReader?): DueFilter {
            val value = inR?.nextInt()
            // Uses the same value comparison as the others; any number no entry carries reads as
            // LATER.
            return DueFilter.entries.find { sort -> sort.value == value } ?: DueFilter.LATER
        }
    }




}
