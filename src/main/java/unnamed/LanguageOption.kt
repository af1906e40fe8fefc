/*
 * Lists the languages a user can pick, each with a stored string value and three Context-taking
 * text lambdas, plus AUTO for the automatic choice. The enum constants hold only lambdas. The
 * private Context extensions below produce the text when a caller invokes label, desc or
 * displayDesc with a Context. Native labels are fixed literals, each in its language's own script.
 * Descriptions go through localizedString with a per-language string resource, and the AUTO texts
 * pick resources by checking isGooglePlatform or isAppPackage at call time.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

/**
 * Each constant carries value as its identifier string and three functions of Context rather than
 * Strings, because an enum constant is created once without any Context. The text is therefore
 * resolved anew on every call, against whatever resources the passed Context has at that moment.
 * displayDesc defaults to calling the same constant's desc, so for every entry except AUTO both
 * return the same text. Declaration order sets ordinal and the order of entries, with AUTO first,
 * and reordering changes both. The 38 value strings are all distinct, though nothing here enforces
 * that.
 */
enum class LanguageOption(
    val value: String,
    val label: (Context) -> String,
    val desc: (Context) -> String,
    val displayDesc: (Context) -> String = { desc(it) },
) {
    // AUTO is the only entry that overrides displayDesc, and each of its three texts has a
    // different source: label depends on isGooglePlatform, desc on isAppPackage, and displayDesc
    // always uses the Google region resource through localizedString.
    AUTO(
        value = "auto",
        label = { it.autoNameForRegionText() },
        desc = { it.autoNameForLocaleText() },
        displayDesc = { it.autoDisplayNameText() },
    ),
    SIMPLIFIED_CHINESE(
        value = "zh-Hans",
        label = { it.simplifiedChineseNativeText() },
        desc = { it.simplifiedChineseLocalizedText() },
    ),
    TRADITIONAL_CHINESE(
        value = "zh-Hant",
        label = { it.traditionalChineseNativeText() },
        desc = { it.traditionalChineseLocalizedText() },
    ),
    CANTONESE(
        value = "zh-yue",
        label = { it.cantoneseNativeText() },
        desc = { it.cantoneseLocalizedText() },
    ),
    SICHUANESE(
        value = "zh-sichuan",
        label = { it.sichuaneseNativeText() },
        desc = { it.sichuaneseLocalizedText() },
    ),
    SHANGHAINESE(
        value = "zh-wuu",
        label = { it.shanghaineseNativeText() },
        desc = { it.shanghaineseLocalizedText() },
    ),
    CHINESE_DIALECT(
        value = "zh-dial",
        label = { it.chineseDialectNativeText() },
        desc = { it.chineseDialectLocalizedText() },
    ),
    ARABIC(
        value = "ar",
        label = { it.arabicNativeText() },
        desc = { it.arabicLocalizedText() },
    ),
    BULGARIAN(
        value = "bg",
        label = { it.bulgarianNativeText() },
        desc = { it.bulgarianLocalizedText() },
    ),
    CROATIAN(
        value = "hr",
        label = { it.croatianNativeText() },
        desc = { it.croatianLocalizedText() },
    ),
    DANISH(
        value = "da",
        label = { it.danishNativeText() },
        desc = { it.danishLocalizedText() },
    ),
    DUTCH(
        value = "nl",
        label = { it.dutchNativeText() },
        desc = { it.dutchLocalizedText() },
    ),
    ENGLISH(
        value = "en",
        label = { it.englishNativeText() },
        desc = { it.englishLocalizedText() },
    ),
    FILIPINO(
        value = "fil",
        label = { it.filipinoNativeText() },
        desc = { it.filipinoLocalizedText() },
    ),
    FINNISH(
        value = "fi",
        label = { it.finnishNativeText() },
        desc = { it.finnishLocalizedText() },
    ),
    FRENCH(
        value = "fr",
        label = { it.frenchNativeText() },
        desc = { it.frenchLocalizedText() },
    ),
    GERMAN(
        value = "de",
        label = { it.germanNativeText() },
        desc = { it.germanLocalizedText() },
    ),
    GREEK(
        value = "el",
        label = { it.greekNativeText() },
        desc = { it.greekLocalizedText() },
    ),
    HINDI(
        value = "hi",
        label = { it.hindiNativeText() },
        desc = { it.hindiLocalizedText() },
    ),
    HUNGARIAN(
        value = "hu",
        label = { it.hungarianNativeText() },
        desc = { it.hungarianLocalizedText() },
    ),
    INDONESIAN(
        value = "id",
        label = { it.indonesianNativeText() },
        desc = { it.indonesianLocalizedText() },
    ),
    ITALIAN(
        value = "it",
        label = { it.italianNativeText() },
        desc = { it.italianLocalizedText() },
    ),
    JAPANESE(
        value = "ja",
        label = { it.japaneseNativeText() },
        desc = { it.japaneseLocalizedText() },
    ),
    KOREAN(
        value = "ko",
        label = { it.koreanNativeText() },
        desc = { it.koreanLocalizedText() },
    ),
    MACEDONIAN(
        value = "mk",
        label = { it.macedonianNativeText() },
        desc = { it.macedonianLocalizedText() },
    ),
    MALAY(
        value = "ms",
        label = { it.malayNativeText() },
        desc = { it.malayLocalizedText() },
    ),
    NORWEGIAN(
        value = "no",
        label = { it.norwegianNativeText() },
        desc = { it.norwegianLocalizedText() },
    ),
    POLISH(
        value = "pl",
        label = { it.polishNativeText() },
        desc = { it.polishLocalizedText() },
    ),
    PORTUGUESE(
        value = "pt",
        label = { it.portugueseNativeText() },
        desc = { it.portugueseLocalizedText() },
    ),
    ROMANIAN(
        value = "ro",
        label = { it.romanianNativeText() },
        desc = { it.romanianLocalizedText() },
    ),
    RUSSIAN(
        value = "ru",
        label = { it.russianNativeText() },
        desc = { it.russianLocalizedText() },
    ),
    SLOVAK(
        value = "sk",
        label = { it.slovakNativeText() },
        desc = { it.slovakLocalizedText() },
    ),
    SPANISH(
        value = "es",
        label = { it.spanishNativeText() },
        desc = { it.spanishLocalizedText() },
    ),
    SWEDISH(
        value = "sv",
        label = { it.swedishNativeText() },
        desc = { it.swedishLocalizedText() },
    ),
    THAI(
        value = "th",
        label = { it.thaiNativeText() },
        desc = { it.thaiLocalizedText() },
    ),
    TURKISH(
        value = "tr",
        label = { it.turkishNativeText() },
        desc = { it.turkishLocalizedText() },
    ),
    UKRAINIAN(
        value = "uk",
        label = { it.ukrainianNativeText() },
        desc = { it.ukrainianLocalizedText() },
    ),
    VIETNAMESE(
        value = "vi",
        label = { it.vietnameseNativeText() },
        desc = { it.vietnameseLocalizedText() },
    ),
}

