package unnamed

/** An image request: the model, how models compare, and the loader. */
class ImageLoadState(val model: Any?, val modelDelegate: ImageModelDelegate, val imageLoader: ImageLoaderRef)
