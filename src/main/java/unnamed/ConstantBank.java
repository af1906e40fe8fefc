/*
 * Maps numbered constants onto PaletteTokens values so each slot reads one shared long. Several
 * slots point at an earlier slot instead of a token, so two or more names resolve to the same
 * value. Every alias names a constant declared above it, as Java requires when a static
 * initializer reads another field by simple name.
 */
package unnamed;

public final class ConstantBank {
    public static final long constant01 = PaletteTokens.value15;
    public static final long constant02 = PaletteTokens.value03;
    public static final long constant03 = PaletteTokens.value04;
    public static final long constant04 = PaletteTokens.value13;
    public static final long constant05 = PaletteTokens.value24;
    public static final long constant06 = PaletteTokens.value08;
    public static final long constant07 = PaletteTokens.value06;
    public static final long constant08 = PaletteTokens.value02;
    public static final long constant09 = PaletteTokens.value01;
    public static final long constant10 = PaletteTokens.value21;
    public static final long constant11 = PaletteTokens.value20;
    /**
     * Alias of constant11, so both hold PaletteTokens.value20.
     */
    public static final long constant12 = constant11;
    public static final long constant13 = PaletteTokens.value22;
    public static final long constant14 = PaletteTokens.value27;
    public static final long constant15 = PaletteTokens.value26;
    /**
     * Alias of constant15, so it holds PaletteTokens.value26.
     */
    public static final long constant16 = constant15;
    public static final long constant17 = PaletteTokens.value28;
    /**
     * Shares PaletteTokens.value06 through constant07.
     */
    public static final long constant18 = constant07;
    public static final long constant19 = PaletteTokens.value16;
    public static final long constant20 = PaletteTokens.value33;
    public static final long constant21 = PaletteTokens.value32;
    /**
     * Alias of constant21, so it holds PaletteTokens.value32.
     */
    public static final long constant22 = constant21;
    public static final long constant23 = PaletteTokens.value34;
    public static final long constant24 = PaletteTokens.value17;
    public static final long constant25 = PaletteTokens.value18;
    public static final long constant26 = PaletteTokens.value23;
    public static final long constant27 = PaletteTokens.value25;
    /**
     * Alias of constant27, so it holds PaletteTokens.value25.
     */
    public static final long constant28 = constant27;
    /**
     * Alias of constant05, so it holds PaletteTokens.value24.
     */
    public static final long constant29 = constant05;
    public static final long constant30 = PaletteTokens.value05;
    public static final long constant31 = PaletteTokens.value29;
    public static final long constant32 = PaletteTokens.value31;
    /**
     * Alias of constant32, so it holds PaletteTokens.value31.
     */
    public static final long constant33 = constant32;
    public static final long constant34 = PaletteTokens.value30;
    /**
     * Alias of constant01, so it holds PaletteTokens.value15.
     */
    public static final long constant35 = constant01;
    /**
     * Chains through constant35 to constant01, ending at PaletteTokens.value15.
     */
    public static final long constant36 = constant35;
    public static final long constant37 = PaletteTokens.value12;
    public static final long constant38 = PaletteTokens.value11;
    public static final long constant39 = PaletteTokens.value10;
    public static final long constant40 = PaletteTokens.value14;
    public static final long constant41 = PaletteTokens.value07;
    public static final long constant42 = PaletteTokens.value09;
    public static final long constant43 = PaletteTokens.value19;
    public static final long constant44 = PaletteTokens.value35;
    public static final long constant45 = PaletteTokens.value37;
    /**
     * Alias of constant45, so it holds PaletteTokens.value37.
     */
    public static final long constant46 = constant45;
    public static final long constant47 = PaletteTokens.value36;
}