/**
 * Unlike autoNameForRegionText, this does not consult isGooglePlatform: it always passes
 * settings_auto_name_for_region_google, and it goes through localizedString with this Context
 * instead of plain getString. So when isGooglePlatform is false, AUTO's label and displayDesc come
 * from different resources.
 */
private fun Context.autoDisplayNameText(): String =
    localizedString(this, R.string.settings_auto_name_for_region_google)

/**
 * Picks the label resource by platform: a true isGooglePlatform selects the Google variant,
 * otherwise the plain region resource is used. Both are read with this Context's getString, so
 * they follow its current configuration, with Android's usual fallback to default resources when a
 * translation is absent.
 */
private fun Context.autoNameForRegionText(): String =
    getString(if (isGooglePlatform()) {
        R.string.settings_auto_name_for_region_google
    } else {
        R.string.settings_auto_name_for_region
    })

/**
 * Chooses AUTO's description by a package check rather than by platform: isAppPackage is given
 * this Context, and a true result selects settings_auto_name, a false one
 * settings_auto_name_for_locale.
 */
private fun Context.autoNameForLocaleText(): String =
    getString(if (isAppPackage(this)) {
        R.string.settings_auto_name
    } else {
        R.string.settings_auto_name_for_locale
    })

/**
 * Like every NativeText function below, this ignores its receiver Context and returns a literal,
 * so it reads the same whatever locale is active. Only the paired LocalizedText function changes
 * with the Context.
 */
