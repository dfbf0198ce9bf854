/*
 * Builds one expandable task row for the project task list and keeps it in step with the server's
 * task record. The constructor inflates the layout, sizes the buttons, places the time marker and
 * wires every button. setValues, stateChanger and changeStart then draw the task state, which
 * lives both in task.state and in the ready and blocked button labels that changeStart and
 * colorMake read back. Starting the pad gives a taskTimer the pad itself, which the timer updates
 * each second, so a paused pad resumes from its last time. Server reads and writes go through the
 * activity's getExeKw and updateExeKw inside GlobalScope coroutines, and the top-level helpers
 * build their arguments or post results back to the UI thread.
 */
package com.zero.ntxlmatiss.Widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TextView.BufferType
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zero.ntxlmatiss.CameraActivity
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.Task
import com.zero.ntxlmatiss.cameraFrag
import com.zero.ntxlmatiss.model.MatissExceptons
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One task pad. The hosting Context must be a MainActivity and the pad must sit in a LinearLayout
 * parent, since both are cast without checks.
 */
@SuppressLint("SetTextI18n", "LongLogTag")
class taskPadView (
    context: Context,
    attrs: AttributeSet?,
    task: Task,

    ): LinearLayout(context, attrs) {
    /**
     * The cast throws ClassCastException if the pad is built from any other Context.
     */
    val activity = context as MainActivity
    val taskLoc = task

    /**
     * name is the label that sets a state and alt is the label that undoes it. changeStart and
     * colorMake compare each button's current text with alt to tell which state is shown.
     */
    private val done = stateVariant("SET READY", "SET NOT READY")
    private val blocked = stateVariant("SET BLOCKED", "SET UNBLOCKED")
    var remHours = task.remHours * 60
    /**
     * Elapsed time is planned minus remaining, both scaled by 60. It is fed to Calendar.SECOND, so
     * the clock shows it as seconds. Example: plan 2 and remaining 0.5 give 120 - 30 = 90, shown
     * as 00:01:30.
     */
    var currentTime: Double = (task.planHours*60) -  (task.remHours*60)
    var planHours: Double = task.planHours*60
    /**
     * started is true while the clock runs or once changeStart locks the pad. startBool false
     * makes the start button ignore taps while the task is blocked or ready.
     */
    var started = false
    var startBool = true
    var localTimer: CountDownTimer? = null
    /**
     * Every stage of the project, keyed by stage id. openTaskPadState fills it and eventNew reads
     * it to put the previous stage back in the list.
     */
    var allStates = mutableMapOf<Int, taskState>()
    var titleText: TextView? = null
    var descText: TextView? = null
    lateinit var textState: TextView
    lateinit var linTextState: LinearLayout
    var blockedColor: Int = 0
    var readyColor: Int = 0

    init {
        inflate(activity, R.layout.taskpadtask, this)

        val constLay = findViewById<ConstraintLayout>(R.id.constLay)
        val cs = ConstraintSet()
        val imageTimePcnt = findViewById<ImageView>(R.id.ImageTimePcnt)
        val webHtml = findViewById<WebView>(R.id.WebHtml)
        webHtml.visibility = View.GONE
        val imageOpen = findViewById<ImageView>(R.id.materialOpen)
        cs.clone(constLay)


        titleText = findViewById(R.id.titleText)
        descText = findViewById(R.id.descText)
        val showLayout = findViewById<LinearLayout>(R.id.showButtons)
        val startButton = findViewById<MaterialButton>(R.id.timeOffAddNew)
        val cameraButton = findViewById<MaterialButton>(R.id.cameraButton)
        textState = findViewById(R.id.TextState)
        linTextState = findViewById(R.id.LinTextState)
        showLayout.visibility = View.GONE
        findViewById<EditText>(R.id.progressTxT2).setText(task.progress.toString(), BufferType.NORMAL)
        val taskButton = findViewById<LinearLayout>(R.id.linearTaskButton)
        findViewById<LinearProgressIndicator>(R.id.progressTaskBar).progress = task.progress
        val dimensions = resources.displayMetrics
        // Row height is a fourteenth of the screen height, clamped to maxHeight, but never below
        // minHeight. Example: 1920 px gives 137; with min 100 and max 120 the rows get 120, and
        // with min 150 they keep 150.
        var heightTask = dimensions.heightPixels/14
        var minHeight = activity.vis.minHeight
        val maxH = activity.vis.maxHeight
        if (heightTask >= minHeight) {
            if (heightTask > maxH) { heightTask = maxH }
            minHeight = heightTask
        }
        startButton.layoutParams.height = minHeight
        findViewById<LinearLayout>(R.id.linMid).layoutParams.height = minHeight
        cameraButton.layoutParams.height = minHeight
        taskButton.layoutParams.height = minHeight
        // The stage list starts empty and is filled only when the pad is expanded.
        linTextState.removeAllViews()
        var prcCur = 0.0
        var lastprcTime = 0.0
        // Number of clock units between two moves of the time marker, one hundredth of the plan. A
        // plan under 100 gives 0, so the marker moves on every tick.
        val changePrc:Int = (planHours/100).toInt()
        val timeText = findViewById<TextView>(R.id.timeText)
        // Share of the plan already used. It is 0 when nothing has run or there is no plan, and it
        // is capped at 1. Example: 90 of 120 gives 0.75, which becomes the marker's horizontal
        // bias.
        if (currentTime.toInt()!=0 && planHours.toInt()>0) {
            if (currentTime < planHours) {
                prcCur = (currentTime / planHours)
            } else { prcCur = 1.0 }
        }
        if (prcCur >= 1.0) {
            prcCur = 1.0
        }
        activity.runOnUiThread{
            cs.setHorizontalBias(R.id.ImageTimePcnt, prcCur.toFloat())
            cs.applyTo(constLay)
        }
        val blockedButton = findViewById<MaterialButton>(R.id.blockedButton)
        val readyButton = findViewById<MaterialButton>(R.id.readyButton)
        blockedColor = Color.parseColor("#C10000")
        readyColor = Color.parseColor("#1F9E24")
        val progtxt = findViewById<EditText>(R.id.progressTxT2)

        // Toggles the clock. A start builds a new taskTimer from currentTime, so the time kept by
        // the last timer carries over; a pause only cancels the timer.
        startButton.setOnClickListener {
            if(!startBool) {
                return@setOnClickListener
            }
            started = !started;
            startColor()
            if (started) {
                activity.runOnUiThread {
                        imageTimePcnt.visibility = View.VISIBLE
                }
                val cal = Calendar.getInstance()
                cal.set(Calendar.MINUTE, 0 )
                // SECOND takes the whole elapsed count, and the lenient Calendar carries the
                // overflow into minutes and hours.
                cal.set(Calendar.HOUR, 0)
                cal.set(Calendar.SECOND, currentTime.toInt())
                // The countdown runs 324000000 ms, 90 hours, ticking once a second. prcCur and
                // lastprcTime are passed by value from init, so each new timer starts its marker
                // bookkeeping from those values.
                localTimer = taskTimer(
                    this,
                    cal,
                    prcCur,
                    lastprcTime,
                    changePrc,
                    cs,
                    constLay,
                    timeText,
                    324000000L)
                    .start()
            } else {
                localTimer?.cancel()
            }
        }
        // Expanding loads the description and stage list in the background, hides every other pad
        // in the parent, and shows this pad's buttons plus the activity's back button. Collapsing
        // shows all pads again and hides the buttons and the description.
        taskButton.setOnClickListener {
            if (showLayout.visibility == View.GONE) {
                GlobalScope.launch {
                    openTaskPadHtml(this@taskPadView, imageOpen, webHtml)
                }
                GlobalScope.launch {
                    openTaskPadState(this@taskPadView)
                }
                // Sibling pads lose their button rows too, so only this pad can stay open.
                for (i in (parent as LinearLayout).children) {
                    if(i is taskPadView){
                        i.visibility = View.GONE
                        val sLayout = i.findViewById<LinearLayout>(R.id.showButtons)
                        sLayout.visibility = View.GONE
                    }
                }
                visibility = View.VISIBLE
                showLayout.visibility = View.VISIBLE
                activity.binding.BackButton.visibility = View.VISIBLE
            } else {
                for (i in (parent as LinearLayout).children) {
                    if (i is taskPadView) {
                        i.visibility = View.VISIBLE
                    }
                }
                showLayout.visibility = View.GONE
                activity.binding.BackButton.visibility = View.GONE
                webHtml.visibility = View.GONE
            }
        }
        // Runs on any editor action, and the cleaned value is written back so the box, the bar and
        // the server agree. Example: "12a5" keeps 125, which is clamped to 100; text with no
        // digits gives 0.
        progtxt.setOnEditorActionListener { v, _, _ ->
            // keep only the digits of the entered text and clamp to 0..100
            var newText = ""
            var newint = 0
            for (ch in v.text) {
                newText += ch.digitToIntOrNull() ?: ""
            }
            if (newText != "") {
                newint = newText.toDouble().coerceIn(0.0, 100.0).toInt()
            }
            v.setText(newint.toString())
            findViewById<LinearProgressIndicator>(R.id.progressTaskBar).progress = newint
            // The keyboard is closed and focus dropped before savePRC sends the value to the
            // server.
            closeKeybaord()
            progtxt.clearFocus()
            savePRC()
            true
        }
        // normal and blocked go to done, and done goes back to normal. Leaving blocked restores
        // the blocked label, so only one button shows its undo text. Other state strings change
        // nothing but are still redrawn.
        readyButton.setOnClickListener{
            val tag = task.state
            when (tag) {
                "normal" -> { task.state = "done"; readyButton.text = done.alt }
                "blocked" -> { task.state = "done"; readyButton.text = done.alt; blockedButton.text = blocked.name }
                "done" -> { task.state = "normal"; readyButton.text = done.name }
                else -> { }
            }
            // stateChanger recolours the pad and pushes kanban_state. changeStart then locks or
            // unlocks the start button from the new labels.
            activity.runOnUiThread{stateChanger(task)}
            changeStart()
        }
        // Mirror of the ready button: normal and done go to blocked, and blocked goes back to
        // normal. Leaving done resets the ready label.
        blockedButton.setOnClickListener{
            val tag = task.state
            when (tag) {
                "normal" -> { task.state = "blocked"; blockedButton.text = blocked.alt }
                "blocked" -> { task.state = "normal"; blockedButton.text = blocked.name }
                "done" -> { task.state = "blocked"; blockedButton.text = blocked.alt; readyButton.text = done.name }
                else -> { }
            }
            activity.runOnUiThread{stateChanger(task)}
            changeStart()
        }
        cameraButton.setOnClickListener {
           // Gives CameraActivity the model name, the task id and the session values held in
           // Global, plus a "project-state" label.
           val fullscreen = Intent(activity, CameraActivity::class.java)
                fullscreen.putExtra("Model", "project.task")
                fullscreen.putExtra("resID", taskLoc.id)
                fullscreen.putExtra("uid", Global.uid)
                fullscreen.putExtra("db", Global.db)
                fullscreen.putExtra("password", Global.password)
                fullscreen.putExtra("url", Global.url)
                fullscreen.putExtra("ContextFormat", taskLoc.project+"-"+taskLoc.state)

            activity.startActivity(fullscreen)
        }
        // A long press opens the in-app camera over the task pad instead.
        cameraButton.setOnLongClickListener {
            activity.openScreen(cameraFrag.newInstance("", ""), MatissExceptons().cameraFragEx)
            true
        }
        // Opens the context menu, then toggles whether the stage list is shown.
        imageOpen.setOnClickListener {
            activity.openContextMenu(imageOpen)
            if (linTextState.visibility == View.VISIBLE) {
                linTextState.visibility = View.GONE
                webHtml.visibility = View.VISIBLE
            } else {
                linTextState.visibility = View.VISIBLE
                webHtml.visibility = View.VISIBLE
            }
        }
        val attributes: TypedArray = activity.obtainStyledAttributes(attrs, R.styleable.taskpadattr)
        attributes.recycle()
        // Drawing order: labels and colours first, then the start button look, then
        // changeStart(false). That last call locks the start button for a blocked or ready task
        // without cancelling a timer or writing to the server.
        setValues(task)
        startColor()
        changeStart(false)
    }
    /**
     * Sends the bar's value, not the text box's, as the task's progress. The write runs off the UI
     * thread in GlobalScope.
     */
    private fun savePRC() {
        GlobalScope.launch {
            val prcProc = findViewById<LinearProgressIndicator>(R.id.progressTaskBar)
            activity?.updateExeKw("project.task",
                listOf(listOf(this@taskPadView.taskLoc.id), savePRCResult(prcProc)))
            }
        }
    /**
     * Makes a stage label switch the task to that stage when tapped. The previous stage, found in
     * allStates by the first item of stageID, goes back into the list at its seq index with the
     * same handler, and the tapped label is removed. stageID, the state text, and the progress box
     * and bar then take the new stage and its prcnt. stageID must be an array whose first item is
     * an Int stage id.
     */
    internal fun eventNew(oldText: TextViewStyled, state: taskState, id: Int) {
        oldText.setOnClickListener{
            val oldID = (taskLoc.stageID as Array<*>)[0] as Int
            val oldtask = allStates[oldID]
            // The server gets the new stage_id and the stage's progress through updateState.
            GlobalScope.launch {
                eventStateUpdate(this@taskPadView, state, id)

            }
            if (oldtask != null) {
                val text = activity.vis.tViewCr(oldtask.name, activity)
                eventNew(text, oldtask, oldID)
                text.makeBorder(R.drawable.bborderb)
                activity.runOnUiThread {
                linTextState.addView(text, oldtask.seq)

                }
            }
            taskLoc.stageID = arrayOf(id, state.name)
            activity.vis.showHideText(textState, activity.vis.checkObject(taskLoc.stageID))
            activity.runOnUiThread {
                findViewById<EditText>(R.id.progressTxT2).setText(state.prcnt.toString(), BufferType.NORMAL)
                findViewById<LinearProgressIndicator>(R.id.progressTaskBar).progress = state.prcnt
                linTextState.removeView(oldText)
            }
        }
    }
    /**
     * Reads the state back from the button labels, checking blocked before ready. A blocked or
     * ready task turns the start button into a status badge in the progress bar's first indicator
     * colour. With bool true, the running timer is also cancelled, kanban_state is sent and
     * started is set true. Otherwise the button returns to its START look and accepts taps again.
     */
    private fun changeStart(bool:Boolean=true){
        val startB = findViewById<MaterialButton>(R.id.timeOffAddNew)
        val blockedB = findViewById<MaterialButton>(R.id.blockedButton)
        val readyB = findViewById<MaterialButton>(R.id.readyButton)
        val proc = findViewById<LinearProgressIndicator>(R.id.progressTaskBar)
        val text:String? = when {
            blockedB.text == blocked.alt-> {  "TASK Blocked"  }
            readyB.text == done.alt -> { "TASK Ready" }
            else -> null
        }
        if (text != null) {
            startB.text = text.uppercase(Locale.getDefault())
            startB.setBackgroundColor(proc.indicatorColor[0])
            if (text == "TASK Blocked"){
                startB.setIconResource(R.drawable.ic_exclamation_triangle_solid)
            } else {
                startB.setIconResource(R.drawable.ic_thumbs_up_regular)
            }
            if (bool) {
                localTimer?.cancel()
                GlobalScope.launch {
                    activity.updateExeKw("project.task",
                        listOf(listOf(taskLoc.id), changeStartResult(this@taskPadView)))
                }
                started = true
            }
            // This is set whether or not bool is true, so the first draw already blocks taps on a
            // blocked or ready task.
            startBool = false
        } else {
            startB.text = "START"
            startB.setBackgroundColor(readyColor)
            startBool = true
            started = false
            // startColor replaces the START text with its own uppercase label and play icon, since
            // started is now false.
            startColor()
        }

    }
    private fun closeKeybaord() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a fresh View is used; it is detached, so the window token passed
        // below is null.
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    /**
     * Writes the chosen stage id and its progress to the task record in the background.
     */
    internal fun updateState(state: taskState, id: Int) {
        GlobalScope.launch {
            activity?.updateExeKw("project.task", listOf(listOf(taskLoc.id),
                updateStateResult(id, state)))
        }
    }
    /**
     * Splits the colour into bytes and puts each one back in the same place, so the value is
     * unchanged. The result is that colour at 0.8 brightness, fully opaque.
     */
    fun getContrastColor(color: Int): Int {
        val R = (color ) and 255
        val G = (color shr 8) and 255
        val B = (color shr 16) and 255
        val A = (color shr 24 and 255)
        val color = (R) + (G shl 8) + (B shl 16) + (A shl 24)
        return darkLightColor(color, 0.8f, 255)
    }
    /**
     * Fetches the stages linked to the task's project (the first item of projectID) with id, name,
     * sequence and progress, ordered by sequence then id. Returns null when getExeKw does.
     */
    internal suspend fun getStages(): Array<Any>? {
        val stageTerm = arrayOf<Any?>("project_ids", "=", (taskLoc.projectID as Array<*>)[0])
        val domain = listOf(stageTerm.toList())
        val kwargs = stageKwargs()
        return activity?.getExeKw("project.task.type", "search_read", domain, kwargs)
    }
    data class stateVariant(
        val name:String,
        val alt:String
    )
    /**
     * Fills the title, the description and the elapsed-time text, and resets both state buttons to
     * their set labels. It then draws the state with z false, so nothing is sent to the server.
     * Example: a currentTime of 3725 shows as 01:02:05.
     */
    fun setValues(i: Task) {
        findViewById<TextView>(R.id.titleText).text = i.project
        findViewById<TextView>(R.id.descText).text = i.task
        val c:Calendar = Calendar.getInstance()
        c.set(Calendar.MINUTE, 0 )
        c.set(Calendar.HOUR, 0)
        c.set(Calendar.SECOND, currentTime.toInt())
        val timeStr = "%02d:%02d:%02d".format(
            c[Calendar.HOUR],
            c[Calendar.MINUTE],
            c[Calendar.SECOND]
        )
        findViewById<TextView>(R.id.timeText).text = timeStr
        activity.vis.showHideText(textState,activity.vis.checkObject(taskLoc.stageID))
        val blockedB = findViewById<MaterialButton>(R.id.blockedButton)
        val readyB = findViewById<MaterialButton>(R.id.readyButton)
        blockedB.text = blocked.name
        readyB.text = done.name
        stateChanger(i, false)
    }
    /**
     * Sets the start button's look from started alone: PAUSE on blockedColor while running, START
     * on readyColor while stopped. Both colours must be set before the first call.
     */
    private fun startColor (){
        val startTXT = "Start";val stopTXT = "PAUSE";val startIcon = R.drawable.twotone_play_arrow_24;
        val stopIcon = R.drawable.ic_pause_solid
        val startB = findViewById<MaterialButton>(R.id.timeOffAddNew)
        if (!started) {
            startB.text = startTXT.uppercase(Locale.getDefault())
            startB.setIconResource(startIcon)
            startB.setBackgroundColor(readyColor)
            startB.setIconTintResource(R.color.white)
        } else {
            startB.text = stopTXT.uppercase(Locale.getDefault())
            startB.setIconResource(stopIcon)
            startB.setIconTintResource(R.color.white)
            startB.setBackgroundColor(blockedColor)
        }
    }
    /**
     * One stage: seq is its index in the ordered stage list, and prcnt is the progress it sets on
     * the task.
     */
    data class taskState(
        val name: String,
        val seq: Int,
        val prcnt: Int
    )
    /**
     * Picks a base colour from task.state, ignoring case, and draws unknown states as normal. From
     * it come the time box at 92% and alpha 136, the line under it at 1.3 times that, and the bar
     * at 110% then 80%, opaque. Example: done, 67,176,0, gives a bar of 59,155,0. syncTaskState
     * then redraws the buttons and, when z is true, sends kanban_state.
     */
    fun stateChanger(task: Task, z:Boolean = true){
        val underTBorder =findViewById<ImageView>(R.id.underTimeBorder)
        val progressBar = findViewById<LinearProgressIndicator>(R.id.progressTaskBar)
        val txtTime = findViewById<TextView>(R.id.timeText)
        val taskB = findViewById<LinearLayout>(R.id.linearTaskButton)
        val defaultColor = Color.parseColor("#691381")
        val colorToUse = when (task.state.lowercase(Locale.getDefault())) {
            "normal" -> defaultColor
            "blocked" -> Color.parseColor("#B00020")
            "done" -> Color.parseColor("#43B000")
            else -> defaultColor
        }
        val textColor = Color.WHITE
        val colorTimeBorder = darkLightColor(colorToUse, .92f)
        val colorProcents = getContrastColor(darkLightColor(colorToUse, 1.1f, 255))
        val colorUnderTime = darkLightColor(colorTimeBorder, 1.3f)
        activity.runOnUiThread {
            titleText!!.setTextColor(textColor)
            descText!!.setTextColor(textColor)
            if(colorToUse != defaultColor) {
                taskB.setBackgroundColor(Color.DKGRAY)
            } else {
                taskB.setBackgroundColor(Color.BLACK)
            }
            txtTime.setBackgroundColor(colorTimeBorder)
            underTBorder.background = ColorDrawable(colorUnderTime)
            progressBar.setIndicatorColor(colorProcents)

        }
        GlobalScope.launch{ syncTaskState(z, this@taskPadView, task)}
    }
    /**
     * Shows the undo icon on dark gray for whichever button holds its alt label, and otherwise the
     * button's own colour and icon. It posts to the UI thread because syncTaskState calls it from
     * a coroutine.
     */
    internal fun colorMake() {
        val whIcon = R.drawable.ic_undo_solid
        activity?.runOnUiThread {
            val blockedButton = findViewById<MaterialButton>(R.id.blockedButton)
            val readyButton = findViewById<MaterialButton>(R.id.readyButton)
            if (readyButton.text == done.alt) {
                readyButton.setBackgroundColor(Color.DKGRAY)
                readyButton.setIconResource(whIcon)
                readyButton.setIconTintResource(R.color.white)
            } else {
                readyButton.setBackgroundColor(readyColor)
                readyButton.setIconResource(R.drawable.ic_thumbs_up_regular)
                readyButton.setIconTintResource(R.color.white)
            }
            if (blockedButton.text == blocked.alt) {
                blockedButton.setBackgroundColor(Color.DKGRAY)
                blockedButton.setIconResource(whIcon)
                blockedButton.setIconTintResource(R.color.white)
            } else {
                blockedButton.setBackgroundColor(this.blockedColor)
                blockedButton.setIconResource(R.drawable.ic_ban_solid)
                blockedButton.setIconTintResource(R.color.white)
            }
        }
    }
    /**
     * Loads the given markup as UTF-8 HTML with no base URL; openTaskPadHtml calls it on the UI
     * thread.
     */
    internal fun changeHTML(html: String){
        val webView:WebView = findViewById(R.id.WebHtml)
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
    /**
     * Scales each RGB channel by factor, rounds and clamps it to 0..255, and sets alpha to a,
     * which defaults to 136, about half opaque. Example: 200 at 1.3 gives 260, clamped to 255.
     */
    private fun darkLightColor(@ColorInt color: Int, @FloatRange(from = 0.0, to = 2.0) factor: Float, a: Int = 136): Int {
        val r = (Color.red(color) * factor).roundToInt()
        val g = (Color.green(color) * factor).roundToInt()
        val b = (Color.blue(color) * factor).roundToInt()
        return Color.argb(a, r.coerceIn(0, 255), g.coerceIn(0, 255), b.coerceIn(0, 255))
    }
}

/**
 * The running clock of a started pad: each tick sets cal and the pad's currentTime (the clock's
 * own unit, seconds on the clock) to their start values plus the seconds run so far, and every
 * changePrc of them the time marker moves to the share of the plan that has passed.
 */
class taskTimer(val pad: taskPadView, val cal: Calendar, var prcCur: Double, var lastprcTime: Double, val changePrc: Int,
                val cs: ConstraintSet, val constLay: ConstraintLayout, val timeText: TextView, val millis: Long) :
    CountDownTimer(millis, 1000) {
    /**
     * Start values are captured when the timer is built, so each tick adds the total elapsed time
     * to them instead of summing increments.
     */
    private val startTime = pad.currentTime
    private val startCal = cal.timeInMillis

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is rounded to the nearest whole second, so a tick that arrives slightly
        // early still counts. Example: 1400 ms gone gives (1400 + 500) / 1000 = 1.
        val seconds = (millis - millisUntilFinished + 500) / 1000
        cal.timeInMillis = startCal + seconds * 1000
        pad.currentTime = startTime + seconds
        timeText.text = "%02d:%02d:%02d".format(cal[Calendar.HOUR], cal[Calendar.MINUTE], cal[Calendar.SECOND])
        // The marker moves once currentTime is changePrc past the last move. lastprcTime starts at
        // 0 from init, so the first move comes on the first tick past changePrc. Example: a plan
        // of 120 gives changePrc 1, so the marker moves every tick.
        if (pad.planHours > 0 && pad.currentTime - lastprcTime >= changePrc) {
            lastprcTime = pad.currentTime
            prcCur = (pad.currentTime / pad.planHours).coerceAtMost(1.0)
            cs.setHorizontalBias(R.id.ImageTimePcnt, prcCur.toFloat())
            // the set was cloned with the marker hidden; the start button has shown it
            cs.setVisibility(R.id.ImageTimePcnt, View.VISIBLE)
            cs.applyTo(constLay)
        }
    }

    // At the end the pad pauses, as a tap on its start button does.
    override fun onFinish() {
        if (pad.started) pad.findViewById<MaterialButton>(R.id.timeOffAddNew).performClick()
    }
}

