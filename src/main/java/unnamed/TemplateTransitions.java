/*
 * Sets the template library activity's close transition (type 1) by passing two animation resource
 * ids to overrideActivityTransition.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateLibraryActivity;

public final class TemplateTransitions {
    public static void applyTransition(TemplateLibraryActivity templateLibraryActivity) {
        // Enter and exit animation resources.
        templateLibraryActivity.overrideActivityTransition(1, 2130772001, 2130772039);
    }
}
