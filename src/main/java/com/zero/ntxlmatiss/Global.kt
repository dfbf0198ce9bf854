/*
 * Process-wide holder for the connection settings, the XML-RPC clients and their config, the
 * session uid, the current User and a shared date formatter. Its init gives every lateinit field
 * an empty string or a fresh object, so each can be read before any login code assigns real
 * values.
 */
package com.zero.ntxlmatiss

import com.zero.ntxlmatiss.model.MatissExceptons
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.apache.xmlrpc.client.XmlRpcClient
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl

object Global {
    lateinit var db: String
    lateinit var username: String
    lateinit var password: String
    lateinit var url: String
    var firstDayOfWeek: Int = Calendar.MONDAY
    lateinit var excep: MatissExceptons
    lateinit var Common: XmlRpcClient
    lateinit var common_config: XmlRpcClientConfigImpl
    var uid: Int = -1
    lateinit var models: XmlRpcClient
    lateinit var user: User
    var gpsOn: Boolean = false
    // set when a location fix arrives; ends GpsForeGroundService's wait for one
    @Volatile var gotLocation: Boolean = false
    /**
     * Used by InventoryFrag to parse and format server dates in the device's default time zone.
     */
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    init {
        excep = MatissExceptons()
        Common = XmlRpcClient()
        common_config = XmlRpcClientConfigImpl()
        models = XmlRpcClient()
        db = ""
        username = ""
        password = ""
        url = ""
        user = User()
    }
}
