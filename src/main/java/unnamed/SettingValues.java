/*
 * Declares a read-only set of numbered settings, each a no-argument getter returning a long, a
 * String or a boolean. Nothing here supplies values or defaults, so each implementation must
 * return all of them itself.
 */
package unnamed;

/**
 * Getters are declared in mixed order rather than grouped by type, and the numeric suffixes count
 * separately within each type, so longSetting12 follows stringSetting1.
 */
public interface SettingValues {
    long longSetting1();

    long longSetting2();

    long longSetting3();

    long longSetting4();

    long longSetting5();

    long longSetting6();

    long longSetting7();

    long longSetting8();

    long longSetting9();

    long longSetting10();

    long longSetting11();

    /**
     * String getters carry no nullability annotation here, so this interface does not fix whether
     * an implementation may return null.
     */
    String stringSetting1();

    long longSetting12();

    /**
     * The boolean getters return the primitive type, so an implementation cannot report an absent
     * value for them.
     */
    boolean booleanSetting1();

    String stringSetting2();

    long longSetting13();

    long longSetting14();

    long longSetting15();

    long longSetting16();

    long longSetting17();

    long longSetting18();

    long longSetting19();

    long longSetting20();

    String stringSetting3();

    long longSetting21();

    long longSetting22();

    long longSetting23();

    long longSetting24();

    String stringSetting4();

    long longSetting25();

    long longSetting26();

    long longSetting27();

    String stringSetting5();

    long longSetting28();

    long longSetting29();

    long longSetting30();

    long longSetting31();

    long longSetting32();

    String stringSetting6();

    long longSetting33();

    long longSetting34();

    long longSetting35();

    long longSetting36();

    long longSetting37();

    long longSetting38();

    long longSetting39();

    long longSetting40();

    long longSetting41();

    long longSetting42();

    long longSetting43();

    long longSetting44();

    long longSetting45();

    long longSetting46();

    long longSetting47();

    long longSetting48();

    long longSetting49();

    String stringSetting7();

    long longSetting50();

    String stringSetting8();

    String stringSetting9();

    long longSetting51();

    boolean booleanSetting2();

    long longSetting52();

    String stringSetting10();

    long longSetting53();

    String stringSetting11();

    String stringSetting12();

    long longSetting54();

    boolean booleanSetting3();

    long longSetting55();

    long longSetting56();

    String stringSetting13();

    String stringSetting14();

    long longSetting57();

    String stringSetting15();

    long longSetting58();

    long longSetting59();
}
