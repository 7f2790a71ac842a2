package com.telsanex.contact.data.models

/** Whether the contact API took the message. */
class SendResult(val success: Boolean, val error: String?)
