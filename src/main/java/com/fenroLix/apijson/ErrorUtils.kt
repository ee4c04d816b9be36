/*
 * Turns the error body of a failed Retrofit response into one display string. validateError reads
 * the body as a JsonObject and picks a path. When "error" holds an object, it goes through
 * parseArrayError and converterArrayErrorToString, which join the listed errors or fall back to
 * title, then authentication. Otherwise it reads a SimpleErrorResponse. Each parse step catches
 * its own failure and returns a model built from the exception message, and validateError turns
 * any other failure into the caller's prefix plus the message.
 */
package com.fenroLix.apijson

import android.util.Log
import com.fenroLix.datamodel.ApiError
import com.fenroLix.datamodel.ArrayErrorResponse
import com.fenroLix.datamodel.SimpleErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Response

object ErrorUtils {
    /**
     * If Gson fails, this logs and returns an ApiError holding an empty first field and a one-item
     * list with the exception message, so the joined output shows that message.
     */
    private fun parseArrayError(response: JsonObject): ApiError {
        return try {
            Gson().fromJson(response, ApiError::class.java)
        } catch (e: Throwable) {
            Log.e("ApiError", e.message.toString())
            val errors = ArrayList<String>()
            errors.add(e.message.toString())
            ApiError(
                ArrayErrorResponse("", errors)
            )
        }
    }

    private fun parseSimpleError(response: JsonObject): SimpleErrorResponse {
        return try {
             Gson().fromJson(response, SimpleErrorResponse::class.java)
        } catch (e: Throwable) {
            Log.e("SimpleErrorResponse", e.message.toString())
             SimpleErrorResponse(e.message.toString())
        }
    }

    /**
     * errorBody().string() reads the body to the end, so a response's error body can be read here
     * only once. A null response or null error body throws at the !! and lands in the catch,
     * giving for example "Error: <exception message>".
     */
    fun validateError(response: Response<*>?, error: String): String {
        return try {
            val json = Gson().fromJson(response!!.errorBody()!!.string(), JsonObject::class.java)
            if (json.has("error")) {
                if (json.get("error").isJsonObject) {
                    converterArrayErrorToString(json)
                } else {
                    val simpleError = parseSimpleError(json)

                    simpleError.error ?: "Error"
                }
            } else {
                // A body with no "error" key, such as {}, is still read as a simple error, and its
                // missing field yields "Error".
                val simpleError = parseSimpleError(json)

                simpleError.error ?: "Error"
            }
        } catch (t: Throwable) {
            "$error: ${t.message}"
        }
    }

    private fun converterArrayErrorToString(response: JsonObject): String {
        val errorResponse = StringBuilder()
        val arrayErrorResponse = parseArrayError(response)

        // Errors ["a", "b"] give "a, b", with no separator after the last item. When the list is
        // null, title is used, then authentication, and if neither is set the result is an empty
        // string.
        if (arrayErrorResponse.arrayError?.errors != null) {
            val listError = arrayErrorResponse.arrayError?.errors
            val len = listError?.size
            if (len != null) {
                for (i in 0 until len) {
                    if (i == listError.size - 1) {
                        errorResponse.append(listError[i])
                    } else {
                        errorResponse.append(listError[i]).append(", ")
                    }
                }
            }
        } else {
            if (arrayErrorResponse.arrayError?.title != null) {
                errorResponse.append(arrayErrorResponse.arrayError?.title)
            } else if (arrayErrorResponse.arrayError?.authentication != null) {
                errorResponse.append(arrayErrorResponse.arrayError?.authentication)
            }

        }
        return errorResponse.toString()
    }
}
