package com.telsanex.contact.data.network

/** The contact form's REST API. */
interface RestInterface
