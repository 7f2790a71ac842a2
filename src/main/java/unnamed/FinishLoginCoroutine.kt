/*
 * Reacts to each user-info update during login in one of three ways: it finishes the activity with
 * a token result, restarts the login flow, or does nothing. The logged-out case only resets a
 * finished login. The logged-in case picks the current account and decides from options whether a
 * token is returned. A fetched token goes into the result intent and, if the launching intent
 * carried an authenticator response, into that response as well.
 */
package unnamed

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle

class FinishLoginCoroutine(val viewModel: LoginViewModel) : suspend (UserInfoState) -> Unit {
  override suspend fun invoke(userInfoState: UserInfoState) {
    val activity = viewModel.activity
    Logger.d("userInfoState: $userInfoState")

    // When logged out, a login is reset only if it is already in a FlowResult state; any other
    // state is left alone.
    if (!userInfoState.isLoggedIn) {
      if (viewModel._loginStateFlow.value is FlowResult) {
        viewModel.resetLogin()
      }
      return
    }

    val options = viewModel.options
    val accountItem = viewModel.accounts.find {
      it.isCurrent()
    }

    val accountInfo = accountItem?.info
    // the stored token is only looked at when a valid token is required
    val storedToken = if (options.requireValidToken) accountInfo?.peekToken(accountInfo.accountName) else null
    val parsedToken = storedToken?.let {
      MessagingUtils.parseToken(it)
    }
    // A result is returned when the current account's stored token parses as valid under
    // requireValidToken, or unconditionally under alwaysReturnToken.
    if ((options.requireValidToken && accountItem != null && accountInfo != null && storedToken != null && parsedToken != null && parsedToken.isValid) || options.alwaysReturnToken) {
      // Only reachable through alwaysReturnToken with no current account; the activity then closes
      // without setting a result.
      if (accountItem == null) {
        activity.finish()
        return
      }
      val account = accountItem.info!!
      val fetchAuthToken = fetchAuthToken(account, account.accountName)
      val intent = Intent()
      // A null fetched token still ends with RESULT_OK, but the intent carries no token and the
      // authenticator response is never called.
      if (fetchAuthToken != null) {
        intent.putExtra("token", fetchAuthToken)

        val accountAuthenticatorResponse =
          activity.intent.getParcelableExtraCompat(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, AccountAuthenticatorResponse::class.java)
        accountAuthenticatorResponse?.also { accountAuthenticatorResponse ->
          val bundle = Bundle(1).apply {
            putString(AccountManager.KEY_AUTHTOKEN, fetchAuthToken)
          }
          accountAuthenticatorResponse.onResult(bundle)
        }
      }
      activity.setResult(Activity.RESULT_OK, intent)
      activity.finish()
    } else if (!options.requireValidToken && viewModel._loginStateFlow.value !is WaitingState) {
      viewModel.startLogin()
    }
  }
}