/**
 * Reads the task's description field and returns without change when no record comes back. An
 * empty result hides the web view, and any other result shows it.
 */
suspend fun openTaskPadHtml(pad: taskPadView, imageOpen: ImageView, webHtml: WebView) {
    val rec = pad.activity.getExeKw("project.task", "search_read", listOf(listOf("id", "=", pad.taskLoc.id)),
        hashMapOf("fields" to listOf("description")))?.firstOrNull() as HashMap<*, *>? ?: return
    val html = pad.activity.vis.checkBool(rec["description"])
    pad.activity.runOnUiThread {
        pad.changeHTML(html)
        webHtml.visibility = if (html.isEmpty()) View.GONE else View.VISIBLE
    }
}

/**
 * The stages come in sequence order; a stage's seq is its place in that list, the index eventNew
 * puts it back at. The current stage is left out of the list.
 */
suspend fun openTaskPadState(pad: taskPadView) {
    // Stops when getStages returns null. current is the stage id held in stageID, or null when
    // stageID is not an array.
    val stages = pad.getStages() ?: return
    val current = (pad.taskLoc.stageID as? Array<*>)?.get(0)
    pad.activity.runOnUiThread {
        pad.linTextState.removeAllViews()
        // All stages, the current one included, go into allStates so eventNew can restore the
        // current stage when another is picked. Only the other stages get a label. A missing or
        // non-Int progress counts as 0.
        stages.forEachIndexed { seq, record ->
            val rec = record as HashMap<*, *>
            val id = rec["id"] as Int
            val state = taskPadView.taskState(rec["name"].toString(), seq, (rec["progress"] as? Int) ?: 0)
            pad.allStates[id] = state
            if (id != current) {
                val text = pad.activity.vis.tViewCr(state.name, pad.activity)
                pad.eventNew(text, state, id)
                text.makeBorder(R.drawable.bborderb)
                pad.linTextState.addView(text)
            }
        }
    }
}

