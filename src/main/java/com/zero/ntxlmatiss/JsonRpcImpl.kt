package com.zero.ntxlmatiss

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON-RPC client of the ERP server, used by the Time Off screen: execute_kw of the object service
 * at <Global.url>/jsonrpc with the login details held in Global.
 */
class JsonRpcImpl {
    /**
     * Calls model.method(args) and returns the server's answer (its "result"). An error answer
     * throws with the server's message. It blocks, so it runs off the main thread.
     */
    fun jrpc(model: String, method: String, args: List<*>): JSONObject {
        val params = JSONObject().put("service", "object").put("method", "execute_kw")
            .put("args", JSONArray(listOf(Global.db, Global.uid, Global.password, model, method, JSONArray(args))))
        val body = JSONObject().put("jsonrpc", "2.0").put("method", "call").put("id", 1).put("params", params)
        val con = URL("${Global.url}/jsonrpc").openConnection() as HttpURLConnection
        con.requestMethod = "POST"
        con.doOutput = true
        con.setRequestProperty("Content-Type", "application/json")
        con.outputStream.use { it.write(body.toString().toByteArray()) }
        val answer = JSONObject(con.inputStream.bufferedReader().use { it.readText() })
        answer.optJSONObject("error")?.let { throw IOException(it.optString("message")) }
        return answer.getJSONObject("result")
    }
}
