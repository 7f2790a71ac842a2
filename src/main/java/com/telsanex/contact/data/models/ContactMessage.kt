package com.telsanex.contact.data.models

/** A message to the brand about [subject]. */
class ContactMessage(val subject: String, val email: String, val message: String)
