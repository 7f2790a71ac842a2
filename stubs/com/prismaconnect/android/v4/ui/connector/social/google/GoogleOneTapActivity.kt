package com.prismaconnect.android.v4.ui.connector.social.google

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.Connector
import unnamed.DefaultConnector
import unnamed.LoginSucceeded
import unnamed.MultiSinkCollector
import unnamed.PmcSdk
import unnamed.ResultEvent

// Stand-in for the account SDK: the one-tap sign-in. It asks Credential Manager (the real library) for
// the user's saved sign-in and signs it in; the outcome (none when no provider or credential answers)
// ends through its connector (MultiSinkCollector kind 15).
class GoogleOneTapActivity : ComponentActivity() {
    val connector: Lazy<Connector?> = lazy { PmcSdk.instance.config.connectors.filterIsInstance<DefaultConnector>().firstOrNull() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val success = try {
                val answer = CredentialManager.create(this@GoogleOneTapActivity)
                    .getCredential(this@GoogleOneTapActivity, GetCredentialRequest(listOf(GetPasswordOption())))
                val credential = answer.credential as PasswordCredential
                (connector.value as DefaultConnector).signIn(credential.id, credential.password) is LoginSucceeded
            } catch (e: GetCredentialException) {
                false
            }
            MultiSinkCollector(15, this@GoogleOneTapActivity).emit(ResultEvent(success))
        }
    }
}
