package com.zero.ntxlmatiss.model

import android.content.Context
import com.zero.ntxlmatiss.MainActivity

/**
 * Fills the dashboard counters on the MainActivity held in tmp. tmp must be assigned before
 * getAllNavs runs, or the lateinit access throws.
 */
class VisualViews {
    lateinit var tmp : MainActivity


    // Reads warehouse, workcenter, stock and location data from the server and
    // then updates the counters on the UI thread.
    suspend fun getAllNavs() {
        // -------------------- WAREHOUSE --------------------
        var warehouse = tmp.getPreferences(Context.MODE_PRIVATE).getString("warehouse", null)

        if (warehouse == null)
            // Used only when no warehouse is stored in preferences. A null list gives an empty
            // string, while a non-null list must hold at least one entry, since get(0) throws on
            // an empty one.
            warehouse = tmp.settingsFrag.getWarehouses(tmp)?.get(0) as String? ?: ""

        var wareHouseFetch = tmp.workcenterFrag.getWarehouses(tmp)

        // -------------------- COUNTERS --------------------
        var pproducts      = 0
        var stockPro       = 0
        var inventory      = 0
        var pickingCount   = 0
        var recieveCount   = 0
        var sendCount      = 0
        var manuCount      = 0
        var internalCount  = 0
        var locationsCount = 0
        var workcentersCount = 0

        // -------------------- product fetch --------------------
        val okk = object : HashMap<Any, Any>() {}
        // Products are filtered by the resolved warehouse, which may be an empty string.
        val product = tmp.getExeKw("product.template", "search_read", listOf(listOf("id", "!=", -1), listOf("warehouse_id", "=", warehouse )), okk)

        // -------------------- stock product fetch --------------------
        val okk2 = object : HashMap<Any, Any>() {}
        // Unlike the product query, this one has no warehouse term, so it counts internal quants
        // across all warehouses.
        val stockproduct = tmp.getExeKw("stock.quant", "search_read", listOf(listOf("id", "!=", -1), listOf("location_type", "=", "internal")), okk2)

        // -------------------- WORKCENTERS --------------------
        val wareHouse = wareHouseFetch
        if (wareHouse?.isNotEmpty() == true) {
            // Only the first warehouse's workcenter_ids are counted.
            val hashWareHouse = wareHouse[0] as HashMap<*, *>
            val num = hashWareHouse["workcenter_ids"]
            // the server sends false instead of an array when there are no workcenters
            workcentersCount = if (num is Boolean) {
                0
            }else{
                (num as Array<*>).size
            }
        }

        // -------------------- EXCEPTIONS --------------------
        val getExceptions = MatissExceptons()

        // -------------------- recieve PICKINGS --------------------
        val recivingfetch = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.getRecieveArg())
        // Every count starts at 0 and stays there when its fetch returns null or an empty array.
        if (recivingfetch != null) {
            if(!(recivingfetch as Array<Any>?).isNullOrEmpty())
                recieveCount = recivingfetch.count()
        }

