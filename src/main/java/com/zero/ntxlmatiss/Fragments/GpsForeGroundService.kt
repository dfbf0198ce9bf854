/*
 * Runs as an Android foreground service that does one of two jobs chosen by the start intent:
 * writing the device's coordinates into a remote attendance record, or uploading a batch of files
 * as attachments over XML-RPC. onStartCommand builds a Work from the extras and puts the service
 * in the foreground under notification id 1. For the GPS job it queues the Work and starts
 * location updates; for the file job it launches sendPhotos in a coroutine. Each fix reaches
 * onLocationChanged, which retries the synchronized locUpdate; locUpdate sends every queued Work
 * and stops the service. changeNotif reuses id 1 to show progress and errors in place of the
 * foreground notification.
 */
package com.zero.ntxlmatiss.Fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.zero.ntxlmatiss.AutDef
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.model.MatissExceptons
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.xmlrpc.XmlRpcException
import org.apache.xmlrpc.client.XmlRpcClient
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl

class GpsForeGroundService: Service(), LocationListener {
    /**
     * Holds the notification handed to startForeground by either branch of startForegroundService.
     */
    private var notificationMain: Notification? = null
    /**
     * Read from the "taskIntent" extra on each start, so a later start overwrites it; when the
     * extra is absent it is null and neither job runs.
     */
    var taskDo: BackgroundTask? = null
    /**
     * Supplies every notification title this service shows.
     */
    private val excep = MatissExceptons()

    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

    /**
     * Selects the job in onStartCommand; it travels in the intent as a Serializable extra, which
     * every enum constant is.
     */
    enum class BackgroundTask {
        GPS,
        PHOTOS
    }
    val TAG_FOREGROUND_SERVICE = "FOREGROUND_SERVICE"
    /**
     * Only a start intent whose action equals this string runs a job; any other action, this
     * class's stop action included, falls through to the return in onStartCommand.
     */
    val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE"
    val ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE"

    val ACTION_PAUSE = "ACTION_PAUSE"
    val ACTION_PLAY = "ACTION_PLAY"
    /**
     * Assigned in onCreate, which the system runs before any onStartCommand, so it is set before
     * any job starts.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient


    /**
     * changeNotif and createNotificationChannel post with the literal 1, the same id, so their
     * notifications replace this one instead of adding new ones.
     */
    private val NOTIFICATION_ID = 1
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    /**
     * One GPS job: the credentials and server url, whereID as the id of the attendance record to
     * write, checkInOut choosing sign-in or sign-out fields, and gpsTimeout, which
     * locationProviderFun uses to size its wait.
     */
    data class Work(
        val uid: Int,
        val db: String,
        val password: String,
        val url: String,
        val dateNow: String,
        val formatter: SimpleDateFormat,
        val gpsTimeout: Int,
        val whereID: Int,
        val checkInOut: Boolean
    ) {}



    override fun onCreate() {
        super.onCreate()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        Log.d(TAG_FOREGROUND_SERVICE, "My foreground service onCreate().")
    }
    /**
     * The main thread adds to this list in onStartCommand while coroutines remove from it in
     * locUpdate; CopyOnWriteArrayList lets both happen without ConcurrentModificationException,
     * because each iteration walks a snapshot.
     */
    var works: MutableList<Work> = CopyOnWriteArrayList()
    private var UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
    private var retryAttempts = 100

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system restarts a sticky service with no intent after its process was killed: no job.
        if (intent == null) { stopSelf(); return START_NOT_STICKY }
        val action: String? = intent.action
        // The cast accepts a missing extra as null; an extra of another type makes it throw
        // ClassCastException.
        taskDo = intent.getSerializableExtra("taskIntent") as BackgroundTask?
        val uid = intent.getIntExtra("uid", -1)
        // toString turns a missing string extra into the text "null" rather than a Kotlin null, so
        // the Work fields are never null.
        val db = intent.getStringExtra("db").toString()
        val password = intent.getStringExtra("password").toString()
        val url = intent.getStringExtra("url").toString()
        val dateNow = intent.getStringExtra("nowDate").toString()
        val formatterS = intent.getStringExtra("formatter").toString()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val gpsTimeout = intent.getIntExtra("gpsTimeout", 120)
        val whereID = intent.getIntExtra("whereID", -1)
        val checkInOut = intent.getBooleanExtra("checkInOut", false)
        val work = Work(uid, db, password, url, dateNow, formatter, gpsTimeout, whereID, checkInOut)

