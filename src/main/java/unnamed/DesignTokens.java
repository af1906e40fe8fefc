/*
 * Defines thirty token sets, numbered 0 to 29, each made of a brush, two packed longs named Dp
 * (built from a double) and Sp (built from an int), a packed fraction and a text style. Sizes and
 * fractions are long values built by PackedUnits. Brushes and styles are either taken from
 * BaseTokens or copied from an earlier token, forming chains back to defaultBrush or largeBrush
 * and to defaultTextStyle, secondaryTextStyle or tertiaryTextStyle. Token0 to Token3, except
 * Token3's fraction and style, are set by field initializers; the rest are set inside the static
 * block, where each read uses a field assigned above it.
 */
package unnamed;

public final class DesignTokens {
    /**
     * Token0Brush to Token2Brush all resolve to BaseTokens.defaultBrush, since Token1 and Token2
     * copy the token before them.
     */
    public static final TokenBrush Token0Brush = BaseTokens.defaultBrush;

    /**
     * The size pairs used here and below (24/16, 20/14, 16/12) recur in later tokens such as 13 to
     * 17.
     */
    public static final long Token0Dp = PackedUnits.ofDouble(24.0);
    public static final long Token0Sp = PackedUnits.ofInt(16);

    /**
     * Token0 to Token2 differ only in sizes and fraction (0.5, 0.2, 0.4); their brush and style
     * are the same objects.
     */
    public static final long Token0Fraction = PackedUnits.ofDouble(0.5);

    /**
     * Token1 to Token8 copy this style down the chain, so all nine share
     * BaseTokens.defaultTextStyle, and Token12 joins them through Token8.
     */
    public static final TextDecorationSpan Token0TextStyle = BaseTokens.defaultTextStyle;

    public static final TokenBrush Token1Brush = DesignTokens.Token0Brush;

    public static final long Token1Dp = PackedUnits.ofDouble(20.0);
    public static final long Token1Sp = PackedUnits.ofInt(14);

    public static final long Token1Fraction = PackedUnits.ofDouble(0.2);

    public static final TextDecorationSpan Token1TextStyle = DesignTokens.Token0TextStyle;

    public static final TokenBrush Token2Brush = DesignTokens.Token1Brush;

    public static final long Token2Dp = PackedUnits.ofDouble(16.0);
    public static final long Token2Sp = PackedUnits.ofInt(12);

    public static final long Token2Fraction = PackedUnits.ofDouble(0.4);

    public static final TextDecorationSpan Token2TextStyle = DesignTokens.Token1TextStyle;

    /**
     * Starts a second brush chain from BaseTokens.largeBrush, reached by Tokens 3 to 8, 12, 18 to
     * 23 and 27.
     */
    public static final TokenBrush Token3Brush = BaseTokens.largeBrush;

    public static final long Token3Dp = PackedUnits.ofDouble(64.0);
    public static final long Token3Sp = PackedUnits.ofInt(57);

    /**
     * Declared without an initializer and assigned at the top of the static block, which runs
     * after every field initializer written above it.
     */
    public static final long Token3Fraction;

    public static final TextDecorationSpan Token3TextStyle;

