package unnamed

class AccountSerializer(private val accountRepository: AccountRepository, private val jsonMapper: JsonMapper)
