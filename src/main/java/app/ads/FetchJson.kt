/*
 * Performs one blocking HTTPS GET and hands either the parsed JSON object or an error message to
 * the caller's suspend callbacks. The network calls run on whatever thread the calling coroutine
 * uses, since no dispatcher is switched here. Normally exactly one callback runs, but if onSuccess
 * itself throws an Exception, onError also runs with that exception's message.
 */
package app.ads

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/** GETs [urlSource] as JSON with the extra [headers]; every failure reaches [onError] as text. */
suspend fun fetchJson(urlSource: URL, headers: Map<String, String>, onSuccess: suspend (JSONObject) -> Unit, onError: suspend (String) -> Unit) {
    // Any exception, including the failed cast when the URL is not HTTPS, is passed to onError as
    // a message.
    try {
        val connection = urlSource.openConnection() as HttpsURLConnection
        connection.requestMethod = "GET"
        connection.setRequestProperty("Accept", "application/json")
        // Caller headers are set after Accept, so an Accept entry in the map replaces the default
        // value.
        headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }

        // Reading responseCode sends the request and blocks until the status line arrives.
        val code = connection.responseCode
        if (code == HttpsURLConnection.HTTP_OK) {
            val stream = connection.inputStream
            val reader = BufferedReader(InputStreamReader(stream))
            val buffer = StringBuilder()
            try {
                while (true) {
                    // Line breaks are dropped, which JSON treats as whitespace, so parsing is
                    // unaffected.
                    val line = reader.readLine() ?: break
                    buffer.append(line)
                }
            } finally {
                reader.close()
                stream.close()
                connection.disconnect()
            }
            // JSONObject throws if the body is not a JSON object, for example a top-level array,
            // and the catch turns that into an error message.
            onSuccess(JSONObject(buffer.toString()))
        } else {
            // Any status other than 200, including other 2xx codes, is reported as an error.
            onError("Bad response code: $code")
        }
    } catch (e: Exception) {
        onError(e.message ?: e.toString())
    }
}
