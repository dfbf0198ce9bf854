/*
 * Runs the whole session in one activity. It restores saved login details, checks them over
 * XML-RPC, then loads the employee, attendance and task data and switches fragContainer between
 * the login screen, the dashboard and the feature screens. Every server call goes through execute,
 * which wraps execute_kw and turns an XmlRpcException into null, so callers stop on null.
 * getExeKw, setExeKw and updateExeKw differ only in how they nest args. Network work runs in
 * GlobalScope coroutines on Dispatchers.IO and posts view changes with runOnUiThread. Which of
 * mainTaskPad, mainTaskpadNavigation, mainTaskpadProfile, searchLinear and BackButton is visible
 * is the navigation state that openScreen, clickBack and the profile button set and read.
 */
package com.zero.ntxlmatiss

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zero.ntxlmatiss.Fragments.GpsForeGroundService
import com.zero.ntxlmatiss.Fragments.LoginScreen
import com.zero.ntxlmatiss.Fragments.Settings
import com.zero.ntxlmatiss.Fragments.nav_host
import com.zero.ntxlmatiss.Navigation.MyExpensesFrag
import com.zero.ntxlmatiss.Navigation.QuanityStock
import com.zero.ntxlmatiss.Navigation.StockSearch
import com.zero.ntxlmatiss.Navigation.WorkcenterFrag
import com.zero.ntxlmatiss.Navigation.locationFrag
import com.zero.ntxlmatiss.Navigation.makeNewCOlumns2
import com.zero.ntxlmatiss.Navigation.recieveGoods
import com.zero.ntxlmatiss.Navigation.stockProductsFrag
import com.zero.ntxlmatiss.Navigation.timeOffFrag
import com.zero.ntxlmatiss.Widgets.SearchResults
import com.zero.ntxlmatiss.Widgets.taskPadView
import com.zero.ntxlmatiss.databinding.ActivityMainBinding
import com.zero.ntxlmatiss.model.MatissExceptons
import com.zero.ntxlmatiss.model.VisualViews
import java.io.File
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.xmlrpc.XmlRpcException
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl

