/*
 * Bundles a mutable integer uid, password, database name and XML-RPC client into one record.
 */
package com.zero.ntxlmatiss

import org.apache.xmlrpc.client.XmlRpcClient

data class AutDef(var uid: Int, var password: String, var db:String,var models:XmlRpcClient)
