package unnamed

/** Runs stubs/stub_server.py on a free loopback port and points the app's content API at it. */
object StubServer {
    private var server: Process? = null
    private val TRACKING_PROPERTIES = listOf("counter.api.url", "mediarithmics.api.url")
    /** The server's root URL, while it runs. */
    var url = ""

    fun start() {
        val process = ProcessBuilder("python3", "stubs/stub_server.py").redirectError(ProcessBuilder.Redirect.INHERIT).start()
        server = process
        val port = process.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        System.setProperty(ApiContentConfig.URL_PROPERTY, "http://127.0.0.1:$port/graphql")
        url = "http://127.0.0.1:$port/"
        TRACKING_PROPERTIES.forEach { System.setProperty(it, url) }
    }

    fun stop() {
        server?.destroy()
        server = null
        System.clearProperty(ApiContentConfig.URL_PROPERTY)
        TRACKING_PROPERTIES.forEach { System.clearProperty(it) }
    }
}
