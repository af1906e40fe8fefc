/*
 * Coroutine body that pushes the current tips state into the tips web page. It reads five captured
 * Compose states and does nothing until the page-loaded flag is true, which TipsWebViewClient sets
 * when the tips page finishes loading. It then serialises the language, page list and keyboard
 * state, plus a fixed platform value, to JSON and calls the page's render function through the
 * held WebView. create copies the captures into a fresh instance, and invoke runs that instance at
 * once.
 */
package com.lorleto.prirelia.common.ui.main.root;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTipsActivity$onCreate$1$4$1", f = "VoiceKeyboardTipsActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class TipsRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $lang;
    public final MutableState<Boolean> $isPageLoaded;
    public final MutableState<List<String>> $pages;
    public final MutableState<Boolean> $keyboardEnabled$delegate;
    public final MutableState<WebView> $webView$delegate;
    
    public TipsRenderer(String $lang, MutableState<Boolean> $isPageLoaded, MutableState<List<String>> $pages, MutableState<Boolean> $keyboardEnabled, MutableState<WebView> $webView, Continuation<? super TipsRenderer> $completion) {
        super(2, (Continuation) $completion);
        this.$lang = $lang;
        this.$isPageLoaded = $isPageLoaded;
        this.$pages = $pages;
        this.$keyboardEnabled$delegate = $keyboardEnabled;
        this.$webView$delegate = $webView;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new TipsRenderer($lang, $isPageLoaded, $pages, $keyboardEnabled$delegate, $webView$delegate, (Continuation) $completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs on a new instance from create, so no coroutine state carries over
        // from an earlier run.
        return ((TipsRenderer) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            // Rethrows when the coroutine was resumed with a failure instead of running the body.
            ResultKt.throwOnFailure($result);
            int i = VoiceKeyboardTipsActivity.DEFAULT_PAGE;
            if ($isPageLoaded.getValue()) {
                // For example, lang "en", pages ["a","b"] and keyboard enabled give
                // {"lang":"en","page":["a","b"],"keyboardEnabled":true,"platform":"android"};
                // JSONObject.wrap turns the list into a JSON array.
                JSONObject tips = new JSONObject().put("lang", $lang).put("page", JSONObject.wrap($pages.getValue()))
                        .put("keyboardEnabled", $keyboardEnabled$delegate.getValue().booleanValue()).put("platform", "android");
                WebView webView = $webView$delegate.getValue();
                // When no WebView is held, the render call is skipped and the coroutine still
                // completes normally.
                if (webView != null) {
                    // The object's toString is a JSON literal, which is also a valid JavaScript
                    // expression, so it is spliced directly into the call. The result callback is
                    // null because no reply is read.
                    webView.evaluateJavascript("window.PrireLiaKeyboardTips.render(" + tips + ")", null);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing at runtime and the original throwable
        // propagates with its own type, so this method never actually returns.
        throw (T) thrown;
    }
}
