/*
 * Request body that carries either a ByteString or another RequestBody under a chosen media type.
 * The two public constructors fix which one it holds, and contentLength and writeTo branch on that
 * runtime type.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class WrappedRequestBody private constructor(
  private val content: Any,
  private val contentType: MediaType
) : RequestBody() {
  constructor(contentType: MediaType, content: ByteString) : this(content as Any, contentType)

  constructor(content: RequestBody, contentType: MediaType) : this(content as Any, contentType)

  /**
   * The wrapped body's own content type is not consulted; the type given to the constructor is
   * always reported.
   */
  override fun contentType(): MediaType = contentType

  /**
   * A ByteString reports its byte count, while a wrapped body returns its own length, which may be
   * unknown.
   */
  override fun contentLength(): Long = when (this.content) {
    is ByteString -> this.content.size.toLong()
    else -> (this.content as RequestBody).contentLength()
  }

  override fun writeTo(sink: BufferedSink) {
    when (this.content) {
      is ByteString -> sink.write(this.content)
      else -> (this.content as RequestBody).writeTo(sink)
    }
  }
}
