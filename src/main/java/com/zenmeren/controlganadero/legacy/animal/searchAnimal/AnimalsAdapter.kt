/*
 * Shows a list of animals in a RecyclerView, keeping the full list in mItemsCopy and the visible
 * subset in mItems. populateAdapter fills both lists, while setAnimalFilter and filter rebuild
 * mItems from mItemsCopy and then refresh the view. onBindViewHolder works out three things for
 * each row: whether it is blocked (its index in the full list compared with maxAnimals), whether
 * it starts a new initial letter, and whether a tap toggles its oid in mSelectedItems or goes to
 * the listener. Selection mode depends on isInMultipleSelection being set before rows are bound.
 */
package com.zenmeren.controlganadero.legacy.animal.searchAnimal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenmeren.commons.utils.StringUtils
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot
import com.zenmeren.controlganadero.legacy.custom.CGCustomCheckBox
import com.zenmeren.controlganadero.legacy.custom.CGMiniAnimalDetails
import com.zenmeren.controlganadero.legacy.main.animal.AnimalFilter
import com.zenmeren.controlganadero.legacy.model.AlertaAnimalTable
import com.zenmeren.controlganadero.legacy.model.Animal
import com.zenmeren.controlganadero.legacy.model.AnimalFavoritoTable
import com.zenmeren.controlganadero.legacy.model.EstadoSalud

import java.util.Locale