private fun Context.simplifiedChineseNativeText(): String = "简体中英文自动"
/**
 * The resource keys for the two written Chinese forms use zh_scn and zh_tcn, not the entry values
 * zh-Hans and zh-Hant, so searching the resources by value will not find them.
 */
private fun Context.simplifiedChineseLocalizedText(): String =
    localizedString(this, R.string.settings_language_zh_scn_localized_name)

private fun Context.traditionalChineseNativeText(): String = "繁體中英文自動"
/**
 * Serves TRADITIONAL_CHINESE, and its zh_tcn key is the counterpart of zh_scn above.
 */
private fun Context.traditionalChineseLocalizedText(): String =
    localizedString(this, R.string.settings_language_zh_tcn_localized_name)

private fun Context.cantoneseNativeText(): String = "粤语"
/**
 * From here on, each LocalizedText key repeats the entry value with the hyphen turned into an
 * underscore. For example, zh-yue becomes settings_language_zh_yue_localized_name.
 */
private fun Context.cantoneseLocalizedText(): String =
    localizedString(this, R.string.settings_language_zh_yue_localized_name)

private fun Context.sichuaneseNativeText(): String = "四川话"
/**
 * The value zh-sichuan maps to the zh_sichuan key in the same way.
 */
private fun Context.sichuaneseLocalizedText(): String =
    localizedString(this, R.string.settings_language_zh_sichuan_localized_name)

private fun Context.shanghaineseNativeText(): String = "上海话"
/**
 * SHANGHAINESE uses the value zh-wuu, so its key reads zh_wuu rather than anything based on the
 * constant name.
 */
private fun Context.shanghaineseLocalizedText(): String =
    localizedString(this, R.string.settings_language_zh_wuu_localized_name)

private fun Context.chineseDialectNativeText(): String = "中文方言"
/**
 * The CHINESE_DIALECT value zh-dial gives the zh_dial key.
 */
private fun Context.chineseDialectLocalizedText(): String =
    localizedString(this, R.string.settings_language_zh_dial_localized_name)

private fun Context.arabicNativeText(): String = "العربية"
/**
 * Two-letter values map directly: ar gives settings_language_ar_localized_name, and the same holds
 * for every two-letter value below.
 */
private fun Context.arabicLocalizedText(): String =
    localizedString(this, R.string.settings_language_ar_localized_name)

private fun Context.bulgarianNativeText(): String = "български"
private fun Context.bulgarianLocalizedText(): String =
    localizedString(this, R.string.settings_language_bg_localized_name)

private fun Context.croatianNativeText(): String = "Hrvatski"
private fun Context.croatianLocalizedText(): String =
    localizedString(this, R.string.settings_language_hr_localized_name)

private fun Context.danishNativeText(): String = "Dansk"
private fun Context.danishLocalizedText(): String =
    localizedString(this, R.string.settings_language_da_localized_name)

private fun Context.dutchNativeText(): String = "Nederlands"
private fun Context.dutchLocalizedText(): String =
    localizedString(this, R.string.settings_language_nl_localized_name)

private fun Context.englishNativeText(): String = "English"
private fun Context.englishLocalizedText(): String =
    localizedString(this, R.string.settings_language_en_localized_name)

private fun Context.filipinoNativeText(): String = "Filipino"
/**
 * The three-letter value fil gives the fil key; it is the only non-Chinese value longer than two
 * letters.
 */
private fun Context.filipinoLocalizedText(): String =
    localizedString(this, R.string.settings_language_fil_localized_name)

private fun Context.finnishNativeText(): String = "Suomi"
private fun Context.finnishLocalizedText(): String =
    localizedString(this, R.string.settings_language_fi_localized_name)

private fun Context.frenchNativeText(): String = "Français"
private fun Context.frenchLocalizedText(): String =
    localizedString(this, R.string.settings_language_fr_localized_name)

private fun Context.germanNativeText(): String = "Deutsch"
private fun Context.germanLocalizedText(): String =
    localizedString(this, R.string.settings_language_de_localized_name)

