package unnamed

/** Marks the contact SDK as set up. */
class ContactInitializer
