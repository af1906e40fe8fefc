/*
 * Drag listener for a cursor handle that drives the text field state it wraps. A start sets t to
 * the layout position of the current selection start and resets r. Each drag combines r with the
 * movement, moves t, and maps the new point to a text index. When that collapsed selection differs
 * from the current one, it is pushed through c. Stop and a clear s and t.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

public final class TextSelectionDragListener implements xcw {
  public final thw viewModel;

  public TextSelectionDragListener(thw textFieldState) {
    this.viewModel = textFieldState;
  }

  @Override
  public void a() {
    thw textFieldState = this.viewModel;
    textFieldState.s.setValue(null);
    textFieldState.t.setValue(null);
  }

  @Override
  public void b() {

  }

  @Override
  public void c(long position, lys request) {
    thw textFieldState = this.viewModel;
    // Nothing below happens without a layout, so a start before layout leaves p, r and s
    // untouched.
    long start = wzs.a(textFieldState.l(true));
    sck fieldState = textFieldState.d;
    if (fieldState != null) {
      zlw layout = fieldState.d();
      if (layout != null) {
        Offset offset = new Offset(layout.e(start));
        textFieldState.p = offset.a;
        textFieldState.t.setValue(offset);
        textFieldState.r = 0L;
        textFieldState.s.setValue(esh.Cursor);
        textFieldState.t(false);
      }
    }
  }

  @Override
  public void d(long position) {
    thw textFieldState = this.viewModel;

    // accumulate the delta
    textFieldState.r = Offset.i(textFieldState.r, position);
    sck fieldState = textFieldState.d;
    if (fieldState != null) {
      zlw layout = fieldState.d();
      if (layout != null) {
        Offset offset = new Offset(Offset.i(textFieldState.p, textFieldState.r));
        textFieldState.t.setValue(offset);
        zmo offsetMapping = textFieldState.b;
        Offset current = textFieldState.i();
        current.getClass();
        int index = offsetMapping.a(layout.b(current.a, true));

        long range = TextRangeKt.TextRange(index, index);
        // An unchanged selection skips both the notification and the c call, so repeated moves
        // within one character do nothing.
        if (!TextRange.c(range, textFieldState.n().b)) {
          sck currentState = textFieldState.d;

          // The notifier fires with 9 when d is missing or its q value is true.
          if (currentState == null || ((Boolean) currentState.q.getValue()).booleanValue()) {
            wuh notifier = textFieldState.l;
            if (notifier != null) {
              notifier.a(9);
            }
          }

          textFieldState.c.invoke(thw.e(textFieldState.n().a, range));
          textFieldState.x = new TextRange(range);
        }
      }
    }
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onStop() {
    thw textFieldState = this.viewModel;
    textFieldState.s.setValue(null);
    textFieldState.t.setValue(null);
  }
}
