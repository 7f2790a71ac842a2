package unnamed

internal class LazyItemProvider constructor(private val itemsSource: StateHolder, itemsKey: lx6, itemsFactory: m76) : ht4 {
    private val itemsKey: bp7 = itemsKey
    private val itemsFactory: jt4 = itemsFactory
    /**
     * When the factory returns null for this index, the value comes from itemsKey instead.
     */
    override fun a(index: Int): Any {
        val o = itemsFactory.a(index)
        if(o == null) {
            return itemsKey.v(index)
        }
        return o
    }

    override fun b(key: Any?): Int {
        return itemsFactory.b(key)
    }

    override fun c(): Int = itemsKey.s().b

    override fun d(index: Int, key: Any?, composer: sd1?, changed: Int) {
        val composerImpl = composer as zd1
        composerImpl.V(-1201380429)
        val content = rx1.l(composerImpl, 1142237095, hx3(index, 4, this))
        // Moves bits 1-3 of changed into bits 4-6 and adds fixed bits. For example, changed = 6
        // gives 0x30 | 0xe08 = 0xe38.
        ij7.H(key, index, itemsSource.pinnedItems, content, composerImpl, ((changed shl 3) and 0x70) or 0xe08)
        val scope = composerImpl.v()
        // Registers a restart that reruns with the same index, key and changed.
        if(scope != null) {
            scope.d = fq4(this, index, key, changed, 1)
        }
    }

    override fun e(index: Int): Any? {
        return null;
    }

    /**
     * Equality and hash use only itemsKey, so providers with equal keys match whatever their
     * source or factory.
     */
    override fun hashCode(): Int = itemsKey.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other !is LazyItemProvider) {
                return false
            } else {
                val otherKey: bp7 = other.itemsKey
                return itemsKey == otherKey
            }
        }
    }
}
