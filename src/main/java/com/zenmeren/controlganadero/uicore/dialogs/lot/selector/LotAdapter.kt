/*
 * Keeps its own copy of lot models for a RecyclerView and shows each lot's name, animal count and
 * a loading spinner. Callers replace the whole list with populate, then change single rows by id
 * through showItemLoading, showItemSuccess and delete. One long-pressed lot is held as the
 * action-mode selection, and that shared state decides how later long presses act. A tap only
 * reports the lot to the select callback.
 */
package com.zenmeren.controlganadero.uicore.dialogs.lot.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.uicore.R
import com.zenmeren.controlganadero.uicore.models.LotModelUI
import com.zenmeren.controlganadero.uicore.models.UIState

class LotAdapter : RecyclerView.Adapter<LotViewHolder>() {
    private lateinit var context: Context
    private val items: MutableList<LotModelUI> = mutableListOf()
    /**
     * Holds the one lot in action mode; null means no lot is selected.
     */
    private var itemActionModelSelected: LotModelUI? = null
    private var onItemSelect: (LotModelUI) -> Unit = {}
    private var onItemActionMode: (LotModelUI, Boolean) -> Unit = { _, _ -> }

    fun populate(items: List<LotModelUI>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun showItemLoading(item: LotModelUI) {
        // Rows are found by id, so the passed item may be a newer copy, but its id must already be
        // in the list.
        val index = items.indexOfFirst { it.id == item.id }
        // The stored row becomes the passed item with only its state replaced, so any other
        // changed fields are taken too.
        items[index] = item.copy(state = UIState.Loading)
        this.notifyItemChanged(index)
    }

    fun showItemSuccess(item: LotModelUI) {
        val index = items.indexOfFirst { it.id == item.id }
        items[index] = item.copy(state = UIState.Success)
        this.notifyItemChanged(index)
    }

    fun delete(item: LotModelUI) {
        val index = items.indexOfFirst { it.id == item.id }
        items.removeAt(index)
        this.notifyItemRemoved(index)
        // Clears the selection even when the deleted lot was not the selected one.
        itemActionModelSelected = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotViewHolder {
        context = parent.context
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_lot, parent, false)

        return LotViewHolder(view)
    }

    override fun onBindViewHolder(holder: LotViewHolder, position: Int) {
        val model = items.getOrNull(position)?: return
        holder.renderName(model.name)
        holder.renderCountAnimals(model.countAnimals)

        holder.itemView.setOnClickListener {
            this.onItemSelect(model)
        }

        holder.itemView.setOnLongClickListener {
            // While one lot is selected, a long press on any other lot is not consumed. A second
            // long press on the selected lot ends action mode with false.
            if (itemActionModelSelected != null && itemActionModelSelected != model) return@setOnLongClickListener false
            if (itemActionModelSelected == null) {
                this.itemActionModelSelected = model
                this.onItemActionMode(model, true)
                holder.select()
            } else {
                this.onItemActionMode(model, false)
                this.itemActionModelSelected = null
                holder.unselect()
            }

            true
        }

        // Every bind clears the highlight, so only a long press shows it again.
        holder.unselect()
        holder.setShowProgressBar(model.state == UIState.Loading)
    }

    override fun getItemCount(): Int = items.size

    fun setOnItemSelect(callback: (LotModelUI) -> Unit) {
        this.onItemSelect = callback
    }

    fun setOnItemActionMode(callback: (LotModelUI, Boolean) -> Unit) {
        this.onItemActionMode = callback
    }

    /**
     * Rebinding every row runs onBindViewHolder, which clears all highlights.
     */
    fun unselect() {
        itemActionModelSelected = null
        this.notifyDataSetChanged()
    }
}