class AnimalsAdapter(private val animalBlockerDisabled: Boolean, private val mListener: IOnAnimalListener?) :
    RecyclerView.Adapter<AnimalsAdapter.ItemHolder>() {

    interface IOnAnimalListener {
        fun onAnimalClick(animal: Animal?, isBlocked: Boolean)
    }
    
    /**
     * Maps a lot id to the animal ids in that lot; each setAnimalLots call adds or replaces one
     * entry, and entries are never removed.
     */
    private val animalLots: HashMap<Int, List<Int>> = HashMap()
    private var animalFilter: AnimalFilter = AnimalFilter.None
    var isInMultipleSelection: Boolean = false
    var isFiltering: Boolean = false
    /**
     * A row is blocked when its index in the full list is at least this value, so with the default
     * 0 every found row is blocked unless animalBlockerDisabled is true.
     */
    private var maxAnimals: Int = 0
    /**
     * Zero means no lot, as isLotSelected checks.
     */
    private var lotSelected = 0

    fun setMaxAnimals(maxAnimals: Int) {
        this.maxAnimals = maxAnimals
    }

    /**
     * Stores the lot's membership before switching to the Lots filter, so the rebuild that follows
     * can already see the new ids.
     */
    fun setAnimalLots(lotId: Int, animalLots: List<AnimalLot>) {
        this.animalLots[lotId] = animalLots.map { it.animalId }
        this.lotSelected = lotId
        setAnimalFilter(AnimalFilter.Lots)
    }

    fun unselectedLot() {
        this.lotSelected = 0
    }

    /**
     * Always starts from the full copy, so any text filter applied earlier is dropped. Under Lots,
     * an animal with a null oid is looked up as 0, and a lot with no stored entry shows nothing.
     */
    fun setAnimalFilter(animalFilter: AnimalFilter) {
        this.animalFilter = animalFilter
        mItems.clear()
        mItems.addAll(mItemsCopy.filter {
            (animalFilter == AnimalFilter.Males && it?.macho == true)
                    || (animalFilter == AnimalFilter.Females && it?.macho == false)
                    || (animalFilter == AnimalFilter.Lots && (
                    animalLots[lotSelected]?.contains(it?.oid?.toInt() ?:0 ) == true)
                    || animalFilter == AnimalFilter.None)
        })
        notifyDataSetChanged()
    }

    /**
     * Null input leaves both lists unchanged. Otherwise both lists are replaced, but the stored
     * animalFilter is not re-applied.
     */
    fun populateAdapter(items: List<Animal?>?) {
        if(items == null){
            return
        }
        mItems.clear()
        mItems.addAll(items)
        mItemsCopy.clear()
        mItemsCopy.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Case-insensitive substring match on name or code against the full copy, skipping null
     * entries and ignoring animalFilter. For example, the key "be" matches a name "Bella" or a
     * code "BE12".
     */
    fun filter(key: String) {
        mItems.clear()
        mItemsCopy.filterNotNull().forEach {
            if ((!StringUtils.isEmpty(it.nombre) && it.nombre!!.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault())))
                || (!StringUtils.isEmpty(it.codigo) && it.codigo!!.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault())))
                ) {
                mItems.add(it)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the view.
     */
    fun clearFilters() {
        mItems.clear()
        mItems.addAll(mItemsCopy)
    }

    fun isLotSelected(): Boolean {
        return this.lotSelected != 0
    }

    private val mItems = mutableListOf<Animal?>()
    private val mItemsCopy = mutableListOf<Animal?>()
    /**
     * Oids of the checked animals in the order they were added; setSelectedItems can add
     * duplicates.
     */
    private val mSelectedItems = mutableListOf<Long>()

    /**
     * Copies the oids into a primitive array, keeping their order.
     */
    fun getSelectedItemsId() : LongArray{
        val selectedLongs = LongArray(mSelectedItems.size)
        for(i in 0 until mSelectedItems.size){
            selectedLongs[i] = mSelectedItems[i]
        }
        return selectedLongs
    }

    class ItemHolder(var mRootContainer: View) : RecyclerView.ViewHolder(mRootContainer) {
        var mImg_favorite: ImageView = itemView.findViewById(R.id.animal_image_star)
        var mImg_alertsStatus: ImageView = itemView.findViewById(R.id.animal_image_status)
        var mTv_headerLetter: TextView = itemView.findViewById(R.id.animal_text_left_header)
        var mCGAnimalDetail: CGMiniAnimalDetails = itemView.findViewById(R.id.animal_cgmini_animal_details)
        /**
         * Not clickable, so taps fall through to the row's click listener, which handles toggling.
         */
        var mCBox_selected: CGCustomCheckBox = itemView.findViewById<CGCustomCheckBox>(R.id.animal_check_selected).apply {
            isClickable = false
        }

        /**
         * A null animal leaves the views as they were from the recycled binding. The header letter
         * is hidden with INVISIBLE, keeping its space, while the alert icon uses GONE.
         */
        fun bindItem(animal: Animal?, isHeader: Boolean) {
            if (animal != null) {
                mCGAnimalDetail.setAnimal(animal)
                if (isHeader && !StringUtils.isEmpty(animal.nombre)) {
                    mTv_headerLetter.setText(animal.nombre!!.uppercase(Locale.getDefault())[0].toString())
                    mTv_headerLetter.visibility = View.VISIBLE
                } else {
                    if (mTv_headerLetter.visibility == View.VISIBLE)
                        mTv_headerLetter.visibility = View.INVISIBLE
                }
                // A deceased animal with alerts gets the veterinary icon. Otherwise the
                // stethoscope is shown when the last alert is a healthy one, and the red warning
                // in any other case.
                if (AlertaAnimalTable.getCurrent().hasAlerts(animal.oid)) {
                    if(animal.estadoSalud?.oid == EstadoSalud.ID_FALLECIIDA){
                        mImg_alertsStatus.setImageResource(R.drawable.ic_veterinary_data_animal)
                    } else {
                        if (AlertaAnimalTable.getCurrent().lastOneIsHealthyAlert(animal.oid)) {
                            mImg_alertsStatus.setImageResource(R.drawable.ic_stethoscope_black)
                        } else
                            mImg_alertsStatus.setImageResource(R.drawable.ic_warning_red_24dp)
                    }
                    mImg_alertsStatus.visibility = View.VISIBLE
                } else if (mImg_alertsStatus.visibility == View.VISIBLE) {
                    mImg_alertsStatus.visibility = View.GONE
                }
            }
        }

        fun setOpacityHalf() {
            mRootContainer.alpha = 0.3f
        }

        fun setFullOpacity() {
            mRootContainer.alpha = 1f
        }

        fun bindItemInSelectionMode(animal: Animal?, isHeader: Boolean, isChecked: Boolean) {
            bindItem(animal, isHeader)
            mCBox_selected.isChecked = isChecked
            mCBox_selected.visibility = View.VISIBLE
        }

        fun hide() {
            mRootContainer.visibility = View.GONE
        }

        fun show() {
            mRootContainer.visibility = View.VISIBLE
        }

        fun getContext(): Context {
            return mRootContainer.context
        }

        fun findViewById(id: Int): View {
            return mRootContainer.findViewById(id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_animal, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = mItems[position]
        // indexOf matches by equals and returns the first match. An item missing from the full
        // list gives -1, which is never blocked.
        val originalPosition = mItemsCopy.indexOf(item)
        val isBlocked = !animalBlockerDisabled && originalPosition >= maxAnimals

        // A header letter is shown when the first letter of the name changes, never for favourites
        val isHeader = if(position == 0)
            // The first row is a header unless it is a favourite. Later rows compare lowercase
            // first letters, so after "bella" the name "Carla" gives 'b' versus 'c', and the row
            // becomes a header.
            !AnimalFavoritoTable.isFavorite(item)
        else
                position >= 1 && mItems[position - 1] != null && item != null &&
                (!StringUtils.isEmpty(mItems[position - 1]!!.nombre) && !StringUtils.isEmpty(item.nombre)) && (mItems[position - 1]!!.nombre!!.lowercase(Locale.getDefault())[0] != item.nombre!!.lowercase(Locale.getDefault())[0]) && !AnimalFavoritoTable.isFavorite(item)
        // Null items always take the normal branch, even in selection mode.
        if (isInMultipleSelection && item != null) {
            holder.bindItemInSelectionMode(item, isHeader, mSelectedItems.contains(item.oid))
            // Toggles the oid, then rebinds this position. The checkbox's checked state comes from
            // that rebind reading mSelectedItems again.
            holder.mRootContainer.setOnClickListener {
                if (mSelectedItems.contains(item.oid)) {
                    mSelectedItems.remove(item.oid)
                } else {
                    mSelectedItems.add(item.oid)
                }
                holder.mCBox_selected.isSelected = mSelectedItems.contains(item.oid)
                this.notifyItemChanged(position)
            }
        } else {
            holder.bindItem(item, isHeader)
            holder.mCBox_selected.visibility = View.GONE
            holder.mRootContainer.setOnClickListener {
                mListener?.onAnimalClick(item, isBlocked)
            }
        }
        // The star appears only on the first row, and only when that animal is a favourite.
        holder.mImg_favorite.visibility = if(position == 0 && AnimalFavoritoTable.isFavorite(item)) View.VISIBLE else View.INVISIBLE
        // Alpha is set both ways because recycled holders keep the last value.
        if (isBlocked) {
            holder.setOpacityHalf()
        } else {
            holder.setFullOpacity()
        }
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * Appends to the current selection without clearing it or refreshing rows.
     */
    fun setSelectedItems(selectedOids: LongArray) {
        selectedOids.forEach {
            mSelectedItems.add(it)
        }
    }
}
