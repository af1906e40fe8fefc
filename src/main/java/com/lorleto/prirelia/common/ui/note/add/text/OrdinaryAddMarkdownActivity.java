/*
 * A subclass of AddMarkdownActivity that adds no members of its own.
 */
package com.lorleto.prirelia.common.ui.note.add.text;

public final class OrdinaryAddMarkdownActivity extends AddMarkdownActivity {}
