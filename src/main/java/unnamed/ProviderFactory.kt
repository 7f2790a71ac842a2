package unnamed

/** Scoped bindings of the component: each one is built once. */
object ProviderFactory {
    @JvmStatic
    fun create(component: AppComponent, id: Int): InstanceProvider<*> = CachingProvider.of(SwitchingProvider(component, id))
}
