/*
 * Shows warehouse locations fetched from the ERP server: either a searchable list of internal
 * stock.location records with their quant counts, or, when the arguments carry a location id, that
 * location's detail form straight away. Each fetch runs in a GlobalScope coroutine through
 * MainActivity.getExeKw, and each view change inside those coroutines is posted back with
 * runOnUiThread. The layouts belong to the activity and are reached through ok.vis, so ok must be
 * set in onCreateView before any other method runs. Tapping a location row calls setColumns, which
 * fills the detail form, the floor plan image and the product and box levels; tapping a box row
 * opens the box form through setColumnsBox.
 */
package com.zero.ntxlmatiss.Navigation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.model.MatissExceptons
import com.zero.ntxlmatiss.model.newText

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [locationFrag.newInstance] factory method to
 * create an instance of this fragment.
 */
class locationFrag : Fragment() {
    // TODO: Rename and change types of parameters
    var foundLocation : Int =0
    /**
     * Read from the arguments in onCreate but not used elsewhere in this class.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The inflated layout, also handed to ok.vis.tmpView so the activity's view lookups can reach
     * it.
     */
    lateinit var mainView : View
    lateinit var ok  : MainActivity
    /**
     * Bundle.getInt gives 0 when the key is absent, so a fragment opened without a location id
     * runs in list mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            foundLocation = it.getInt(MatissExceptons().modLocation)
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        ok = activity as MainActivity

        mainView = inflater.inflate(R.layout.fragment_location, container, false)
        // The view helpers look up this fragment's views through tmpView, so it is set before any
        // of them is called.
        ok.vis.tmpView=mainView
        // 0 means no location was chosen: list all internal locations. Any other value opens that
        // location directly.
        if(foundLocation==0)
        {
            // The fetch blocks on the network, so it runs off the main thread; the visibility
            // changes below run now and do not wait for it.
            GlobalScope.launch {
                  locationsGet()
            }
            ok.binding.searchLinear.visibility = View.VISIBLE
            ok.vis.formLocMain.invoke().visibility=View.VISIBLE
            ok.vis.formLocSec.invoke().visibility=View.GONE
            // Old rows are cleared at once so a previous list is not seen while the new one loads;
            // locationsGet clears them again before it fills them.
            ok.vis.locLayMain.invoke().removeAllViews()
            ok.vis.locLayCount.invoke().removeAllViews()

        }
        else
        {
            GlobalScope.launch {
                getlocationByID()
                ok.runOnUiThread {
                    // The search bar is hidden only after the location has been fetched and handed
                    // to the UI thread.
                    ok.binding.searchLinear.visibility = View.GONE
                }
            }
        }
        return mainView
    }

    suspend fun getlocationByID()
    {
        // Clearing is posted to the UI thread, because this suspend function runs inside a
        // background coroutine.
        ok.runOnUiThread {
            ok.vis.locLayMain.invoke().removeAllViews()
            ok.vis.locLayCount.invoke().removeAllViews()
        }

        // The box level for the same location is fetched in its own coroutine, in parallel with
        // the location record below.
        GlobalScope.launch {
            getlocationByIdExtras(this@locationFrag)
        }
        val kwargs = getlocationByIDKwargs()


        // Matching on id gives at most one record, so only the first element is used.
        val domain = listOf(listOf("id", "=", foundLocation))
        val record = ok.getExeKw("stock.location","search_read",
            domain,kwargs
            ) as Array<Any>?
        if (record!=null){
            if (record.isNotEmpty()){
                ok.runOnUiThread {
                    // setColumns changes views directly, so it is called on the UI thread here.
                    setColumns(record[0] as HashMap<*,*>)
                }
            }
        }


    }
    /**
     * Fills the list with internal locations, filtered by name when search is not empty.
     */
    suspend fun locationsGet(
                             search : String = "")
   {

       // Boxes matching the same search are listed in parallel by locationsGetExtras.
       GlobalScope.launch {
           locationsGetExtras(search,this@locationFrag)
       }
    val kwargs = locationsGetKwargs()
    // For search "A1" the domain is name =ilike "%A1%" plus usage = internal, the % wildcards
    // letting the text match anywhere in the name; an empty search keeps only the usage filter.
    val domain = if(search != "")
        listOf(listOf("name", "=ilike", "%$search%"),listOf("usage","=","internal")) else
        listOf(listOf("usage","=","internal"))
        ok.runOnUiThread {
            ok.vis.locLayMain.invoke().removeAllViews()
            ok.vis.locLayCount.invoke().removeAllViews()
        }

    val locations = ok.getExeKw("stock.location","search_read",
        domain,
        kwargs
    ) as Array<Any>?
    if(locations!=null && locations.isNotEmpty()) {

        // The layouts are fetched once, outside the loop; rows are added to them on the UI thread.
        val locLayM = ok.vis.locLayMain.invoke()
        val locLayC = ok.vis.locLayCount.invoke()

        for (rec in locations) {
            rec as HashMap<*, *>
            val recordTmp = rec
            val name = "${rec["display_name"]}"
            // A missing or non-array quant_ids gives 0, so a location without stock shows "0";
            // three quants show "3".
            val count = ( rec["quant_ids"] as? Array<*>)?.size ?: 0
            val textView = ok.vis.tViewCr(name,ok)
            textView.makeBorder(R.drawable.bborderbr)

            val textViewCount = ok.vis.tViewCr(count.toString(),ok)
            textViewCount.makeBorder(R.drawable.bborderb)
            // Both cells of a row get the same click listener, so tapping either the name or the
            // count opens that location.
            ok.runOnUiThread{
             eventMaker(textView, recordTmp)
             eventMaker(textViewCount, recordTmp)
                locLayM.addView(textView)
                locLayC.addView(textViewCount)
            }
        }
        // The list form is shown only when at least one location was found, and hidden otherwise.
        ok.runOnUiThread {
            ok.vis.locationFormLoc.invoke().visibility = View.VISIBLE

        }
    }
    else
    {
        ok.runOnUiThread {
            ok.vis.locationFormLoc.invoke().visibility = View.GONE
        }
    }
    // lastView is set to the list form after the list is built.
    ok.lastView = ok.vis.formLocMain.invoke()

}

