/*
 * Declares the contact form's two Retrofit calls: fetching the form for an app id and posting a
 * message.
 */
package com.telsanex.contact.data.network

import com.telsanex.contact.data.models.APIResult
import com.telsanex.contact.data.models.ContactMessage
import com.telsanex.contact.data.models.SendResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The contact form's REST API. */
interface RestInterface {
    /**
     * appId goes as a query parameter; as suspend calls, both throw on a non-2xx answer rather
     * than returning a result.
     */
    @GET("contact/form")
    suspend fun getForm(@Query("appId") appId: String): APIResult

    @POST("contact/messages")
    suspend fun sendMessage(@Body message: ContactMessage): SendResult
}
