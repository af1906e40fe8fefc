/*
 * Takes a completion callback, runs a script in the captured WebView that hides decorative
 * overlays covering the viewport, then reports through HideOverlayCallback. An element counts as
 * an overlay when its computed style is position fixed with pointer-events none and its box is at
 * least 90% of the viewport's width and height; for a 400 by 800 viewport that means at least 360
 * by 720. Matches get display none with important priority. The ::before and ::after of the html
 * element, the body and the body's direct children are checked by the same rules, plus content
 * other than none. Matching pseudo-elements are marked with a data attribute and hidden by a
 * single injected style element.
 */
package unnamed;

import android.webkit.WebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PdfOverlayHider implements Function1 {
    public final WebView webView;
    
    public PdfOverlayHider(WebView webView) {
        this.webView = webView;
    }
    
    @Override
    public final Object invoke(Object obj) {
        Function0 onDone = (Function0) obj;
        // getClass() throws NullPointerException for a null callback before the script runs.
        onDone.getClass();
        HideOverlayCallback callback = new HideOverlayCallback(
            onDone);
        // evaluateJavascript runs asynchronously and must be called on the WebView's UI thread.
        // Because the script returns nothing, the callback receives the string "null".
        this.webView.evaluateJavascript("\n        (() => {\n            const coversViewport = rect => rect.width >= window.innerWidth * 0.9\n                && rect.height >= window.innerHeight * 0.9;\n            const isDecorativeOverlay = style => style.position === 'fixed' && style.pointerEvents === 'none';\n            for (const element of document.querySelectorAll('body *')) {\n                const style = getComputedStyle(element);\n                if (!isDecorativeOverlay(style)) continue;\n                if (!coversViewport(element.getBoundingClientRect())) continue;\n                element.style.setProperty('display', 'none', 'important');\n            }\n            let hidesPseudoOverlay = false;\n            for (const element of [document.documentElement, document.body, ...document.body.children]) {\n                for (const pseudo of ['before', 'after']) {\n                    const style = getComputedStyle(element, '::' + pseudo);\n                    if (style.content === 'none' || !isDecorativeOverlay(style)) continue;\n                    if (parseFloat(style.width) < window.innerWidth * 0.9\n                        || parseFloat(style.height) < window.innerHeight * 0.9) continue;\n                    element.setAttribute('data-pdf-hide-' + pseudo, '');\n                    hidesPseudoOverlay = true;\n                }\n            }\n            if (hidesPseudoOverlay) {\n                const overlayStyle = document.createElement('style');\n                overlayStyle.textContent = '[data-pdf-hide-before]::before{display:none !important}'\n                    + '[data-pdf-hide-after]::after{display:none !important}';\n                document.head.appendChild(overlayStyle);\n            }\n        })();\n    ", 
        callback);
        return Unit.INSTANCE;
    }
}