        // The service is made foreground before either job starts, so it runs as a foreground
        // service while the job works.
        if (action != null && action==ACTION_START_FOREGROUND_SERVICE) {
            startForegroundService()

            when (taskDo) {
                BackgroundTask.GPS -> {
                    // The Work is queued before updates are requested, so a fix that arrives at
                    // once finds it. Several GPS starts queue several works, and one fix sends
                    // them all.
                    works.add(work)
                    startLocationUpdates()
                }

                BackgroundTask.PHOTOS -> {
                    // These casts are to non-null types, so all four extras must be present. The
                    // lists are parallel by index: datas[i] is sent with name[i], res_model[i] and
                    // res_id[i].
                    val datas = intent.getSerializableExtra("datas") as ArrayList<String>
                    val name = intent.getSerializableExtra("name") as ArrayList<String>
                    val res_model = intent.getSerializableExtra("res_model") as ArrayList<String>
                    val res_id = intent.getSerializableExtra("res_id") as ArrayList<Int>
                    Toast.makeText(this, "SENDING FILES", Toast.LENGTH_SHORT).show()
                    // GlobalScope.launch runs on a background dispatcher, keeping the blocking
                    // XML-RPC calls off the main thread. The catch below receives any exception
                    // from sendPhotos, whether a network error or an index past the end of a
                    // shorter list.
                    GlobalScope.launch {
                        try {
                            sendPhotos(datas, name, res_model, res_id, work)
                        } catch (e: Exception) {
                            // A failed create ends the job: the failure is shown and the service stops.
                            changeNotif(excep.noInternet)
                            Thread.sleep(500)
                            stopForegroundService()
                        }
                    }
                    println()
                }

                else -> Unit
            }



        }