        // -------------------- send PICKINGS --------------------
        val sendingfetch = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.getSendGoodsArg())
        if (sendingfetch !=null) {
            if(!(sendingfetch as Array<Any>?).isNullOrEmpty())
                sendCount = sendingfetch.count()
        }

        // -------------------- picking PICKINGS --------------------
        val pickingfetch = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.getPickingArg())
        if(pickingfetch !=null) {
            if(!(pickingfetch as Array<Any>?).isNullOrEmpty())
                pickingCount = pickingfetch.count()
        }

        // -------------------- internal PICKINGS --------------------
        val internalfetch = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.getInternalArg())
        if (internalfetch !=null) {
            if(!(internalfetch as Array<Any>?).isNullOrEmpty())
                internalCount = internalfetch.count()
        }

        // -------------------- MANUFACTURE PICKINGS --------------------
        val manuFactring = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.getManuFacturingArg())
        if(manuFactring !=null) {
            if(!(manuFactring as Array<Any>?).isNullOrEmpty())
                manuCount = manuFactring.count()
        }

        // -------------------- INVENTORY collect --------------------
        val collectInventory = tmp.stockInventory.inventoryGet(tmp)
        if(collectInventory !=null) {
            if(!(collectInventory as Array<Any>?).isNullOrEmpty())
                inventory = collectInventory.count()
        }

        // -------------------- product collect --------------------
        if(!product.isNullOrEmpty()) {
            pproducts = product.count()
        }

        // -------------------- stock product collect --------------------
        if(!stockproduct.isNullOrEmpty()) {
            stockPro = stockproduct.count()
        }

        val okk222 = object : HashMap<Any, Any>() {}
        // Counts every internal location, with no warehouse term.
        val location = tmp.getExeKw("stock.location", "search_read", listOf(listOf("usage", "=", "internal")), okk222)
        if(!location.isNullOrEmpty())
           locationsCount= location.count()

        // All fetches above run in sequence before this point. View updates are posted to the main
        // thread because Android views may only be changed there.
        tmp.runOnUiThread {
            with(tmp) {
                // Each counter is written only while its title is enabled and its number view is
                // disabled. Counts below ten get a leading zero, so 7 shows as "07" and 12 as
                // "12".
                if(workCenterTitle.isEnabled and !workCenterNumber.isEnabled){
                    workCenterNumber.text = when{
                        workcentersCount < 10 -> "0$workcentersCount"
                        else -> workcentersCount.toString()
                    }
                    workCenterTitle.isEnabled = true
                }

                if(sendingTitle.isEnabled and !sendingNumber.isEnabled){
                    sendingNumber.text = when{
                        sendCount < 10 -> "0$sendCount"
                        else -> sendCount.toString()
                    }
                    sendingTitle.isEnabled = true
                }

                if(recivingTitle.isEnabled and !recivingNumber.isEnabled){
                    recivingNumber.text = when{
                        recieveCount < 10 -> "0$recieveCount"
                        else -> recieveCount.toString()
                    }
                    recivingTitle.isEnabled = true
                }

                if(inventoryTitle.isEnabled and !inventoryNumber.isEnabled){
                    inventoryNumber.text = when{
                        inventory < 10 -> "0$inventory"
                        else -> inventory.toString()
                    }
                    inventoryTitle.isEnabled = true
                }

                if(productsTitle.isEnabled and !productsNumber.isEnabled){
                    productsNumber.text = when{
                        pproducts < 10    -> "0$pproducts"
                        else -> pproducts.toString()
                    }
                    productsTitle.isEnabled = true
                }

                if(stockTitle.isEnabled and !locationsNumber.isEnabled){
                    stockNumber.text = when{
                        stockPro < 10    -> "0$stockPro"
                        else -> stockPro.toString()
                    }
                    stockTitle.isEnabled = true
                }

                if(locationsTitle.isEnabled and !locationsNumber.isEnabled){
                    locationsNumber.text = when{
                        locationsCount < 10    -> "0$locationsCount"
                        else -> locationsCount.toString()
                    }
                    locationsTitle.isEnabled = true
                }

                if(pickingTitle.isEnabled and !pickingNumber.isEnabled){
                    pickingNumber.text = when{
                        pickingCount < 10  -> "0$pickingCount"
                        else -> pickingCount.toString()
                    }
                    pickingTitle.isEnabled = true
                }
                // The manufacturing counter is gated by tasksList rather than a title view.
                if(tasksList.isEnabled and !manufacturingNumber.isEnabled){
                    manufacturingNumber.text = when{
                        manuCount      < 10  -> "0$manuCount"
                        else -> manuCount.toString()
                    }
                    tasksList.isEnabled = true
                }

                if(internalTitle.isEnabled and !internalNumber.isEnabled){
                    internalNumber.text = when{
                        internalCount < 10  -> "0$internalCount"
                        else -> internalCount.toString()
                    }
                    internalTitle.isEnabled = true
                }
            }
        }
    }


}
