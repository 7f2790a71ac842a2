package unnamed

/** Runs stubs/stub_server.py on a free loopback port and points the app's servers at it. */
object StubServer {
    private var server: Process? = null

    fun start() {
        val process = ProcessBuilder("python3", "stubs/stub_server.py").redirectError(ProcessBuilder.Redirect.INHERIT).start()
        server = process
        val port = process.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        System.setProperty(ApiContentConfig.URL_PROPERTY, "http://127.0.0.1:$port/graphql")
        System.setProperty("account.api.url", "http://127.0.0.1:$port/account")
        System.setProperty("contact.api.url", "http://127.0.0.1:$port")
    }

    fun stop() {
        server?.destroy()
        server = null
        System.clearProperty(ApiContentConfig.URL_PROPERTY)
        System.clearProperty("account.api.url")
        System.clearProperty("contact.api.url")
    }
}
