package unnamed;

public final class ComposeLocalAccessor {
    /**
     * Reads the LocalModifierChain value from the composer and casts it to ModifierChain.
     */
    public static ModifierChain getCurrentModifierChain(pzc composer) {
        return (ModifierChain) composer.x(LocalModifierChainKt.LocalModifierChain);
    }
}
