package unnamed

/** The contact form's messages. */
class ContactRepository
