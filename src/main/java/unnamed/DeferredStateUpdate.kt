/*
 * Wraps one of two deferred actions in a function object, chosen by the tag given at construction.
 * Tag 0 builds a menu-items model inside a traced "dataBuilder" section. Any other tag copies rich
 * text into an editable holder, puts the cursor at its end and marks the holder updated.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class DeferredStateUpdate(
    private val _tag: Int,
    private val _argv: Any?,
    private val _productId: Any?
) : () -> Any {

    override fun invoke(): Any {
        when (_tag) {
            0 -> {
                val loader = _argv as MenuItemsLoader
                val spec = _productId as MenuItemsSpec
                val traceContext = loader.traceContext
                val build = { spec.build() }
                // The trace block's result is passed out through this lateinit local; if the block
                // has not run, reading it throws.
                lateinit var result: MenuItemsModel
                loader.tracer.trace("dataBuilder", traceContext) { result = build() }
                return result
            }
            else -> {
                val editableTextHolder = _argv as EditableTextHolder
                val value = (_productId as RichTextData).textState.value
                editableTextHolder.text = value
                val length = value.length
                // Place the cursor at the end of the new text.
                editableTextHolder.fieldValue.value = TextFieldValue(value, TextRange(length, length))
                editableTextHolder.updated.value = true
                return Unit
            }
        }
    }
}
