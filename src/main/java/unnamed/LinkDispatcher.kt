package unnamed

/** Hands a link to the first of its handlers. */
class LinkDispatcher(private val contactFormSetup: ContactFormSetup, private val handlers: List<Any>) :
    LinkOpener, BaseHttpClient
