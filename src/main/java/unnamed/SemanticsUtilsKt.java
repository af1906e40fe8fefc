/*
 * Helpers that read a semantics node's configuration to decide what accessibility services see.
 * They answer whether the node is hidden, whether it has something to speak, whether it acts as a
 * toggle, which text it shows, and which state description to announce. Every property is read
 * through CacheLookupKt.findOrDefault, and a null result is treated as absent. getStateDescription
 * fills its value from role, toggle and progress properties in that order, and a later step only
 * fills the value if it is still null. findAncestor walks repeated Q() results.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.node.LayoutNode;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

public final class SemanticsUtilsKt {
    public static final boolean isAccessibilityVisible(ScoredItem node) {
        // Only whether the HideFromAccessibility key is present matters, not its value.
        return !node.getConfiguration().props.contains(SemanticsProperties.HideFromAccessibility);
    }

    public static final boolean isSpeakable(ScoredItem node, Resources resources) {
        List<String> text = (List)CacheLookupKt.findOrDefault(node.configuration, SemanticsProperties.Text);
        // Content counts if any of these is present: the first Text entry, editable or annotated
        // text, a state description, or toggleability. The state description is built here even
        // when the node later turns out to be excluded.
        boolean hasContent = !((text != null ? (String)CollectionsKt.firstOrNull(text) : null) == null && getEditableTextOrLabel(node) == null && getStateDescription(node, resources) == null && !isToggleable(node));
        // Exclusion is checked first. Next, a configuration with mergeDescendants set returns true
        // whatever the content. Otherwise the node must both merge descendants and have content.
        if (ThrowableExtensions.isExcluded(node)) {
            return false;
        }
        if (node.configuration.mergeDescendants) {
            return true;
        }
        return node.isMergingDescendants() && hasContent;
    }

    public static final LayoutNode findAncestor(LayoutNode layoutNode, Function1<? super LayoutNode, Boolean> singleParamCallback) {
        // Starts from layoutNode.Q(), so the node itself is never tested. It returns the first
        // node the callback accepts, or null when Q() yields null.
        for (LayoutNode parent = layoutNode.Q(); parent != null; parent = parent.Q()) {
            if (singleParamCallback.invoke(parent).booleanValue()) {
                return parent;
            }
        }
        return null;
    }

    public static final boolean isToggleable(ScoredItem node) {
        Role role = CacheLookupKt.findOrDefault(node.configuration, SemanticsProperties.Role);
        SemanticsConfiguration semanticsConfiguration = node.configuration;
        EditorState editorState = CacheLookupKt.findOrDefault(semanticsConfiguration, SemanticsProperties.EditorState);
        boolean hasRole = role != null;
        Boolean bool = (Boolean)CacheLookupKt.findOrDefault(semanticsConfiguration, SemanticsProperties.ToggleState);
        // True when a ToggleState is set and the editor state is not type 4, and otherwise
        // whenever any Role is set. For example, a node with a Role but no ToggleState gives true.
        // A node with a ToggleState, editor type 4 and no Role gives false.
        return (bool != null && (editorState == null || editorState.type != 4)) ? true : hasRole;
    }

    public static final AnnotatedString getEditableTextOrLabel(ScoredItem node) {
        AnnotatedString annotatedString = (AnnotatedString)CacheLookupKt.findOrDefault(node.configuration, SemanticsProperties.EditableText);
        List<AnnotatedString> list = (List)CacheLookupKt.findOrDefault(node.configuration, SemanticsProperties.AnnotatedText);
        AnnotatedString annotatedString2 = list != null ? (AnnotatedString)CollectionsKt.firstOrNull(list) : null;
        // EditableText takes priority; failing that, the first AnnotatedText entry is used, or
        // null.
        return annotatedString == null ? annotatedString2 : annotatedString;
    }

    public static final String getStateDescription(ScoredItem node, Resources resources) {
        String value = (String)CacheLookupKt.findOrDefault(node.configuration, SemanticsProperties.StateDescription);
        SemanticsConfiguration semanticsConfiguration = node.configuration;
        Role role = CacheLookupKt.findOrDefault(semanticsConfiguration, SemanticsProperties.Role);
        EditorState editorState = CacheLookupKt.findOrDefault(semanticsConfiguration, SemanticsProperties.EditorState);
        // For role ordinals 0 and 1, an editor state of type 2 with no explicit description picks
        // a string specific to the ordinal. Ordinal 2 picks its own string whenever no description
        // is set. Any higher ordinal goes to throwNoWhenBranch and returns null.
        if (role != null) {
            int ordinal = role.ordinal();
            if (ordinal == 0) {
                if (editorState != null) {
                    if (editorState.type == 2 && value == null) {
                        value = resources.getString(2132020118);
                    }
                }
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    Assertions.throwNoWhenBranch();
                    return null;
                }
                if (value == null) {
                    value = resources.getString(2132018897);
                }
            } else if (editorState != null) {
                if (editorState.type == 2 && value == null) {
                    value = resources.getString(2132020117);
                }
            }
        }
        // Skipped when the editor state is type 4. Otherwise, if the value is still null, one of
        // two strings is chosen depending on whether the toggle is on or off.
        Boolean bool = (Boolean)CacheLookupKt.findOrDefault(semanticsConfiguration, SemanticsProperties.ToggleState);
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            if ((editorState == null || editorState.type != 4) && value == null) {
                value = booleanValue ? resources.getString(2132019944) : resources.getString(2132019502);
            }
        }
        ProgressState progressState = (ProgressState)CacheLookupKt.findOrDefault(semanticsConfiguration, SemanticsProperties.ProgressBarRange);
        if (progressState != null) {
            if (progressState == ProgressState.INDETERMINATE) {
                if (value == null) {
                    value = resources.getString(2132018896);
                }
            } else if (value == null) {
                // The fraction is (value − start) / (end − start), or 0 when the range has zero
                // width, and is then clamped to [0, 1]. For example, a range of 0..200 with value
                // 50 gives 0.25, which becomes 25.
                float rawFraction = ((Number) progressState.range.getEndInclusive()).floatValue() - ((Number) progressState.range.getStart()).floatValue() == 0.0f ? 0.0f : (progressState.value - ((Number) progressState.range.getStart()).floatValue()) / (((Number) progressState.range.getEndInclusive()).floatValue() - ((Number) progressState.range.getStart()).floatValue());
                float fraction = rawFraction < 0.0f ? 0.0f : rawFraction;
                if (fraction > 1.0f) {
                    fraction = 1.0f;
                }
                // Only exact 0 and 1 map to 0 and 100. Anything in between is rounded and kept
                // within 1 to 99, so 0.004 is announced as 1 rather than 0, and 0.996 as 99 rather
                // than 100.
                int percent = fraction == 0.0f ? 0 : fraction == 1.0f ? 100 : MathUtils.coerceIn(Math.round(fraction * 100.0f), 1, 99);
                value = resources.getString(2132020186, Integer.valueOf(percent));
            }
        }
        // When EditableText is present, the method returns only the empty-field string or null,
        // and the value built above is not returned.
        if (node.configuration.props.contains(SemanticsProperties.EditableText)) {
            // Builds a new ScoredItem with the same id, merge flag and configuration, but true as
            // its second argument. The field counts as empty only when Text, AnnotatedText and
            // EditableText are all missing or empty.
            SemanticsConfiguration config = new ScoredItem(node.id, true, node.mergeDescendants, node.configuration).getConfiguration();
            Collection collection = (Collection)CacheLookupKt.findOrDefault(config, SemanticsProperties.Text);
            boolean isEmpty = collection == null || collection.isEmpty();
            if (isEmpty) {
                Collection collection2 = (Collection)CacheLookupKt.findOrDefault(config, SemanticsProperties.AnnotatedText);
                isEmpty = collection2 == null || collection2.isEmpty();
            }
            if (isEmpty) {
                CharSequence charSequence = (CharSequence)CacheLookupKt.findOrDefault(config, SemanticsProperties.EditableText);
                isEmpty = charSequence == null || charSequence.length() == 0;
            }
            return isEmpty ? resources.getString(2132020116) : null;
        }
        return value;
    }
}
