/*
 * Drives a RecyclerView that shows one inventory overview header at position 0 and, only while
 * expanded, one row per lot from the statistics DTO after it. Callers push data through
 * populateStatistics and populateLastAnimal, and each call rebinds the whole list. Tapping the
 * header's expand/collapse text flips isExpanded, which changes getItemCount and so shows or hides
 * the lot rows. Row type depends only on position, and the type value picks which holder
 * onCreateViewHolder builds. Taps on the header or on a lot row go to callbacks registered through
 * the two setters.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.register

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.legacy.custom.CGMiniAnimalDetails
import com.zenmeren.controlganadero.legacy.model.Animal
import com.zenmeren.controlganadero.wrapper.Translation

internal class RegisterInventoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until populateStatistics is called; while null, the list has no lots and every
     * count shows "0".
     */
    private var inventoryStatisticsDTO: InventoryStatisticsDTO? = null
    private var lastAnimal: Animal? = null
    /**
     * Starts collapsed, so only the header row is shown until the user expands it.
     */
    private var isExpanded = false
    /**
     * Replaced with the parent's context each time a holder is created.
     */
    private var context : Context? = null

    fun populateLastAnimal(lastAnimal : Animal?) {
        this.lastAnimal = lastAnimal
        notifyDataSetChanged()
    }

    fun populateStatistics(inventoryStatisticsDTO: InventoryStatisticsDTO?) {
        this.inventoryStatisticsDTO = inventoryStatisticsDTO
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so only the two ViewSections values are expected
        // here; any other value throws.
        return when (viewType) {
            ViewSections.Overview.value -> {
                val view = layoutInflater.inflate(
                    R.layout.item_inventory_overview,
                    parent,
                    false
                )

                InventoryOverviewViewHolder(view)
            }
            ViewSections.LotsInfo.value-> {
                val view = layoutInflater.inflate(
                    R.layout.item_inventory_lot,
                    parent,
                    false
                )
                InventoryLotInfoViewHolder(view)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Listeners are set again on every bind, and the lambdas read the adapter's fields when
        // tapped, so a click always acts on the current data and state.
        if (holder is InventoryOverviewViewHolder) {
            holder.renderTexts()
            holder.renderOverview(inventoryStatisticsDTO)
            holder.renderCollapse(isExpanded)
            holder.renderLastAnima(lastAnimal)
            // The toggle rebinds everything, which also refreshes this holder's expand/collapse
            // label.
            holder.expandCollapseTextView.setOnClickListener {
                toggleExpandedState()
            }
            holder.overviewContainer.setOnClickListener {
                // Passes the current DTO's inventory, which is null when no statistics have been
                // set.
                onOverviewSelect(inventoryStatisticsDTO?.inventory)
            }
        } else if (holder is InventoryLotInfoViewHolder) {
            val offset = 1 // one for the overview header
            val size = inventoryStatisticsDTO?.lotsInfo?.size ?: 0
            // Lot rows begin after the header, so position 3 maps to lotsInfo[2].
            val lotInfoIndex = position - offset

            // If the position falls outside the current lot list, nothing is rendered and the
            // holder keeps whatever it showed before.
            if (lotInfoIndex in 0 until size) {
                val lot = inventoryStatisticsDTO?.lotsInfo?.get(lotInfoIndex)
                holder.renderLotInfo(lot)
                holder.lotInfoContainer.setOnClickListener {
                    onLotInfoSelect(lot)
                }
            }
        }
    }

    /**
     * The type depends only on position, never on the data.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            ViewSections.Overview.value
        else
            ViewSections.LotsInfo.value
    }

    /**
     * Collapsed, the count is always 1; expanded with 4 lots it is 5; expanded with null
     * statistics or no lots it is 1.
     */
    override fun getItemCount(): Int {
        val additionalViews = 1
        val size = inventoryStatisticsDTO?.lotsInfo?.size ?: 0
        return if (isExpanded)
            size + additionalViews
        else
            1
    }

    private fun toggleExpandedState() {
        isExpanded = !isExpanded
        // A full refresh is needed because the item count changes, not just the header's content.
        notifyDataSetChanged()
    }

    /**
     * Both callbacks default to no-ops, so taps made before the setters are called do nothing.
     */
    private var onOverviewSelect: (InventoryStatisticsDTO.AnimalInventory?) -> Unit = {}
    private var onLotInfoSelect: (InventoryStatisticsDTO.LotInfo?) -> Unit = {}

    fun setOnOverviewSelect(callback: (InventoryStatisticsDTO.AnimalInventory?) -> Unit) {
        onOverviewSelect = callback
    }

    fun setOnLotInfoSelect(callback: (InventoryStatisticsDTO.LotInfo?) -> Unit) {
        onLotInfoSelect = callback
    }

    /**
     * The values must match the ones returned by getItemViewType and handled in
     * onCreateViewHolder.
     */
    enum class ViewSections(val value: Int) {
        Overview(0),
        LotsInfo(1)
    }

    /**
     * Looks up all header views once, when the holder is created; the adapter wires the two public
     * views to click handlers.
     */
    class InventoryOverviewViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val lastAnimalTextView: TextView = view.findViewById(R.id.lastAnimalTextView)
        private val lastAnimalContainer: CGMiniAnimalDetails = view.findViewById(R.id.last_animal_cgmini_details)
        private val registeredAnimalsTextView: TextView = view.findViewById(R.id.registeredAnimalsTextView)
        private val remaningAnimalTextView: TextView = view.findViewById(R.id.remainingAnimalsTextView)
        private val totalAnimalsTextView: TextView = view.findViewById(R.id.totalAnimalsTextView)
        private val descHeaderTextView: TextView = view.findViewById(R.id.descHeaderTextView)
        private val overviewTextView: TextView = view.findViewById(R.id.overviewTextView)
        val expandCollapseTextView: TextView = view.findViewById(R.id.expandCollapseTextView)
        val overviewContainer: View = view.findViewById(R.id.overviewContainer)
        private val inventoryPerLotTextView: TextView = view.findViewById(R.id.inventoryPerLotTextView)

        fun renderTexts() {
            descHeaderTextView.text = Translation.get(R.string.TR_USE_CHIPS_DEVICE_TO_REGISTER_ANIMALS)
            lastAnimalTextView.text = Translation.get(R.string.TR_LAST_REGISTERED_ANIMAL)
            overviewTextView.text = Translation.get(R.string.TR_OVERVIEW)
            inventoryPerLotTextView.text = Translation.get(R.string.TR_ANIMAL_STOCK_LOTS)
        }

        /**
         * Registered and remaining counts are list sizes, while the total is the stored
         * animalCount; with 12 registered animals the first label reads the translated text, a
         * space, then "12".
         */
        fun renderOverview(statistics: InventoryStatisticsDTO?) {
            val registeredAnimalCount = statistics?.inventory?.animalsRegistered?.size?.toString() ?: "0"
            val pendingAnimalRegistered = statistics?.inventory?.animalsPending?.size?.toString() ?: "0"
            val totalCount = statistics?.inventory?.animalCount?.toString() ?: "0"
            registeredAnimalsTextView.text = Translation.get(R.string.TR_REGISTERED_ANIMALS) + ' ' + registeredAnimalCount
            remaningAnimalTextView.text = Translation.get(R.string.TR_REMAINING_ANIMALS) + ' ' + pendingAnimalRegistered
            totalAnimalsTextView.text = Translation.get(R.string.TR_TOTAL_ANIMALES) + ' ' + totalCount
        }

        fun renderCollapse(isExpanded: Boolean) {
            // The label names the action the next tap will take, so it reads collapse while
            // expanded.
            expandCollapseTextView.text = Translation.get(if (isExpanded) R.string.TR_COLLAPSE else R.string.TR_EXPAND)
        }

        /**
         * With no last animal, the detail view is removed from the layout instead of showing stale
         * content.
         */
        fun renderLastAnima(animal : Animal?) {
            if (animal != null) {
                lastAnimalContainer.setAnimal(animal)
                lastAnimalContainer.visibility = View.VISIBLE
            } else {
                lastAnimalContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Holds the views for one lot row; the adapter makes lotInfoContainer clickable.
     */
    class InventoryLotInfoViewHolder(private val view : View) : RecyclerView.ViewHolder(view) {
        private val lotNameTextView: TextView = view.findViewById(R.id.lotNameTextView)
        val lotInfoContainer: View = view.findViewById(R.id.lotInfoContainer)
        private val remainingAnimalCountTextView: TextView = view.findViewById(R.id.remainingAnimalCountTextView)
        private val registeredAnimalsTextView: TextView = view.findViewById(R.id.registeredAnimalsTextView)
        private val totalAnimalTextView: TextView = view.findViewById(R.id.totalAnimalTextView)

        fun renderLotInfo(lot: InventoryStatisticsDTO.LotInfo?) {
            // A null lot or name leaves the title empty, and the counts fall back to "0" as in the
            // overview.
            lotNameTextView.text = lot?.lotName
            val registeredAnimalCount = lot?.inventory?.animalsRegistered?.size?.toString() ?: "0"
            val pendingAnimalRegistered = lot?.inventory?.animalsPending?.size?.toString() ?: "0"
            val totalCount = lot?.inventory?.animalCount?.toString() ?: "0"
            registeredAnimalsTextView.text = Translation.get(R.string.TR_REGISTERED_ANIMALS) + ' ' + registeredAnimalCount
            remainingAnimalCountTextView.text = Translation.get(R.string.TR_REMAINING_ANIMALS) + ' ' + pendingAnimalRegistered
            totalAnimalTextView.text = Translation.get(R.string.TR_TOTAL_ANIMALES) + ' ' + totalCount
        }
    }
}
