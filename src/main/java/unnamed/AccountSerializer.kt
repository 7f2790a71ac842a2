/*
 * Keeps an account repository and a Moshi mapper, and declares no members beyond them.
 */
package unnamed

import com.squareup.moshi.Moshi

class AccountSerializer(private val accountRepository: AccountRepository, private val jsonMapper: Moshi)
