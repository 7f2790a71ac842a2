package unnamed

/** Reads a magazine's saved state from the magazine database of [repository] (FlowTransformLambda kind 2). */
class MagazineStateHolder(val repository: MagazineRepositoryImpl)
