/*
 * Holds a received AskContentSourceContent in the shared reference only while the view model still
 * allows this run to start.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.AskViewModel2.AgentRun
import kotlin.jvm.internal.Ref

class AskResultCallback(private val owner: AskViewModel2, private val option: AgentRun, private val result:
    Ref.ObjectRef<AskContentSourceContent>
) : (Any?) ->
    Unit {


    override fun invoke(er: Any?) {
        // A null or differently typed argument throws here.
        val er = er as AskContentSourceContent
        if (!owner.canStartRun(option)) {
            return
        }
        result.element = er

    }
}
