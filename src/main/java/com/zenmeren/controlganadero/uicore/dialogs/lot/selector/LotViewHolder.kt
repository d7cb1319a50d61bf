/*
 * Binds one lot row of the selector list: its name, its animal count, a highlighted background
 * while selected and a progress bar.
 */
package com.zenmeren.controlganadero.uicore.dialogs.lot.selector

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenmeren.controlganadero.uicore.R
import com.zenmeren.controlganadero.uicore.utils.gone
import com.zenmeren.controlganadero.uicore.utils.visible

import java.text.DecimalFormat

class LotViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private val textViewName: TextView = view.findViewById(R.id.itemLotName)
    private val textViewCountAnimals: TextView = view.findViewById(R.id.itemTextCountAnimals)
    private val progressBar: ProgressBar = view.findViewById(R.id.itemLotProgressBar)

    fun renderName(name: String) {
        textViewName.text = name
    }

    fun renderCountAnimals(count: Int) {
        // The pattern groups digits by thousands using the default locale's separator, so 1234567
        // shows as "1,234,567" in an English locale. A new formatter is built on each call.
        val format = DecimalFormat("#,###,###")
        textViewCountAnimals.text = format.format(count)
    }

    fun select() {
        // Uses a colour resource as the background, replacing any earlier background.
        itemView.setBackgroundResource(R.color.primaryLight)
    }

    fun unselect(){
        itemView.setBackgroundResource(R.color.white)
    }

    fun setShowProgressBar(show: Boolean) {
        if (show) {
            progressBar.visible()
        } else {
            progressBar.gone()
        }
    }
}
