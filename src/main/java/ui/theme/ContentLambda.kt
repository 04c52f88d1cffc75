/*
 * Emits one layout node that measures its children as a column and runs the wrapped content inside
 * it. It builds the measure policy, creates the node on first insertion or reuses it afterwards,
 * and sets the policy, composition locals, key hash and modifier on it. It then invokes content
 * before ending the node. ThemedSurface wraps its content in this class.
 */
package ui.theme

import a0.q_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.s_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance

class ContentLambda(val content: ComposableLambdaImpl) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, int: Int) {
        // When the low two bits of int equal 2, false is passed to shouldExecute. If that call
        // returns false, the existing node is kept through skipToGroupEnd.
        if (composer.shouldExecute((int and 0x3) != 2, int and 0x1)) {
            val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.m, composer, 0)
            val compositeKeyHash: Int = composer.compoundKeyHash
            val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: androidx.compose.ui.Modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, androidx.compose.ui.Modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            s_2.p(composer, ComposeUiNode.SetMeasurePolicy, policy)
            s_2.p(composer, ComposeUiNode.SetResolvedCompositionLocals, compositionLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when the remembered hash differs, so an
            // unchanged node skips that update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                q_2.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            s_2.p(composer, ComposeUiNode.SetModifier, materialized)
            val integer2: Int = 6
            content.invoke(ColumnScopeInstance.a, composer, integer2)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
