/*
 * Screen that lists the animals of one inventory, split into registered and remaining. Callers
 * open it through start, which puts a title and two Int id lists into the Intent. onCreate
 * attaches the adapter first, then reads the ids back, widens them to Long, loads the matching
 * animals from AnimalTable, and passes both lists to the adapter. handleAnnotations puts the
 * passed title on the action bar.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity
import com.zenmeren.controlganadero.legacy.model.AnimalTable

@CGLayoutResource(resourceId = R.layout.activity_inventory_details)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS)
class InventoryDetailsActivity : CGanaderoToolbarBaseActivity() {
    companion object {
        /**
         * These extra keys are written by start and read by onCreate and handleAnnotations, so all
         * three must use the same strings.
         */
        val ARGS_TITLE = "ARGS_TITLE"
        val ARGS_REGISTERED_IDS = "ARGS_REGISTERED_IDS"
        val ARGS_PENDING_IDS = "ARGS_PENDING_IDS"

        /**
         * JvmStatic lets Java callers use InventoryDetailsActivity.start as a plain static method.
         */
        @JvmStatic
        fun start(
            context: Context,
            title: String,
            registeredIds: ArrayList<Int>,
            pendingIds: ArrayList<Int>
        ) {
            val intent = Intent(context, InventoryDetailsActivity::class.java).also {
                it.putExtra(ARGS_TITLE, title)
                it.putIntegerArrayListExtra(ARGS_REGISTERED_IDS, registeredIds)
                it.putIntegerArrayListExtra(ARGS_PENDING_IDS, pendingIds)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the view lookup waits until its first use in initList, which runs after
     * super.onCreate.
     */
    private val detailsRecyclerView by lazy { findViewById<RecyclerView>(R.id.inventoryDetailsRecyclerView) }
    private var adapter = DetailsInventoryAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is attached before any data is loaded, and populate then triggers the first
        // draw.
        initList()

        val registeredIds = intent.getIntegerArrayListExtra(ARGS_REGISTERED_IDS)
            ?.map { it.toLong() } ?: listOf()
        val pendingIds = intent.getIntegerArrayListExtra(ARGS_PENDING_IDS)
            ?.map { it.toLong() } ?: listOf()

        // Both lookups run synchronously inside onCreate, before the screen is first shown.
        val registered = AnimalTable.getCurrent().findAllWithId(ArrayList(registeredIds))
        val pending = AnimalTable.getCurrent().findAllWithId(ArrayList(pendingIds))

        this.adapter.populate(registered, pending)
    }

    override fun handleAnnotations() {
        super.handleAnnotations()
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // getStringExtra returns null when ARGS_TITLE was not set, which leaves the action bar
        // with no title text.
        supportActionBar?.title = intent.getStringExtra(ARGS_TITLE)
    }

    private fun initList() {
        detailsRecyclerView.adapter = adapter
        detailsRecyclerView.layoutManager = LinearLayoutManager(this)
    }
}