    static {
        // Negated 0.2 that keeps the unit bits of the packed value.
        long tracking = PackedUnits.ofDouble(0.2);
        PackedUnits.checkUnit(tracking);
        // The mask 0xff00000000L keeps bits 32 to 39 of the packed 0.2 and drops the low 32 bits.
        // pack joins those kept bits with the float read back by Color2.floatValue and negated,
        // giving -0.2 in the same unit. checkUnit is called on the packed value before this.
        Token3Fraction = PackedUnits.pack(tracking & 0xff00000000L, -Color2.floatValue(tracking));
        Token3TextStyle = DesignTokens.Token2TextStyle;
        // Each assignment from here on reads a field set earlier, either before the block or a
        // line above. Moving a line below one that reads its field would hand that reader null or
        // 0, since static fields start at their defaults.
        Token4Brush = DesignTokens.Token3Brush;
        Token4Dp = PackedUnits.ofDouble(52.0);
        Token4Sp = PackedUnits.ofInt(45);
        // Tokens 4 to 8 all use a fraction packed from 0.0, unlike Tokens 0 to 3.
        Token4Fraction = PackedUnits.ofDouble(0.0);
        Token4TextStyle = DesignTokens.Token3TextStyle;
        Token5Brush = DesignTokens.Token4Brush;
        Token5Dp = PackedUnits.ofDouble(44.0);
        Token5Sp = PackedUnits.ofInt(36);
        Token5Fraction = PackedUnits.ofDouble(0.0);
        Token5TextStyle = DesignTokens.Token4TextStyle;
        Token6Brush = DesignTokens.Token5Brush;
        Token6Dp = PackedUnits.ofDouble(40.0);
        Token6Sp = PackedUnits.ofInt(32);
        Token6Fraction = PackedUnits.ofDouble(0.0);
        Token6TextStyle = DesignTokens.Token5TextStyle;
        Token7Brush = DesignTokens.Token6Brush;
        Token7Dp = PackedUnits.ofDouble(36.0);
        Token7Sp = PackedUnits.ofInt(28);
        Token7Fraction = PackedUnits.ofDouble(0.0);
        Token7TextStyle = DesignTokens.Token6TextStyle;
        Token8Brush = DesignTokens.Token7Brush;
        Token8Dp = PackedUnits.ofDouble(32.0);
        Token8Sp = PackedUnits.ofInt(24);
        Token8Fraction = PackedUnits.ofDouble(0.0);
        Token8TextStyle = DesignTokens.Token7TextStyle;
        // Token9 returns to the default brush through Token2Brush instead of continuing the
        // large-brush chain from Token8.
        Token9Brush = DesignTokens.Token2Brush;
        Token9Dp = PackedUnits.ofDouble(20.0);
        Token9Sp = PackedUnits.ofInt(14);
        Token9Fraction = PackedUnits.ofDouble(0.1);
        // Starts the secondaryTextStyle chain, which Tokens 10, 11, 13 to 23 and 27 reach by
        // copying.
        Token9TextStyle = BaseTokens.secondaryTextStyle;
        Token10Brush = DesignTokens.Token9Brush;
        Token10Dp = PackedUnits.ofDouble(16.0);
        Token10Sp = PackedUnits.ofInt(12);
        Token10Fraction = PackedUnits.ofDouble(0.5);
        Token10TextStyle = DesignTokens.Token9TextStyle;
        Token11Brush = DesignTokens.Token10Brush;
        Token11Dp = PackedUnits.ofDouble(16.0);
        Token11Sp = PackedUnits.ofInt(11);
        Token11Fraction = PackedUnits.ofDouble(0.5);
        Token11TextStyle = DesignTokens.Token10TextStyle;
        // Token12 reaches back to Token8 for both brush and style, so it shares largeBrush and
        // defaultTextStyle.
        Token12Brush = DesignTokens.Token8Brush;
        Token12Dp = PackedUnits.ofDouble(28.0);
        Token12Sp = PackedUnits.ofInt(22);
        Token12Fraction = PackedUnits.ofDouble(0.0);
        Token12TextStyle = DesignTokens.Token8TextStyle;
        // Token13 copies Token11, which puts Tokens 13 to 17 on the default brush with the
        // secondary style.
        Token13Brush = DesignTokens.Token11Brush;
        Token13Dp = PackedUnits.ofDouble(24.0);
        Token13Sp = PackedUnits.ofInt(16);
        Token13Fraction = PackedUnits.ofDouble(0.2);
        Token13TextStyle = DesignTokens.Token11TextStyle;
        Token14Brush = DesignTokens.Token13Brush;
        Token14Dp = PackedUnits.ofDouble(20.0);
        Token14Sp = PackedUnits.ofInt(14);
        Token14Fraction = PackedUnits.ofDouble(0.1);
        Token14TextStyle = DesignTokens.Token13TextStyle;
        Token15Brush = DesignTokens.Token14Brush;
        Token15Dp = PackedUnits.ofDouble(24.0);
        Token15Sp = PackedUnits.ofInt(16);
        Token15Fraction = PackedUnits.ofDouble(0.15);
        Token15TextStyle = DesignTokens.Token14TextStyle;
        Token16Brush = DesignTokens.Token15Brush;
        Token16Dp = PackedUnits.ofDouble(20.0);
        Token16Sp = PackedUnits.ofInt(14);
        Token16Fraction = PackedUnits.ofDouble(0.25);
        Token16TextStyle = DesignTokens.Token15TextStyle;
        Token17Brush = DesignTokens.Token16Brush;
        Token17Dp = PackedUnits.ofDouble(16.0);
        Token17Sp = PackedUnits.ofInt(12);
        Token17Fraction = PackedUnits.ofDouble(0.4);
        Token17TextStyle = DesignTokens.Token16TextStyle;
        // Tokens 18 to 23 reuse the Dp and Sp pairs of Tokens 3 to 8 (64/57 down to 32/24) with
        // the large brush. They take the secondary style through Token17 instead of the default
        // style.
        Token18Brush = DesignTokens.Token12Brush;
        Token18Dp = PackedUnits.ofDouble(64.0);
        Token18Sp = PackedUnits.ofInt(57);
        // These zero fractions come from PackedUnits.ofInt(0), where Tokens 4 to 8 used
        // ofDouble(0.0).
        Token18Fraction = PackedUnits.ofInt(0);
        Token18TextStyle = DesignTokens.Token17TextStyle;
        Token19Brush = DesignTokens.Token18Brush;
        Token19Dp = PackedUnits.ofDouble(52.0);
        Token19Sp = PackedUnits.ofInt(45);
        Token19Fraction = PackedUnits.ofInt(0);
        Token19TextStyle = DesignTokens.Token18TextStyle;
        Token20Brush = DesignTokens.Token19Brush;
        Token20Dp = PackedUnits.ofDouble(44.0);
        Token20Sp = PackedUnits.ofInt(36);
        Token20Fraction = PackedUnits.ofInt(0);
        Token20TextStyle = DesignTokens.Token19TextStyle;
        Token21Brush = DesignTokens.Token20Brush;
        Token21Dp = PackedUnits.ofDouble(40.0);
        Token21Sp = PackedUnits.ofInt(32);
        Token21Fraction = PackedUnits.ofInt(0);
        Token21TextStyle = DesignTokens.Token20TextStyle;
        Token22Brush = DesignTokens.Token21Brush;
        Token22Dp = PackedUnits.ofDouble(36.0);
        Token22Sp = PackedUnits.ofInt(28);
        Token22Fraction = PackedUnits.ofInt(0);
        Token22TextStyle = DesignTokens.Token21TextStyle;
        Token23Brush = DesignTokens.Token22Brush;
        Token23Dp = PackedUnits.ofDouble(32.0);
        Token23Sp = PackedUnits.ofInt(24);
        Token23Fraction = PackedUnits.ofInt(0);
        Token23TextStyle = DesignTokens.Token22TextStyle;
        // Token24 copies Token17's brush, so Tokens 24 to 26 use the default brush while repeating
        // the 20/14, 16/12 and 16/11 sizes and fractions of Tokens 9 to 11.
        Token24Brush = DesignTokens.Token17Brush;
        Token24Dp = PackedUnits.ofDouble(20.0);
        Token24Sp = PackedUnits.ofInt(14);
        Token24Fraction = PackedUnits.ofDouble(0.1);
        // Starts the tertiaryTextStyle chain, which Tokens 25, 26, 28 and 29 reach by copying.
        Token24TextStyle = BaseTokens.tertiaryTextStyle;
        Token25Brush = DesignTokens.Token24Brush;
        Token25Dp = PackedUnits.ofDouble(16.0);
        Token25Sp = PackedUnits.ofInt(12);
        Token25Fraction = PackedUnits.ofDouble(0.5);
        Token25TextStyle = DesignTokens.Token24TextStyle;
        Token26Brush = DesignTokens.Token25Brush;
        Token26Dp = PackedUnits.ofDouble(16.0);
        Token26Sp = PackedUnits.ofInt(11);
        Token26Fraction = PackedUnits.ofDouble(0.5);
        Token26TextStyle = DesignTokens.Token25TextStyle;
        // Token27 repeats Token12's 28/22 pair and zero fraction but links to Token23, so it has
        // the large brush with the secondary style.
        Token27Brush = DesignTokens.Token23Brush;
        Token27Dp = PackedUnits.ofDouble(28.0);
        Token27Sp = PackedUnits.ofInt(22);
        Token27Fraction = PackedUnits.ofInt(0);
        Token27TextStyle = DesignTokens.Token23TextStyle;
        // Token28 and Token29 copy Token26 and end on the default brush with the tertiary style.
        // Their values match Token15 (24/16, 0.15) and Token14 (20/14, 0.1).
        Token28Brush = DesignTokens.Token26Brush;
        Token28Dp = PackedUnits.ofDouble(24.0);
        Token28Sp = PackedUnits.ofInt(16);
        Token28Fraction = PackedUnits.ofDouble(0.15);
        Token28TextStyle = DesignTokens.Token26TextStyle;
        Token29Brush = DesignTokens.Token28Brush;
        Token29Dp = PackedUnits.ofDouble(20.0);
        Token29Sp = PackedUnits.ofInt(14);
        Token29Fraction = PackedUnits.ofDouble(0.1);
        Token29TextStyle = DesignTokens.Token28TextStyle;
    }

