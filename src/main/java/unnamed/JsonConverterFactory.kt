package unnamed

typealias JsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory
