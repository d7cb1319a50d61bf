/*
 * Backs a RecyclerView list of Bluetooth devices, each paired with a flag that shows its
 * connecting animation. Callers fill the list with setItems or addItem, register a click listener,
 * and call reset once a connection attempt ends. A tap records the device in connectingDevice,
 * which blocks further taps until reset clears it and all flags.
 */
package com.zenmeren.controlganadero.bluetooth.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.bluetooth.data.BluetoothItemDevice

class DevicesAdapter : RecyclerView.Adapter<ItemDeviceViewHolder>() {

    /**
     * Each pair holds a device and whether its row shows as connecting; setItems and reset replace
     * the whole list.
     */
    private var items: MutableList<Pair<BluetoothItemDevice, Boolean>> = mutableListOf()
    private var onItemClickListener: ((Int, BluetoothItemDevice) -> Unit)? = null
    /**
     * Non-null while an attempt is in progress; the click handler ignores taps until reset sets it
     * back to null.
     */
    private var connectingDevice: BluetoothItemDevice? = null

    fun setItems(items: List<Pair<BluetoothItemDevice, Boolean>>) {
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun addItem(device: Pair<BluetoothItemDevice, Boolean>) {
        // Skip devices already listed (matched by address)
        if (items.any { it.first.device.address == device.first.device.address }) {
            return
        }

        items.add(device)
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDeviceViewHolder {
        return ItemDeviceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_connect_device, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemDeviceViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val (device, connecting) = item
        holder.renderName(device.device.name ?: "Unknown")
        holder.setOnClickListener {
            // Only one connection attempt at a time
            connectingDevice?.let { return@setOnClickListener }
            connectingDevice = device
            onItemClickListener?.invoke(position, device)
            // Marks the tapped row as connecting and rebinds it so its animation shows; tapping
            // row 2 sets items[2] to (device, true).
            items[position] = Pair(device, true)
            notifyItemChanged(position)
        }
        holder.renderConnecting(connecting)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(onItemClickListener: ((Int, BluetoothItemDevice) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    private fun getItem(position: Int): Pair<BluetoothItemDevice, Boolean>? {
        return items.getOrNull(position)
    }

    fun reset() {
        connectingDevice = null
        items = items.map { (it.first) to false }.toMutableList()
        notifyDataSetChanged()
    }
}
