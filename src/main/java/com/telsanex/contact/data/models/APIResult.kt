package com.telsanex.contact.data.models

/** The contact form: its title and the subjects a message may be about. */
class APIResult(val label: String?, val messages: List<String>?)
