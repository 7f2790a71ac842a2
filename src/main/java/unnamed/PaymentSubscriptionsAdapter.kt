/*
 * Reads and writes the paymentSubscriptions field of a GraphQL response through the Apollo adapter
 * API, handing the object itself to PaymentSubscriptionAdapter wrapped to allow null.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PaymentSubscriptionsAdapter : Adapter<PaymentSubscriptionsData> {
  @JvmField
  public val responseNames: List<String> = listOf("paymentSubscriptions")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentSubscriptionsData) {
    writer.name("paymentSubscriptions")
    AdapterFactory.nullable(AdapterFactory.obj(PaymentSubscriptionAdapter))
      .toJson(writer, customScalarAdapters, value.paymentSubscriptions)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentSubscriptionsData {
    var paymentSubscriptions: PaymentSubscription? = null
    // The loop runs while the next name matches index 0 of responseNames; a missing field leaves
    // null, and a repeated one keeps the last value read.
    while (reader.selectName(responseNames) == 0) {
      paymentSubscriptions = AdapterFactory.nullable(AdapterFactory.obj(PaymentSubscriptionAdapter))
        .fromJson(reader, customScalarAdapters)
    }
    return PaymentSubscriptionsData(paymentSubscriptions)
  }
}