        // Service's default here is sticky, which is why a restart can deliver the null intent
        // handled at the top.
        return super.onStartCommand(intent, flags, startId)

    }

    private fun startForegroundService() {
        Log.d(TAG_FOREGROUND_SERVICE, "Start foreground service.")
        // From Android O a notification needs a channel, and createNotificationChannel also does
        // the startForeground call there; older versions build a channel-less notification below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "NtxlMatiss"
            val channelName = "NTXL Matiss Service"
            createNotificationChannel(channelId, channelName)
        } else {
            val resultIntent = Intent(this, MainActivity::class.java)
            // Create the TaskStackBuilder
            val stackBuilder = TaskStackBuilder.create(this).apply {
                // Add the intent, which inflates the back stack
                addNextIntentWithParentStack(resultIntent)
            }
            val resultPendingIntent: PendingIntent? =
                stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            val notificationIntent = Intent()
            val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)
            val builder1 = NotificationCompat.Builder(this)
            val bigTextStyle = NotificationCompat.BigTextStyle()

            bigTextStyle.setBigContentTitle(excep.appGettingInfo)

            bigTextStyle.bigText("NTXL Matiss Service")
            builder1.setStyle(bigTextStyle)
            builder1.setWhen(System.currentTimeMillis())
            builder1.setSmallIcon(android.R.mipmap.sym_def_app_icon)
            val largeIconBitmap: Bitmap = BitmapFactory.decodeResource(this.resources, android.R.drawable.screen_background_dark)
            builder1.setLargeIcon(largeIconBitmap)
            builder1.color = Color.BLUE
            builder1.setFullScreenIntent(pendingIntent, false)
            val notification = builder1.build()
            // Promotes the service with the same id 1 that changeNotif later overwrites.
            startForeground(NOTIFICATION_ID, notification)
            notificationMain = notification
        }
    }
    /**
     * Besides creating the channel, this posts the service notification and calls startForeground,
     * so on O and later it is the step that makes the service foreground.
     */
    private fun createNotificationChannel(channelId: String, channelName: String){
        val resultIntent = Intent(this, MainActivity::class.java)
        // Create the TaskStackBuilder
        val stackBuilder = TaskStackBuilder.create(this).apply {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(resultIntent)
        }
        // Tapping the notification opens MainActivity with its parent back stack;
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent that has request code 0.
        val resultPendingIntent: PendingIntent? =
            stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Running this on every start is harmless: creating a channel whose id already exists does
        // not change its importance.
        val chan = NotificationChannel(channelId,
            channelName, NotificationManager.IMPORTANCE_HIGH)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.createNotificationChannel(chan)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(android.R.drawable.alert_dark_frame)
            .setContentTitle(excep.appGettingInfo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(resultPendingIntent)
            .setProgress(100, 0, true)
            .build()
        val notificationManager = NotificationManagerCompat.from(this)
        // Posts a second build of the same builder under id 1; startForeground right after takes
        // over that id.
        notificationManager.notify(1, notificationBuilder.build())

        startForeground(NOTIFICATION_ID, notification)
        notificationMain = notification
    }
    /**
     * stopForeground(true) removes the id-1 notification, including a title changeNotif just
     * posted, so the 500 ms callers wait after changeNotif is how long that title stays up.
     * stopSelf ends the service for every job at once, while coroutines already launched in
     * GlobalScope are not tied to it and keep running.
     */
    internal fun stopForegroundService() {
        Log.d(TAG_FOREGROUND_SERVICE, "Stop foreground service.")
        stopForeground(true)
        stopSelf()
    }
    fun startLocationUpdates() {

        var locationProvider: String?
        /* ask location */
        val locationCriteria = Criteria()
        locationCriteria.accuracy =
            Criteria.ACCURACY_FINE

        val LocMgr = getSystemService(LOCATION_SERVICE) as LocationManager

        /* check if we have permissions for the gps */
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The service is stopped only when both fine and coarse location are denied; either
            // one is enough to go on.
            stopForegroundService()
            return
        }


        // With enabledOnly set to true this returns null when no enabled provider meets the
        // criteria, for example when location is switched off.
        locationProvider = LocMgr.getBestProvider(locationCriteria, true)

        if (locationProvider == null) {
            var countInt = 1000L
            val count = 60000L
            // This polls once a millisecond, the count going from 1000 to 60000, so for about a
            // minute. Once GPS is enabled it starts the updates on the main thread, whose Looper
            // requestLocationUpdates needs.
            Thread { /* check if GPS is enabled? */
                while (countInt++ <= count) {
                    if (LocMgr!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationProvider = LocMgr.getBestProvider(locationCriteria, true).toString()
                        ContextCompat.getMainExecutor(this).execute { locationProviderFun(locationProvider!!, LocMgr) }
                        break
                    }
                    Thread.sleep(1)
                }
            }.start()
        } else {
            // A provider was found at once, so the updates start on the current thread, the main
            // thread that onStartCommand runs on.
            locationProviderFun(locationProvider!!, LocMgr)
        }

    }
    fun locationProviderFun(locationProvider: String, LocMgr: LocationManager) {

        // Fixes are requested at least 3000 ms apart with no minimum distance, and they are
        // delivered to onLocationChanged on this thread's Looper.
        LocMgr!!.requestLocationUpdates(
            locationProvider,
            3000L,
            0f, this
        )


        // Adds a one-shot fused fix, so the first send comes from whichever source answers first;
        // both reach onLocationChanged.
        getLastLocation()

        // maxValue becomes the largest gpsTimeout in the queue, or 0 when the queue is empty;
        // works with timeouts of 60 and 120 give 120.
        var maxValue = 0;
        for (work in works){
            if (maxValue < work.gpsTimeout){
                maxValue = work.gpsTimeout
            }
        }
        var countInt = 1000L
        // Reset before the wait so that a fix flagged for an earlier work does not end this wait;
        // onLocationChanged sets it back to true.
        Global.gotLocation = false
        Thread { /* wait for a location until the longest timeout runs out */
            // With a maxValue of 120 the loop checks the flag up to 119001 times, from 1000 to
            // 120000, and stops early once a fix sets it.
            while (countInt++ <= (maxValue * 1000L)) {
                if (Global.gotLocation){
                    break
                }
            }
        }.start()



    }


    /**
     * Called by LocationManager about every 3 s and once by getLastLocation. Each call launches
     * its own send, and the lock on locUpdate makes these sends run one after another.
     */
    override fun onLocationChanged(location: Location) {
        println("------------------------------------------------------------------------------------")
        println(location)
        Global.gotLocation = true
        changeNotif(
            excep.gotInfo
        )
        GlobalScope.launch {
            var countDow = 3;
            var counting = 0;
            // countDow counts the attempts left, and -1 marks success. A failure sleeps
            // min(2*counting, 20) s, so three failures wait 2, 4 and 6 s, 12 s in all, before the
            // loop exits with countDow at 0.
            while (countDow > 0){
                try {
                    locUpdate(location)
                    countDow = -1;
                }catch (e: Exception){
                    countDow--;
                    counting++;
                    var timeout = 20
                    if ((counting*2) <= 20){
                        timeout = (counting*2)
                    }
                    Thread.sleep((timeout*1000).toLong())
                }
            }
            // countDow is still 0 here only when all three attempts threw.
            if (countDow != -1){
                changeNotif(excep.locNotSend)
                Thread.sleep(500)
                stopForegroundService()
            }
        }

        println("------------------------------------------------------------------------------------")
    }

    /**
     * Posts on channel "NtxlMatiss" under id 1, replacing the foreground notification with a
     * silent, minimum-priority one. Below O, NotificationCompat ignores the channel id.
     */
    fun changeNotif(title: String){
        val notificationBuilder = NotificationCompat.Builder(this, "NtxlMatiss")
        val notificationManager = NotificationManagerCompat.from(this)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setSmallIcon(android.R.drawable.sym_def_app_icon)
        notificationBuilder.setSound(null, AudioManager.STREAM_NOTIFICATION)
        notificationBuilder.setVibrate(null)
        notificationBuilder.priority = NotificationCompat.PRIORITY_MIN
        notificationManager.notify(1, notificationBuilder.build())
    }

    // One fix at a time, so a work is not written again by a fix that arrives while it is sent.
    @Synchronized
    @Throws(InterruptedException::class, MalformedURLException::class, XmlRpcException::class)
    fun locUpdate(location: Location){
        Global.formatter
        // An empty queue stops the service, yet the method goes on: the loop does nothing and the
        // tail again posts sendingServer and stops. Fixes that arrive after the queue has been
        // emptied take this path.
        if (works.size < 1){
            stopForegroundService()
        }
        // iterate over a copy, each work is removed once it was sent
        for (work in works.toList()) {
            // Each work gets its own client because each carries its own server url; a url of "X"
            // gives "X/xmlrpc/2/object". A malformed url throws MalformedURLException, which
            // onLocationChanged counts as a failed attempt.
            val model = object : XmlRpcClient() {
                init {
                    setConfig(XmlRpcClientConfigImpl().apply {
                        serverURL = URL(String.format("%s/xmlrpc/2/object", work.url))
                    })
                }
            }
            var longT = ""
            var latT = ""
            // A true checkInOut writes the sign-in coordinates and a false one the sign-out
            // coordinates.
            if (work.checkInOut){
                longT = "sign_in_location_longitude"
                latT = "sign_in_location_latitude"
            }else{
                longT = "sign_out_location_longitude"
                latT = "sign_out_location_latitude"
            }
            AutDef(work.uid, work.password, work.db, model)
            // Writes longitude and latitude into the hr.attendance record whereID, with the
            // arguments [[whereID], {field: value}]. A server or network error throws out of the
            // loop.
            this.updateExeKw("hr.attendance",
                listOf(
                    listOf(work.whereID),
                    object : HashMap<String, Any>() {
                        init {
                            put(longT, location.longitude)
                            put(latT, location.latitude)
                        }
                    }
                ),
                work.uid,
                work.password,
                work.db,
                model
            )
            // A work is removed only after its write has returned, so a failed work stays queued
            // for the next attempt, while the works already written are not sent again.
            works.remove(work)
            System.out.println("\n\n\n-------------------------------------------------------------------------------------");
        }
        changeNotif(excep.sendingServer)

        Thread.sleep(500)
        // With every work sent the fixes are no longer needed; a new GPS start requests them again.
        if (works.isEmpty()) (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        // The service is stopped whether or not the queue is empty at this point.
        stopForegroundService()
    }


    /**
     * One client serves every file. Each entry becomes one ir.attachment create, sent in order as
     * a blocking call, and the first failure throws to the catch in onStartCommand, leaving the
     * earlier files already created.
     */
    suspend fun sendPhotos(datas: ArrayList<String>, name: ArrayList<String>, res_model: ArrayList<String>, res_id: ArrayList<Int>, work: Work) {
        var count = 0
        val model = object : XmlRpcClient() {
            init {
                setConfig(XmlRpcClientConfigImpl().apply {
                    serverURL = URL(String.format("%s/xmlrpc/2/object", work.url))
                })
            }
        }
        var allCount = 0

        // count indexes the parallel lists, so the third entry of datas goes with name[2],
        // res_model[2] and res_id[2].
        for (it in datas){
            System.out.println("NEW DATA")

            val fields = listOf(object : HashMap<String, Any>() {
                init {
                    put("datas", it)
                    put("name", name[count])
                    put("res_model", res_model[count])
                    put("res_id", res_id[count])
                }
            })
            count++
            this.setExeKw("ir.attachment", fields, work, model)
            System.out.println("Done")
            allCount++
        }

        while (allCount<datas.size){
            delay(100)
        }

        changeNotif(excep.sendingServer)

        Thread.sleep(500)
        stopForegroundService()
    }


    /**
     * The arguments are db, uid, password, the model name, "create" and then [fields]; fields is
     * already a list holding one map, so the server receives [[{...}]]. A reply that is not an
     * array makes the cast throw ClassCastException.
     */
    @Throws(XmlRpcException::class)
    fun setExeKw(
        model_name: String,
        fields: List<Any>,
        work: Work,
        model: XmlRpcClient
    ): Array<Any?> {
        return model.execute(
            "execute_kw",
            listOf(
                work.db,
                work.uid,
                work.password,
                model_name,
                "create",
                listOf(fields)
            )
        ) as Array<Any?>
    }


    /**
     * Unlike setExeKw, fields is passed unwrapped as the positional arguments, here [ids, values],
     * and the reply is cast to Boolean.
     */
    @Throws(XmlRpcException::class)
    fun updateExeKw(
        model_name: String,
        fields: List<Any>,
        uid: Int,
        password: String,
        db: String,
        model: XmlRpcClient
    ): Boolean {
        return model.execute(
            "execute_kw",
            listOf(
                db,
                uid,
                password,
                model_name,
                "write",
                fields
            )
        ) as Boolean
    }



    /**
     * Asks for a current high-accuracy fix with no cancellation token rather than a cached one. A
     * non-null result goes through onLocationChanged like any update, a null result, when no fix
     * can be had, is ignored, and a failure stops the whole service.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopForegroundService()
        }
        locationClient
            .getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                null
            )
            .addOnSuccessListener {

                if (it != null) {

                    onLocationChanged(it)

                }
            }
            .addOnFailureListener {
                stopForegroundService()
                retryAttempts--
            }
    }



}