/**
 * Update values for savePRC: the bar's progress only.
 */
fun savePRCResult(prcProc: LinearProgressIndicator): Map<String, Any> = hashMapOf("progress" to prcProc.progress)

/**
 * Forwards to updateState, which launches its own coroutine, so this returns before the write is
 * done.
 */
suspend fun eventStateUpdate(pad: taskPadView, state: taskPadView.taskState, id: Int) = pad.updateState(state, id)

/**
 * Sends the local state string as kanban_state; changeStart and syncTaskState both use it.
 */
fun changeStartResult(pad: taskPadView): Map<String, Any> = hashMapOf("kanban_state" to pad.taskLoc.state)

// The pad shows the stage's progress on choosing it (eventNew), so the task takes it too.
fun updateStateResult(id: Int, state: taskPadView.taskState): Map<String, Any> =
    hashMapOf("stage_id" to id, "progress" to state.prcnt)

/**
 * Fields and order for getStages. The order decides each stage's seq in openTaskPadState.
 */
fun stageKwargs(): HashMap<Any, Any> =
    hashMapOf("fields" to listOf("id", "name", "sequence", "progress"), "order" to "sequence, id")

/**
 * Always redraws the state buttons, but writes kanban_state only when z is true; setValues passes
 * false for the first draw.
 */
suspend fun syncTaskState(z: Boolean, pad: taskPadView, task: Task) {
    pad.colorMake()
    if (z) pad.activity.updateExeKw("project.task", listOf(listOf(task.id), changeStartResult(pad)))
}
