package unnamed

typealias RestClientBuilder = retrofit2.Retrofit.Builder
