/*
 * Builds a flat two-section list for one inventory: a header for registered animals followed by
 * their rows, then a header for remaining animals followed by their rows. populate rebuilds that
 * list and redraws it. getItemViewType maps each item to a Header or Animal type code, and
 * onCreateViewHolder inflates the layout for that code. onBindViewHolder renders an item only when
 * its kind matches the holder. Both headers are always added, even when a section is empty, so the
 * item count is always the number of animals plus two.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.legacy.custom.CGMiniAnimalDetails
import com.zenmeren.controlganadero.legacy.model.Animal
import com.zenmeren.controlganadero.wrapper.Translation

class DetailsInventoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context? = null

    /**
     * value is the integer view-type code shared by getItemViewType and onCreateViewHolder, so the
     * two must use the same codes.
     */
    enum class ViewSections(val value: Int) {
        Header(0),
        Animal(1)
    }

    private var items = arrayListOf<InventoryDetailsDataItem>()
    private var registeredAnimals: List<Animal> = emptyList()
    private var pendingAnimals: List<Animal> = emptyList()

    fun populate(
        registeredAnimals: List<Animal>,
        pendingAnimals: List<Animal>
    ) {
        // The list is built locally and swapped in at the end, so items never holds a half-built
        // list while populate runs.
        val items = arrayListOf<InventoryDetailsDataItem>()
        items.add(
            InventoryDetailsDataItem.Header(
                Translation.get(R.string.TR_REGISTERED_ANIMALS),
                R.color.color_000000
            )
        )
        // Indexes restart at 0 in each section, so an index is a place within its section, not an
        // adapter position. For example, 2 registered and 1 pending animals give the items Header,
        // 0, 1, Header, 0.
        items.addAll(registeredAnimals.mapIndexed { index, animal ->
            InventoryDetailsDataItem.AnimalItem(
                index,
                animal
            )
        })

        // The second header is added even when pendingAnimals is empty, so that section then shows
        // only its title.
        items.add(
            InventoryDetailsDataItem.Header(
                Translation.get(R.string.TR_REMAINING_ANIMALS),
                R.color.color_B71C1C
            )
        )
        items.addAll(pendingAnimals.mapIndexed { index, animal ->
            InventoryDetailsDataItem.AnimalItem(
                index,
                animal
            )
        })

        this.items = items
        this.registeredAnimals = registeredAnimals
        this.pendingAnimals = pendingAnimals
        notifyDataSetChanged()
    }

    class DetailsHeaderViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        private val descHeaderTextView: TextView =
            view.findViewById(R.id.headerInventoryDetailsTextView)
        val expandCollapseDetailsTextView: TextView =
            view.findViewById(R.id.expandCollapseDetailsTextView)

        fun render(header: InventoryDetailsDataItem.Header) {
            this.descHeaderTextView.text = header.name
            // header.color holds a color resource id, which is resolved against the view's
            // resources here.
            descHeaderTextView.setTextColor(view.resources.getColor(header.color))
        }

        fun renderCollapse(isExpanded: Boolean) {
            expandCollapseDetailsTextView.text = ""
        }
    }

    class DetailsAnimalViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        private val animalContainer: CGMiniAnimalDetails =
            view.findViewById(R.id.details_animal_cgmini_details)

        fun render(animalItem: InventoryDetailsDataItem.AnimalItem) {
            animalContainer.setAnimal(animalItem.animal)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            ViewSections.Header.value -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_inventory_header, parent, false
                )
                DetailsHeaderViewHolder(itemView)
            }
            ViewSections.Animal.value -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_inventory_animal, parent, false
                )
                DetailsAnimalViewHolder(itemView)
            }
            else -> {
                // getItemViewType only yields the two ViewSections codes, and any other code
                // throws here.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DetailsHeaderViewHolder -> {
                // position indexes items directly, and headers take up slots in it too.
                val element = items[position]
                // If the item's kind does not match the holder, the holder is left as it was.
                if (element is InventoryDetailsDataItem.Header) {
                    holder.render(element)
                    holder.renderCollapse(true)
                    // The click captures the position at bind time, and toggleExpandedState only
                    // calls notifyDataSetChanged, so a tap redraws every row.
                    holder.expandCollapseDetailsTextView.setOnClickListener {
                        toggleExpandedState(position)
                    }
                }
            }
            is DetailsAnimalViewHolder -> {
                val element = items[position]
                if (element is InventoryDetailsDataItem.AnimalItem) {
                    holder.render(element)
                }
            }
        }
    }

    /**
     * Any item that is not a Header is treated as an animal row.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is InventoryDetailsDataItem.Header -> ViewSections.Header.value
        else -> ViewSections.Animal.value
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun toggleExpandedState(position: Int) {
        notifyDataSetChanged()
    }
}
