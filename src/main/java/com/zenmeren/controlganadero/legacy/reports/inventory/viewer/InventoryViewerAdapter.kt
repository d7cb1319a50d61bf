/*
 * A RecyclerView adapter with one overview row at position 0 and, once expanded, one row per lot
 * after it. `populateStatistics` stores the DTO and refreshes the list. `getItemCount` returns 1
 * while collapsed and 1 plus the lot count while expanded, and the overview row's expand text
 * toggles between the two. Binding dispatches on holder type and maps a lot row at position p to
 * `lotsInfo[p - 1]`. Tapping a row calls the callback the activity set, with either the overall
 * inventory or that row's `LotInfo`.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.viewer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO.AnimalInventory
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO.LotInfo
import com.zenmeren.controlganadero.wrapper.Translation

class InventoryViewerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each `value` is the view type int returned by `getItemViewType` and matched in
     * `onCreateViewHolder`.
     */
    enum class ViewSections(val value: Int) {
        Overview(0), LotsInfo(1)
    }

    private var context: Context? = null
    private var inventoryStatisticsDTO: InventoryStatisticsDTO? = null
    /**
     * Starts false, so only the overview row shows; with 3 lots the list has 1 item collapsed and
     * 4 expanded.
     */
    private var isExpanded: Boolean = false
    /**
     * The default callbacks are empty lambdas, so a tap does nothing until the activity calls the
     * matching setter.
     */
    private var onOverviewSelect: (AnimalInventory?) -> Unit = {}
    private var onLotInfoSelect: (LotInfo?) -> Unit = {}

    /**
     * `notifyDataSetChanged` is used because both the row count and every row's contents may
     * change.
     */
    fun populateStatistics(inventoryStatisticsDTO: InventoryStatisticsDTO?) {
        this.inventoryStatisticsDTO = inventoryStatisticsDTO
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // Only the two `ViewSections` values are accepted; any other view type throws.
        return when (viewType) {
            ViewSections.Overview.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_inventory_overview_viewer, parent, false)
                InventoryOverviewViewHolder(view)
            }
            ViewSections.LotsInfo.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_inventory_lot, parent, false)
                InventoryLotInfoViewHolder(view)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lotsCount = inventoryStatisticsDTO?.lotsInfo?.size ?: 0
        if (holder is InventoryOverviewViewHolder) {
            holder.renderOverview(inventoryStatisticsDTO)
            holder.renderCollapse(isExpanded)
            // Listeners are set again on every bind. The overview click reads
            // `inventoryStatisticsDTO` at tap time, so it reports the latest statistics.
            holder.expandCollapseTextView.setOnClickListener { toggleExpandedState() }
            holder.overviewContainer.setOnClickListener { onOverviewSelect(inventoryStatisticsDTO?.inventory) }
        } else if (holder is InventoryLotInfoViewHolder) {
            // Position 0 is the overview row, lots start at position 1
            val index = (position - 1)
            // Skips out-of-range lot rows: position 3 with 2 lots gives index 2, so nothing is
            // rendered or bound.
            if (index < 0 || index >= lotsCount) return
            val lotInfo = inventoryStatisticsDTO?.lotsInfo?.get(index)
            holder.renderLotInfo(lotInfo)
            // This listener captures the `LotInfo` fetched at bind time for this position.
            holder.lotInfoContainer.setOnClickListener { onLotInfoSelect(lotInfo) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ViewSections.Overview.value
        } else {
            ViewSections.LotsInfo.value
        }
    }

    /**
     * With 5 lots this returns 6 when expanded and 1 when collapsed; with no statistics it returns
     * 1 either way.
     */
    override fun getItemCount(): Int {
        val lotsCount = inventoryStatisticsDTO?.lotsInfo?.size ?: 0
        return if (isExpanded) (1 + lotsCount) else 1
    }

    /**
     * The full refresh rebinds the overview row, so `renderCollapse` flips its label and the lot
     * rows are added or removed.
     */
    private fun toggleExpandedState() {
        isExpanded = !isExpanded
        notifyDataSetChanged()
    }

    fun setOnOverviewSelect(callback: (AnimalInventory?) -> Unit) {
        onOverviewSelect = callback
    }

    fun setOnLotInfoSelect(callback: (LotInfo?) -> Unit) {
        onLotInfoSelect = callback
    }

    /**
     * `expandCollapseTextView` and `overviewContainer` are public so the adapter can attach click
     * listeners during binding.
     */
    class InventoryOverviewViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val overviewViewerTextView: TextView = view.findViewById(R.id.overviewViewerTextView)
        private val registeredAnimalsTextView: TextView = view.findViewById(R.id.registeredAnimalsViewerTextView)
        private val remaningAnimalTextView: TextView = view.findViewById(R.id.remainingAnimalsViewerTextView)
        private val totalAnimalsTextView: TextView = view.findViewById(R.id.totalAnimalsViewerTextView)
        private val inventoryPerLotTextView: TextView = view.findViewById(R.id.inventoryPerLotViewerTextView)

        val expandCollapseTextView: TextView = view.findViewById(R.id.expandCollapseViewerTextView)
        val overviewContainer: View = view.findViewById(R.id.overviewViewerContainer)

        /**
         * Registered and remaining are the sizes of the two lists, while the total is the separate
         * `animalCount` field, so the total is not computed from them. Each value falls back to 0
         * on null and is shown as label, space, number.
         */
        fun renderOverview(statistics: InventoryStatisticsDTO?) {
            overviewViewerTextView.text = Translation.get(R.string.TR_OVERVIEW)
            inventoryPerLotTextView.text = Translation.get(R.string.TR_ANIMAL_STOCK_LOTS)

            val registered = statistics?.inventory?.animalsRegistered?.size ?: 0
            val remaining = statistics?.inventory?.animalsPending?.size ?: 0
            val totalAnimals = statistics?.inventory?.animalCount ?: 0
            registeredAnimalsTextView.text = Translation.get(R.string.TR_REGISTERED_ANIMALS) + " " + registered.toString()
            remaningAnimalTextView.text = Translation.get(R.string.TR_REMAINING_ANIMALS) + " " + remaining.toString()
            totalAnimalsTextView.text = Translation.get(R.string.TR_TOTAL_ANIMALES) + " " + totalAnimals.toString()
        }

        /**
         * The label names the next action: `TR_COLLAPSE` while expanded and `TR_EXPAND` while
         * collapsed.
         */
        fun renderCollapse(isExpanded: Boolean) {
            expandCollapseTextView.text = Translation.get(if (isExpanded) R.string.TR_COLLAPSE else R.string.TR_EXPAND)
        }
    }


    /**
     * Holds one lot row. `lotInfoContainer` is public so the adapter can attach the lot click
     * listener.
     */
    class InventoryLotInfoViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val lotInfoContainer: View = view.findViewById(R.id.lotInfoContainer)

        private val lotNameTextView: TextView = view.findViewById(R.id.lotNameTextView)
        private val registeredAnimalsTextView: TextView = view.findViewById(R.id.registeredAnimalsTextView)
        private val remainingAnimalCountTextView: TextView = view.findViewById(R.id.remainingAnimalCountTextView)
        private val totalAnimalTextView: TextView = view.findViewById(R.id.totalAnimalTextView)

        /**
         * Uses the same counting and label format as the overview row, applied to this lot's own
         * inventory.
         */
        fun renderLotInfo(lot: LotInfo?) {
            lotNameTextView.text = lot?.lotName

            val registered = lot?.inventory?.animalsRegistered?.size ?: 0
            val remaining = lot?.inventory?.animalsPending?.size ?: 0
            val totalAnimals = lot?.inventory?.animalCount ?: 0
            registeredAnimalsTextView.text = Translation.get(R.string.TR_REGISTERED_ANIMALS) + " " + registered.toString()
            remainingAnimalCountTextView.text = Translation.get(R.string.TR_REMAINING_ANIMALS) + " " + remaining.toString()
            totalAnimalTextView.text = Translation.get(R.string.TR_TOTAL_ANIMALES) + " " + totalAnimals.toString()
        }
    }
}
