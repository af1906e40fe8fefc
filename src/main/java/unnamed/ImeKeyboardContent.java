package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

import java.util.List;

public final class ImeKeyboardContent implements pbh {
    public final fsj inputState;
    public final bbh onAction;
    public final boolean enabled;
    public final bbh onValueChange;
    public final String placeholder;
    public final boolean readOnly;
    public final zah onClick;
    public final bbh onLongClick;
    public final zah leadingIcon;
    public final zah trailingIcon;
    public final zah onDone;
    public final n8c keyboardOptions;
    public final bbh textStyle;
    public final bbh labelStyle;
    public final zah onSelectionChange;
    public final boolean singleLine;
    public final bbh onCursorMove;
    public final bny colors;
    public final float[] paddings;
    public final float cornerRadius;
    public final zah onFocusChange;
    public final boolean isVisible;
    public final boolean hasMultipleLanguages;
    public final gsj language;
    public final List suggestions;
    public final zah onSuggestionClick;
    public final String title;
    public final String subtitle;
    public final List items;
    public final boolean isLoading;
    public final f4m state1;
    public final f4m state2;
    public final f4m state3;
    public final f4m state4;

    public ImeKeyboardContent(fsj inputState, bbh onAction, boolean enabled, bbh onValueChange, String placeholder, boolean readOnly, zah onClick, bbh onLongClick, zah leadingIcon, zah trailingIcon, zah onDone, n8c keyboardOptions, bbh textStyle, bbh labelStyle, zah onSelectionChange, boolean singleLine, bbh onCursorMove, bny colors, float[] paddings, float cornerRadius, zah onFocusChange, boolean isVisible, boolean hasMultipleLanguages, gsj language, List suggestions, zah onSuggestionClick, String title, String subtitle, List items, boolean isLoading, f4m state1, f4m state2, f4m state3, f4m state4) {
        this.inputState = inputState;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onDone = onDone;
        this.keyboardOptions = keyboardOptions;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.onSelectionChange = onSelectionChange;
        this.singleLine = singleLine;
        this.onCursorMove = onCursorMove;
        this.colors = colors;
        this.paddings = paddings;
        this.cornerRadius = cornerRadius;
        this.onFocusChange = onFocusChange;
        this.isVisible = isVisible;
        this.hasMultipleLanguages = hasMultipleLanguages;
        this.language = language;
        this.suggestions = suggestions;
        this.onSuggestionClick = onSuggestionClick;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.isLoading = isLoading;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        LayoutNode$a nodeFactory;
        pzc composer = (pzc) composerObj;
        int changed = (Integer) changedObj;
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            p51$k arrangementTop = p51.c;
            se3.a horizontalAlignment = mc0.a.m;
            sdc measurePolicy = qdc.a(arrangementTop, horizontalAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl modifier = ozc.c(composer, zxl.a.a);
            hzc.g0.getClass();
            nodeFactory = hzc.a.b_3;
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(nodeFactory);
            } else {
                composer.c();
            }
            hzc$a$c setMeasurePolicy = hzc.a.f_3;
            ixx.b(composer, setMeasurePolicy, measurePolicy);
            hzc$a$e setLocalMap = hzc.a.e_3;
            ixx.b(composer, setLocalMap, localMap);
            hzc$a$b setKeyHash = hzc.a.g;
            Integer keyHashValue = Integer.valueOf(keyHash);
            ixx.b(composer, setKeyHash, keyHashValue);
            hzc$a$a applyNode = hzc.a.h;
            ixx.a(composer, applyNode);
            hzc$a$d setModifier = hzc.a.d_3;
            ixx.b(composer, setModifier, modifier);
            int ordinal = ((ysj) this.state1.getValue()).ordinal();
            fsj inputState = this.inputState;
            bbh onAction = this.onAction;
            if (ordinal == 0) {
                composer.z(-1219562267);
                com.lorleto.prirelia.keyboard.ime.KeyboardPanels.MainPanel(inputState, onAction, this.enabled, this.onValueChange, this.placeholder, this.readOnly, this.onClick, this.onLongClick, this.leadingIcon, this.trailingIcon, this.onDone, this.keyboardOptions, this.textStyle, this.labelStyle, this.onSelectionChange, this.singleLine, this.onCursorMove, this.colors, this.paddings, this.cornerRadius, this.onFocusChange, composer, 0);
                composer.g();
            } else if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                composer.z(-1219513724);
                ysj mode = (ysj) this.state1.getValue();
                boolean state2Value = ((Boolean) this.state2.getValue()).booleanValue();
                boolean state3Value = ((Boolean) this.state3.getValue()).booleanValue();
                boolean multiLanguage = this.hasMultipleLanguages && this.language != gsj.EnglishOnly;
                boolean state4Value = ((Boolean) this.state4.getValue()).booleanValue();
                com.lorleto.prirelia.keyboard.ime.KeyboardPanels.SecondaryPanel(inputState, mode, state2Value, state3Value, this.isVisible, multiLanguage, this.suggestions, this.onSuggestionClick, this.title, this.subtitle, this.items, this.isLoading, state4Value, onAction, composer, 0);
                composer.g();
            } else {
                throw qfw.a(-1219563027, composer);
            }
            composer.u();
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