/**
 * The one activity: login form, task pad, menu, profile panel and the screen fragments in
 * fragContainer. All server calls go through execute_kw on Global.models.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    val vis = VisualViews()
    /**
     * The view hidden when the profile panel opens; openScreen clears it.
     */
    var lastView: View? = null
    var bProgress = false
    var productSearched = false
    val linRef: LinearLayout get() = vis.linRef()
    val linName: LinearLayout get() = vis.linName()
    val linCount: LinearLayout get() = vis.linCount()
    /**
     * The newest search coroutine. Each new one joins the one before, so searches never overlap.
     */
    private var searchJob: Job? = null
    @Volatile private var searchTyped = ""

    private val mat = MatissExceptons()
    var loginScreen = LoginScreen.newInstance("", "")
    var settingsFrag = Settings()
    var workcenterFrag = WorkcenterFrag.newInstance(mat.workcenterArg)
    var recieveGoodsNav = recieveGoods.newInstance(mat.recieveArg)
    var stockInventory = InventoryFrag.newInstance(-1, "")
    var navHostFragment: Fragment = nav_host.newInstance("", "")
    /**
     * Activity-private preferences that hold the login details and the autoLogin flag between
     * starts.
     */
    lateinit var sp: SharedPreferences
    // the employee's open hr.attendance (signed in), -1 when none
    var attendanceID = -1

    // CameraBarcode hands back the last code it read; it is matched against the models barcodeCheck gives
    private val barcodeScan = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val code = result.data?.getStringExtra("barcodeResult") ?: return@registerForActivityResult
        // Read on the main thread before the coroutine starts. The scan itself then runs in the
        // background.
        val checking = vis.barcodeCheck()
        GlobalScope.launch {
            // For n fields the domain puts n-1 "|" operators in front of the n conditions (prefix
            // OR). For example, fields [barcode, default_code] give ["|", [barcode,=,code],
            // [default_code,=,code]], and a single field gives no "|". A model whose call fails
            // adds nothing.
            val found = checking.flatMap { (model, fields) ->
                val domain = List(fields.size - 1) { "|" } + fields.map { listOf(it, "=", code) }
                getExeKw(model, "search_read", domain, hashMapOf("fields" to listOf("display_name")))
                    ?.map { (it as HashMap<*, *>)["display_name"].toString() } ?: listOf()
            }
            // The scanned code comes first, then the display name of every match across all
            // models.
            runOnUiThread { vis.createDialog((listOf(code) + found).joinToString("\n")) }
        }
    }

    // --- Time Off (JSON-RPC) ---
    var odoolimpl: JsonRpcImpl? = JsonRpcImpl()
    val conifg = Config()

    // The dashboard counters that VisualViews.getAllNavs fills, by the names it uses.
    val workCenterTitle: TextView get() = binding.workcenterTxT
    val workCenterNumber: TextView get() = binding.workcenterCount
    val sendingTitle: TextView get() = binding.sendGoodsTxT
    val sendingNumber: TextView get() = binding.sendGoodsCount
    val recivingTitle: TextView get() = binding.recieveGoodsTxT
    val recivingNumber: TextView get() = binding.revieveGoodsCount
    val inventoryTitle: TextView get() = binding.stockInventoryTxT
    val inventoryNumber: TextView get() = binding.stockInventoryCount
    val productsTitle: TextView get() = binding.stockProductsTxT
    val productsNumber: TextView get() = binding.stockProductsCount
    val stockTitle: TextView get() = binding.stockQuantsProductsTxT
    val stockNumber: TextView get() = binding.stockQuantsProductsCount
    val locationsTitle: TextView get() = binding.stockLocationsTxT
    val locationsNumber: TextView get() = binding.stockLocationsCount
    val pickingTitle: TextView get() = binding.stockPickTxT
    val pickingNumber: TextView get() = binding.stockPickCount
    val tasksList: View get() = binding.linearGroupTask
    val manufacturingNumber: TextView get() = binding.ManufacturingCount
    val internalTitle: TextView get() = binding.InternalTxT
    val internalNumber: TextView get() = binding.InternalCount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // vis gets this activity before sizeMaker, widthCapture or any later call uses it.
        vis.contextMake(this)
        vis.sizeMaker()
        vis.widthCapture()
        sp = getPreferences(Context.MODE_PRIVATE)
        wireNavigation()

        // The values saved by loginDone are restored into Global only when autoLogin was saved as
        // true.
        if (sp.getBoolean("autoLogin", false)) {
            Global.db = sp.getString("db", "")!!
            Global.username = sp.getString("username", "")!!
            Global.password = sp.getString("password", "")!!
            Global.url = sp.getString("url", "")!!
            Global.gpsOn = sp.getBoolean("gpsOn", false)
            Global.user.autoLogin = true
        }
        // The login form is shown first in every case, and stays until loginDone replaces it with
        // the dashboard.
        showLogin()
        // With saved details, the credentials are checked in the background and then either log in
        // or show the error text.
        if (Global.user.autoLogin) GlobalScope.launch {
            val result = ConnectionCheck()
            if (result == null) loginDone() else runAlert(result)
        }
    }

    private fun wireNavigation() {
        with(binding) {
            // Every tap builds a new fragment, so each screen starts with fresh state. The
            // argument chooses which kind of list the shared fragment class shows.
            workcenter.setOnClickListener { openScreen(WorkcenterFrag.newInstance(mat.workcenterArg).also { workcenterFrag = it }, mat.tagWorkcenter) }
            giveTask.setOnClickListener { openScreen(WorkcenterFrag.newInstance(mat.giveTaskArg).also { workcenterFrag = it }, mat.tagWorkcenter) }
            recieveGoodsNav.setOnClickListener { openScreen(recieveGoods.newInstance(mat.recieveArg), mat.recieveGoodsNav) }
            sendGoodsNav.setOnClickListener { openScreen(recieveGoods.newInstance(mat.sendGoodsArg), mat.tagsendGoodsNav) }
            InternalLay.setOnClickListener { openScreen(recieveGoods.newInstance(mat.internalArg), mat.recieveGoodsNav) }
            stockPickNav.setOnClickListener { openScreen(recieveGoods.newInstance(mat.pickingArg), mat.recieveGoodsNav) }
            manufactLay.setOnClickListener { openScreen(recieveGoods.newInstance(mat.manuFacturingArg), mat.recieveGoodsNav) }
            stockInventoryNav.setOnClickListener { openScreen(InventoryFrag.newInstance(-1, ""), mat.tagInventoryFrag) }
            stockProductsNav.setOnClickListener { openScreen(stockProductsFrag.newInstance("", ""), mat.tagstockProducts) }
            stockQuantsProductsNav.setOnClickListener { openScreen(QuanityStock.newInstance("", ""), mat.tagStockQuants) }
            stockLocationsNav.setOnClickListener { openScreen(locationFrag.newInstance("", ""), mat.tagLocationNav) }
            preferences.setOnClickListener { openScreen(Settings().also { settingsFrag = it }, mat.tagSettings) }
            LocationLayout.setOnClickListener { openScreen(locationFrag.newInstance("", ""), mat.tagLocationNav) }
            // The scanner's result comes back through barcodeScan.
            stockBarcodeNav.setOnClickListener { barcodeScan.launch(Intent(this@MainActivity, CameraBarcode::class.java)) }
            // Sign in/out makes server calls, so it runs off the main thread.
            SignInLayout.setOnClickListener { GlobalScope.launch { signInOut() } }
            TimeOffLayout.setOnClickListener { openScreen(timeOffFrag.newInstance("", ""), mat.tagTimeOff) }
            MyExpensesLayout.setOnClickListener { openScreen(MyExpensesFrag.newInstance("", ""), mat.tagExpenses) }
            // clickBack first steps back one level, then the login form replaces whatever fragment
            // was in fragContainer.
            LogoutLayout.setOnClickListener {
                clickBack()
                showLogin()
            }
            materialButton.setOnClickListener {
                // The profile panel opens only after a login has set Global.uid, and not again
                // while it is already open.
                if (Global.uid == -1 || mainTaskpadProfile.visibility == View.VISIBLE) return@setOnClickListener
                lastView?.visibility = View.GONE
                mainTaskPad.visibility = View.GONE
                mainTaskpadNavigation.visibility = View.GONE
                searchLinear.visibility = View.GONE
                mainTaskpadProfile.visibility = View.VISIBLE
                BackButton.visibility = View.VISIBLE
            }
            BackButton.setOnClickListener { clickBack() }
            // Searches run one after another, so each one's rows land after the one before.
            searchTxT.doAfterTextChanged {
                val text = it.toString()
                searchTyped = text
                val frag = supportFragmentManager.findFragmentById(R.id.fragContainer)
                val previous = searchJob
                // If "a" then "ab" are typed quickly, "a"'s job sees that searchTyped is now "ab"
                // and skips. "ab"'s job waits for it and then searches. Only the newest text runs
                // a query. frag is the screen that was open when the text changed.
                searchJob = GlobalScope.launch {
                    previous?.join()
                    if (text == searchTyped && frag != null) search(text, frag)
                }
            }
        }
        // The system back gesture walks the same levels as BackButton instead of finishing the
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = clickBack()
        })
    }

    private fun showLogin() {
        binding.fragContainer.visibility = View.VISIBLE
        // The same loginScreen instance is put back on every logout.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragContainer, loginScreen, mat.tagLoginScreen)
        }
    }

    /**
     * Replaces the screen in fragContainer; the fragment's own levels take over from there.
     */
    fun openScreen(fragment: Fragment, tag: String) {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragContainer, fragment, tag)
            // This runs after the transaction commits, so searchText and showSearch are read once
            // the new screen is in place.
            runOnCommit {
                binding.searchMain.hint = vis.searchText()
                if (vis.showSearch()) binding.searchLinear.visibility = View.VISIBLE
            }
        }
        // These run before the commit, which is asynchronous. searchLinear is hidden here and may
        // be shown again by runOnCommit.
        lastView = null
        binding.mainTaskpadNavigation.visibility = View.GONE
        binding.mainTaskpadProfile.visibility = View.GONE
        binding.mainTaskPad.visibility = View.GONE
        binding.searchLinear.visibility = View.GONE
        binding.fragContainer.visibility = View.VISIBLE
        binding.BackButton.visibility = View.VISIBLE
    }

    /**
     * One level up: the menu goes back to the task pad, a screen through its levels to the menu.
     */
    fun clickBack() {
        // There are three levels. An open menu goes back to the task pad. On the task pad only
        // vis.taskPadBack runs. Anything else is handed to vis.viewsArray.
        if (binding.mainTaskpadNavigation.visibility == View.VISIBLE) {
            binding.mainTaskpadNavigation.visibility = View.GONE
            binding.mainTaskPad.visibility = View.VISIBLE
            binding.BackButton.visibility = View.GONE
            vis.taskPadBack()
        } else if (binding.mainTaskPad.visibility == View.VISIBLE) {
            vis.taskPadBack()
        } else {
            vis.viewsArray()
        }
    }

    /**
     * Null means the login details were right; any other value is the message to show.
     */
    suspend fun ConnectionCheck(): String? = withContext(Dispatchers.IO) {
        try {
            // Authentication uses the common endpoint. Object calls use the object endpoint, which
            // is set only after success.
            Global.common_config.serverURL = URL(String.format("%s/xmlrpc/2/common", Global.url))
            Global.Common.setConfig(Global.common_config)
            val uid = Global.Common.execute("authenticate",
                listOf(Global.db, Global.username, Global.password, HashMap<Any, Any>()))
            // authenticate answers with the user id as an Int on success. Any other answer counts
            // as a failed login.
            if (uid !is Int) return@withContext Global.excep.userTimeout
            Global.models.setConfig(XmlRpcClientConfigImpl().apply {
                serverURL = URL(String.format("%s/xmlrpc/2/object", Global.url))
                isEnabledForExtensions = true // Float (expense lines) and null go as ex: types
            })
            // Global.uid is set only after both configurations have succeeded. Other code treats
            // -1 as not logged in.
            Global.uid = uid
            null
        } catch (e: Exception) {
            errorText(e)
        }
    }

    private fun errorText(e: Exception): String {
        // Transport failures arrive wrapped in an XmlRpcException, so its cause is checked for an
        // IOException, which means the address cannot be reached. A server message that names the
        // database means the database was not found.
        val cause = if (e is XmlRpcException) e.cause else e
        return when {
            cause is IOException -> Global.excep.noAddress(Global.url)
            e is XmlRpcException && e.message?.contains(Global.db) == true -> Global.excep.databaseNotFound
            else -> Global.excep.cantLogin
        }
    }

    suspend fun loginDone() {
        // Every login detail is saved along with the autoLogin flag, so the next start can restore
        // them in onCreate.
        sp.edit()
            .putBoolean("autoLogin", Global.user.autoLogin)
            .putBoolean("gpsOn", Global.gpsOn)
            .putString("db", Global.db)
            .putString("username", Global.username)
            .putString("password", Global.password)
            .putString("url", Global.url)
            .apply()
        // Only the first employee linked to this user is used. With none, the Global.user fields
        // keep their earlier values.
        val employee = getExeKw("hr.employee", "search_read", listOf(listOf("user_id", "=", Global.uid)),
            hashMapOf("fields" to listOf("id", "name", "image_1920", "attendance_state")))
        (employee?.firstOrNull() as HashMap<*, *>?)?.let {
            Global.user.empID = it["id"] as Int
            Global.user.displayName = it["name"].toString()
            Global.user.imageProfile = vis.checkBool(it["image_1920"])
            // Only the state "checked_in" counts as signed in.
            Global.user.attendance = it["attendance_state"] == "checked_in"
            sp.edit().putString("userDetails", Global.user.empID.toString()).apply()
        }
        workedHours()
        runOnUiThread {
            binding.nameSurnameTxT.text = Global.user.displayName
            if (Global.user.imageProfile.isNotEmpty()) {
                val bytes = Base64.decode(Global.user.imageProfile, Base64.DEFAULT)
                binding.imageProfile.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
            // A new nav_host is made for each login, replacing the login form.
            navHostFragment = nav_host.newInstance("", "")
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.fragContainer, navHostFragment, mat.tagNavHost)
            }
            binding.mainTaskPad.visibility = View.VISIBLE
        }
        // The task pad and the dashboard counters load after the dashboard has been scheduled.
        createWidgets()
        vis.getAllNavs()
    }

    fun loginError(e: Exception) {
        runAlert(errorText(e))
    }

    fun runAlert(message: String?) {
        runOnUiThread {
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show()
        }
    }

    /**
     * Rebuilds the task pad from the user's open tasks.
     */
    suspend fun createWidgets() {
        // These are the user's tasks whose stage is not a done stage, ordered by sequence and then
        // id. A failed call leaves the pad as it was.
        val tasks = getExeKw("project.task", "search_read",
            listOf(listOf("user_id", "=", Global.uid), listOf("stage_is_done_stage", "!=", true)),
            hashMapOf("order" to "sequence, id")) ?: return
        runOnUiThread {
            // Clearing first makes a repeated call rebuild the pad rather than append to it.
            binding.linearGroupTask.removeAllViews()
            for (record in tasks) {
                val rec = record as HashMap<*, *>
                // Missing values fall back to 0 or 0.0. progress is read as a Number because it
                // may arrive as either an Int or a Double.
                val task = Task(vis.checkObject(rec["project_id"]), rec["name"].toString(),
                    (rec["progress"] as? Number)?.toInt() ?: 0, rec["active"] == true,
                    rec["kanban_state"].toString(), rec["id"] as Int,
                    (rec["remaining_hours"] as? Double) ?: 0.0, (rec["planned_hours"] as? Double) ?: 0.0,
                    rec["stage_id"], rec["project_id"], (rec["sequence"] as? Int) ?: 0)
                binding.linearGroupTask.addView(taskPadView(this, null, task))
            }
        }
    }

    /**
     * With GPS on, asks for the location permission and, for an attendance, starts GpsForeGroundService,
     * which writes the next fix into it (sign-in fields when checkInOut, else sign-out ones).
     */
    fun gpsOnFun(whereID: Int = if (Global.user.attendance == true) attendanceID else -1, checkInOut: Boolean = true) {
        // When GPS is off, nothing happens at all. The permission request is posted to the UI
        // thread.
        if (!Global.gpsOn) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            runOnUiThread { ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 34) }
        // The default whereID is the open attendance when signed in, else -1. With -1, or with no
        // login, no service starts.
        if (whereID == -1 || Global.uid == -1) return
        ContextCompat.startForegroundService(this, Intent(this, GpsForeGroundService::class.java)
            .setAction("ACTION_START_FOREGROUND_SERVICE")
            .putExtra("taskIntent", GpsForeGroundService.BackgroundTask.GPS)
            .putExtra("uid", Global.uid).putExtra("db", Global.db).putExtra("password", Global.password)
            .putExtra("url", Global.url).putExtra("nowDate", utcNow()).putExtra("formatter", "yyyy-MM-dd HH:mm:ss")
            .putExtra("gpsTimeout", 120).putExtra("whereID", whereID).putExtra("checkInOut", checkInOut))
    }

    /**
     * The server's datetime format in UTC. take(10) of it gives the yyyy-MM-dd day.
     */
    private fun utcNow() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    /**
     * The profile panel's sign in / sign out: a new hr.attendance check-in, or the check-out of the open one.
     */
    suspend fun signInOut() {
        // null means no attendance state was loaded, so nothing is sent.
        when (Global.user.attendance) {
            null -> return
            true -> {
                // A failed write returns null, which stops here before the state is flipped.
                updateExeKw("hr.attendance", listOf(listOf(attendanceID), hashMapOf("check_out" to utcNow()))) ?: return
                gpsOnFun(attendanceID, false)
            }
            false -> {
                // create gets a list of value maps and answers with a list of ids. Anything other
                // than a first Int id stops here.
                attendanceID = (setExeKw("hr.attendance", listOf(hashMapOf("employee_id" to Global.user.empID,
                    "check_in" to utcNow()))) as? Array<*>)?.firstOrNull() as? Int ?: return
                gpsOnFun(attendanceID, true)
            }
        }
        // The state flips only after the server call has succeeded.
        Global.user.attendance = !Global.user.attendance!!
        workedHours()
    }

    /**
     * Worked minutes today and in total from the employee's attendances; the open one is attendanceID.
     */
    suspend fun workedHours() {
        val rows = getExeKw("hr.attendance", "search_read", listOf(listOf("employee_id", "=", Global.user.empID)),
            hashMapOf("fields" to listOf("check_in", "check_out", "worked_hours"))) ?: return
        // A check_in string starting with today's UTC day counts towards today.
        val today = utcNow().take(10)
        Global.user.today = 0
        Global.user.total = 0
        for (row in rows) {
            val rec = row as HashMap<*, *>
            // worked_hours is fractional hours, turned into whole minutes by truncation. For
            // example, 1.75 becomes 105 and 1.999 becomes 119.
            val minutes = (((rec["worked_hours"] as? Double) ?: 0.0) * 60).toInt()
            Global.user.total += minutes
            if (rec["check_in"].toString().startsWith(today)) Global.user.today += minutes
            // A row with check_out false is still open. If there are several, the last one wins.
            if (rec["check_out"] == false) attendanceID = rec["id"] as Int
        }
        runOnUiThread {
            binding.signInTxT.text = (navHostFragment as nav_host).attendanceStr()
            // For example, 125 minutes shows as "Today 2:05".
            binding.workedHoursTxT.text = String.format("Today %d:%02d", Global.user.today / 60, Global.user.today % 60)
            binding.totalHoursTxT.text = String.format("Total %d:%02d", Global.user.total / 60, Global.user.total % 60)
        }
    }

    /**
     * search_read and other model methods: args is wrapped once, so a domain or an id list goes in
     * as the method's first argument. Returns the records, or null when the call fails.
     */
    suspend fun getExeKw(model: String, method: String, args: List<Any?>, kwargs: Map<*, *>?) =
        (execute(model, method, listOf(args), kwargs) as? Array<*>)?.let { java.util.ArrayList<Any?>(it.asList()).toArray() }

    /**
     * fields is wrapped once, so create receives a list of value maps and answers with a list of
     * ids.
     */
    suspend fun setExeKw(model: String, fields: List<Any?>) = execute(model, "create", listOf(fields), null)

    /**
     * fields is passed as is, so it must already be [ids, values], as signInOut builds it.
     */
    suspend fun updateExeKw(model: String, fields: List<Any?>) = execute(model, "write", fields, null)

    private suspend fun execute(model: String, method: String, args: List<Any?>, kwargs: Map<*, *>?): Any? =
        withContext(Dispatchers.IO) {
            try {
                // execute_kw always gets a kwargs map, empty when none is given.
                Global.models.execute("execute_kw", listOf(Global.db, Global.uid, Global.password,
                    model, method, args, kwargs ?: HashMap<Any, Any>()))
            } catch (e: XmlRpcException) {
                Log.e("execute_kw", "$model.$method", e)
                null
            }
        }

    /**
     * The search strip: =ilike %text% on each field that VisualViews.chooseModel gives for the open
     * screen; products list reference, name and quantity, a tapped row opens the product. The
     * quants and locations screens fill their own tables.
     */
    private suspend fun search(text: String, frag: Fragment) {
        // The model and its fields come from the open screen's tag, or from an empty tag when it
        // has none.
        val model = vis.chooseModel(frag.tag ?: "")
        when (frag) {
            is QuanityStock -> {
                // The four quants tables are cleared before StockSearch fills them again.
                runOnUiThread { listOf(vis.refLay(), vis.locLay(), vis.quanfLay(), vis.refImage()).forEach { it.removeAllViews() } }
                StockSearch(model.search, text, this, frag).run()
            }
            is locationFrag -> frag.locationsGet(text)
            is stockProductsFrag -> {
                // =ilike with %text% matches case-insensitively anywhere in the field, ORed across
                // the fields the same way the barcode domain is. For example, two fields give
                // ["|", [f1,=ilike,%ab%], [f2,=ilike,%ab%]].
                val domain = List(model.search.size - 1) { "|" } + model.search.map { listOf(it, "=ilike", "%$text%") }
                val found = getExeKw(model.model, "search_read", domain, model.hashMap) ?: return
                runOnUiThread {
                    // Every product adds one cell to each column, so the cells at the same index
                    // in linRef, linName and linCount belong to the same product.
                    listOf(linRef, linName, linCount).forEach { it.removeAllViews() }
                    for (record in found) {
                        val rec = record as HashMap<*, *>
                        val product = frag.productRef(rec)
                        for ((column, cell) in listOf(linRef to product.intReference, linName to product.name, linCount to product.units))
                            column.addView(SearchResults(this, null, cell).apply { setOnClickListener { frag.searchProduct(text, product) } })
                    }
                }
            }
        }
    }

    /**
     * The variant table of the open products screen, as its own makeColumns fills it.
     */
    fun makeColumns(prodVar: Array<*>): Unit? =
        (supportFragmentManager.findFragmentByTag(mat.tagstockProducts) as stockProductsFrag?)?.makeColumns(prodVar)

    /**
     * The products form's stock per location and box: the table recieveGoods fills through
     * makeNewCOlumns2, here in the products screen's formLocQty.
     */
    fun makeNewCOlumns(record: HashMap<*, *>) {
        // The layouts are fetched before the work moves off the UI thread.
        val arrayVariants = record["product_variant_ids"] as Array<*>
        val formLocProd = vis.formLocProd()
        val formLocBox = vis.formLocBox()
        val formLocQTY = vis.formLocQTY()
        runOnUiThread {
            formLocBox.removeAllViews()
            formLocQTY.removeAllViews()
            // The location strip is hidden when the product has no variants.
            formLocProd.visibility = if (arrayVariants.isEmpty()) View.GONE else View.VISIBLE
        }
        GlobalScope.launch { makeNewCOlumns2(arrayVariants, this@MainActivity, formLocProd, vis, formLocBox, formLocQTY) }
    }

    /**
     * Tapping view loads the record's full image field and shows it in FullscreenActivity (the
     * plain PhotoView on a low-RAM device, else the subsampling view).
     */
    fun makeDialog(view: ImageView, image: ImageModel) {
        view.setOnClickListener {
            GlobalScope.launch {
                // Only the record's image field is fetched, by its id. A failed call or a missing
                // record stops here.
                val rec = getExeKw(image.modelName, "search_read", listOf(listOf("id", "=", image.id)),
                    hashMapOf("fields" to listOf(image.imageTable)))?.firstOrNull() as HashMap<*, *>? ?: return@launch
                val data = vis.checkBool(rec[image.imageTable])
                // An empty image value stops here, so nothing opens.
                if (data.isEmpty()) return@launch
                // The name comes from the model and id, so opening the same record again
                // overwrites its cached file.
                val file = File(cacheDir, "${image.modelName}_${image.id}.png")
                file.writeBytes(Base64.decode(data, Base64.DEFAULT))
                startActivity(Intent(this@MainActivity, FullscreenActivity::class.java)
                    .putExtra("image", file)
                    .putExtra("lowSpec", (getSystemService(ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice))
            }
        }
    }
}