private fun Context.greekNativeText(): String = "Ελληνικά"
private fun Context.greekLocalizedText(): String =
    localizedString(this, R.string.settings_language_el_localized_name)

private fun Context.hindiNativeText(): String = "हिन्दी"
private fun Context.hindiLocalizedText(): String =
    localizedString(this, R.string.settings_language_hi_localized_name)

private fun Context.hungarianNativeText(): String = "Magyar"
private fun Context.hungarianLocalizedText(): String =
    localizedString(this, R.string.settings_language_hu_localized_name)

private fun Context.indonesianNativeText(): String = "Bahasa Indonesia"
private fun Context.indonesianLocalizedText(): String =
    localizedString(this, R.string.settings_language_id_localized_name)

private fun Context.italianNativeText(): String = "Italiano"
private fun Context.italianLocalizedText(): String =
    localizedString(this, R.string.settings_language_it_localized_name)

private fun Context.japaneseNativeText(): String = "日本語"
private fun Context.japaneseLocalizedText(): String =
    localizedString(this, R.string.settings_language_ja_localized_name)

private fun Context.koreanNativeText(): String = "한국어"
private fun Context.koreanLocalizedText(): String =
    localizedString(this, R.string.settings_language_ko_localized_name)

private fun Context.macedonianNativeText(): String = "македонски"
private fun Context.macedonianLocalizedText(): String =
    localizedString(this, R.string.settings_language_mk_localized_name)

private fun Context.malayNativeText(): String = "Bahasa Melayu"
private fun Context.malayLocalizedText(): String =
    localizedString(this, R.string.settings_language_ms_localized_name)

private fun Context.norwegianNativeText(): String = "Norsk"
/**
 * The NORWEGIAN value no gives the key settings_language_no_localized_name, following the same
 * rule.
 */
private fun Context.norwegianLocalizedText(): String =
    localizedString(this, R.string.settings_language_no_localized_name)

private fun Context.polishNativeText(): String = "Polski"
private fun Context.polishLocalizedText(): String =
    localizedString(this, R.string.settings_language_pl_localized_name)

private fun Context.portugueseNativeText(): String = "Português"
private fun Context.portugueseLocalizedText(): String =
    localizedString(this, R.string.settings_language_pt_localized_name)

private fun Context.romanianNativeText(): String = "Română"
private fun Context.romanianLocalizedText(): String =
    localizedString(this, R.string.settings_language_ro_localized_name)

private fun Context.russianNativeText(): String = "Русский"
private fun Context.russianLocalizedText(): String =
    localizedString(this, R.string.settings_language_ru_localized_name)

private fun Context.slovakNativeText(): String = "Slovenčina"
private fun Context.slovakLocalizedText(): String =
    localizedString(this, R.string.settings_language_sk_localized_name)

private fun Context.spanishNativeText(): String = "Español"
private fun Context.spanishLocalizedText(): String =
    localizedString(this, R.string.settings_language_es_localized_name)

private fun Context.swedishNativeText(): String = "Svenska"
private fun Context.swedishLocalizedText(): String =
    localizedString(this, R.string.settings_language_sv_localized_name)

private fun Context.thaiNativeText(): String = "ไทย"
private fun Context.thaiLocalizedText(): String =
    localizedString(this, R.string.settings_language_th_localized_name)

private fun Context.turkishNativeText(): String = "Türkçe"
private fun Context.turkishLocalizedText(): String =
    localizedString(this, R.string.settings_language_tr_localized_name)

private fun Context.ukrainianNativeText(): String = "Українська"
private fun Context.ukrainianLocalizedText(): String =
    localizedString(this, R.string.settings_language_uk_localized_name)

private fun Context.vietnameseNativeText(): String = "Tiếng Việt"
/**
 * This is the last pair. Adding a language needs a new enum constant, a matching NativeText and
 * LocalizedText pair, and its settings_language resource. The lambdas call these functions by
 * name, and R.string must contain the key for the code to compile.
 */
private fun Context.vietnameseLocalizedText(): String =
    localizedString(this, R.string.settings_language_vi_localized_name)
