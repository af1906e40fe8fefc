/*
 * Dispatches one JSON message from the editor WebView by its event name. A ready event passes
 * readyGate only once. It reads the text and note colour from the page, seeds the note state and
 * its edit history, flushes the queued items and may run the layout step. Input events update the
 * markdown and history, compositionstart marks composition as running, and toolbar events set
 * whether indent and outdent are available. In preview mode every event except ready returns
 * early. Errors are printed and swallowed, except cancellation, which is rethrown.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun handleEditorMessage(
    raw: String,
    readyGate: AtomicBoolean,
    readTextFromWebView: suspend () -> String,
    readNoteColorFromWebView: suspend () -> String,
    pageState: NoteEditor,
    isPreview: Boolean,
    suppressKeyboardOnFocus: FlagHolder,
    scrollToSelectionOnFocus: Boolean,
    textUpdateGate: LockState,
    applyHistoryResponse: (String) -> Unit,
    echoSuppressor: AtomicBoolean,
    scope: CoroutineScope,
    imeDismissal: Dismissable?,
    context: Context,
) {
    try {
        val evt = GsonHolder.gson.fromJson(raw, JsEvent::class.java)
        when (evt.event) {
            "ready" -> {
                // compareAndSet admits only the first ready; any later ready returns at once while
                // the gate is true.
                if (!readyGate.compareAndSet(false, true)) return

                val initialText: String
                val initialColor: String
                try {
                    initialText = readTextFromWebView()
                    initialColor = readNoteColorFromWebView()
                } catch (ex: Exception) {
                    // Reopening the gate lets a later ready event retry the initial read; the
                    // rethrown exception is printed by the outer catch.
                    readyGate.set(false)
                    throw ex
                }

                pageState.draftText.value = initialText
                pageState.markdown.value = initialText
                pageState.setNoteColor(initialColor)

                // A dirty note keeps its history and records the loaded text as an edit; otherwise
                // the history starts over from this text.
                if (pageState.dirty) {
                    pageState.recordEdit(initialText)
                } else {
                    pageState.resetHistory(initialText)
                }
                pageState.markdown.value = initialText
                pageState.updateContent(initialText)
                pageState.requestSnapshot()

                // Hand the queued items to the handler only on the first ready event
                val queue = pageState.readyQueue
                if (!queue.isFlushed) {
                    queue.isFlushed = true
                    // The list is copied and cleared before any handler runs, so the loop works on
                    // a snapshot, not on the live list.
                    val pending = queue.pending.toList()
                    queue.pending.clear()
                    for (item in pending) {
                        queue.handler(item)
                    }
                }
                pageState.applyMemoStyle()
                pageState.requestSnapshot()

                if (!isPreview) {
                    // Reading and clearing the flag in one locked block consumes it: a true flag
                    // triggers the layout once and is then false.
                    val shouldApplyLayout = synchronized(suppressKeyboardOnFocus) {
                        val should = suppressKeyboardOnFocus.flag
                        suppressKeyboardOnFocus.flag = false
                        should
                    }
                    if (shouldApplyLayout || scrollToSelectionOnFocus) {
                        applyEditorLayout(
                            pageState,
                            isPreview,
                            suppressKeyboardOnFocus,
                            readyGate,
                            textUpdateGate,
                            echoSuppressor,
                            scope,
                            imeDismissal,
                            context,
                            false
                        )
                    }
                } else {
                    // In preview the flag is only cleared, so it does not carry over to a later
                    // ready.
                    synchronized(suppressKeyboardOnFocus) { suppressKeyboardOnFocus.flag = false }
                }
            }

            "compositionstart" -> {
                if (isPreview) return
                synchronized(textUpdateGate) { textUpdateGate.composing = true }
            }

            "input" -> {
                if (isPreview) return
                // The composing flag is set under the gate's lock, as for compositionstart;
                // missing data becomes empty text before the markdown, history and history
                // callback are updated.
                synchronized(textUpdateGate) { textUpdateGate.composing = true }
                val incoming = evt.data ?: ""
                pageState.markdown.value = incoming
                pageState.recordEdit(incoming)
                applyHistoryResponse(incoming)
            }

            "toolbar" -> {
                if (isPreview) return
                val toolbarPayload = evt.data ?: ""
                // The toolbar data is itself a JSON string parsed into a second payload; a
                // disabled value of null or false enables the action, and only true disables it.
                val payload = GsonHolder.gson.fromJson(toolbarPayload, ToolbarPayload::class.java)
                when (payload.event) {
                    "indent" -> pageState.canSinkListItem.value = payload.disabled != true
                    "outdent" -> pageState.canLiftListItem.value = payload.disabled != true
                }
            }
        }
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the generic catch below cannot swallow coroutine
        // cancellation.
        throw ex
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

}
