package unnamed

/** What kind of change a cached content entry is keyed for; keys compare kinds by identity. */
interface ChangeKind
