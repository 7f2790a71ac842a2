package unnamed

/** What the contact form is set up with. */
interface ContactFormSetup
