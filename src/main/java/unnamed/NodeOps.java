/*
 * Reads ComposeUiNode's companion functions once, at class initialization, into static raw-typed
 * fields. Callers can then pass the node factory and its measure-policy, locals, key-hash and
 * modifier setters as plain Function0 and Function2 values.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The layout node's constructor and setters, as Layout applies them (the node type is the UI library's own). */
@SuppressWarnings("rawtypes")
public final class NodeOps {
    private NodeOps() {}

    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}
