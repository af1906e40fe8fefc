/*
 * Enum of two server regions, each bundling a host list, website, guide, playbook, docs, terms,
 * privacy, extra and form addresses and an app name. Callers read the public fields directly,
 * except for docs, which getDocsUrl may replace for development builds.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public enum ServerRegion {
    /**
     * Arguments follow constructor order: host list, then website, watch guide, playbook, docs,
     * terms, privacy, extra, form and app name; swapping two strings here silently swaps their
     * meaning.
     */
    Mainland(
            kotlin.collections.CollectionsKt.listOf(new String[]{"https://cn-site.example", "https://cn.example", "https://api.cn.example", "https://app.cn.example"}),
            "https://cn.example",
            "https://docs.cn.example/zh-cn/getting-started/apple-watch/",
            "https://docs.cn.example/playbook",
            "https://docs.cn.example",
            "https://www.vendor-cn.example/android-terms",
            "https://www.vendor-cn.example/android-privacy",
            "",
            "https://forms.cn.example/share/base/form/YOUR_FORM_ID",
            "sampleAppCN"
    ),
    Google(
            kotlin.collections.CollectionsKt.listOf(new String[]{"https://global.example", "https://global-page.example", "https://api.global.example", "https://app.global.example"}),
            "https://global.example",
            "https://docs.global.example/en/getting-started/apple-watch/",
            "https://docs.global.example/playbook",
            "https://docs.global.example",
            "https://www.vendor.example/terms",
            "https://www.vendor.example/privacy",
            "",
            "",
            "sampleApp"
    );

    /**
     * The host list comes from CollectionsKt.listOf, which gives a read-only list.
     */
    public final List<String> hosts;
    public final String websiteUrl;
    public final String watchGuideUrl;
    public final String playbookUrl;
    public final String docsUrl;
    public final String termsUrl;
    public final String privacyUrl;
    public final String extraUrl;
    public final String formUrl;
    public final String appName;

    ServerRegion(List list, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        this.hosts = list;
        this.websiteUrl = str;
        this.watchGuideUrl = str2;
        this.playbookUrl = str3;
        this.docsUrl = str4;
        this.termsUrl = str5;
        this.privacyUrl = str6;
        this.extraUrl = str7;
        this.formUrl = str8;
        this.appName = str9;
    }

    /**
     * Returns one fixed development docs address when BuildUtilsKt.isDevelopBuild reports a
     * develop build, otherwise this region's docsUrl, so every region gives the same result in
     * development.
     */
    public final String getDocsUrl(Context context) {
        // A null context throws NullPointerException before the build check.
        context.getClass();
        return BuildUtilsKt.isDevelopBuild(context) ? "https://docs.dev.example" : this.docsUrl;
    }
}
