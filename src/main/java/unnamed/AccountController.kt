package unnamed

/** Signs the user in and out against the account API. */
class AccountController(
    private val timeProvider: TimeProvider,
    private val accountRepository: AccountRepository,
    private val apiConfigProvider: ApiConfigProvider,
) : SettingsStore
