/*
 * Replays a ChipStyles.renderOutlined call with the fourteen values captured at construction plus
 * a Composer taken from the first argument. The second argument is ignored; the flags passed on
 * are derived from the stored changedFlags instead, so every replay uses the same arguments as the
 * original call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ContentComposable2 implements Function2 {
    /**
     * The receiver on which renderOutlined is called again each time invoke runs.
     */
    public final ChipStyles textState;
    public final String text;
    public final Function2 content;
    public final boolean singleLine;
    public final boolean enabled;
    public final ItemShape textStyle;
    /**
     * Despite its name, this holds a MutableInteractionSource and is passed in the slot right
     * after textStyle.
     */
    public final MutableInteractionSource keyboardOptions;
    public final boolean readOnly;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 placeholder;
    public final ItemCreator shape;
    public final age colors;
    public final PaddingValues2 contentPadding;
    public final ComposableLambdaImpl interactionSource;
    /**
     * Bit flags from the original call; invoke sets the lowest bit before handing them to
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ContentComposable2(ChipStyles textState, String text, Function2 content, boolean singleLine, boolean enabled, ItemShape textStyle, MutableInteractionSource keyboardOptions, boolean readOnly, Function2 leadingIcon, Function2 trailingIcon, Function2 placeholder, ItemCreator shape, age colors, PaddingValues2 contentPadding, ComposableLambdaImpl interactionSource, int changedFlags) {
        this.textState = textState;
        this.text = text;
        this.content = content;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.readOnly = readOnly;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit is forced on before the runtime helper adjusts the flags; for stored
        // flags 6 this passes 7 to updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        textState.renderOutlined(this.text, this.content, this.singleLine, this.enabled, this.textStyle, this.keyboardOptions, this.readOnly, this.leadingIcon, this.trailingIcon, this.placeholder, this.shape, this.colors, this.contentPadding, this.interactionSource, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