    /**
     * Tokens 4 to 29 are declared after the static block that assigns them. The block may assign
     * these later fields by simple name, but it reads them only through the qualified DesignTokens
     * form.
     */
    public static final TokenBrush Token4Brush;

    public static final long Token4Dp;
    public static final long Token4Sp;

    public static final long Token4Fraction;

    public static final TextDecorationSpan Token4TextStyle;

    public static final TokenBrush Token5Brush;

    public static final long Token5Dp;
    public static final long Token5Sp;

    public static final long Token5Fraction;

    public static final TextDecorationSpan Token5TextStyle;

    public static final TokenBrush Token6Brush;

    public static final long Token6Dp;
    public static final long Token6Sp;

    public static final long Token6Fraction;

    public static final TextDecorationSpan Token6TextStyle;

    public static final TokenBrush Token7Brush;

    public static final long Token7Dp;
    public static final long Token7Sp;

    public static final long Token7Fraction;

    public static final TextDecorationSpan Token7TextStyle;

    public static final TokenBrush Token8Brush;

    public static final long Token8Dp;
    public static final long Token8Sp;

    public static final long Token8Fraction;

    public static final TextDecorationSpan Token8TextStyle;

    public static final TokenBrush Token9Brush;

    public static final long Token9Dp;
    public static final long Token9Sp;