    /**
     * Used by boxRows so that each box row opens the box form.
     */
    internal fun eventMakerBox(v : View,rec : HashMap<* , *>){
        v.setOnClickListener{
            setColumnsBox(rec)
        }

    }

    /**
     * Switches from the location list to the box form: the product-stock form is hidden and the
     * box product form shown.
     */
    private fun setColumnsBox(rec : HashMap<* , *>){
        val formLocForm  = ok.findViewById<LinearLayout>(R.id.locationBoxForm)
        ok.lastView = ok.vis.formLocSec.invoke()
        // The box form is emptied before fillColumnsBox adds to it, so opening a second box does
        // not stack onto the first.
        formLocForm.removeAllViews()
        ok.vis.formLocSec.invoke().visibility=View.VISIBLE
        ok.vis.formLocMain.invoke().visibility=View.GONE
        ok.vis.formRecieve2ProductStock.invoke().visibility = View.GONE
        ok.vis.formLocProdBox.invoke().visibility = View.VISIBLE
        ok.runOnUiThread {
            ok.binding.searchLinear.visibility = View.GONE
        }
        GlobalScope.launch {
              fillColumnsBox(rec,this@locationFrag, formLocForm)
        }
    }
    @SuppressLint("SetTextI18n")
    fun eventMaker(v : View,recordTmp : HashMap<* , *>){
        v.setOnClickListener{
            setColumns(recordTmp)
        }

    }


