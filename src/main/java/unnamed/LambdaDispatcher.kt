/*
 * A single lambda class that picks its behaviour by kind and casts target and value to the types
 * that branch needs. Kind 0 stores an editor value into the holder's text state. Kind 1 applies an
 * annotated string's text to a text field node. Any other kind swaps the string into holder H,
 * updating its existing TextLayoutHelper, or builds a new holder and helper when H is null; it
 * then calls c0 and a0 on the layout node and invalidates the target.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class LambdaDispatcher(
  private val target: Any,
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
      // A target or value of the wrong type throws ClassCastException at the cast.
      when (kind) {
          0 -> {
              val _h = target as EditableTextHolder
              val it = value as EditorValue
              _h.textState.value = it
              // This branch returns Unit, while the other two return true.
              return Unit
          }
          1 -> {
              val _h = target as TextFieldNode
              val _ti = value as AnnotatedString
              TextFieldNode.applyText(_h.fieldState, _ti.text, _h.selection, _h.options)
              return true
          }
          else -> {
              val _h = target as androidx.compose.foundation.text.modifiers.b
              val _ti = value as AnnotatedString
              val _holder = _h.H
              val _noConst = emptyList<Nothing>()
              if (_holder != null) {
                  // An equal string skips the update, but the layout-node calls below still run.
                  if (_ti != _holder.b) {
                      _holder.b = _ti
                      val _existing = _holder.d
                      if (_existing != null) {
                          _existing.update(_ti, _h.p, _h.q, _h.s, _h.t, _h.u, _h.v, _noConst)
                      }
                  }
              } else {
                  // Without a holder, a new one is made from o and the string, and a helper
                  // configured from p2().j is attached to it before it is stored in H.
                  val _holder1 = androidx.compose.foundation.text.modifiers.b.a(_h.o, _ti)
                  val _layout = TextLayoutHelper(
                      _ti, _h.p, _h.q, _h.s, _h.t, _h.u, _h.v, _noConst,
                  )
                  _layout.configure(_h.p2().j)
                  _holder1.d = _layout
                  _h.H = _holder1
              }
              NodeAccess.layoutNodeOf(_h).c0()
              NodeAccess.layoutNodeOf(_h).a0()
              NodeInvalidation.invalidate(_h)
              return true
          }
      }
  }
}
