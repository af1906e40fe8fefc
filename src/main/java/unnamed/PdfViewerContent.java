package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity;
import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity.LoadDocumentInfo;

import java.io.File;

public final class PdfViewerContent implements pbh {
  public final boolean showBackButton;

  public final String pdfPath;

  public final PdfViewerActivity activity;

  public final String title;

  public final String subtitle;

  public final String pageTitle;

  public final String directory;

  public PdfViewerContent(boolean flag, String s, PdfViewerActivity pdfviewer, String s1, String s2, String s3, String s4) {
    showBackButton = flag;
    pdfPath = s;
    activity = pdfviewer;
    title = s1;
    subtitle = s2;
    pageTitle = s3;
    directory = s4;
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    pzc composer = (pzc) obj;
    int changed = (Integer) obj1;
    if (composer.m(changed & 1, (changed & 3) != 2)) {
      Object scopeValue = composer.p();
      pzc$a$a empty = pzc.a.a;
      if (scopeValue == empty) {
        cxe emptyContext = ygf.a_4;
        scopeValue = kmx.a(composer.F(), composer);
      }
      pgd scope = (pgd) scopeValue;
      long dimColor = obc.c(hcc.a(2131100893, composer), 0.8F);
      Object hostValue = composer.p();
      if (hostValue == empty) {
        hostValue = new usq();
        composer.G(hostValue);
      }
      usq hostState = (usq) hostValue;
      Object rememberedTitle = composer.p();
      if (rememberedTitle == empty) {
        rememberedTitle = uru.h(title);
        composer.G(rememberedTitle);
      }
      f4m titleState = (f4m) rememberedTitle;
      Object rememberedSubtitle = composer.p();
      if (rememberedSubtitle == empty) {
        rememberedSubtitle = uru.h(subtitle);
        composer.G(rememberedSubtitle);
      }
      f4m subtitleState = (f4m) rememberedSubtitle;
      Object rememberedPageTitle = composer.p();
      if (rememberedPageTitle == empty) {
        rememberedPageTitle = uru.h(pageTitle);
        composer.G(rememberedPageTitle);
      }
      f4m pageTitleState = (f4m) rememberedPageTitle;
      ((ActionSheetContentHolder) composer.x(ActionSheetKt.popupProvider)).contents.put("pdf_viewer_page", kic.c(-512251375, true, new PdfViewerPageContent(hostState), composer));
      jvx unit = jvx.a;
      boolean showBackButton = this.showBackButton;
      boolean flagChanged = composer.i(showBackButton);
      String pdfPath = this.pdfPath;
      boolean pathChanged = flagChanged | composer.y(pdfPath);
      PdfViewerActivity activity = this.activity;
      boolean invalid = pathChanged | composer.q(activity);
      Object effectValue = composer.p();
      if (invalid || effectValue == empty) {
        LoadDocumentInfo loadDocument = new LoadDocumentInfo(showBackButton, pdfPath, activity, titleState, subtitleState, pageTitleState, null);
        composer.G(loadDocument);
        effectValue = loadDocument;
      }
      ygf.e(composer, (pbh) effectValue, unit);
      zxl.a modifierCompanion = zxl.a.a;
      zxl fillSize = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F);
      sdc columnPolicy = qdc.a(p51.c, mc0.a.m, composer, 0);
      int keyHash = Long.hashCode(composer.s());
      pep localMap = composer.t();
      zxl columnModifier = ozc.c(composer, fillSize);
      hzc.g0.getClass();
      LayoutNode$a nodeConstructor = hzc.a.b_3;
      if (composer.C() == null) {
        ayc.b();
        throw null;
      }
      composer.v();
      if (composer.A()) {
        composer.I(nodeConstructor);
      } else {
        composer.c();
      }
      hzc$a$c measurePolicySetter = hzc.a.f_3;
      ixx.b(composer, measurePolicySetter, columnPolicy);
      hzc$a$e localMapSetter = hzc.a.e_3;
      ixx.b(composer, localMapSetter, localMap);
      Integer keyHashValue = keyHash;
      hzc$a$b keyHashSetter = hzc.a.g;
      ixx.b(composer, keyHashSetter, keyHashValue);
      hzc$a$a applyCheck = hzc.a.h;
      ixx.a(composer, applyCheck);
      hzc$a$d modifierSetter = hzc.a.d_3;
      ixx.b(composer, modifierSetter, columnModifier);
      o6v.a(composer, sxy.c(modifierCompanion));
      e4h dimens = byj.a;
      zxl topBarModifier = v3p.h(androidx.compose.foundation.layout.b.i(rax.a(modifierCompanion, 12.0F, composer, modifierCompanion, 1.0F), 44.0F), 16.0F,
          0.0F, 2);
      se3 topStart = mc0.a.a;
      whl topBarPolicy = ws3.d(topStart, false);
      int topBarKeyHash = Long.hashCode(composer.s());
      pep topBarLocalMap = composer.t();
      zxl topBarNodeModifier = ozc.c(composer, topBarModifier);
      if (composer.C() == null) {
        ayc.b();
        throw null;
      }
      composer.v();
      if (composer.A()) {
        composer.I(nodeConstructor);
      } else {
        composer.c();
      }
      ixx.b(composer, measurePolicySetter, topBarPolicy);
      ixx.b(composer, localMapSetter, topBarLocalMap);
      q9.b(topBarKeyHash, composer, keyHashSetter, composer, applyCheck);
      ixx.b(composer, modifierSetter, topBarNodeModifier);
      se3 centerStart = mc0.a.d;
      dt3 boxScope = dt3.a_4;
      zxl backModifier = boxScope.b(modifierCompanion, centerStart);
      s6p backIcon = t6p.a(2131231182, composer, 0);
      boolean activityChanged = composer.q(activity);
      Object backClick = composer.p();
      if (activityChanged || backClick == empty) {
        backClick = new ClickAction(activity, 2);
        composer.G(backClick);
      }
      ActionCard.b(backModifier, backIcon, 0.0F, false, false, 0L, null, (zah) backClick, null, composer, 64, 380);
      zxl menuModifier = boxScope.b(modifierCompanion, mc0.a.f);
      whl menuPolicy = ws3.d(topStart, false);
      int menuKeyHash = Long.hashCode(composer.s());
      pep menuLocalMap = composer.t();
      zxl menuNodeModifier = ozc.c(composer, menuModifier);
      if (composer.C() == null) {
        ayc.b();
        throw null;
      }
      composer.v();
      if (composer.A()) {
        composer.I(nodeConstructor);
      } else {
        composer.c();
      }
      ixx.b(composer, measurePolicySetter, menuPolicy);
      ixx.b(composer, localMapSetter, menuLocalMap);
      q9.b(menuKeyHash, composer, keyHashSetter, composer, applyCheck);
      ixx.b(composer, modifierSetter, menuNodeModifier);
      Object expandedValue = composer.p();
      if (expandedValue == empty) {
        expandedValue = uru.h(Boolean.FALSE);
        composer.G(expandedValue);
      }
      f4m menuExpanded = (f4m) expandedValue;
      composer.z(-978133687);
      sjk menuItems = dbc.d();
      if (!showBackButton) {
        composer.z(1477855568);
        s6p iconPainter = t6p.a(2131231384, composer, 0);
        boolean iconActivityChanged = composer.q(activity);
        Object iconClick = composer.p();
        if (iconActivityChanged || iconClick == empty) {
          iconClick = new PdfViewerIconClick(hostState, activity);
          composer.G(iconClick);
        }
        zah iconAction = (zah) iconClick;
        menuItems.add(new MenuIconItem(iconPainter, 1.6F, iconAction, 60));
      } else {
        composer.z(1471181082);
      }
      composer.g();
      s6p morePainter = t6p.a(2131231373, composer, 0);
      Object moreClick = composer.p();
      if (moreClick == empty) {
        moreClick = new BooleanFlagSetter(menuExpanded, 1);
        composer.G(moreClick);
      }
      zah moreAction = (zah) moreClick;
      menuItems.add(new MenuIconItem(morePainter, 0.0F, moreAction, 62));
      sjk builtItems = dbc.c(menuItems);
      composer.g();
      ActionCard.d(null, null, builtItems, composer, 0);
      boolean expanded = (Boolean) menuExpanded.getValue();
      // Packed offset: x = 0, y = 12
      long menuOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(12.0F) & 0xffffffffL;
      Object dismissValue = composer.p();
      if (dismissValue == empty) {
        dismissValue = new DismissMenuAction(menuExpanded);
        composer.G(dismissValue);
      }
      String directory = this.directory;
      il0.a(expanded, (zah) dismissValue, null, menuOffset, null, null,
          kic.c(-884756528, true, new PdfViewerMenuContent(scope, activity, directory, showBackButton, pdfPath, menuExpanded, titleState, subtitleState, dimColor, pageTitleState), composer),
          composer, 1572912, 52);
      composer.u();
      composer.u();
      o6v.a(composer, androidx.compose.foundation.layout.b.i(modifierCompanion, 12.0F));
      zxl contentModifier = tb.b(1.0F, androidx.compose.foundation.layout.b.g(zcm.d(modifierCompanion), 1.0F), true);
      whl contentPolicy = ws3.d(topStart, false);
      int contentKeyHash = Long.hashCode(composer.s());
      pep contentLocalMap = composer.t();
      zxl contentNodeModifier = ozc.c(composer, contentModifier);
      if (composer.C() == null) {
        ayc.b();
        throw null;
      }
      composer.v();
      if (composer.A()) {
        composer.I(nodeConstructor);
      } else {
        composer.c();
      }
      ixx.b(composer, measurePolicySetter, contentPolicy);
      ixx.b(composer, localMapSetter, contentLocalMap);
      q9.b(contentKeyHash, composer, keyHashSetter, composer, applyCheck);
      ixx.b(composer, modifierSetter, contentNodeModifier);
      composer.z(1099865643);
      CharSequence currentTitle = (CharSequence) titleState.getValue();
      if (currentTitle != null && currentTitle.length() != 0) {
        composer.z(1099904082);
        String fileName = (String) titleState.getValue();
        if (fileName == null) {
          composer.g();
          composer.g();
        } else {
          File file = activity.findDocumentFile(directory, (String) subtitleState.getValue(), fileName);
          if (file != null) {
            composer.z(1100245516);
            FilePreview.a(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F), file, fileName,
                PdfViewerActivity.getFileType(fileName), composer, 6);
          } else {
            composer.z(1086744148);
          }
          composer.g();
          composer.g();
          composer.g();
        }
      } else {
        composer.z(1086744148);
        composer.g();
        composer.g();
      }
      composer.u();
      composer.u();
    } else {
      composer.f();
    }
    return jvx.a;
  }
}
