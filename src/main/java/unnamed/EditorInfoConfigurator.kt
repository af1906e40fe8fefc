/*
 * Translates ImeOptions, initial text and selection into EditorInfo fields in a fixed order: IME
 * action, hint locales, input type, multi-line and capitalization flags, selection and text, MIME
 * types, then handwriting. Later steps OR flags into imeOptions and inputType, so the action and
 * the type must be assigned first. An unknown action or keyboard type reports through Logger4.fail
 * and returns early, leaving info only partly filled.
 */
package unnamed

import android.os.LocaleList
import android.text.InputType
import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture

public object EditorInfoConfigurator {
	@OptIn(InternalTextApi::class)
	@JvmStatic
	public fun applyTo(
		info: EditorInfo,
		initialText: CharSequence,
		initialSelection: TextRange,
		imeOptions: ImeOptions,
		contentMimeTypes: Array<String>?,
	) {
		val editorInfoImeAction = when (imeOptions.imeAction) {
			// With Default, single-line fields get Done. Multi-line fields stay unspecified, and
			// the no-enter-action flag is added further down.
			ImeAction.Default -> if (imeOptions.singleLine) {
				EditorInfo.IME_ACTION_DONE
			} else {
				EditorInfo.IME_ACTION_UNSPECIFIED
			}

			ImeAction.None -> EditorInfo.IME_ACTION_NONE
			ImeAction.Go -> EditorInfo.IME_ACTION_GO
			ImeAction.Search -> EditorInfo.IME_ACTION_SEARCH
			ImeAction.Send -> EditorInfo.IME_ACTION_SEND
			ImeAction.Previous -> EditorInfo.IME_ACTION_PREVIOUS
			ImeAction.Next -> EditorInfo.IME_ACTION_NEXT
			ImeAction.Done -> EditorInfo.IME_ACTION_DONE
			else -> {
				// Nothing has been written to info yet when this returns.
				Logger4.fail("invalid ImeAction")
				return
			}
		}
		info.imeOptions = editorInfoImeAction

		val hintLocales = imeOptions.hintLocales
		// Default clears hintLocales to null. Otherwise each locale is converted to its platform
		// locale, keeping list order.
		if (hintLocales == HintLocales.Default) {
			info.hintLocales = null
		} else {
			val locales = Array(hintLocales.localeList.size) {
				hintLocales.localeList[it].platformLocale
			}
			info.hintLocales = LocaleList(*locales)
		}

		val keyboardType = when (imeOptions.keyboardType) {
			KeyboardType.Text -> InputType.TYPE_CLASS_TEXT
			KeyboardType.Ascii -> {
				// Ascii keeps the text class but adds the force-ASCII flag onto the action that is
				// already stored in imeOptions.
				info.imeOptions = info.imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII
				InputType.TYPE_CLASS_TEXT
			}

			KeyboardType.Number -> InputType.TYPE_CLASS_NUMBER
			KeyboardType.Phone -> InputType.TYPE_CLASS_PHONE
			KeyboardType.Uri -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
			KeyboardType.Email -> InputType.TYPE_CLASS_TEXT or
					InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

			KeyboardType.Password -> InputType.TYPE_CLASS_TEXT or
					InputType.TYPE_TEXT_VARIATION_PASSWORD

			KeyboardType.NumberPassword -> InputType.TYPE_CLASS_NUMBER or
					InputType.TYPE_NUMBER_VARIATION_PASSWORD

			KeyboardType.Decimal -> InputType.TYPE_CLASS_NUMBER or
					InputType.TYPE_NUMBER_FLAG_DECIMAL

			else -> {
				Logger4.fail("Invalid Keyboard Type")
				// By now imeOptions and hintLocales are set, but inputType is not.
				return
			}
		}
		info.inputType = keyboardType

		// The mask test accepts text-class types such as Uri or Email and rejects Number. For
		// multi-line text with the Default action, the Enter key is not replaced by an action.
		if (!imeOptions.singleLine && keyboardType and InputType.TYPE_CLASS_TEXT == InputType.TYPE_CLASS_TEXT) {
			info.inputType = info.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
			if (imeOptions.imeAction == ImeAction.Default) {
				info.imeOptions = info.imeOptions or EditorInfo.IME_FLAG_NO_ENTER_ACTION
			}
		}

		if (info.inputType and InputType.TYPE_CLASS_TEXT == InputType.TYPE_CLASS_TEXT) {
			// Any capitalization other than the three listed adds no flag.
			when (imeOptions.capitalization) {
				KeyboardCapitalization.Characters ->
					info.inputType = info.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

				KeyboardCapitalization.Words ->
					info.inputType = info.inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS

				KeyboardCapitalization.Sentences ->
					info.inputType = info.inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
			}

			if (imeOptions.autoCorrect) {
				info.inputType = info.inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
			}
		}

		// Offsets are copied as given, with no clamping against the length of initialText.
		info.initialSelStart = initialSelection.start
		info.initialSelEnd = initialSelection.end
		@OptIn(ExperimentalPlatformTextApi::class)
		EditorInfoHelper.setInitialText(info, initialText)

		// A null array leaves any existing contentMimeTypes on info unchanged.
		if (contentMimeTypes != null) {
			info.contentMimeTypes = contentMimeTypes
		}

		// Keep the IME out of fullscreen mode.
		info.imeOptions = info.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN

		// Handwriting stays off when the feature is disabled and for password fields.
		@OptIn(ExperimentalPlatformTextApi::class)
		if (HandwritingFeatures.enabled == false ||
			imeOptions.keyboardType == KeyboardType.Password || imeOptions.keyboardType == KeyboardType.NumberPassword
		) {
			// Password and NumberPassword fields never get handwriting, whatever the feature flag
			// says.
			EditorInfoHelper.setHandwritingEnabled(info, false)
		} else {
			@OptIn(ExperimentalPlatformTextApi::class)
			EditorInfoHelper.setHandwritingEnabled(info, true)

			// Enabling handwriting also declares the seven stylus gesture types that the field
			// handles.
			info.setSupportedHandwritingGestures(
				listOf(
					SelectGesture::class.java,
					DeleteGesture::class.java,
					SelectRangeGesture::class.java,
					DeleteRangeGesture::class.java,
					JoinOrSplitGesture::class.java,
					InsertGesture::class.java,
					RemoveSpaceGesture::class.java,
				),
			)

			// Previews cover only the four select and delete gestures, which are a subset of the
			// supported list.
			info.setSupportedHandwritingGesturePreviews(
				setOf(
					SelectGesture::class.java,
					DeleteGesture::class.java,
					SelectRangeGesture::class.java,
					DeleteRangeGesture::class.java,
				),
			)
		}
	}
}
