/*
 * Fills the product form with one product.template record and a table of its variants. When
 * onCreate finds a template id in the arguments, onCreateView fetches that record in a GlobalScope
 * coroutine, turns it into a refInt with productRef, decodes its Base64 image and then fills the
 * form on the UI thread; otherwise the form stays hidden until searchProduct is called with a
 * refInt. makeColumns adds one row per variant to three parallel column layouts (code, attribute,
 * quantity). The views belong to the activity and are reached through vis, so ok and vis are set
 * in onCreateView before any other method runs.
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
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zero.ntxlmatiss.ImageModel
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.model.MatissExceptons
import com.zero.ntxlmatiss.model.VisualViews
import com.zero.ntxlmatiss.refInt

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Shows one product with its variant table, either fetched by id when opened through the arguments
 * or filled in by searchProduct.
 *
 * A simple [Fragment] subclass.
 * Use the [stockProductsFrag.newInstance] factory method to
 * create an instance of this fragment.
 */
class stockProductsFrag : Fragment() {



    private var param1: String? = null
    private var param2: String? = null
    /**
     * The product.template id to open; -1 means none, and onCreateView then skips the fetch.
     */
    var doTeleport:Int=-1
    lateinit var ok: MainActivity
    lateinit var vis: VisualViews
    lateinit var itemName:TextView
    lateinit var itemInternalRef:TextView
    lateinit var itemBarcode :TextView
    lateinit var itemMPN:TextView
    lateinit var itemUnits:TextView
    lateinit var mainView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing arguments bundle leaves doTeleport at -1.
            doTeleport = it.getInt(MatissExceptons().modProductFragID)
            param2 = it.getString("param2")
        }
    }


    @SuppressLint("CutPasteId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mainView =  inflater.inflate(R.layout.fragment_stock_products, container, false)

        ok = activity as MainActivity
        vis = ok.vis
        // The view helpers look up this fragment's views through tmpView, so it is set before any
        // of them is called.
        vis.tmpView = mainView
        // The form stays hidden until a product has been loaded into it.
        vis.formProd()?.visibility=View.GONE

        // productSearched is false while the fetch is pending and becomes true once the form has
        // been filled.
        ok.productSearched=false
        vis.formLocProd().visibility=View.GONE

        // The activity's three result columns are cleared when this screen opens.
        ok.linCount.removeAllViews()
        ok.linRef.removeAllViews()
        ok.linName.removeAllViews()

        ok.binding.navButton.visibility=View.VISIBLE

        if(doTeleport!=-1){

            GlobalScope.launch {
                val kwargs = HashMap<Any, Any>()
                val domain = listOf(listOf("id","=",doTeleport))
                val arr = ok.getExeKw("product.template","search_read",domain,kwargs)
                // With no record found nothing is shown, and the form stays hidden.
                if(arr.isNullOrEmpty()){return@launch}
                val tmpHash = (arr[0] as  HashMap<*, *>)
                val tmp = productRef(tmpHash)
                val image = tmp.image
                var bitMap: Bitmap? = null
                // Empty image text skips decoding; data that is no image decodes to null, and the
                // image view is then hidden.
                if (image != ""){
                    val decode = Base64.decode(image, 0)
                    bitMap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                }
                val imageAdd = ImageModel("",((tmp.record as Map<*, *>)["id"]as Int), modelName = "product.template")

                // The form is filled on the UI thread, because views may only be changed there.
                ok.runOnUiThread {
                vis.formProd()?.visibility=View.VISIBLE

                vis.itemName()?.let{
                    vis.showHideText(it, tmp.name) }

                vis.itemInternalRef()?.let {
                    vis.showHideText(it, tmp.intReference)
                    // The text is set again with a "# " prefix, so a reference ABC-1 shows as "#
                    // ABC-1".
                    it.text = "# "+tmp.intReference
                }

                vis.itemBarcode()?.let {
                    vis.showHideText(it, " "+tmp.barcode)
                }

                vis.itemMPN()?.let {
                    vis.showHideText(it,tmp.mpn)
                    it.text = "MPN: "+tmp.mpn
                }

                vis.itemUnits()?.let {
                    vis.showHideText(it, " "+tmp.units)
                }

                vis.itemWeight().apply {
                    vis.showHideText(this,tmp.weight)
                    // The weight is joined to its unit with no space, so "12" and "kg" show as
                    // "12kg"; productRef gives an empty weight when it is 0.
                    text = tmp.weight+tmp.mes
                }

                vis.itemSize().apply {
                    vis.showHideText(this, tmp.proudSize)
                    // A size of "100x50x20" shows as " 100x50x20 mm".
                    text = " "+tmp.proudSize+" mm"
                }

               vis.formProd()!!.visibility=View.VISIBLE


                // This calls the activity's makeColumns, not the one in this fragment.
                ok.makeColumns(tmp.prodVar)

                ok.makeNewCOlumns(tmp.record)

                if(bitMap != null){
                    vis.imageProduct()?.apply {
                        this.visibility=View.VISIBLE

                        setImageBitmap(bitMap)

                        ok.makeDialog(this,imageAdd)
                    }
                }
                else{
                    vis.imageProduct()?.visibility = View.GONE
                }

                // The activity's result columns are cleared again once the form is filled.
                val supportedTypes: List<LinearLayout> = listOf(vis.linRef(), vis.linName(), vis.linCount())
                supportedTypes.forEach {
                    it.removeAllViews()
                }

                ok.productSearched=true
                }

                ok.runOnUiThread {
                    ok.binding.fragContainer.visibility=View.VISIBLE
                    // The first fragment held by the activity's manager is made visible, and the
                    // task pad and search bar are hidden.
                    val frg = ok.supportFragmentManager.fragments[0]
                    frg?.view?.visibility = View.VISIBLE
                    ok.binding.mainTaskPad.visibility = View.GONE
                    ok.binding.searchLinear.visibility = View.GONE
                    ok.binding.BackButton.visibility = View.VISIBLE
                }
            }
        }
        return mainView
    }



    /**
     * Changes views directly, so it must be called on the UI thread.
     */
    fun searchProduct(tt: String, tmp: refInt, border : Int = R.drawable.bborderbr) {


        val formRec = vis.formProd()
        formRec?.visibility = View.VISIBLE

        vis.itemName()?.let{
            vis.showHideText(it, tmp.name) }

        vis.itemInternalRef()?.let {
            vis.showHideText(it, tmp.intReference)
            it.text = "# "+tmp.intReference
        }

        vis.itemBarcode()?.let {
            vis.showHideText(it, " "+tmp.barcode)
        }

        vis.itemMPN()?.let {
            vis.showHideText(it,tmp.mpn)
            it.text = "MPN: "+tmp.mpn
        }

        vis.itemUnits()?.let {
            vis.showHideText(it, " "+tmp.units)
        }

        vis.itemWeight().apply {
            vis.showHideText(this,tmp.weight)
            text = tmp.weight+tmp.mes
        }

        vis.itemSize().apply {
            vis.showHideText(this, tmp.proudSize)
            // Here the size has no spaces around it, so "100x50x20" shows as "100x50x20mm".
            text = tmp.proudSize+"mm"
        }


        vis.formProd()!!.visibility = View.VISIBLE


        makeColumns(tmp.prodVar)
        val image = tmp.image

        // With no image data, the image view and the activity's lists are left as they were.
        if(image != ""){
            val decode = Base64.decode(image, 0)
            val bitMap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            val imageAdd = ImageModel("",((tmp.record as Map<*, *>)["id"]as Int), modelName = "product.template")
            if (bitMap != null) {
                vis.imageProduct()?.apply {
                    this.visibility = View.VISIBLE
                    setImageBitmap(bitMap)
                    ok.makeDialog(this, imageAdd)

                }
            } else {
                vis.imageProduct()?.visibility = View.GONE

            }

            ok.linRef.removeAllViews()
            ok.linName.removeAllViews()
            ok.linCount.removeAllViews()

            ok.productSearched=false
        }
    }



    /**
     * Clears the three variant columns and then fills them in a coroutine; the return value is
     * always null.
     */
    fun makeColumns(s: Array<*>): Unit? {

        val r = vis.refLay()
        val a = vis.atrLay()
        val b = vis.boxLay()

        // The columns are cleared on the UI thread before the coroutine adds rows to them.
        ok.runOnUiThread {
            (r as LinearLayout).removeAllViews()
            (a as LinearLayout).removeAllViews()
            (b as LinearLayout).removeAllViews()
        }

        GlobalScope.launch {
            val lSetRade = vis.layoutGroup()

            // a single variant needs no variant table
            if (s.size < 2) {
                ok.runOnUiThread { lSetRade.visibility = View.GONE }
                return@launch
            }

            val domain = listOf(listOf("id", "=", s))
            val kwargs = HashMap<Any, Any>()
            val variants = ok.getExeKw("product.product", "search_read", domain, kwargs)
                ?: return@launch

            for (i in variants) {
                val atr = (i as HashMap<*, *>)["attribute_line_ids"] as Array<*>
                val attributeDomain = listOf(listOf("id", "=", atr))
                val attributeKwargs = HashMap<Any, Any>()
                // A null answer ends the whole loop, keeping the rows already added for earlier
                // variants.
                val attributeLines = ok.getExeKw("product.template.attribute.line", "search_read",attributeDomain,attributeKwargs)
                    ?: return@launch

                ok.runOnUiThread {
                    val ref = vis.checkBool(i["code"])
                    val attr = ""
                    // qty_available is a Double truncated toward zero, so 3.7 shows as "3".
                    val quan = (i["qty_available"] as Double).toInt().toString()
                    (r ).addView(
                        vis.tViewCr(
                            ref,
                            ok
                        )
                    )

                    (a).addView(
                        vis.tViewCr(
                            attr,
                            ok
                        )
                    )

                    (b).addView(
                        vis.tViewCr(
                            quan,
                            ok
                        )
                    )
                    // The group is made visible with the first row added.
                    lSetRade.visibility = View.VISIBLE
                }
            }
        }
        return null
    }

    /**
     * The form's values of a product.template record.
     */
    fun productRef(tmpHash: HashMap<*, *>): refInt {
        val vis = ok.vis
        val name = vis.checkBool(tmpHash["name"])
        // qty_available is truncated the same way, 3.7 giving "3".
        val quantity = (tmpHash["qty_available"] as Double).toInt().toString()
        val intReference = vis.checkBool(tmpHash["default_code"])
        val barcode = vis.checkBool(tmpHash["barcode"])
        val mpn = vis.checkBool(tmpHash["mpn_code"])
        val imageData = vis.checkBool(tmpHash["image_1920"])
        val prodVar = tmpHash["product_variant_ids"] as Array<Any>
        val weightUom = vis.checkBool(tmpHash["weight_uom_name"])
        val height = ok.vis.intMaker(tmpHash["height"])
        val length = ok.vis.intMaker(tmpHash["length"])
        val depth = ok.vis.intMaker(tmpHash["depth"])
        val weight = ok.vis.intMaker(tmpHash["weight"])
        // The size is length x height x depth and only when all three are non-zero: 100, 50 and 20
        // give "100x50x20", a 0 in any of them gives "".
        return refInt(
            name,
            intReference,
            barcode,
            mpn,
            quantity,
            imageData,
            prodVar,
            if(height != "0" && length != "0" && depth != "0"  ) "${length}x${height}x${depth}" else ""
            ,
            weight.let { if (it == "0" ) "" else it },
            weightUom,
            tmpHash
        )
    }

    companion object {
        /**
         * param1 is the product template id to open; a text that is no number gives -1, and the
         * fragment then skips the product fetch.
         *
         * Storing values in arguments lets them survive the fragment being recreated, unlike
         * constructor parameters.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) = stockProductsFrag().apply {
            arguments = Bundle().apply {
                putInt(MatissExceptons().modProductFragID, param1.toIntOrNull() ?: -1)
                putString("param2", param2)
            }
        }
    }
}
