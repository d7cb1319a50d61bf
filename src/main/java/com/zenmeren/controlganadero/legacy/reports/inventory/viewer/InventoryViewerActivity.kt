/*
 * Shows the inventory statistics passed in the launching Intent and opens a details screen when
 * the overview row or a lot row is tapped. `start` turns the DTO into a JSON string stored under
 * `ARGS_STATISTICS`, and `onCreate` decodes it back with a Gson `TypeToken`. `initListView` then
 * attaches the adapter, registers its two click callbacks and hands it the decoded statistics.
 * Each callback passes a title plus the registered and pending animal lists, using empty lists
 * where any part is null.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.bluetooth.manager.InputReaderChipCodeManager
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity
import com.zenmeren.controlganadero.legacy.model.FincaTable
import com.zenmeren.controlganadero.legacy.reports.inventory.details.InventoryDetailsActivity
import com.zenmeren.controlganadero.wrapper.Translation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@CGLayoutResource(resourceId = R.layout.activity_inventory_viewer)
@CGToolbarMenuResource(
    backButton = CGToolbarMenuResource.BackButton.CROSS,
    titleTranslation = R.string.TR_OVERVIEW,
)
class InventoryViewerActivity : CGanaderoToolbarBaseActivity() {

    companion object {
        /**
         * Intent extra key written by `start` and read in `onCreate`, so both sides must use this
         * same constant.
         */
        val ARGS_STATISTICS = "ARGS_STATISTICS"

        @JvmStatic
        fun start(context: Context, statistics: InventoryStatisticsDTO?) {
            val intent = Intent(context, InventoryViewerActivity::class.java)
            // The DTO travels as one JSON String extra, so it only needs to be something Gson can
            // serialize.
            val inventoryStatistics = Gson().toJson(statistics)
            intent.putExtra(ARGS_STATISTICS, inventoryStatistics)
            context.startActivity(intent)
        }
    }

    /**
     * Filled in `onCreate` from the Intent extra and null before that.
     */
    private var inventory: InventoryStatisticsDTO? = null

    /**
     * Lazy, so `findViewById` first runs inside `initListView`, which is called after
     * `super.onCreate`.
     */
    private val registerInventoryRecyclerView: RecyclerView by lazy {
        findViewById(R.id.viewerInventoryRecyclerView)
    }

    private var adapter = InventoryViewerAdapter()
    private val inputReaderChipCodeManager: InputReaderChipCodeManager = InputReaderChipCodeManager()

    private val farmId = FincaTable.getSelectedFarm().oid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra(ARGS_STATISTICS)
        // The `TypeToken` gives Gson the target type for the decoded statistics.
        inventory = Gson().fromJson(json, object : TypeToken<InventoryStatisticsDTO?>() {}.type)
        initListView()
    }

    private fun initListView() {
        registerInventoryRecyclerView.adapter = adapter
        registerInventoryRecyclerView.layoutManager = LinearLayoutManager(this)
        // The overview row reports the farm-wide inventory, and the details screen is titled with
        // the overview translation.
        adapter.setOnOverviewSelect { inventory ->
            val animalsRegistered = inventory?.animalsRegistered ?: listOf()
            val animalsPending = inventory?.animalsPending ?: listOf()
            InventoryDetailsActivity.start(
                this,
                Translation.get(R.string.TR_OVERVIEW),
                ArrayList(animalsRegistered),
                ArrayList(animalsPending)
            )
        }
        // A lot row reports its own inventory, and the details title is the lot name, or an empty
        // string when the lot or its name is null.
        adapter.setOnLotInfoSelect { lotInfo ->
            val animalsRegistered = lotInfo?.inventory?.animalsRegistered ?: listOf()
            val animalsPending = lotInfo?.inventory?.animalsPending ?: listOf()
            InventoryDetailsActivity.start(
                this,
                lotInfo?.lotName ?: "",
                ArrayList(animalsRegistered),
                ArrayList(animalsPending)
            )
        }
        // Runs after both callbacks are set; the adapter stores the statistics and refreshes its
        // rows.
        updateStatisticsView(inventory)
    }

    private fun updateStatisticsView(statistics: InventoryStatisticsDTO?) {
        adapter.populateStatistics(statistics)
    }

}
