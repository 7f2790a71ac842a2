package unnamed

/** A news author. */
class AuthorDto(val id: String?, val name: String?)
