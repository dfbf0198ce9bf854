/*
 * Holds shared text for the app: tag and key strings for navigation, fragments and arguments, plus
 * user-facing messages for the photo, login and location flows. The login, location and
 * host-lookup messages are mutable so that localeChange can swap in translated text and record the
 * locale. noAddress builds the host-lookup error from whichever noAdressText is current, so
 * calling it after localeChange gives the translated wording.
 */
package com.zero.ntxlmatiss.model

class MatissExceptons
{
    val modInventories = "Mod Inventories"
    var tagstockProducts = "TagstockProductsFrag"
    var tagNavHost = "nav_host"
    var tagLoginScreen = "loginScreen"
    var tagSettings = "settings"
    var tagsendGoodsNav = "sendGoodsNav"
    var tagInventoryFrag = "tagInventoryFrag"
    var recieveGoodsNav = "recieveGoodsNav"
    var modGoodsFrag = "ModFrag"
    var modGoodsFragBool= "ModFragBool"
    var modProductFragID = "ModProdID"
    var recieveArg = "Receipts"
    var sendGoodsArg = "Delivery Orders"
    var internalArg = "Internal Transfers"
    var manuFacturingArg = "Manufacturing"
    var pickingArg = "PickingAll"
    var tagExpenses = "TagExpenses"
    var tagStockQuants = "StockQuan"
    var tagCamera = "TagCameraNav"
    var tagTimeOff = "TagTimeOffFrag"
    var tagLocationNav = "TagLocationNav"
    var modLocation = "ModLocation"
    var tagWorkcenter = "tagWorkcenter"
    var modWorkcenter = "Modworkcenter"
    var workcenterArg = "Workcenter"
    var giveTaskArg = "GiveTask"
    var cameraFragEx = "CameraFrag"
    var cameraStopped = "Camera Stopped"
    var StartCamera = "Starting Camera"
    var cantTakeMore = "You can send max 5 photos at one time, send current photos to server?"
    var noPhotos = "Error, 0 photos selected. you need at least one photo to send."
    // {NUM} is left for callers to replace; nothing in this class fills it in.
    var tooManyPhotos = "Error, can send max {NUM} photos for this Model."
    // Starts as ENG and changes only through localeChange.
    var currentLocaleXML = Locale.ENG

    var cantLogin = "can't logging into your account, please re-new your information."
    var noInternet = "No Internet Connection (Offline)"
    var notLoggedin = "You Are Not Logged IN."
    var userTimeout = "Timeout, Username or Password is wrong."
    var databaseNotFound = "Error, Database Doesn't Exist!"

    var locNotSend = "Location wasn't send, connection Timeout"
    var gotInfo = "Got Location, Trying to send it to the server..."
    var appGettingInfo = "App is Trying to send GeoLocation to the server"
    var rightInfo = "Done, information was right"
    var sendingServer= "Done Sending information to the server!"

    // The backslash escapes the dollar sign, so "[${url}]" is literal text used as a placeholder,
    // not a template.
    var noAdressText = "Error, Can't find any hostname using this URL [\${url}] check your internet connection or make sure URL is right"

    fun noAddress(url: String): String
    {
        // The whole bracketed token is replaced, brackets included, so noAddress("x.com") yields
        // "...using this URL x.com check...". If a translated text lacks that exact token, the
        // text comes back unchanged.
        return noAdressText.replace("[\${url}]", url)
    }

    enum class Errors
    {
        CantLogin,
        NoInternet,
        NotLoggedIn,
        UserTimeout,
        DatabaseNotFound,
        LocNotSend,
    }

    enum class Locale
    {
        ENG,
        LV,
        RU
    }

    // The array must hold at least 11 entries in this fixed order; a shorter array throws
    // ArrayIndexOutOfBoundsException.
    fun localeChange(array: Array<String>, locale: Locale)
    {
        cantLogin = array[0]
        noInternet = array[1]
        notLoggedin = array[2]
        userTimeout = array[3]
        databaseNotFound = array[4]
        rightInfo = array[5]
        sendingServer= array[6]
        locNotSend = array[7]
        gotInfo = array[8]
        appGettingInfo = array[9]
        noAdressText = array[10]

        currentLocaleXML = locale
    }

    fun errorHandle(e: Errors)
    {
        // Only CantLogin has its own branch, which prints a blank line; every other value reaches
        // the empty else branch.
        when(e)
        {
            Errors.CantLogin ->
            {
                println()
            }
            else -> {}
        }
    }
}
