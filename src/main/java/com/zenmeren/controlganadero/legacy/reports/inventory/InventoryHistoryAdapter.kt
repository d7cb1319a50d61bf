/*
 * Shows inventory statistics entries, one row per entry, and each row displays only the entry's
 * formatted date. populate replaces the whole backing list and redraws every row. onBindViewHolder
 * reads the entry at the bound position, formats its date through
 * InventoryHistoryActivity.getFormattedDate, and makes the row's container report that entry to
 * the current selection callback.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO

class InventoryHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only by populate, which copies the caller's elements in, so later edits to the
     * caller's list do not show here.
     */
    private val items: MutableList<InventoryStatisticsDTO> = mutableListOf()

    /**
     * Defaults to a no-op, so taps made before setOnItemSelect is called do nothing.
     */
    private var onItemSelect: ((InventoryStatisticsDTO) -> Unit) = {}

    fun populate(items: List<InventoryStatisticsDTO>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_invetory_history, parent, false
        )
        return InventoryHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InventoryHistoryViewHolder) {
            // A position past the end binds nothing, and the holder keeps whatever it showed
            // before.
            val element = items.getOrNull(position) ?: return
            // A null date clears the label text.
            element.date?.let {
                holder.renderDate(InventoryHistoryActivity.getFormattedDate(it))
            } ?: holder.renderDate("")
            // The entry is captured at bind time, but onItemSelect is read when the click happens.
            holder.itemContainer.setOnClickListener {
                onItemSelect.invoke(element)
            }
        }
    }

    override fun getItemCount() = items.size

    private var context: Context? = null

    /**
     * The listener reads this field at click time, so a callback set after rows are bound still
     * reaches those rows.
     */
    fun setOnItemSelect(callback: ((InventoryStatisticsDTO) -> Unit)) {
        onItemSelect = callback
    }

    class InventoryHistoryViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        val itemContainer: View = view.findViewById(R.id.chip_reader_area_button)
        private val textViewName: TextView = view.findViewById(R.id.inventoryItemDateLabel)

        fun renderDate(date: String){
            this.textViewName.text = date
        }
    }
}
