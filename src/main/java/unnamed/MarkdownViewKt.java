/*
 * Shows markdown text in Compose through a hosted Android view and caches the costly pieces across
 * recompositions. MarkdownView builds two change masks from the caller's masks and its own
 * per-parameter comparisons, and fills in defaults flagged in defaultMask. It then picks a text
 * size from the style and the quoted state. Next it remembers, in a fixed order, a renderer from
 * createRenderer, a view factory and a view updater, rebuilding each only when its inputs change.
 * Finally it hands the factory and updater to ViewInterop.hostView. createRenderer assembles a
 * builder of styling plugins whose colors and sizes come from the context's resources and display
 * density.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

// Function-based Compose component
public final class MarkdownViewKt {

  /**
   * changed and changed1 hold three bits per parameter from the caller. defaultMask holds one bit
   * per parameter position, from bit 1 for dark to bit 16 for textPaddingDp, marking arguments the
   * caller left at their defaults.
   */
  public static final void MarkdownView(
      String text,
      boolean dark,
      boolean selectable,
      Modifier modifier,
      String label,
      Function0<Unit> onClick,
      MarkdownStyle style,
      float textSize,
      float maxHeightDp,
      boolean imagesAsLinks,
      boolean isStreaming,
      Function0<Unit> onLongClick,
      boolean isQuotedMessage,
      boolean showBorder,
      boolean useAltTextColor,
      float borderRadius,
      float textPaddingDp,
      Composer parentComposer,
      int changed,
      int changed1,
      int defaultMask) {
    // This group must be closed by endRestartGroup on both the executing and the skipping branch.
    Composer composer = parentComposer.startRestartGroup(452503037);
    // Collect which parameters changed since the last composition
    int dirty;
    // Parameter i of the first ten sits in bits 3i+1 to 3i+3. When the caller left that slot at 0,
    // the composer comparison writes 4 (changed) or 2 (same) shifted into it. For text that is
    // bits 1 to 3, so 4 or 2 unshifted.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(text) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    int darkDefaulted = defaultMask & 2;
    // A defaulted parameter gets 0b11 in its slot, 0x30 for dark, so it counts as static and is
    // never compared.
    if (darkDefaulted != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= composer.changed(dark) ? 32 : 16;
    }
    int selectableDefaulted = defaultMask & 4;
    if (selectableDefaulted != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x180) == 0) {
      dirty |= composer.changed(selectable) ? 256 : 128;
    }
    // modifier has no default bit, so it is compared whenever the caller left its slot empty. 1024
    // is its "same" value, and the same bit later marks showBorder as unchanged in the second
    // mask.
    int modifierUnchanged = 1024;
    if ((changed & 0xc00) == 0) {
      dirty |= composer.changed(modifier) ? 2048 : 1024;
    }
    int labelDefaulted = defaultMask & 0x10;
    int labelUnchanged = 8192;
    String labelValue;
    if (labelDefaulted != 0) {
      dirty |= 0x6000;
      labelValue = label;
    } else if ((changed & 0x6000) == 0) {
      labelValue = label;
      dirty |= composer.changed(label) ? 16384 : 8192;
    } else {
      labelValue = label;
    }
    int onClickDefaulted = defaultMask & 0x20;
    Function0<Unit> onClickValue;
    if (onClickDefaulted != 0) {
      dirty |= 0x30000;
      onClickValue = onClick;
    } else {
      onClickValue = onClick;
      if ((changed & 0x30000) == 0) {
        // Lambdas are compared with changedInstance, that is by instance and not by value.
        dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
      }
    }
    int styleDefaulted = defaultMask & 0x40;
    int styleUnchanged = 524288;
    if (styleDefaulted != 0) {
      dirty |= 0x180000;
    } else if ((changed & 0x180000) == 0) {
      dirty |= composer.changed(style) ? 1048576 : 524288;
    }
    // The textSize and maxHeightDp slots (7 and 8) are filled with 0b11 without any comparison, so
    // neither ever counts as changed.
    int dirtyAll = dirty | 0x6c00000;
    int imagesAsLinksDefaulted = defaultMask & 0x200;
    if (imagesAsLinksDefaulted != 0) {
      dirtyAll = dirty | 0x36c00000;
    } else if ((changed & 0x30000000) == 0) {
      dirtyAll |= composer.changed(imagesAsLinks) ? 536870912 : 268435456;
    }
    int isStreamingDefaulted = defaultMask & 0x400;
    int dirty1;
    if (isStreamingDefaulted != 0) {
      // The second mask restarts at bit 1: isStreaming is slot 0, through textPaddingDp in slot 6.
      dirty1 = changed1 | 6;
    } else if ((changed1 & 6) == 0) {
      dirty1 = changed1 | (composer.changed(isStreaming) ? 4 : 2);
    } else {
      dirty1 = changed1;
    }
    int onLongClickDefaulted = defaultMask & 0x800;
    if (onLongClickDefaulted != 0) {
      dirty1 |= 0x30;
    } else if ((changed1 & 0x30) == 0) {
      dirty1 |= composer.changedInstance(onLongClick) ? 32 : 16;
    }
    // isQuotedMessage has no default bit and is compared unless the caller already filled its
    // slot.
    int dirty1Quoted = (changed1 & 0x180) == 0 ? dirty1 | (composer.changed(isQuotedMessage) ? 256 : 128) : dirty1;
    int showBorderDefaulted = defaultMask & 0x2000;
    int dirty1All;
    if (showBorderDefaulted != 0) {
      dirty1All = dirty1Quoted | 0xc00;
    } else {
      // 1024, 8192 and 524288 are reused because they equal the "same" values for the showBorder,
      // useAltTextColor and textPaddingDp slots of the second mask.
      dirty1All = (changed1 & 0xc00) == 0 ? dirty1Quoted | (composer.changed(showBorder) ? 2048 : modifierUnchanged) : dirty1Quoted;
    }
    int useAltTextColorDefaulted = defaultMask & 0x4000;
    if (useAltTextColorDefaulted != 0) {
      dirty1All |= 0x6000;
    } else if ((changed1 & 0x6000) == 0) {
      dirty1All |= composer.changed(useAltTextColor) ? 16384 : labelUnchanged;
    }
    int borderRadiusDefaulted = defaultMask & 0x8000;
    if (borderRadiusDefaulted != 0) {
      dirty1All |= 0x30000;
    } else if ((changed1 & 0x30000) == 0) {
      dirty1All |= composer.changed(borderRadius) ? 131072 : 65536;
    }
    int textPaddingDefaulted = defaultMask & 0x10000;
    if (textPaddingDefaulted != 0) {
      dirty1All |= 0x180000;
    } else if ((changed1 & 0x180000) == 0) {
      dirty1All |= composer.changed(textPaddingDp) ? 1048576 : styleUnchanged;
    }
    Function0<Unit> onLongClickValue;
    MarkdownStyle styleValue;
    boolean selectableValue;
    // Both masks pick the low "same" bit of every slot, plus bit 0 in the first mask. The body
    // runs unless every slot shows "same" or static and bit 0 is clear. For example, text reported
    // as changed gives 4 in bits 1 to 3, which clears bit 1 and forces execution.
    if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (0x92493 & dirty1All) != 599186, dirtyAll & 1)) {
      if (darkDefaulted != 0) {
        dark = false;
      }
      // Defaults: selectable is true, dark and the other flags are false, the nullable inputs are
      // null, borderRadius is 16.4 and textPaddingDp is 0.
      boolean selectableResolved = selectableDefaulted != 0 ? true : selectable;
      if (labelDefaulted != 0) {
        labelValue = null;
      }
      if (onClickDefaulted != 0) {
        onClickValue = null;
      }
      MarkdownStyle styleResolved;
      if (styleDefaulted != 0) {
        styleResolved = null;
      } else {
        styleResolved = style;
      }
      if (imagesAsLinksDefaulted != 0) {
        imagesAsLinks = false;
      }
      if (isStreamingDefaulted != 0) {
        isStreaming = false;
      }
      if (onLongClickDefaulted != 0) {
        onLongClickValue = null;
      } else {
        onLongClickValue = onLongClick;
      }
      if (showBorderDefaulted != 0) {
        showBorder = false;
      }
      if (useAltTextColorDefaulted != 0) {
        useAltTextColor = false;
      }
      if (borderRadiusDefaulted != 0) {
        borderRadius = 16.4f;
      }
      if (textPaddingDefaulted != 0) {
        textPaddingDp = 0f;
      }
      Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
      int compact;
      // A null style is treated as not compact.
      if (styleResolved != null && styleResolved.compact) {
        compact = 1;
      } else {
        compact = 0;
      }
      float resolvedTextSize;
      // Example: a compact, extraCompact style gives 13 and compact alone gives 14. With no
      // compact style, a quoted message takes borderRadius (16.4 when defaulted) and anything else
      // gets 16. The textSize argument is not consulted here.
      if (compact != 0 && styleResolved != null && styleResolved.extraCompact) {
        resolvedTextSize = 13f;
      } else if (compact != 0) {
        resolvedTextSize = 14f;
      } else if (isQuotedMessage) {
        resolvedTextSize = borderRadius;
      } else {
        resolvedTextSize = 16f;
      }
      boolean rendererInputsChanged = (dirtyAll & 0x70) == 32 | (dirty1All & 0xe000) == 16384
          | composer.changed(resolvedTextSize) | (0x70000000 & dirtyAll) == 536870912;
      int quotedBits = dirty1All & 0x380;
      boolean rendererChanged = rendererInputsChanged | (dirty1All & 0xe) == 4 | quotedBits == 256;
      // Each rememberedValue call reads the next remembered slot. Renderer, factory and updater
      // are read and stored in this fixed order, so reordering them would pair each with another's
      // cached value.
      Object cachedRenderer = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The Empty sentinel marks the first composition, when nothing has been stored yet.
      if (rendererChanged || cachedRenderer == empty) {
        cachedRenderer = createRenderer(context, dark, resolvedTextSize, imagesAsLinks, isStreaming, isQuotedMessage, useAltTextColor);
        composer.updateRememberedValue(cachedRenderer);
      }
      MarkdownRenderer renderer = (MarkdownRenderer) cachedRenderer;
      // The resource is chosen the same way as textColor in createRenderer: dark first, then
      // useAltTextColor.
      int textColor = context.getColor(dark ? 2131099759 : useAltTextColor ? 2131099752 : 2131099920);
      boolean contextChanged = composer.changedInstance(context);
      int styleBits = dirtyAll & 0x380000;
      boolean contextOrStyleChanged = quotedBits == 256 | (contextChanged | styleBits == 1048576) | composer.changed(density);
      int maxHeightBits = 0xe000000 & dirtyAll;
      int textBits = dirtyAll & 0xe;
      boolean inputsChanged = contextOrStyleChanged | maxHeightBits == 67108864 | textBits == 4
          | composer.changedInstance(renderer) | composer.changed(textColor);
      int selectableBits = dirtyAll & 0x380;
      int onClickBits = dirtyAll & 0x70000;
      int labelBits = dirtyAll & 0xe000;
      boolean moreInputsChanged = inputsChanged | selectableBits == 256 | labelBits == 16384 | onClickBits == 131072
          | composer.changed(resolvedTextSize);
      int showBorderBits = dirty1All & 0x1c00;
      int textPaddingBits = dirty1All & 0x380000;
      int onLongClickBits = dirty1All & 0x70;
      // The factory is rebuilt when the context, style, quoted state, density, text, renderer,
      // color, selectable, label, click handlers, size, showBorder or padding changes.
      boolean factoryChanged = moreInputsChanged | onLongClickBits == 32 | showBorderBits == 2048 | textPaddingBits == 1048576;
      Object cachedFactory = composer.rememberedValue();
      Context factoryContext;
      boolean alwaysTrue;
      Density factoryDensity;
      MarkdownRenderer factoryRenderer;
      if (!factoryChanged && cachedFactory != empty) {
        factoryContext = context;
        alwaysTrue = true;
        factoryDensity = density;
        selectableValue = selectableResolved;
        factoryRenderer = renderer;
        styleValue = styleResolved;
      } else {
        alwaysTrue = true;
        factoryContext = context;
        styleValue = styleResolved;
        factoryDensity = density;
        factoryRenderer = renderer;
        selectableValue = selectableResolved;
        MarkdownViewFactory factory = new MarkdownViewFactory(factoryContext, styleValue, isQuotedMessage, factoryDensity, text,
            factoryRenderer, textColor, selectableValue, labelValue, onClickValue, resolvedTextSize, onLongClickValue, showBorder,
            textPaddingDp, 4.0F);
        composer.updateRememberedValue(factory);
        cachedFactory = factory;
      }
      Function1 factoryFunction = (Function1) cachedFactory;
      // The updater checks the same inputs as the factory, so both caches are refreshed together.
      boolean updateChanged = composer.changedInstance(factoryContext) | styleBits == 1048576 | quotedBits == 256
          | composer.changed(factoryDensity) | maxHeightBits == 67108864 | textBits == 4
          | composer.changedInstance(factoryRenderer) | composer.changed(textColor) | selectableBits == 256
          | labelBits == 16384 | onClickBits == 131072 | composer.changed(resolvedTextSize) | onLongClickBits == 32
          | showBorderBits == 2048 | (textPaddingBits != 1048576 ? false : alwaysTrue);
      Object cachedUpdate = composer.rememberedValue();
      if (updateChanged || cachedUpdate == empty) {
        MarkdownViewUpdater update = new MarkdownViewUpdater(factoryContext, styleValue, isQuotedMessage, factoryDensity, text,
            factoryRenderer, textColor, selectableValue, labelValue, onClickValue, resolvedTextSize, onLongClickValue, showBorder,
            textPaddingDp, 4.0F);
        composer.updateRememberedValue(update);
        cachedUpdate = update;
      }
      // Hosts the rendered markdown in an Android view
      ViewInterop.hostView(factoryFunction, modifier, (Function1) cachedUpdate, composer, dirtyAll >> 6 & 0x70, 0);
      // From here on the restarter receives 4 and 16 for these two parameters instead of the
      // caller's values.
      maxHeightDp = 4.0F;
      textSize = 16.0F;
    } else {
      // When skipped, the previous output stays and the incoming arguments are kept for the
      // restarter.
      composer.skipToGroupEnd();
      selectableValue = selectable;
      styleValue = style;
      onLongClickValue = onLongClick;
    }

    androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
    // A null scope means no restart is scheduled, so there is nothing to capture.
    if (scope != null) {
      // The restarter keeps the resolved values and the original masks so this function can be
      // called again with the same bookkeeping.
      scope.updateScope(new MarkdownViewRestarter(text, dark, selectableValue, modifier, labelValue, onClickValue, styleValue, textSize,
          maxHeightDp, imagesAsLinks, isStreaming, onLongClickValue, isQuotedMessage, showBorder, useAltTextColor, borderRadius,
          textPaddingDp, changed, changed1, defaultMask));
    }
  }

  // Build the markdown renderer with all plugins
  public static final MarkdownRendererImpl createRenderer(
      Context context,
      boolean dark,
      float textSize,
      boolean allowImages,
      boolean isStreaming,
      boolean isQuotedMessage,
      boolean useAltTextColor) {
    float density;
    TableStyle.Builder builder;

    MarkwonBuilder markdownBuilderImpl;
    float interpolatedHeightPx;
    final Context androidContext = context;

    // density converts dp to pixels for the borders, padding and checkbox below.
    density = androidContext.getResources().getDisplayMetrics().density;

    int textColor = androidContext.getColor(dark ? 2131099759 : (useAltTextColor ? 2131099752 : 2131099920));
    int linkColor = androidContext.getColor(dark ? 2131099755 : (useAltTextColor ? 2131099753 : 2131099921));
    int baseColor = androidContext.getColor(2131099751);
    int codeTextColor = ColorMath.withAlpha(androidContext.getColor(!dark ? 2131099751 : 2131099759), BitUtils.roundToInt(51.0F));
    // codeBg and cbBorderColor apply the same alpha input to baseColor, so they come out as the
    // same color.
    int codeBg = ColorMath.withAlpha(baseColor, BitUtils.roundToInt(15.299999F));
    int borderColor = ColorMath.withAlpha(baseColor, BitUtils.roundToInt(25.5F));
    int cbBorderColor = ColorMath.withAlpha(baseColor, BitUtils.roundToInt(15.299999F));
    int blockQuoteColor = androidContext.getColor(2131099816);

    // Plugins are registered in this order, and build() runs only after all of them have been
    // added.
    markdownBuilderImpl = new MarkwonBuilder(androidContext);

    markdownBuilderImpl.usePlugin(new BaseMarkdownPlugin());

    markdownBuilderImpl.usePlugin(
        new CodeBlockStyle(allowImages, density,
 androidContext, textColor, codeTextColor, blockQuoteColor, codeBg, textSize, linkColor));

    markdownBuilderImpl.usePlugin(new SyntaxExtensionPlugin());

    builder = new TableStyle.Builder();
    builder.borderColor = borderColor;
    // Example: at density 2.75 the 1 dp border becomes 2.75 px, rounded to 3, and the 12 dp cell
    // padding becomes 33 px.
    int borderWidthDp = 1;
    interpolatedHeightPx = (float)borderWidthDp;
    interpolatedHeightPx *= density;
    builder.borderWidth = BitUtils.roundToInt(interpolatedHeightPx);
    int tableCellPadding = 12;
    interpolatedHeightPx = (float)tableCellPadding;
    interpolatedHeightPx *= density;
    builder.cellPadding = BitUtils.roundToInt(interpolatedHeightPx);
    builder.stripeColor = cbBorderColor;
    builder.headerColor = 0;

    markdownBuilderImpl.usePlugin(new TableStylePlugin(new TableStyle(builder)));

    int checkBoxCheckedColor = androidContext.getColor(dark ? 2131099769 : 2131100965);
    CheckBoxDrawable checkBoxDrawable = new CheckBoxDrawable(textColor, checkBoxCheckedColor, baseColor, density);
    markdownBuilderImpl.usePlugin(new TaskListStylePlugin(checkBoxDrawable));

    // Both density and scaledDensity are passed, so the typography plugin receives the user's font
    // scaling as well as the screen density.
    markdownBuilderImpl.usePlugin(new TypographyPlugin(density, androidContext.getResources().getDisplayMetrics().scaledDensity,
        textColor, isStreaming, isQuotedMessage));

    // The ChatCards plugin is added only for quoted messages.
    if (isQuotedMessage) {
      markdownBuilderImpl.usePlugin(ChatCards.INSTANCE);
    }
    markdownBuilderImpl.usePlugin(new LinkHandlingPlugin(false, isStreaming, true));

    return markdownBuilderImpl.build();
  }
}