    /**
     * Opens the detail form of one location record: its attributes, box count, floor plan image,
     * products and boxes.
     */
    @SuppressLint("SetTextI18n")
    private fun setColumns(recordTmp: HashMap<*, *>)  {
        ok.vis.formRecieve2ProductStock.invoke().visibility = View.VISIBLE
        ok.vis.formLocProdBox.invoke().visibility = View.GONE
        val formLocForm  = ok.findViewById<LinearLayout>(R.id.formLocForm)
        ok.lastView = ok.vis.formLocSec.invoke()


        ok.runOnUiThread {
            ok.binding.searchLinear.visibility = View.GONE
        }


        GlobalScope.launch {

           val listOfStrings = ArrayList<newText>()
            // Attribute values are read on a background coroutine and the rows are built first,
            // then handed to the UI thread in one post.
            val barcode = ok.vis.checkBool(recordTmp["barcode"])
            val capacityWeight = ok.vis.intMaker(recordTmp["capacity_weight"])
            val capacityVolume = ok.vis.intMaker(recordTmp["capacity_volume"])
            val capacityPlaces = ok.vis.intMaker(recordTmp["capacity_places"])
            val locationType = ok.vis.checkBool(recordTmp["location_type"])
            val posx= ok.vis.intMaker(recordTmp["posx"])
            val posy = ok.vis.intMaker(recordTmp["posy"])
            val posz = ok.vis.intMaker(recordTmp["posz"])
            var size=""
            // The size appears only when all three positions are non-zero and is written y x x x
            // z: posx "2", posy "5", posz "1" give "5x2x1".
            if(posy != "0" && posx != "0" && posz != "0")
                size = "$posy" + "x" + "$posx" + "x" + "$posz"


            // A value the helpers turn into "" or "0" is left off the form, so each icon row
            // appears only for a set attribute.
            if (barcode != "" && barcode != "0") {
                listOfStrings.add(newText(barcode, R.drawable.ic_barcode_solid))
            }

            if (capacityWeight != "" && capacityWeight != "0") {
                listOfStrings.add(newText(capacityWeight, R.drawable.ic_cubes_solid))
            }


            if (capacityVolume != "" && capacityVolume != "0") {
                listOfStrings.add(newText(capacityVolume, R.drawable.ic_cube_solid))
            }

            if (capacityPlaces != "" && capacityPlaces != "0") {
                listOfStrings.add(newText(capacityPlaces, R.drawable.ic_ruler_combined_solid))
            }

            if (locationType != "" && locationType != "0") {
                listOfStrings.add(newText(locationType, R.drawable.ic_shapes_solid))
            }

            if (size != "" && size != "0") {
                listOfStrings.add(newText(size, R.drawable.ic_ruler_combined_solid))
            }

            // The form is cleared and refilled in one UI post, so repeated openings do not stack
            // rows.
            ok.runOnUiThread {
                formLocForm.removeAllViews()
                listOfStrings.forEach {
                    val tv = ok.vis.tViewForm(it.name, it.icon)
                    formLocForm.addView(tv)
                }
            }
            // Only ids are requested, because the boxes are only counted here.
            val kwargs = setColumnsKwargs()

            val domain = listOf(listOf("location_id", "=", recordTmp["id"]))

            val record = ok.getExeKw("netix_warehouse.storage_box","search_read",
                domain,kwargs
            ) as Array<Any>?
            var boxCount = 0
            if(record != null && record.isNotEmpty())
                boxCount = record.size

            // The box count row, with the open-box icon, is added after the attribute rows and
            // only when the location holds at least one box.
            if(boxCount > 0) {
                ok.runOnUiThread {
                    formLocForm.addView(
                        ok.vis.tViewForm(
                            boxCount.toString(),
                            R.drawable.ic_box_open_solid
                        )
                    )
                }
            }
        }
        GlobalScope.launch {
            // show the floor plan image if there is one
            val logoImage = ok.vis.formLocationImageC.invoke()
            val floorPlan = recordTmp["floor_plan"]
            // A Boolean value or blank text is treated as no floor plan and hides the image view.
            if (floorPlan is Boolean || "$floorPlan".isBlank()) {
                ok.runOnUiThread {
                    logoImage.visibility = View.GONE
                }
            } else {
                val decodedString: ByteArray = Base64.decode("$floorPlan", Base64.DEFAULT)
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                // The image is scaled to a square half the screen width, so a 1080 px screen gives
                // 540x540. Data that is no image decodes to null and hides the view.
                val addedWidth = ok.resources.displayMetrics.widthPixels/2
                val bitmap = decodedByte?.let { Bitmap.createScaledBitmap(
                     it, addedWidth, addedWidth,
                    true
                ) }
                ok.runOnUiThread {
                    logoImage.setImageBitmap(bitmap)
                    logoImage.layoutParams.width=addedWidth
                    logoImage.visibility = if (bitmap == null) View.GONE else View.VISIBLE

                }
            }
        }

        // Both callers reach setColumns on the UI thread (a click listener, or runOnUiThread in
        // getlocationByID), so these view changes are made directly.
        ok.vis.formLocSec.invoke().visibility=View.VISIBLE
        ok.vis.formLocMain.invoke().visibility=View.GONE

        val prodName = ok.vis.forLocProdName.invoke()
        val prodCount = ok.vis.forLocProdCount.invoke()
        val formLocNlevel = ok.vis.forLocNlevel.invoke()




        // The product columns are emptied before setColumnsLevelExtras appends to them, so an
        // earlier location's products do not remain.
        prodCount.removeAllViews()
        prodName.removeAllViews()



        GlobalScope.launch {
            setColumnsLevelExtras(recordTmp,this@locationFrag,formLocNlevel,prodName,prodCount)
        }


    }




    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment locationFrag.
         *
         * Values go into arguments rather than fields, so the framework restores them when it
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            locationFrag().apply {
                arguments = Bundle().apply {
                    putInt(MatissExceptons().modLocation,foundLocation)
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}

// A location opened by id: level 1 lists that location's boxes.
suspend fun getlocationByIdExtras(frag: locationFrag) =
    boxLevel(frag, listOf(listOf("location_id", "=", frag.foundLocation)))

/**
 * Fields shared by the single-location fetch and the list, covering what the list rows and
 * setColumns read.
 */
fun getlocationByIDKwargs() = HashMap<Any, Any>().apply {
    this["fields"] = listOf("display_name", "quant_ids", "barcode", "capacity_weight", "capacity_volume",
        "capacity_places", "location_type", "posx", "posy", "posz", "floor_plan", "id")
}

// The storage boxes whose name matches the search, below the locations.
suspend fun locationsGetExtras(search: String, frag: locationFrag) =
    boxLevel(frag, if (search != "") listOf(listOf("name", "=ilike", "%$search%")) else listOf())

fun locationsGetKwargs() = getlocationByIDKwargs()

fun setColumnsKwargs() = HashMap<Any, Any>().apply { this["fields"] = listOf("id") }

// The location's name, its products with quantities, then its boxes, each opening the box form.
suspend fun setColumnsLevelExtras(rec: HashMap<*, *>, frag: locationFrag, formLocNlevel: LinearLayout,
                                  prodName: LinearLayout, prodCount: LinearLayout) {
    // Fills two parallel columns: each quant adds its name to prodName and its quantity to
    // prodCount, so row n of one column matches row n of the other.
    val ok = frag.ok
    ok.runOnUiThread { ok.vis.formLocationNameC().text = ok.vis.checkBool(rec["display_name"]) }
    // A null answer is turned into an empty array, so the loop is skipped and the level can still
    // be hidden.
    val quants = ok.getExeKw("stock.quant", "search_read", listOf(listOf("location_id", "=", rec["id"])),
        quantKwargs()) ?: arrayOf()
    for (quant in quants) {
        quant as HashMap<*, *>
        val name = ok.vis.tViewCr(quant["display_name"].toString(), ok)
        val q = ok.vis.tViewCr(ok.vis.intMaker(quant["quantity"]), ok)
        name.makeBorder(R.drawable.bborderbr)
        q.makeBorder(R.drawable.bborderb)
        ok.runOnUiThread {
            prodName.addView(name)
            prodCount.addView(q)
        }
    }
    // Boxes are appended after the products, in the same two columns.
    val boxes = boxRows(frag, listOf(listOf("location_id", "=", rec["id"])), prodName, prodCount)
    ok.runOnUiThread {
        // The level stays visible if there is at least one product or one box.
        formLocNlevel.visibility = if (quants.isEmpty() && boxes == 0) View.GONE else View.VISIBLE
    }
}

/**
 * Clears the second-level box columns, refills them from domain, and shows the box form only when
 * at least one box matched.
 */
private suspend fun boxLevel(frag: locationFrag, domain: List<Any?>) {
    val vis = frag.ok.vis
    val nameLay = vis.locLay2Name()
    val countLay = vis.locLay2Count()
    frag.ok.runOnUiThread {
        nameLay.removeAllViews()
        countLay.removeAllViews()
    }
    val found = boxRows(frag, domain, nameLay, countLay)
    frag.ok.runOnUiThread { vis.locationFormBox().visibility = if (found > 0) View.VISIBLE else View.GONE }
}

// One row per storage box matching domain (name, number of quants); returns how many.
private suspend fun boxRows(frag: locationFrag, domain: List<Any?>, nameLay: LinearLayout, countLay: LinearLayout): Int {
    val kwargs = HashMap<Any, Any>().apply { this["fields"] = listOf("name", "barcode", "location_id", "quants_ids", "id") }
    // A null answer ends the call with 0 rows, which hides the box form in boxLevel.
    val boxes = frag.ok.getExeKw("netix_warehouse.storage_box", "search_read", domain, kwargs) ?: return 0
    for (rec in boxes) {
        rec as HashMap<*, *>
        val name = frag.ok.vis.tViewCr("${rec["name"]}", frag.ok)
        name.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_box_open_solid, 0, 0, 0)
        // Shows how many quants the box holds; a missing or non-array value shows 0.
        val count = frag.ok.vis.tViewCr("${(rec["quants_ids"] as? Array<*>)?.size ?: 0}", frag.ok)
        name.makeBorder(R.drawable.bborderbr)
        count.makeBorder(R.drawable.bborderb)
        // Each box's name and count cells both get the click listener that opens the box form.
        frag.ok.runOnUiThread {
            frag.eventMakerBox(name, rec)
            frag.eventMakerBox(count, rec)
            nameLay.addView(name)
            countLay.addView(count)
        }
    }
    return boxes.size
}
