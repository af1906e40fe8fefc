package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NodeFilterLambda(

        private val result: Ref.ObjectRef<Any?>

    ) : Lambda<Boolean>(1),

        Function1<TreeNode3, Boolean> {

        // Records the first active node and returns false to stop the traversal there
        override fun invoke(

            node: TreeNode3

        ) = !(

            node as NodeLifecycle

        ).node.isActive.also {

            // Only active nodes are stored, so result stays untouched when none is active.
            if (it) result.element = node

        }

    }
