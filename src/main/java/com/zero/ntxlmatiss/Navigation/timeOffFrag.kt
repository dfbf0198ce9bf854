/*
 * Lists the signed-in user's time-off records from JSON-RPC calls and runs the form for
 * requesting, editing or cancelling one. initTime empties four column containers and then, in a
 * coroutine, fetches leave-type ids, resolves them to names, loads the user's records and adds one
 * cell per record to each column on the UI thread. Each From cell is wired through event, which
 * fills the form from its record. The "From" create button opens an empty form. selectDialog
 * builds the leave-type chooser and binds the date and time pickers. mainView must be set in
 * onCreateView before any of this runs, and currentStateID carries the chosen leave type into the
 * create and update payloads.
 */
package com.zero.ntxlmatiss.Navigation

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.Widgets.ImageViewStyled
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Lists the current user's time-off records in From, To, Type and Status columns, and holds the
 * form for requesting or editing one.
 *
 * A simple [Fragment] subclass.
 * Use the [timeOffFrag.newInstance] factory method to
 * create an instance of this fragment.
 */
class timeOffFrag : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set by selectDialog to the id of the item whose name equals nameNew; stays -1 until such a
     * match happens.
     */
    var stateID = -1
    /**
     * Root of the inflated layout, assigned in onCreateView before initTime runs; most
     * findViewById calls in this class go through it, so reading it earlier throws.
     */
    lateinit var mainView :View
    /**
     * Leave-type id sent as holiday_status_id by both the request and the update payloads. event
     * sets it from the record, and the chooser in selectDialog sets it on a pick. It is null until
     * one of these runs.
     */
    private var currentStateID : Int? = null
    companion object {
        /**
         * Stores both strings in the arguments bundle under the same keys onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            timeOffFrag().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


    /**
     * Inflates the layout, stores it as mainView, hands it to the activity's vis helper and fills
     * it at once through initTime.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_time_off, container, false)
        mainView=view
        // The as cast throws ClassCastException if the fragment is hosted by any activity other
        // than MainActivity.
        val ok :MainActivity = activity as MainActivity
        ok.vis.tmpView = mainView
        initTime()
        return mainView
    }

    /**
     * Rebuilds the list screen. It shows the list pane, hides the form and empties the four
     * columns, so a repeat call does not stack old rows. Loading then runs in a background
     * coroutine, and each view change is posted back to the UI thread.
     */
    fun initTime() {
        val ok :MainActivity = activity as MainActivity
        mainView.visibility = View.VISIBLE
        ok.vis.scrTimeOffM().visibility = View.VISIBLE
        ok.vis.scrTimeOffTempCr().visibility = View.GONE
        val scrTimeOffMFrom: LinearLayout = ok.vis.scrTimeOffMFrom()
        val scrTimeOffMTo: LinearLayout = ok.vis.scrTimeOffMTo()
        val scrTimeOffMHr: LinearLayout = ok.vis.scrTimeOffMHr()
        val scrTimeOffMStatus: LinearLayout = ok.vis.scrTimeOffMStatus()
        val linLayTimeOffM: LinearLayout = ok.vis.linLayTimeOffM()
        scrTimeOffMFrom.removeAllViews()
        scrTimeOffMTo.removeAllViews()
        scrTimeOffMHr.removeAllViews()
        scrTimeOffMStatus.removeAllViews()

        GlobalScope.launch {

            // First of three chained calls. The !! throws if the activity's odoolimpl is null.
            // Each entry in recordsH gives one leave_type_id.
            val records = ok.odoolimpl!!
                .jrpc("hr.response.start.endPoint", "timeOffType", listOf(listOf<Any>()))
            val dataField = records.getJSONArray("recordsH")
            // Collects ids in order. For example, two entries with ids 3 and 5 give slots [3, 5].
            // The as Int cast throws if an id is not a plain integer.
            var slots = listOf<Int>()
            for (i in 0 until dataField.length()) {
                var rec = dataField.getJSONObject(i)
                slots = slots.plus(rec["leave_type_id"] as Int)
            }
            // Reads the name and id of every hr.leave.type in slots.
            val callBack = ok.odoolimpl!!.jrpc("hr.response.start.endPoint","getReadMulti",listOf("hr.leave.type",slots,listOf("name","id")))
            val callBackData = callBack.getJSONArray("recordsH")
            // Maps each type name to its id. A repeated name keeps the last id. The values are
            // sent later to getAvailableLeaveType.
            var hashStates = mutableMapOf<String,Int>()
            for (i in 0 until callBackData.length()) {
                var rec = callBackData.getJSONObject(i)
                val type = rec.getString("name")
                hashStates[type] = rec["id"] as Int
            }
            // Fetches the records of the user whose id is stored under userDetails in preferences;
            // an empty string is sent when the key is missing.
            val responseTimeOff = ok.odoolimpl!!
                .jrpc("hr.response.start.endPoint", "timeOffM", listOf(ok.sp.getString("userDetails","")))
            val data = responseTimeOff.getJSONArray("recordsH")
            // With no records no rows are added, but the create button below is still bound.
            if (data.length() != 0) {
                activity?.runOnUiThread {

                    val colViewFrom: LinearLayout =
                        ok.vis.scrTimeOffMFrom()
                    val colViewTo: LinearLayout = ok.vis
                        .scrTimeOffMTo() as LinearLayout
                    val colViewType: LinearLayout =
                        ok.vis.scrTimeOffMHr()
                    val colViewStatus: LinearLayout = ok.vis
                        .scrTimeOffMStatus() as LinearLayout
                    // The cell counter starts again on each row, so row j's cells are 1.j.0 to
                    // 1.j.3 and its From cell is 1.j.0.
                    var v1 = 0

                    for (j in 0 until data.length()) {
                        v1 = 0
                        // toHashMap turns the many2one arrays into Array and JSON null into null,
                        // which event and the casts below expect.
                        val rec: HashMap<*, *> =
                            data.getJSONObject(j).toHashMap()

                        // The From cell shows the date reformatted through Global.formatter and
                        // carries the raw server string as its second value. date_from must be in
                        // the format that formatter parses.
                        colViewFrom.addView(
                            ok.vis.columnFactory(
                                ok.vis.columnText(
                                    dateFormater("${rec["date_from"]}"),
                                    "${rec["date_from"]}"
                                ),
                                "1.$j.$v1"
                            )
                        )
                        v1++
                        colViewTo.addView(
                            ok.vis.columnFactory(
                                ok.vis.columnText(
                                    dateFormater("${rec["date_to"]}"),
                                    "${rec["date_to"]}"
                                ),
                                "1.$j.$v1"
                            )
                        )

                        v1++

                        colViewType.addView(
                            ok.vis.columnFactory(
                                ok.vis.columnText("${rec["name"]}", ""),
                                "1.$j.$v1"
                            )
                        )


                        v1++

                        colViewStatus.addView(
                            ok.vis.columnFactory(
                                TextView(ok).apply {
                                    text = "${rec["state"]}"
                                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    setCompoundDrawablesWithIntrinsicBounds(stateIconChoose(ok, text.toString()).findViewById<ImageView>(R.id.imageView).drawable, null, null, null)
                                    value = "${rec["state"]}"
                                },
                                "1.$j.$v1"
                            )
                        )

                    }

                    // Second pass, after every cell exists. It finds each row's From cell by its
                    // tag "1.i.0", stores the record on it and makes it open that record in the
                    // form.
                    for (i in 0 until data.length()) {
                        val rec: HashMap<*, *> =
                            data.getJSONObject(i).toHashMap()
                        val txtView = view?.findViewWithTag<TextView>(
                            "1.$i.0"
                        )
                        txtView?.value = rec

                        // The !! throws if no view under the fragment's root carries the tag
                        // passed to columnFactory for that row.
                        event(txtView!!, rec)
                    }

                }

            }
            // Runs whether or not records came back, so the create button is bound even for an
            // empty list.
            activity?.runOnUiThread {
                // The button is added to the From column, so it sits below the From cells of this
                // load.
                ok.vis.buttonCreateTimeOffM(scrTimeOffMFrom, "From")
                    .setOnClickListener {
                        // Swaps the list pane for the form.
                        ok.vis.scrTimeOffM().visibility = View.GONE
                        ok.vis.scrTimeOffTempCr().visibility = View.VISIBLE
                        // "Now" is used as the picker seed when the form's date fields are empty.
                        val defaultDate = Calendar.getInstance()
                        val btnStart: MaterialButton = mainView.findViewById(R.id.startButton2)
                        btnStart.text = "Request"
                        ok.conifg.buttonRaise(btnStart, ColorStateList.valueOf(Color.WHITE))
                        val linLayOpen: LinearLayout =
                            mainView.findViewById(R.id.LinOpenDialog)
                        val drawableName =
                            linLayOpen.getChildAt(1) as ImageView
                        // Requires the chooser row's second child to be an ImageView; otherwise
                        // the cast throws.
                        drawableName.setImageResource(R.drawable.ic_caret_down_solid)

                        val datefirst = view?.findViewById<TextView>(R.id.timeOffTFrom)
                        val datelast = view?.findViewById<TextView>(R.id.timeOffTTo)
                        val timeFromTime =
                            view?.findViewById<TextView>(R.id.timeOffTFromTime)
                        val timeToTime = view?.findViewById<TextView>(R.id.timeOffTToTime)
                        // A new request has nothing to cancel.
                        ok.vis.holidayCreate().findViewWithTag<View>(ok.vis.timeOffTCancel)?.visibility = View.GONE
                        // setOnClickListener replaces the update listener that event may have left
                        // on the same button, so from this path the button creates a new record.
                        btnStart.setOnClickListener {
                            val name = ok.vis.timeOffTName().editText?.text.toString()
                            // Each date is the date field's text and the time field's text joined
                            // by one space, the same shape event splits apart. Until a leave type
                            // is chosen, currentStateID is null.
                            val vals = JSONObject().put("name", name)
                                .put("date_from", "${datefirst?.text} ${timeFromTime?.text}")
                                .put("date_to", "${datelast?.text} ${timeToTime?.text}")
                                .put("holiday_status_id", currentStateID)
                            GlobalScope.launch {
                                // A request the server refuses (no leave type picked) shows its answer.
                                val msg = try {
                                    // The leading 0 picks creation. In this class 1 with an id
                                    // updates and 2 with an id cancels.
                                    ok.odoolimpl!!.jrpc("hr.response.start.endPoint", "ModelCreateEvent", listOf(0, 0, listOf(vals)))
                                    "$name has been requested wait for the response!"
                                } catch (e: IOException) { "${e.message}" }
                                // Replacing fragments must happen on the main thread, so the
                                // message is posted there.
                                ok.runOnUiThread { fullMsg(ok, "Request", msg) }
                            }
                        }

                        // Seeds the pickers from what the form fields hold when the button is
                        // tapped. An empty From leaves dateOne null, so every seed falls back to
                        // now.
                        var dOne = datefirst?.text.toString()
                        var dTwo = datelast?.text.toString()
                        var dOneTime = timeFromTime?.text.toString()
                        var dTwoTime = timeToTime?.text.toString()
                        var dateOne: Date? = null
                        var dateTwo: Date? = null
                        if (dOne != "")
                            dateOne = Global.formatter.parse("$dOne $dOneTime")
                        if (dTwo != "")
                            dateTwo = Global.formatter.parse("$dTwo $dTwoTime")

                        // An empty To takes From, so the picker opens on a one-day range.
                        if (dateTwo == null) dateTwo = dateOne
                        var cal2 = Calendar.getInstance()
                        cal2.time = dateOne ?: defaultDate.time
                        val dateOneHrs = cal2.get(Calendar.HOUR_OF_DAY)
                        val dateOneMin = cal2.get(Calendar.MINUTE)

                        cal2.time = dateTwo ?: defaultDate.time
                        val dateTwoHrs = cal2.get(Calendar.HOUR_OF_DAY)
                        val dateTwoMin = cal2.get(Calendar.MINUTE)

                        // MaterialDatePicker range selections are a Pair of start and end in epoch
                        // milliseconds.
                        val selector =
                            if (dateOne != null) Pair(dateOne.time, dateTwo!!.time) else Pair(
                                defaultDate.time.time,
                                defaultDate.time.time,
                            )
                        val dRange =
                            MaterialDatePicker.Builder.dateRangePicker()
                                .setTitleText("Select dates")
                                .setSelection(selector)
                                .build()
                        // Only the calendar days come from the picker. The hour and minute are
                        // overwritten with the seeds, so choosing new days keeps the times the
                        // fields held.
                        dRange.addOnPositiveButtonClickListener {

                            val calendar = Calendar.getInstance()

                            calendar.setTimeInMillis(it.first);
                            calendar.set(Calendar.HOUR_OF_DAY, dateOneHrs);
                            calendar.set(Calendar.MINUTE, dateOneMin);
                            // Splitting on the space assumes Global.formatter writes date and time
                            // separated by one space, matching the payload format. Index 0 is the
                            // date and index 1 is the time.
                            val newDate = dateFormater(
                                calendar.time
                            ).split(" ")

                            calendar.setTimeInMillis(it.second);
                            calendar.set(Calendar.HOUR_OF_DAY, dateTwoHrs);
                            calendar.set(Calendar.MINUTE, dateTwoMin);

                            val new2ndDate = dateFormater(
                                calendar.time
                            ).split(" ")

                            datefirst?.text = newDate[0]
                            datelast?.text = new2ndDate[0]
                            timeFromTime?.text = newDate[1]
                            timeToTime?.text = new2ndDate[1]
                        }
                        // Already on the main thread inside a click listener, so this runs at
                        // once.
                        ok.runOnUiThread {
                            datefirst?.setOnClickListener {
                                dRange.show(ok.getSupportFragmentManager(), "DIALOG_DATE_PICKER");
                            }
                            datelast?.setOnClickListener {
                                dRange.show(ok.getSupportFragmentManager(), "DIALOG_DATE_PICKER");
                            }

                            // Opens at the hour and minute captured when the form was opened, not
                            // at the field's current text.
                            timeFromTime?.setOnClickListener {
                                val timePicker: MaterialTimePicker =
                                    MaterialTimePicker.Builder()
                                        .setTimeFormat(TimeFormat.CLOCK_24H)
                                        .setHour(dateOneHrs)
                                        .setMinute(dateOneMin)
                                        .setTitleText("Set From Time")
                                        .build()

                                timePicker.addOnPositiveButtonClickListener {
                                    // Zero-pads both parts and fixes the seconds at zero. For
                                    // example, hour 9 and minute 5 give "09:05:00".
                                    val newTime =
                                        "${
                                            String.format(
                                                "%02d",
                                                timePicker.hour
                                            )
                                        }:${
                                            String.format(
                                                "%02d",
                                                timePicker.minute
                                            )
                                        }:00"
                                    timeFromTime?.text = newTime
                                    println()

                                }

                                timePicker.show(ok.getSupportFragmentManager(), "DIALOG_TIME_PICKER");
                            }
                            timeToTime?.setOnClickListener {
                                val timePicker: MaterialTimePicker =
                                    MaterialTimePicker.Builder()
                                        .setTimeFormat(TimeFormat.CLOCK_24H)
                                        .setHour(dateTwoHrs)
                                        .setMinute(dateTwoMin)
                                        .setTitleText("Set To Time")
                                        .build()
                                timePicker.addOnPositiveButtonClickListener {
                                    val newTime =
                                        "${
                                            String.format(
                                                "%02d",
                                                timePicker.hour
                                            )
                                        }:${
                                            String.format(
                                                "%02d",
                                                timePicker.minute
                                            )
                                        }:00"
                                    timeToTime?.text = newTime
                                    println()
                                }
                                timePicker.show(ok.getSupportFragmentManager(), "DIALOG_TIME_PICKER");
                            }
                        }
                        // The server calls leave the main thread; the chooser is bound back on it.
                        GlobalScope.launch {
                        slots = listOf()
                        for (i in 0 until dataField.length()) {
                            var rec = dataField.getJSONObject(i)
                            slots = slots.plus(rec["leave_type_id"] as Int)
                        }
                        // Asks which of the ids in hashStates this user may take. toInt throws if
                        // userDetails does not hold a number.
                        val callBack =
                            ok.odoolimpl!!.jrpc("hr.response.start.endPoint",
                                "getAvailableLeaveType",
                                listOf(ok.sp.getString("userDetails", "")
                                    .toInt(), hashStates.values.toMutableList())
                            )
                        val callBackData = callBack!!.getJSONArray("recordsH")
                        // Binds the chooser, so a tap opens it with the types returned for this user.
                        ok.runOnUiThread {
                            // No nameNew is passed, so no type becomes the title and every
                            // returned type is listed.
                            selectDialog(
                                Array<Any>(callBackData.length()) { callBackData.getJSONObject(it).toHashMap() }
                            )
                        }
                        }


                    }
            }
        }

    }

    /**
     * Brings a String, Calendar or Date to the text form Global.formatter writes. A String is
     * parsed and formatted again, so it must already match that pattern.
     */
    fun dateFormater(date: Any?): String {
        var dateUse: Date? = null
        // The !! throws if parse returns null.
        if (date is String) dateUse = Global.formatter.parse(date)!!
        if (date is Calendar) dateUse = date.time
        if (date is Date) dateUse = date
        return Global.formatter.format(dateUse)
    }

    /**
     * Binds a list cell so that a tap opens its record in the form for editing. Fields are filled
     * at once from rec. The chooser and cancel button are built after the server calls return. The
     * start button is rebound to send an update.
     */
    fun event(txtView: View, rec: HashMap<*, *>) {

        txtView.setOnClickListener {
            val ok: MainActivity = activity as MainActivity
            ok.vis.scrTimeOffM().visibility = View.GONE
            ok.vis.scrTimeOffTempCr().visibility = View.VISIBLE
            val desc =
                ok.vis.timeOffTName()
            val type =
                ok.vis.timeOffTType()
            val duration =
                ok.vis.timeOffTDuration()
            val timeFrom =
                ok.vis.timeOffTFrom()
            val timeTo =
                ok.vis.timeOffTTo()
            val timeOffTStatus = ok.vis.timeOffTStatus()
            var tsFrom: List<String>
            var tsTo: List<String>
            var timeToTime = mainView.findViewById<TextView>(R.id.timeOffTToTime)
            var timeFromTime = mainView.findViewById<TextView>(R.id.timeOffTFromTime)
            desc.editText?.setText("${rec["name"]}", TextView.BufferType.NORMAL)
            // checkObject's result is cast to CharSequence; the cast throws if it returns anything
            // else.
            type.setText(ok.vis.checkObject(rec["holiday_status_id"]) as CharSequence)
            duration.setText("${rec["duration_display"]}")
            // date_from and date_to are split on the space into date and time. get(1) throws if a
            // value has no space.
            tsFrom = "${rec["date_from"]}".split(" ")
            tsTo = "${rec["date_to"]}".split(" ")
            timeFrom.setText(tsFrom.get(0))
            timeTo.setText(tsTo.get(0))
            timeToTime.setText(tsTo.get(1))
            timeFromTime.setText(tsFrom.get(1))
            timeOffTStatus.setText("${rec["state"]}")
            // holiday_status_id holds the leave type as an array whose first element is its id
            currentStateID = (rec["holiday_status_id"] as? Array<*>)?.get(0) as? Int
            // Repeats initTime's type lookup chain to get the types the user may take, then
            // fetches getBasicInfo for the cancel button.
            GlobalScope.launch {

                val records = ok.odoolimpl!!
                    .jrpc("hr.response.start.endPoint", "timeOffType", listOf(listOf<Any>()))
                val dataField = records.getJSONArray("recordsH")
                var slots = listOf<Int>()
                for (i in 0 until dataField.length()) {
                    var rec = dataField.getJSONObject(i)
                    slots = slots.plus(rec["leave_type_id"] as Int)
                }
                val callBack =
                    ok.odoolimpl!!.jrpc("hr.response.start.endPoint", "getReadMulti",
                        listOf("hr.leave.type", slots, listOf("name", "id")))
                val callBackData = callBack.getJSONArray("recordsH")
                var hashStates1 = mutableMapOf<String, Int>()
                for (i in 0 until callBackData.length()) {
                    var rec = callBackData.getJSONObject(i)
                    val type = rec.getString("name")
                    hashStates1[type] = rec["id"] as Int
                }
                val types = ok.odoolimpl!!.jrpc("hr.response.start.endPoint", "getAvailableLeaveType",
                    listOf(ok.sp.getString("userDetails", "").toInt(), hashStates1.values.toMutableList()))
                    .getJSONArray("recordsH")
                val responseDetails = ok.odoolimpl!!
                    .jrpc("hr.response.start.endPoint", "getBasicInfo", listOf<String>())

                val layout = ok.vis.holidayCreate()
                ok.runOnUiThread {
                    // Passing the current type name makes it the chooser's title and leaves it out
                    // of the listed items.
                    selectDialog(Array<Any>(types.length()) { types.getJSONObject(it).toHashMap() }, type.text.toString())
                    // The 2 command with this record's id and empty values cancels it. The
                    // confirmation comes through fullMsg.
                    ok.vis.buttonCreateTimeOffTCancel(layout, responseDetails).setOnClickListener {
                        GlobalScope.launch {
                            ok.odoolimpl!!.jrpc("hr.response.start.endPoint", "ModelCreateEvent", listOf(2, rec["id"] as Int, listOf<Any>()))
                            ok.runOnUiThread { fullMsg(ok, "Cancel", "${rec["name"]} has been cancelled!") }
                        }
                    }
                }

            }
            (mainView.findViewById(R.id.startButton2) as MaterialButton).setOnClickListener {
                // Read at tap time, so edits made in the form after opening it are sent. The as
                // Int cast throws if the record has no integer id.
                val id = rec["id"] as Int
                val name =
                    desc.editText?.text.toString()
                var dateStart = "${timeFrom.text} ${timeFromTime.text}"
                var dateTo = "${timeTo.text} ${timeToTime.text}"
                GlobalScope.launch {

                    val records = ok.odoolimpl!!
                        .jrpc("hr.response.start.endPoint",
                            "ModelCreateEvent",
                            listOf(1, id , MutableList(1){}.plus(
                             JSONObject()
                                .put("name", name)
                                .put("date_from",dateStart)
                                .put("date_to", dateTo)
                                .put("holiday_status_id",currentStateID)
                        )))
                    ok.runOnUiThread {
                        // Builds the same message screen as fullMsg but also passes an action
                        // string.
                        val fullFragment: fullMsgFrag = fullMsgFrag()
                        val bundle: Bundle = Bundle()
                        bundle.putString("title", "Update")
                        bundle.putString("Message",  "$name has been updated wait for the response!")
                        bundle.putString("button", "Back")
                        bundle.putString("action", "R.id.fullR_timeOffFragM")
                        fullFragment.setArguments(bundle);
                        ok
                            .supportFragmentManager.beginTransaction()
                            .addToBackStack("fullR_timeOffFrag")
                            .replace(R.id.fragContainer, fullFragment)
                            .commit();
                    }
                }
            }
        }
    }

    /**
     * Shows the confirmation over this screen. Its Back button pops it, and the list is built again.
     */
    private fun fullMsg(ok: MainActivity, title: String, message: String) {
        val fullFragment = fullMsgFrag()
        fullFragment.arguments = Bundle().apply {
            putString("title", title)
            putString("Message", message)
            putString("button", "Back")
        }
        // addToBackStack lets Back pop the message. This fragment's view is then created again,
        // which reruns initTime.
        ok.supportFragmentManager.beginTransaction().addToBackStack("fullR_timeOffFrag")
            .replace(R.id.fragContainer, fullFragment).commit()
    }

    /**
     * Builds the leave-type chooser from maps holding name and id, and binds the form's date and
     * time pickers. The item named nameNew becomes the title and stateID and is left out of the
     * list. Picking an item stores its id in currentStateID, writes its name to the type field and
     * calls selectDialog again with that name, so it moves to the title. Each picker choice also
     * calls back here, so the seeds are recomputed from the fields' new text.
     */
    fun selectDialog(
        record: Array<Any>,
        nameNew: String? = null,
    ) {

        var itemsL = ArrayList<String>()
        val ok: MainActivity = activity as MainActivity
        var title = ""
        // Holds every name, including the title, so any listed item resolves to its id. If names
        // repeat, the last id wins.
        val hashStates = mutableMapOf<String, Int>()
        for (item in record) {
            item as HashMap<*, *>
            val name = "${item["name"]}"
            if (name == nameNew) {
                title = name
                stateID = item["id"] as Int
            } else {
                itemsL.add(name)
            }
            hashStates[name] = item["id"] as Int
        }
        // Captured by the item lambda and assigned when the dialog is shown, so a pick can dismiss
        // the dialog that showed it.
        var dialog: AlertDialog? = null
        val items = itemsL.toTypedArray()
        val builder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(ok, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(title)
                .setIcon(R.drawable.ic_hand_holding_solid)
                .setCancelable(true).setItems(
                    items
                ) { _, id ->

                    if (hashStates.containsKey(items[id])) {
                        currentStateID = hashStates[items[id]]
                        val curName = items[id]
                        System.out.println(currentStateID)
                        val scrTimeOffTType = ok.vis.timeOffTType()
                        scrTimeOffTType.setText(curName)
                        dialog?.dismiss()
                        selectDialog(record, curName)

                    }
                }
        val defaultDate = Calendar.getInstance().time
        ok.runOnUiThread {
            val type =
                mainView.findViewById<LinearLayout>(R.id.LinOpenDialog)
            // Each call replaces the listener, so a tap always opens the dialog built by the
            // latest call.
            type.setOnClickListener {
                dialog = builder.show()
            }

        }

        var dateOne: Date? = null
        var dateTwo: Date? = null
        val datefirst: TextView = mainView.findViewById(R.id.timeOffTFrom)
        val datelast: TextView = mainView.findViewById(R.id.timeOffTTo)
        val timeFromTime = mainView.findViewById<TextView>(R.id.timeOffTFromTime)
        val timeToTime = mainView.findViewById<TextView>(R.id.timeOffTToTime)

        // Seeds come from the current text of the four fields, the same way as in initTime's
        // create path.
        var dOne = datefirst.text.toString()
        var dTwo = datelast.text.toString()
        var dOneTime = timeFromTime.text.toString()
        var dTwoTime = timeToTime.text.toString()

        if (dOne != "") {
            dateOne = Global.formatter.parse("$dOne $dOneTime")
        }
        // An empty To takes From. If both are empty, both stay null and the seeds fall back to
        // now.
        dateTwo = if (dTwo != "") Global.formatter.parse("$dTwo $dTwoTime") else dateOne
        var cal2 = Calendar.getInstance()
        cal2.time = dateOne ?: defaultDate
        val dateOneHrs = cal2.get(Calendar.HOUR_OF_DAY)
        val dateOneMin = cal2.get(Calendar.MINUTE)
        cal2.time = dateTwo ?: defaultDate
        val dateTwoHrs = cal2.get(Calendar.HOUR_OF_DAY)
        val dateTwoMin = cal2.get(Calendar.MINUTE)

        val selector = if (dateOne != null) {
            Pair(dateOne.time, dateTwo!!.time)
        } else {
            // With no From date, the range opens on today for both ends.
            Pair(defaultDate.time, defaultDate.time)
        }


        val dRange =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText("Select dates")
                .setSelection(
                    selector
                )
                .build()
        // The picked days keep the seeded hour and minute, as in initTime's create path.
        dRange.addOnPositiveButtonClickListener {

            val calendar = Calendar.getInstance()


            calendar.setTimeInMillis(it.first);


            calendar.set(Calendar.HOUR_OF_DAY, dateOneHrs);
            calendar.set(Calendar.MINUTE, dateOneMin);

            val newDate =
                dateFormater(
                    calendar.time
                ).split(" ")


            calendar.setTimeInMillis(it.second);
            calendar.set(Calendar.HOUR_OF_DAY, dateTwoHrs);
            calendar.set(Calendar.MINUTE, dateTwoMin);

            val new2ndDate =
                dateFormater(
                    calendar.time
                ).split(" ")

            datefirst.text = newDate[0]
            datelast.text = new2ndDate[0]
            timeFromTime.text = newDate[1]
            timeToTime.text = new2ndDate[1]
            // Calls the method again with the same record and title, so the next picker opens at
            // the newly written values.
            selectDialog(record, nameNew)
        }
        ok.runOnUiThread {
            datefirst.setOnClickListener {
                dRange.show(ok.getSupportFragmentManager(), "DIALOG_DATE_PICKER");
            }
            datelast.setOnClickListener {
                dRange.show(ok.getSupportFragmentManager(), "DIALOG_DATE_PICKER");
            }

            // The time pickers open at the seeds of this call. Each positive choice calls
            // selectDialog again, so the next seeds track the field.
            timeFromTime.setOnClickListener {
                val timePicker: MaterialTimePicker =
                    MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_24H)
                        .setHour(dateOneHrs)
                        .setMinute(dateOneMin)
                        .setTitleText("Set From Time")
                        .build()

                timePicker.addOnPositiveButtonClickListener {
                    val newTime =
                        "${String.format("%02d", timePicker.hour)}:${
                            String.format(
                                "%02d",
                                timePicker.minute
                            )
                        }:00"
                    timeFromTime.text = newTime
                    println()
                    // Recomputes the seeds from the updated field, so reopening the picker shows
                    // the new time.
                    selectDialog(record, nameNew)
                }

                timePicker.show(ok.getSupportFragmentManager(), "DIALOG_TIME_PICKER");
            }
            timeToTime.setOnClickListener {
                val timePicker: MaterialTimePicker =
                    MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_24H)
                        .setHour(dateTwoHrs)
                        .setMinute(dateTwoMin)
                        .setTitleText("Set To Time")
                        .build()
                timePicker.addOnPositiveButtonClickListener {
                    val newTime =
                        "${String.format("%02d", timePicker.hour)}:${
                            String.format(
                                "%02d",
                                timePicker.minute
                            )
                        }:00"
                    timeToTime.text = newTime
                    println()
                    selectDialog(record, nameNew)
                }
                timePicker.show(ok.getSupportFragmentManager(), "DIALOG_TIME_PICKER");
            }
        }

    }

    /**
     * Maps a leave state to an icon, ignoring case. Any state not listed gets the same icon as
     * draft.
     */
    fun stateIconChoose(ok: MainActivity, state: String): ImageViewStyled {

        var res = when (state.lowercase(Locale.getDefault())) {
            "validate" -> R.drawable.ic_thumbs_up_regular
            "cancel" -> R.drawable.ic_ban_solid
            "validate1" -> R.drawable.ic_question_circle_regular
            "refuse" -> R.drawable.ic_thumbs_down_regular
            "draft" -> R.drawable.twotone_mode_24
            "confirm" -> R.drawable.ic_question_solid
            else -> {
                R.drawable.twotone_mode_24
            }
        }

        // The status cell reads the drawable of the inner R.id.imageView, so that view must carry
        // the icon res.
        val imageView = ImageViewStyled(ok, null, res)
        // Full width and the shared column height from vis.columnSize.
        imageView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ok.vis.columnSize
            )
        )

        val title = imageView.findViewById<ImageView>(R.id.imageView)
        title.setBackgroundResource(R.drawable.bborderb);
        return imageView
    }
}

/**
 * The value a cell carries beside its text (the raw server string, or the record it opens). The
 * plain tag holds the cell's lookup key, so this keeps its own slot.
 */
var TextView.value: Any?
    get() = getTag(R.id.cellValue)
    set(v) = setTag(R.id.cellValue, v)

/**
 * A record of a JSON-RPC answer as the HashMap the screen reads: arrays (a many2one is [id, name])
 * become Array, JSON null becomes null.
 */
fun JSONObject.toHashMap(): HashMap<String, Any?> =
    HashMap(keys().asSequence().associateWith { plain(get(it)) })

/**
 * Converts values recursively. An array such as [3, "Paid"] becomes Array(3, "Paid") with each
 * element converted too. JSONObject.NULL becomes null. Nested objects and plain values pass
 * through unchanged.
 */
private fun plain(v: Any?): Any? =
    if (v is JSONArray) Array(v.length()) { plain(v.get(it)) } else if (v == JSONObject.NULL) null else v
