/*
 * Pastes the first clipboard item into the text field and rebuilds Compose span styles from the
 * clipboard's spans. Plain text becomes an unstyled AnnotatedString. In styled text, each
 * Annotation span keyed "androidx.compose.text.SpanStyle" is Base64-decoded into a Parcel, read as
 * a tagged sequence of style fields, and turned into a SpanStyle range over that span's start and
 * end. The styled string then replaces the current selection, the caret moves to the end of the
 * pasted text, handles are hidden and the undo manager is flagged. Nothing changes when the
 * clipboard, its entry or its first item's text is null, or when the field is not editable.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString

// Reads a packed color; the low six bits hold the color space index and are used as stored.
private fun Parcel.readColor(): Color {
    // Reads eight bytes, so callers check that enough bytes remain before calling it.
    val bits = readLong()
    // The signed long is reinterpreted bit for bit as the unsigned packed value that Color is
    // built from.
    return Color(bits.toULong())
}

suspend fun TextFieldSelectionManager.pasteSelection() {
    // Only item 0 of the clip is used, so further items are ignored, and a null at any step of the
    // chain skips the whole paste.
    clipboard
        ?.getClipEntry()
        ?.clipData
        ?.getItemAt(0)
        ?.text
        ?.let { pasted ->
            val annotatedString =
                if (pasted !is Spanned) {
                    // Without spans there is no style to recover, so the text is pasted as is.
                    AnnotatedString(pasted.toString())
                } else {
                    val spannableString = pasted as Spanned
                    // Spans that are not Annotation, or that carry any other key, are dropped, and
                    // each kept span's value is decoded as Base64 into a parcel of style fields.
                    AnnotatedString(
                        pasted.toString(),
                        spannableString
                            .getSpans(0, spannableString.length, Annotation::class.java)
                            .filter { it.key == "androidx.compose.text.SpanStyle" }
                            .map { annotation ->
                                val start = spannableString.getSpanStart(annotation)
                                // Start and end are offsets into the clipboard text, so the ranges
                                // line up with pasted.toString() and are shifted later when
                                // appended into the field's text.
                                val end = spannableString.getSpanEnd(annotation)
                                val parcel = Parcel.obtain()
                                val parcelBytes =
                                    Base64
                                        .decode(
                                            annotation.value,
                                            Base64.DEFAULT,
                                        )
                                parcel.unmarshall(parcelBytes, 0, parcelBytes.size)
                                // unmarshall leaves the read position at the end of the data, so
                                // it is reset to 0 before any field is read.
                                parcel.setDataPosition(0)

                                // Each field stays unspecified or null unless its tag appears, and
                                // a repeated tag overwrites the earlier value, so the last one
                                // wins.
                                var color: Color = Color.Unspecified
                                var fontSize: TextUnit = TextUnit.Unspecified
                                var background: Color = Color.Unspecified
                                var letterSpacing: TextUnit = TextUnit.Unspecified
                                var fontWeight: FontWeight? = null
                                var fontStyle: FontStyle? = null
                                var fontSynthesis: FontSynthesis? = null
                                var fontFeatureSettings: String? = null
                                var baselineShift: BaselineShift? = null
                                var textGeometricTransform: TextGeometricTransform? = null
                                var textDecoration: TextDecoration? = null
                                var shadow: Shadow? = null

                                // Each field starts with a tag byte; a truncated field ends decoding.
                                while (parcel.dataAvail() > 1) {
                                    // The loop needs more than one byte left, so a single trailing
                                    // byte is never read as a tag, and a tag with no branch below
                                    // is passed over so the next byte is read as a tag.
                                    val key = parcel.readByte()
                                    when (key) {
                                        // Tag 1 is the text color, eight bytes read as a packed
                                        // Color.
                                        1.toByte() -> {
                                            if (parcel.dataAvail() >= 8) {
                                                color = parcel.readColor()
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 2 is the font size: a unit byte (1 for Sp, 2 for Em)
                                        // followed by a four-byte float, hence the check for five
                                        // bytes; for example, unit byte 1 then 14.0f gives 14.sp.
                                        2.toByte() -> {
                                            if (parcel.dataAvail() >= 5) {
                                                val type =
                                                    when (parcel.readByte()) {
                                                        1.toByte() -> TextUnitType.Sp
                                                        2.toByte() -> TextUnitType.Em
                                                        else -> TextUnitType.Unspecified
                                                    }
                                                // Any other unit byte gives an unspecified size, and
                                                // in that case the float is not read.
                                                fontSize =
                                                    if (type == TextUnitType.Unspecified) {
                                                        TextUnit.Unspecified
                                                    } else {
                                                        TextUnit(parcel.readFloat(), type)
                                                    }
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 3 is the font weight, a four-byte int passed as is
                                        // to FontWeight, such as 700 for bold.
                                        3.toByte() -> {
                                            if (parcel.dataAvail() >= 4) {
                                                fontWeight = FontWeight(parcel.readInt())
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 4 is the font style: byte 1 means italic and any
                                        // other byte means normal.
                                        4.toByte() -> {
                                            if (parcel.dataAvail() >= 1) {
                                                fontStyle =
                                                    if (parcel.readByte() == 1.toByte()) {
                                                        FontStyle.Italic
                                                    } else {
                                                        FontStyle.Normal
                                                    }
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 5 is font synthesis: 1 gives All, 2 gives Weight, 3
                                        // gives Style and anything else gives None.
                                        5.toByte() -> {
                                            if (parcel.dataAvail() >= 1) {
                                                fontSynthesis =
                                                    when (parcel.readByte()) {
                                                        1.toByte() -> FontSynthesis.All
                                                        3.toByte() -> FontSynthesis.Style
                                                        2.toByte() -> FontSynthesis.Weight
                                                        else -> FontSynthesis.None
                                                    }
                                            } else {
                                                break
                                            }
                                        }

                                        6.toByte() -> {
                                            // Tag 6 is the font feature settings string, read in
                                            // Parcel.readString's own length-prefixed format.
                                            fontFeatureSettings = parcel.readString()
                                        }

                                        // Tag 7 is letter spacing, laid out like the font size in
                                        // tag 2.
                                        7.toByte() -> {
                                            if (parcel.dataAvail() >= 5) {
                                                val type =
                                                    when (parcel.readByte()) {
                                                        1.toByte() -> TextUnitType.Sp
                                                        2.toByte() -> TextUnitType.Em
                                                        else -> TextUnitType.Unspecified
                                                    }
                                                letterSpacing =
                                                    if (type == TextUnitType.Unspecified) {
                                                        TextUnit.Unspecified
                                                    } else {
                                                        TextUnit(parcel.readFloat(), type)
                                                    }
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 8 is the baseline shift, a single float multiplier.
                                        8.toByte() -> {
                                            if (parcel.dataAvail() >= 4) {
                                                baselineShift = BaselineShift(parcel.readFloat())
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 9 is the geometric transform: two floats, eight
                                        // bytes in all, passed in order as the constructor's two
                                        // arguments.
                                        9.toByte() -> {
                                            if (parcel.dataAvail() >= 8) {
                                                textGeometricTransform =
                                                    TextGeometricTransform(
                                                        parcel.readFloat(),
                                                        parcel.readFloat(),
                                                    )
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 10 is the background color, in the same eight-byte
                                        // form as tag 1.
                                        10.toByte() -> {
                                            if (parcel.dataAvail() >= 8) {
                                                background = parcel.readColor()
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 11 is the decoration, an int where value 1 marks
                                        // underline and value 2 marks line-through; for example,
                                        // flags 3 sets both and yields their combined mask, and
                                        // flags 0 gives None.
                                        11.toByte() -> {
                                            if (parcel.dataAvail() >= 4) {
                                                val flags = parcel.readInt()
                                                val hasLineThrough = flags and 2 != 0
                                                val hasUnderline = flags and 1 != 0
                                                textDecoration =
                                                    when {
                                                        hasLineThrough && hasUnderline -> {
                                                            val decorations =
                                                                listOf(
                                                                    TextDecoration.LineThrough,
                                                                    TextDecoration.Underline,
                                                                )
                                                            // The masks of both decorations are OR-ed into one
                                                            // TextDecoration so that both lines are drawn.
                                                            var mask = 0
                                                            for (decoration in decorations) {
                                                                mask = mask or decoration.mask
                                                            }
                                                            TextDecoration(mask)
                                                        }
                                                        hasLineThrough -> TextDecoration.LineThrough
                                                        hasUnderline -> TextDecoration.Underline
                                                        else -> TextDecoration.None
                                                    }
                                            } else {
                                                break
                                            }
                                        }

                                        // Tag 12 is the shadow: an eight-byte color, two floats
                                        // for the x and y offset and a float blur radius, 20 bytes
                                        // in all.
                                        12.toByte() -> {
                                            if (parcel.dataAvail() >= 20) {
                                                shadow =
                                                    Shadow(
                                                        parcel.readColor(),
                                                        Offset(
                                                            parcel.readFloat(),
                                                            parcel.readFloat(),
                                                        ),
                                                        parcel.readFloat(),
                                                    )
                                            } else {
                                                break
                                            }
                                        }
                                    }
                                }

                                // Font family and locale list have no tag in this format, so they
                                // are passed as null.
                                AnnotatedString.Range(
                                    SpanStyle(
                                        color = color,
                                        fontSize = fontSize,
                                        fontWeight = fontWeight,
                                        fontStyle = fontStyle,
                                        fontSynthesis = fontSynthesis,
                                        fontFamily = null,
                                        fontFeatureSettings = fontFeatureSettings,
                                        letterSpacing = letterSpacing,
                                        baselineShift = baselineShift,
                                        textGeometricTransform = textGeometricTransform,
                                        localeList = null,
                                        background = background,
                                        textDecoration = textDecoration,
                                        shadow = shadow,
                                    ),
                                    start,
                                    end,
                                )
                            },
                    )
                }

            if (editable) {
                // The new text is the text before the selection, then the pasted string, then the
                // text after it, and passing the full length as the limit keeps all of each side.
                val replaced = value.getTextBeforeSelection(value.annotatedString.text.length)
                val withPasted =
                    with(AnnotatedString.Builder(replaced)) {
                        // append shifts the pasted ranges by the length of the preceding text, so
                        // each style lands on the pasted characters it came with.
                        append(annotatedString)
                        toAnnotatedString()
                    }
                val replace = value.getTextAfterSelection(value.annotatedString.text.length)
                val afterSelection =
                    with(AnnotatedString.Builder(withPasted)) {
                        append(replace)
                        toAnnotatedString()
                    }
                // The caret lands right after the pasted text; for example, "abcd" with 1..3
                // selected and "XY" pasted gives "aXYd" and a collapsed selection at 1 + 2 = 3.
                val selection = value.selection.min + annotatedString.text.length
                onValueChange(createTextFieldValue(afterSelection, TextRange(selection, selection)))
                // The selection handles are hidden once the new value has been sent.
                setHandleState(HandleState.None)
                // Sets the undo manager's forceNextSnapshot flag, and the step is skipped when
                // there is no undo manager.
                undoManager?.forceNextSnapshot = true
            }
        }
}
