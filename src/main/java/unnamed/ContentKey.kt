/*
 * Value key whose equality and hash combine source, nullable id and kind; kind is compared by
 * identity, and a null id hashes as zero.
 */
package unnamed

class ContentKey(val source: ContentSource, val id: String?, val kind: ChangeKind) : BaseKey() {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other is ContentKey) {
            return source == other.source && id == other.id && kind === other.kind
        }
        return false
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
