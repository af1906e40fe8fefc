/*
 * Composable that renders text through a remembered renderer inside a view. Each run either skips
 * when nothing tracked changed, or resolves defaults for colors, line limit and plugin options. It
 * builds and remembers, once per call site, an image loader and an ldl instance configured with a
 * set of plugins, and it remembers a LinkTextViewFactory keyed on the text style and content
 * color. Both are then passed to yp0.a together with a TextStyleApplier that binds the text. When
 * recomposition is needed, the restart scope replays the same call with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function1;

public final class ImageLoadingUtils {
  public static final void showImage(String markdownText, Modifier modifier, long textColor, int maxLines, ynw textStyle, int tableOfContent, boolean htmlEnabled, long bulletColor, long linkColor, long taskListColor, boolean softBreakAddsNewLine, Composer composer, int changed) {
    markdownText.getClass();
    // The restart group key must stay the same between compositions so the runtime can match this
    // call to its stored slot data.
    Composer restartComposer = composer.startRestartGroup(-576226254);
    // Two-bit flags per tracked parameter record whether markdownText, modifier and textStyle
    // changed (4, 32, 67108864) or not (2, 16, 33554432). The fixed constants fill in the bits for
    // parameters this call never compares.
    int dirty = changed | (restartComposer.changed(markdownText) ? 4 : 2) | (restartComposer.changed(modifier) ? 32 : 16) | 0xdb6d80
        | (restartComposer.changed(textStyle) ? 67108864 : 33554432) | 0x30000000;
    // The body is skipped only when the masked bits equal the all-unchanged pattern and the
    // composer allows skipping.
    if ((0x5b6db6db & dirty) == 306783378 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      restartComposer.startDefaults();
      // When bit 0 of changed is set and the defaults are still valid, the earlier values are
      // kept. Otherwise every defaulted parameter below is reset, whatever the caller passed.
      if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
        restartComposer.skipToGroupEnd();
      } else {
        textColor = Color.h;
        bulletColor = Color.c;
        taskListColor = Color.g;
        maxLines = Integer.MAX_VALUE;
        tableOfContent = 7;
        // linkColor takes the textColor that was just reset, so both start out as the same color.
        linkColor = textColor;
        softBreakAddsNewLine = true;
        htmlEnabled = true;
      }
      restartComposer.endDefaults();
      // A color read from the u9d.a_4 composition local, which feeds both the view factory and the
      // applier.
      long contentColor = ((Color) restartComposer.consume(u9d.a_4)).a;
      Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      restartComposer.startReplaceableGroup(-140493011);
      Object markwonValue = restartComposer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // This block is built only on the first composition and is remembered without keys. Later
      // recompositions reuse it even if bulletColor, linkColor, taskListColor, htmlEnabled or
      // tableOfContent differ.
      if (markwonValue == empty) {
        context.getClass();
        iti.a loaderBuilder = new iti.a(context);
        uhc.a componentsBuilder = new uhc.a();
        csi.a decoderFactory = new csi.a();
        // The decoder factory is added to the component builder before componentsBuilder.c()
        // builds the components stored on the loader builder.
        componentsBuilder.e.add(decoderFactory);
        loaderBuilder.c = componentsBuilder.c();
        fti memoryCacheFactory = new fti(loaderBuilder);
        // The memory and disk cache factories are wrapped in ovv rather than called here. They are
        // handed to tkq together with the registry, options, context and defaults taken from the
        // loader builder.
        ovv memoryCache = new ovv<>(memoryCacheFactory);
        gti diskCacheFactory = new gti(loaderBuilder);
        ovv diskCache = new ovv<>(diskCacheFactory);
        ovv callFactory = a4k.d(hti.a);
        uhc components = loaderBuilder.c;
        uhc registry = components == null ? new uhc() : components;
        kti options = loaderBuilder.d;
        Context appContext = loaderBuilder.a;
        aee defaults = loaderBuilder.b;
        tkq imageLoader = new tkq(appContext, defaults, memoryCache, diskCache, callFactory, registry, options);
        mdl builder = new mdl(context);
        int bulletArgb = ComposeUnits.toArgb(bulletColor);
        int linkArgb = ComposeUnits.toArgb(linkColor);
        builder.b(new MarkdownStylePlugin(bulletArgb, linkArgb, softBreakAddsNewLine));
        builder.b(new vei());
        dzi imageTarget = new dzi(context);
        // The ezi plugin receives the image loader built above and a dzi target bound to the same
        // context.
        builder.b(new ezi(imageLoader, imageTarget));
        builder.b(new ghv());
        builder.b(xyv.l(context));
        builder.b(new ljk(tableOfContent));
        // Resolve the theme's link color and background color for the task list checkbox
        TypedValue linkValue = new TypedValue();
        int[] linkAttrs = {android.R.attr.textColorLink};
        TypedArray linkArray = context.obtainStyledAttributes(linkValue.data, linkAttrs);
        int linkTextColor;
        try {
          linkTextColor = linkArray.getColor(0, 0);
        } finally {
          // recycle() in finally returns the TypedArray even if getColor throws. getColor yields 0
          // when the attribute has no color.
          linkArray.recycle();
        }
        TypedValue backgroundValue = new TypedValue();
        int[] backgroundAttrs = {android.R.attr.colorBackground};
        TypedArray backgroundArray = context.obtainStyledAttributes(backgroundValue.data, backgroundAttrs);
        int backgroundColor;
        try {
          backgroundColor = backgroundArray.getColor(0, 0);
        } finally {
          backgroundArray.recycle();
        }
        // The resolved link color is passed twice and the background color once to the n2w
        // drawable that the q2w plugin uses.
        n2w taskListDrawable = new n2w(linkTextColor, linkTextColor, backgroundColor);
        builder.b(new q2w(taskListDrawable));
        // v4v is added only when htmlEnabled is true.
        if (htmlEnabled) {
          builder.b(new v4v());
        }
        builder.b(new zvv());
        builder.b(new TaskListColorPlugin(taskListColor));
        // builder.a() produces the ldl instance that is stored in the slot and reused on later
        // compositions.
        markwonValue = builder.a();
        restartComposer.updateRememberedValue(markwonValue);
      }
      ldl markwon = (ldl) markwonValue;
      restartComposer.endReplaceGroup();
      restartComposer.startReplaceableGroup(-140492528);
      restartComposer.endReplaceGroup();
      restartComposer.startReplaceableGroup(-140492312);
      // The factory is rebuilt when textStyle changed or when contentColor changed. textStyle is
      // checked with changed() only when its dirty bits are not already decided, and otherwise its
      // changed bit is read. textColor and maxLines are not keys, so changing only those values
      // reuses the old factory.
      boolean invalid = ((dirty & 0xe000000 ^ 0x6000000) > 67108864 && restartComposer.changed(textStyle) || (dirty & 0x6000000) == 67108864)
          | restartComposer.changed(contentColor);
      Object factoryValue = restartComposer.rememberedValue();
      if (invalid || factoryValue == empty) {
        factoryValue = new LinkTextViewFactory(textColor, textStyle, contentColor, maxLines);
        restartComposer.updateRememberedValue(factoryValue);
      }
      Function1 factory = (Function1) factoryValue;
      restartComposer.endReplaceGroup();
      // yp0.a receives the factory, the modifier and a TextStyleApplier that carries the renderer,
      // text, line limit, style and content color.
      yp0.a(factory, modifier, new TextStyleApplier(markwon, markdownText, maxLines, textStyle, contentColor), restartComposer, 0, 0);
    }
    // A null scope means this call cannot be restarted on its own. Otherwise ShowImageRestart
    // replays it with the current arguments and the original changed flags.
    ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
    if (scopeUpdate != null) {
      scopeUpdate.updateScope(new ShowImageRestart(markdownText, modifier, textColor, maxLines, textStyle, tableOfContent, htmlEnabled, bulletColor, linkColor, taskListColor, softBreakAddsNewLine, changed));
    }
  }
}