    public static final long Token9Fraction;

    public static final TextDecorationSpan Token9TextStyle;

    public static final TokenBrush Token10Brush;

    public static final long Token10Dp;
    public static final long Token10Sp;

    public static final long Token10Fraction;

    public static final TextDecorationSpan Token10TextStyle;

    public static final TokenBrush Token11Brush;

    public static final long Token11Dp;
    public static final long Token11Sp;

    public static final long Token11Fraction;

    public static final TextDecorationSpan Token11TextStyle;

    public static final TokenBrush Token12Brush;

    public static final long Token12Dp;
    public static final long Token12Sp;

    public static final long Token12Fraction;

    public static final TextDecorationSpan Token12TextStyle;

    public static final TokenBrush Token13Brush;

    public static final long Token13Dp;
    public static final long Token13Sp;

    public static final long Token13Fraction;

    public static final TextDecorationSpan Token13TextStyle;

    public static final TokenBrush Token14Brush;

    public static final long Token14Dp;
    public static final long Token14Sp;

    public static final long Token14Fraction;

    public static final TextDecorationSpan Token14TextStyle;

    public static final TokenBrush Token15Brush;

    public static final long Token15Dp;
    public static final long Token15Sp;

    public static final long Token15Fraction;

    public static final TextDecorationSpan Token15TextStyle;

    public static final TokenBrush Token16Brush;

    public static final long Token16Dp;
    public static final long Token16Sp;

    public static final long Token16Fraction;

    public static final TextDecorationSpan Token16TextStyle;

    public static final TokenBrush Token17Brush;

    public static final long Token17Dp;
    public static final long Token17Sp;

    public static final long Token17Fraction;

    public static final TextDecorationSpan Token17TextStyle;

    public static final TokenBrush Token18Brush;

    public static final long Token18Dp;
    public static final long Token18Sp;

    public static final long Token18Fraction;

    public static final TextDecorationSpan Token18TextStyle;

    public static final TokenBrush Token19Brush;

    public static final long Token19Dp;
    public static final long Token19Sp;

    public static final long Token19Fraction;

    public static final TextDecorationSpan Token19TextStyle;

    public static final TokenBrush Token20Brush;

    public static final long Token20Dp;
    public static final long Token20Sp;

    public static final long Token20Fraction;

    public static final TextDecorationSpan Token20TextStyle;

    public static final TokenBrush Token21Brush;

    public static final long Token21Dp;
    public static final long Token21Sp;

    public static final long Token21Fraction;

    public static final TextDecorationSpan Token21TextStyle;

    public static final TokenBrush Token22Brush;

    public static final long Token22Dp;
    public static final long Token22Sp;

    public static final long Token22Fraction;

    public static final TextDecorationSpan Token22TextStyle;

    public static final TokenBrush Token23Brush;

    public static final long Token23Dp;
    public static final long Token23Sp;

    public static final long Token23Fraction;

    public static final TextDecorationSpan Token23TextStyle;

    public static final TokenBrush Token24Brush;

    public static final long Token24Dp;
    public static final long Token24Sp;

    public static final long Token24Fraction;

    public static final TextDecorationSpan Token24TextStyle;

    public static final TokenBrush Token25Brush;

    public static final long Token25Dp;
    public static final long Token25Sp;

    public static final long Token25Fraction;

    public static final TextDecorationSpan Token25TextStyle;

    public static final TokenBrush Token26Brush;

    public static final long Token26Dp;
    public static final long Token26Sp;

    public static final long Token26Fraction;

    public static final TextDecorationSpan Token26TextStyle;

    public static final TokenBrush Token27Brush;

    public static final long Token27Dp;
    public static final long Token27Sp;

    public static final long Token27Fraction;

    public static final TextDecorationSpan Token27TextStyle;

    public static final TokenBrush Token28Brush;

    public static final long Token28Dp;
    public static final long Token28Sp;

    public static final long Token28Fraction;

    public static final TextDecorationSpan Token28TextStyle;

    public static final TokenBrush Token29Brush;

    public static final long Token29Dp;
    public static final long Token29Sp;

    public static final long Token29Fraction;

    public static final TextDecorationSpan Token29TextStyle;
}
