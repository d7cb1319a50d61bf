/*
 * Holds the views of one device row: a name label and a connection animation view that is shown
 * only while the row is connecting.
 */
package com.zenmeren.controlganadero.bluetooth.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.uicore.utils.visibleIf

class ItemDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val textViewDeviceName = view.findViewById<TextView>(R.id.textViewDeviceName)
    private val lottieAnimationView = view.findViewById<View>(R.id.lottieAnimationViewConnection)

    fun renderName(name: String) {
        textViewDeviceName.text = name
    }

    fun setOnClickListener(onClickListener: () -> Unit) {
        // Wraps the no-argument callback so the adapter does not handle the clicked View.
        itemView.setOnClickListener { onClickListener.invoke() }
    }

    fun renderConnecting(connecting: Boolean) {
        lottieAnimationView.visibleIf(connecting)
    }
}
