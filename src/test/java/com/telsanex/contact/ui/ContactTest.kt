/*
 * Drives the contact flow end to end against a stub HTTP server started once for the class. The
 * subject list loads its entries, and picking one yields the intent for the form. That intent is
 * launched in a second scenario, where sending is tried first with the message empty and then with
 * it filled. What the server stored is read back over HTTP from the base URL in the
 * contact.api.url system property, so the test sees exactly what the form posted.
 */
package com.telsanex.contact.ui

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.milibris.prisma.hbr.R
import unnamed.StubServer.waitFor
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StubServer

/** The contact form against the stub server's contact API: load the form, send a message. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    /**
     * Returns the server's stored messages as raw JSON text; before any accepted send this is the
     * empty array [].
     */
    private fun stored() = URL(System.getProperty("contact.api.url") + "/contact/messages").readText()

    @Test
    fun aMessageReachesTheContactApiAndAnEmptyRequiredFieldIsRefused() {
        StubServer.online(ApplicationProvider.getApplicationContext())
        val form = ActivityScenario.launch(ContactActivity::class.java).use { scenario ->
            var intent: android.content.Intent? = null
            scenario.onActivity { activity ->
                val subjects = activity.findViewById<ListView>(R.id.contact_subjects)
                // Subjects load asynchronously, so waitFor polls until the adapter holds all three
                // entries before anything is clicked.
                waitFor { subjects.adapter.count == 3 }
                assertEquals("Contact us", activity.title)
                // Clicks position 2, the third subject; the form opened for it must show the
                // subject Other.
                subjects.performItemClick(null, 2, 2)
                intent = shadowOf(activity).nextStartedActivity
            }
            // The intent is captured inside onActivity and returned from use, so the list scenario
            // is closed before the form is launched.
            intent!!
        }
        ActivityScenario.launch<FormActivity>(form).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals("Contact us" to "Other", activity.findViewById<TextView>(R.id.form_title).text.toString() to activity.findViewById<TextView>(R.id.form_subject).text.toString())
                val email = activity.findViewById<TextInputLayout>(R.id.form_email)
                val message = activity.findViewById<TextInputLayout>(R.id.form_message)
                email.editText!!.setText("reader@example.com")
                activity.findViewById<android.view.View>(R.id.form_send).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // With only the email filled, sending marks the message field with the
                // required-field error and posts nothing, so the server still stores [].
                assertEquals(activity.getString(R.string.contact_error_required), message.error)
                assertEquals("[]", stored())
                message.editText!!.setText("Where is my issue?")
                activity.findViewById<android.view.View>(R.id.form_send).performClick()
                // The accepted send completes asynchronously; the activity finishing signals that
                // it is done.
                waitFor { activity.isFinishing }
            }
        }
        // This is a substring check, so the stored JSON must have these fields in this order with
        // this exact spacing.
        assertTrue(stored().contains(""""subject": "Other", "email": "reader@example.com", "message": "Where is my issue?""""))
    }
}
