/*
 * Lets one text layout take part in a multi-text selection. Each query reads the current layout
 * from layoutProvider and the node coordinates from selectionRegistrar. When either is missing, it
 * returns a neutral value such as -1, 0, empty text, a Zero box or the unspecified offset.
 * appendSelectableInfoToBuilder converts the pointer into this text's local space, classifies
 * where it lies relative to the text, and adds a SelectionSegment to the builder. getCachedLine
 * works out the end of the last visible line once per layout object, and several queries clamp
 * offsets with that value.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;

public final class TextLayoutSelectable implements SelectableTarget {
	public final long selectableId;
	public final CoordinatesCallback selectionRegistrar;
	public final LayoutCallback layoutProvider;
	/**
	 * self is the instance itself and serves as the lock for the cache fields.
	 */
	public final TextLayoutSelectable self;
	/**
	 * cachedLayout is the layout last measured by getCachedLine and cachedLine is that
	 * measurement. The initial -1 is never returned, because any non-null layout differs from the
	 * initial null cachedLayout and forces a recompute.
	 */
	public TextLayoutSnapshot cachedLayout;
	public int cachedLine;

	public TextLayoutSelectable(
		long longId,
		CoordinatesCallback selectionRegistrar,
		LayoutCallback layoutProvider) {
		this.selectableId = longId;
		this.selectionRegistrar = selectionRegistrar;
		this.layoutProvider = layoutProvider;
		this.self = this;
		this.cachedLine = -1;
	}

	@Override
	public float getLineLeft(int offset) {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		// Returns -1 when there is no layout, or when the offset's line index is not below
		// lineCount; getLineRight follows the same rule.
		return layout != null && layout.multiParagraph.getLineForOffset(offset) < layout.multiParagraph.lineCount
			? layout.getLineLeft(layout.multiParagraph.getLineForOffset(offset))
			: -1.0F;
	}

	@Override
	public float getLineRight(int offset) {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		return layout != null && layout.multiParagraph.getLineForOffset(offset) < layout.multiParagraph.lineCount
			? layout.getLineRight(layout.multiParagraph.getLineForOffset(offset))
			: -1.0F;
	}

	@Override
	public NodeCoordinates getLayoutCoordinates() {
		NodeCoordinates layoutCoords = (NodeCoordinates) selectionRegistrar.invoke();
		// Coordinates that are no longer attached count as absent, the same as null.
		return layoutCoords == null || !layoutCoords.isAttached() ? null : layoutCoords;
	}

	@Override
	public int getLastVisibleOffset() {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		// This is the cached end offset of the last visible line, not a line index, and 0 when
		// there is no layout.
		return layout == null ? 0 : getCachedLine(layout);
	}

	@Override
	public float getCenterYForOffset(int offset) {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		if (layout == null) {
			return -1.0F;
		}

		ParagraphSet paragraphs = layout.multiParagraph;
		int line = paragraphs.getLineForOffset(offset);
		if (line < paragraphs.lineCount) {
			float lineTop = paragraphs.getLineTop(line);
			// This is the middle of the line; for example, top 20 and bottom 40 give 30.
			return (paragraphs.getLineBottom(line) - lineTop) / 2.0F + lineTop;
		}

		return -1.0F;
	}

	@Override
	public FloatRect getBoundingBox(int offset) {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		if (layout != null) {
			int textLen = layout.layoutInput.text.text.length();
			if (textLen >= 1) {
				// The offset is clamped to the last character; for example, offset 10 on 5
				// characters gives the box of index 4. Empty text falls through to Zero.
				return layout.getBoundingBox(MathUtils.coerceIn(offset, 0, textLen - 1));
			}
		}
		return FloatRect.Zero;
	}

	@Override
	public long getSelectableId() {
		return selectableId;
	}

	@Override
	public AnnotatedString getText() {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		return layout == null ? new AnnotatedString("") : layout.layoutInput.text;
	}

	@Override
	public void appendSelectableInfoToBuilder(SelectionLayoutBuilder request) {
		NodeCoordinates coordinates = getLayoutCoordinates();
		if (coordinates != null) {
			TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
			if (layout != null) {
				NodeCoordinates innerCoords = request.containerCoordinates;
				boolean isStartHandle = request.isStartHandle;
				// relPos is this text's origin within the container, so subtracting it moves a
				// container position into this text's local space.
				long relPos = innerCoords.localPositionOf(coordinates, 0L);
				long rawStart = Offset.minus(request.currentPosition, relPos);
				// The previous handle position stays as the unspecified sentinel when it is one.
				// The mask clears both sign bits before comparing. Otherwise it is shifted into
				// local space the same way.
				long rawEnd = request.previousHandlePosition;
				// 9205357640488583168L is the packed unspecified offset
				long normalizedEnd =
					(rawEnd & 0x7fffffff7fffffffL) == 9205357640488583168L
						? 9205357640488583168L
						: Offset.minus(rawEnd, relPos);
				long selectedLayoutSize = layout.size;
				// layout.size packs the width in the high 32 bits and the height in the low 32
				// bits as ints. For example, width 300 and height 80 unpack to 300f and 80f.
				float selectedLayoutWidth = (int) (selectedLayoutSize >> 32);
				float selectedLayoutHeight = (int) (selectedLayoutSize & 4294967295L);
				// Offsets pack x and y as float bits in the same halves. An x below 0 is BEFORE,
				// an x past the width is AFTER, and anything else is ON; for example, x -5 gives
				// BEFORE. y is classified against the height in the same way.
				RelativeDirection horizontalAnchor = Float.intBitsToFloat((int) (rawStart >> 32)) < 0.0F
					? RelativeDirection.BEFORE
					: Float.intBitsToFloat((int) (rawStart >> 32)) > selectedLayoutWidth
					  ? RelativeDirection.AFTER
					  : RelativeDirection.ON;
				RelativeDirection verticalAnchor = Float.intBitsToFloat((int) (rawStart & 4294967295L)) < 0.0F
					? RelativeDirection.BEFORE
					: Float.intBitsToFloat((int) (rawStart & 4294967295L)) > selectedLayoutHeight
					  ? RelativeDirection.AFTER
					  : RelativeDirection.ON;
				SelectableIdComparator comparator = request.idComparator;
				TextSelectionRange previous = request.previousSelection;
				RelativeDirection ignore;
				RelativeDirection startX;
				RelativeDirection startY;
				RelativeDirection endX;
				RelativeDirection endY;
				// The moving handle takes the anchors just computed. otherDirection derives the
				// direction of the fixed handle from the previous selection's opposite anchor.
				if (isStartHandle) {
					ignore = SelectionLayoutHelpers.otherDirection(
						horizontalAnchor,
						verticalAnchor,
						request,
						selectableId,
						previous != null ? previous.end : null
					);
					startX = horizontalAnchor;
					startY = verticalAnchor;
					endX = ignore;
					endY = ignore;
				} else {
					ignore = SelectionLayoutHelpers.otherDirection(
						horizontalAnchor,
						verticalAnchor,
						request,
						selectableId,
						previous != null ? previous.start : null
					);
					startX = ignore;
					startY = ignore;
					endX = horizontalAnchor;
					endY = verticalAnchor;
				}

				RelativeDirection spanSign = DirectionUtils.resolve2dDirection(horizontalAnchor, verticalAnchor);
				// A segment is added only when the pointer is on this text or the two directions
				// differ. Otherwise both handles fall on the same side of this text and it is left
				// out.
				if (spanSign == RelativeDirection.ON || spanSign != ignore) {
					int textLen = layout.layoutInput.text.text.length();
					int start;
					int end;
					if (isStartHandle) {
						start = SelectionLayoutHelpers.offsetForPosition(rawStart, layout);
						end = start;
						if (previous != null) {
							TextSelectionRange.Anchor previousEnd = previous.end;
							if (previousEnd != null) {
								// The fixed end is placed by comparing the previous anchor's
								// selectable with this one. An earlier selectable gives 0, the
								// same one keeps its offset, and a later one gives textLen.
								int compare = comparator.compare(previousEnd.selectableId, selectableId);
								if (compare < 0) {
									end = 0;
								} else if (compare <= 0) {
									end = previousEnd.offset;
								} else {
									end = textLen;
								}
							}
						}
					} else {
						// A moving end handle gets the same treatment, with the start as the fixed
						// side.
						end = SelectionLayoutHelpers.offsetForPosition(rawStart, layout);
						start = end;
						if (previous != null) {
							TextSelectionRange.Anchor previousStart = previous.start;
							if (previousStart != null) {
								int compare = comparator.compare(previousStart.selectableId, selectableId);
								if (compare < 0) {
									start = 0;
								} else if (compare <= 0) {
									start = previousStart.offset;
								} else {
									start = textLen;
								}
							}
						}
					}

					// endRaw is -1 when there is no previous handle position; otherwise it is the
					// text offset under that position.
					int endRaw = (normalizedEnd & 0x7fffffff7fffffffL) == 9205357640488583168L
						? -1
						: SelectionLayoutHelpers.offsetForPosition(normalizedEnd, layout);
					// currentSlot is raised by 2 before it is passed in, so a builder at slot 0
					// gives this segment slot 2.
					SelectionSegment segment = new SelectionSegment(
						selectableId,
						request.currentSlot = request.currentSlot + 2,
						start,
						end,
						endRaw,
						layout
					);
					// The start slot is updated with the start anchors and the end slot with the
					// end anchors chosen in the branch above.
					request.startSlot = request.updateSlot(request.startSlot, startX, startY);
					request.endSlot = request.updateSlot(request.endSlot, endX, endY);
					LongIntMap idToIndex = request.idToIndex;
					ArrayList infoList = request.infoList;
					// idToIndex records the index the segment is about to occupy, so this call
					// must come before add.
					idToIndex.putIndex(infoList.size(), selectableId);
					infoList.add(segment);
				}
			}
		}
	}

	@Override
	public long getRangeOfLineContaining(int offset) {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		if (layout == null) {
			return TextRange.Empty;
		}

		int lastOffset = getCachedLine(layout);
		// With no visible character there is no line to report.
		if (lastOffset < 1) {
			return TextRange.Empty;
		}

		// The offset is first clamped to the visible text; for example, offset 99 with 50 visible
		// characters looks up offset 49.
		int line = layout.multiParagraph.getLineForOffset(MathUtils.coerceIn(
			offset,
			0,
			lastOffset - 1
		));
		int lineStart = layout.getLineStart(line);
		int lineEnd = layout.multiParagraph.getLineEnd(line, true);
		// Start and end are packed into one long range.
		return TextRangeUtils.packRange(lineStart, lineEnd);
	}

	@Override
	public float getLineHeight(int offset) {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		return layout != null ? LayoutLines.lineHeight(layout, offset) : 0.0F;
	}

	@Override
	public TextLayoutSnapshot getLayoutResult() {
		return (TextLayoutSnapshot) layoutProvider.invoke();
	}

	@Override
	public long getHandlePosition(TextSelectionRange selection, boolean isStartHandle) {
		// The call answers only for a handle whose anchor belongs to this selectable; every other
		// case returns the unspecified offset.
		if (!((!isStartHandle || selection.start.selectableId == selectableId) &&
			(isStartHandle || selection.end.selectableId == selectableId))) {
			return 9205357640488583168L;
		}

		if (getLayoutCoordinates() != null) {
			TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
			if (layout == null) {
				return 9205357640488583168L;
			}

			// The offset is clamped to the range 0 to the last visible offset, so a handle beyond
			// the visible text sits at its visible end.
			int selectionOffset = (isStartHandle ? selection.start : selection.end).offset;
			return FloatBounds.packBounds(
				layout,
				MathUtils.coerceIn(selectionOffset, 0, getCachedLine(layout)),
				isStartHandle,
				selection.handlesCrossed
			);
		}

		return 9205357640488583168L;
	}

	@Override
	public TextSelectionRange getSelectAllSelection() {
		TextLayoutSnapshot layout = (TextLayoutSnapshot) layoutProvider.invoke();
		if (layout == null) {
			return null;
		}

		int textLen = layout.layoutInput.text.text.length();
		// The range covers offsets 0 to textLen. The end direction is read at the last character,
		// or at index 0 for empty text.
		return new TextSelectionRange(
			new TextSelectionRange.Anchor(
				layout.getBidiRunDirection(0),
				0,
				selectableId
			),
			new TextSelectionRange.Anchor(
				layout.getBidiRunDirection(Math.max(textLen - 1, 0)),
				textLen,
				selectableId
			),
			false
		);
	}

	public int getCachedLine(TextLayoutSnapshot layout) {
		// The cache is keyed by layout identity, and the lock keeps cachedLayout and cachedLine in
		// step with each other.
		synchronized (self) {
			if (cachedLayout != layout) {
				ParagraphSet layoutText = layout.multiParagraph;
				boolean discard;
				// The text counts as clipped when max lines were exceeded or when the paragraphs
				// are taller than the visible height.
				if (
					!layoutText.didExceedMaxLines &&
					!((int) (layout.size & 4294967295L) < layoutText.height)
				) {
					discard = false;
				} else {
					discard = true;
				}

				int baseLine;
				// Only clipping by height is measured here. When max lines were exceeded, the last
				// laid-out line is used directly.
				if (discard && !layoutText.didExceedMaxLines) {
					int offset = layoutText.getLineForVerticalPosition((int) (layout.size & 4294967295L));
					int maxLine = layout.multiParagraph.lineCount - 1;
					baseLine = offset > maxLine ? maxLine : offset;

					// step back to the last line that starts above the visible height
					while (
						baseLine >= 0 &&
						layout.multiParagraph.getLineTop(baseLine) >= (int) (layout.size & 4294967295L)
					) {
						--baseLine;
					}

					baseLine = baseLine >= 0 ? baseLine : 0;
				} else {
					baseLine = layoutText.lineCount - 1;
				}

				// The cached value is the end offset of the chosen line, not its line number.
				cachedLine = layout.multiParagraph.getLineEnd(baseLine, true);
				cachedLayout = layout;
			}

			return cachedLine;
		}
	}
}
