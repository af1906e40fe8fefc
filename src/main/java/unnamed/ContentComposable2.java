package unnamed;

public final class ContentComposable2 implements pbh {
    public final ChipStyles textState;
    public final String text;
    public final pbh content;
    public final boolean singleLine;
    public final boolean enabled;
    public final ItemShape textStyle;
    public final i3m keyboardOptions;
    public final boolean readOnly;
    public final pbh leadingIcon;
    public final pbh trailingIcon;
    public final pbh placeholder;
    public final ItemCreator shape;
    public final age colors;
    public final PaddingValues2 contentPadding;
    public final jic interactionSource;
    public final int changedFlags;

    public ContentComposable2(ChipStyles textState, String text, pbh content, boolean singleLine, boolean enabled, ItemShape textStyle, i3m keyboardOptions, boolean readOnly, pbh leadingIcon, pbh trailingIcon, pbh placeholder, ItemCreator shape, age colors, PaddingValues2 contentPadding, jic interactionSource, int changedFlags) {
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
        pzc composer = (pzc) composerArg;
        int updatedFlags = pmq.b(this.changedFlags | 1);
        textState.renderOutlined(this.text, this.content, this.singleLine, this.enabled, this.textStyle, this.keyboardOptions, this.readOnly, this.leadingIcon, this.trailingIcon, this.placeholder, this.shape, this.colors, this.contentPadding, this.interactionSource, composer, updatedFlags);
        return jvx.a;
    }
}
