package unnamed

/**
 * Content is either a ByteStringSource or a RequestBodySource. The private constructor keeps other
 * types out of the casts.
 */
class WrappedRequestBody private constructor(
  private val content: Any,
  private val contentType: MediaTypeHolder
) : RequestBodySource() {
  constructor(contentType: MediaTypeHolder, content: ByteStringSource) : this(content as Any, contentType)

  constructor(content: RequestBodySource, contentType: MediaTypeHolder) : this(content as Any, contentType)

  override fun contentType(): MediaTypeHolder = contentType

  /**
   * The length comes from the same wrapped content that writeTo writes, so the two stay
   * consistent.
   */
  override fun contentLength(): Long = when (this.content) {
    is ByteStringSource -> this.content.size.toLong()
    else -> (this.content as RequestBodySource).contentLength()
  }

  override fun writeTo(sink: BufferSink) {
    when (this.content) {
      is ByteStringSource -> sink.write(this.content)
      else -> (this.content as RequestBodySource).writeTo(sink)
    }
  }
}
