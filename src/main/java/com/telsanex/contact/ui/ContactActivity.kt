/*
 * Fetches the contact form for the app's id and lists its subjects. The screen takes the form's
 * label as its title. Tapping a subject opens FormActivity with that subject and the title. The
 * request runs in lifecycleScope, so it ends with the activity, and a failure leaves the list
 * empty with an error toast.
 */
package com.telsanex.contact.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import kotlinx.coroutines.launch
import unnamed.ContactBinding
import unnamed.ContactSdk
import unnamed.SharedObjects
import unnamed.SubjectAdapter

/** The contact form's first screen: it loads the form and lists its subjects; one opens the form. */
class ContactActivity : AppCompatActivity() {
    var binding: ContactBinding? = null
    var toast: Toast? = null
    val subjectAdapter = SubjectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        // Bound on the decor view, so setContentView must come first.
        val binding = ContactBinding(window.decorView).also { binding = it }
        binding.subjects.adapter = subjectAdapter
        // The list stays empty until the form loads, so a tap always carries a loaded subject and
        // the form's label as title.
        binding.subjects.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, FormActivity::class.java).putExtra(FormActivity.EXTRA_SUBJECT, subjectAdapter.items[position])
                .putExtra(FormActivity.EXTRA_TITLE, title?.toString()))
        }
        // The contact SDK is set up on first use.
        (application as AvengersApplication).component.contactInitializer.get()
        binding.contactProgress.show()
        lifecycleScope.launch {
            val result = runCatching { SharedObjects.restInterface.getForm(ContactSdk.appId.value) }
            // Runs after success and failure alike, before either outcome is handled.
            binding.contactProgress.hide()
            result.onFailure {
                Toast.makeText(this@ContactActivity, R.string.contact_error_fetch_form_issues, Toast.LENGTH_SHORT).also { toast = it }.show()
            }.onSuccess { contact ->
                title = contact.label
                subjectAdapter.items.clear()
                // A form with no subjects leaves an empty list.
                subjectAdapter.items.addAll(contact.messages ?: emptyList())
                subjectAdapter.notifyDataSetChanged()
            }
        }
    }
}
