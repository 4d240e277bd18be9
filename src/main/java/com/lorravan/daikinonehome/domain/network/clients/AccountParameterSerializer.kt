package com.lorravan.daikinonehome.domain.network.clients

import com.lorravan.daikinonehome.domain.models.AccountResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serializes an AccountResponse as exactly three fields; its other fields are left out.
 */
class AccountParameterSerializer : JsonSerializer<AccountResponse?> {
    /**
     * Gson invokes this call-back method during serialization when it encounters a field of the
     * specified type.
     *
     * In the implementation of this call-back method, you should consider invoking
     * [JsonSerializationContext.serialize] method to create JsonElements for any
     * non-trivial field of the `src` object. However, you should never invoke it on the
     * `src` object itself since that will cause an infinite loop (Gson will call your
     * call-back method again).
     * 
     * @param src the object that needs to be converted to Json.
     * @param typeOfSrc the actual type (fully genericized version) of the source object.
     * @return a JsonElement corresponding to the specified object.
     */
    override fun serialize(
        src: AccountResponse?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // With a null src or context, each key is added as JsonNull, so all three keys are always
        // present.
        val jObject = JsonObject()
        jObject.add("name", context?.serialize(src?.name))
        jObject.add("password", context?.serialize(src?.password))
        jObject.add("email", context?.serialize(src?.email))
        return jObject
    }
}
