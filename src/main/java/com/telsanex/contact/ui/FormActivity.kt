/*
 * Validates and sends one contact message for the subject chosen in ContactActivity, then finishes
 * with RESULT_OK. The isSending flag keeps a second tap from sending again while a request is out.
 * It is cleared only on failure, so the user can retry.
 */
package com.telsanex.contact.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.milibris.prisma.hbr.R
import com.telsanex.contact.data.models.ContactMessage
import kotlinx.coroutines.launch
import unnamed.SharedObjects

/**
 * The contact form, headed by the form's title and the chosen subject it is given: email and message
 * are required; sending twice at once is refused.
 */
class FormActivity : AppCompatActivity() {
    var toast: Toast? = null
    var isSending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)
        // A missing subject becomes empty and is still sent; the title falls back to it.
        val subject = intent.getStringExtra(EXTRA_SUBJECT).orEmpty()
        title = intent.getStringExtra(EXTRA_TITLE) ?: subject
        // The theme has no action bar: the form's title and the chosen subject head the form.
        findViewById<TextView>(R.id.form_title).text = title
        findViewById<TextView>(R.id.form_subject).text = subject
        val email = findViewById<TextInputLayout>(R.id.form_email)
        val message = findViewById<TextInputLayout>(R.id.form_message)
        findViewById<View>(R.id.form_send).setOnClickListener {
            val fields = listOf(email, message)
            // Every tap checks both fields again, setting or clearing each error; a field of only
            // spaces counts as empty.
            fields.forEach { it.error = if (it.editText?.text.isNullOrBlank()) getString(R.string.contact_error_required) else null }
            // Errors are refreshed before the sending check, so a tap during a send still updates
            // them.
            if (isSending || fields.any { it.error != null }) return@setOnClickListener
            isSending = true
            lifecycleScope.launch {
                val sent = runCatching {
                    // The email is sent trimmed, the message as typed.
                    SharedObjects.restInterface.sendMessage(ContactMessage(subject, email.editText?.text.toString().trim(), message.editText?.text.toString()))
                }
                // Only an answer with success true counts; a thrown call and a false success both
                // take the else branch.
                if (sent.getOrNull()?.success == true) {
                    Toast.makeText(this@FormActivity, R.string.contact_message_sent, Toast.LENGTH_SHORT).also { toast = it }.show()
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    isSending = false
                    Toast.makeText(this@FormActivity, sent.exceptionOrNull()?.message, Toast.LENGTH_SHORT).also { toast = it }.show()
                }
            }
        }
    }

    companion object {
        const val EXTRA_SUBJECT = "subject"
        const val EXTRA_TITLE = "title"
    }
}
