/*
 * Runs an inventory session for the selected farm: chip codes arriving as key events are matched
 * to animals, registered in a temporary inventory store and summarised as statistics in a list.
 * onCreate marks the session as open for the farm, binds the adapter and starts the chip listener.
 * Every refresh goes through getStatistics, which loads the farm's animals off the main thread,
 * asks the registry wrapper for statistics and hands them back on the UI thread. Finishing turns
 * those statistics into a pending inventory and opens the viewer, while cancelling resets the
 * session state and discards the temporary registry.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.register

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmeren.commons.i18n.I18nUtils
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.bluetooth.manager.InputReaderChipCodeManager
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity
import com.zenmeren.controlganadero.legacy.model.Animal
import com.zenmeren.controlganadero.legacy.model.AnimalTable
import com.zenmeren.controlganadero.legacy.model.FincaTable
import com.zenmeren.controlganadero.legacy.reports.inventory.details.InventoryDetailsActivity
import com.zenmeren.controlganadero.legacy.reports.inventory.viewer.InventoryViewerActivity
import com.zenmeren.controlganadero.legacy.utils.DialogUtils
import com.zenmeren.controlganadero.wrapper.InventoryPendingRepositoryWrapper
import com.zenmeren.controlganadero.wrapper.InventoryRegistryRepositoryWrapper
import com.zenmeren.controlganadero.wrapper.Translation
import com.zenmeren.controlganadero.wrapper.WrapperResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

@CGLayoutResource(resourceId = R.layout.activity_register_inventory)
@CGToolbarMenuResource(
    menuId = R.menu.menu_inventory,
    titleTranslation = R.string.TR_INVENTORY,
    backButton = CGToolbarMenuResource.BackButton.CROSS
)
class RegisterInventoryActivity : CGanaderoToolbarBaseActivity() {

    private val registerInventoryRecyclerView by lazy { findViewById<RecyclerView>(R.id.registerInventoryRecyclerView) }
    internal val progressBar by lazy { findViewById<ProgressBar>(R.id.registerInventoryProgressBar) }

    private var inventoryAdapter = RegisterInventoryAdapter()
    /**
     * Receives the characters pushed from dispatchKeyEvent; the code it reports comes back through
     * the listener set in handleReadChipCode.
     */
    private val inputReaderChipCodeManager = InputReaderChipCodeManager()

    private var lastAnimal: Animal? = null

    /**
     * Read once when the activity object is constructed and never reassigned, so every registry,
     * statistics and pending call on this screen uses the farm selected at that moment.
     */
    private val farmId: Long = FincaTable.getSelectedFarm().oid

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterInventoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Marks the session as open for farmId in the shared session state before the list and the
        // reader are set up.
        indicateSessionStarted()

        initListView()

        handleReadChipCode()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)

        // Titles come from translated resources at runtime, and each listener returns its
        // handler's false, so the click is not reported as consumed.
        menu?.findItem(R.id.finish_inventory_item)
            ?.also { item ->
                item.title = I18nUtils.getTranslatedResource(R.string.TR_FINISH)
            }
            ?.setOnMenuItemClickListener {
                onFinishMenuClick()
            }

        menu?.findItem(R.id.cancel_inventory_item)
            ?.also { item ->
                item.title = I18nUtils.getTranslatedResource(R.string.TR_CANCELAR)
            }
            ?.setOnMenuItemClickListener {
                onCancelMenuClick()
            }

        return true
    }

    private fun onFinishMenuClick(): Boolean {
        // Only the positive button ends the session; dismissing or cancelling leaves the registry
        // and session state as they are.
        DialogUtils
            .generateBaseDialog(this)
            .setMessage(I18nUtils.getTranslatedResource(R.string.TR_FINISH_INVENTORY_SESSION))
            .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR)) { dialog, _ ->
                dialog.dismiss()
                finishSession()
            }
            .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()

        return false
    }

    private fun onCancelMenuClick(): Boolean {
        DialogUtils
            .generateBaseDialog(this)
            .setMessage(I18nUtils.getTranslatedResource(R.string.TR_REMOVE_INVENTORY_SESSION))
            .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR)) { dialog, _ ->
                dialog.dismiss()
                removeSession()
            }
            .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()

        return false
    }

    private fun finishSession() {
        // The reset and cleanup run inside the callback, after the statistics already reflect the
        // registry's contents; doing them first would summarise an empty session.
        getStatistics { statistics ->
            InventorySessionState.resetInventorySession(this)
            // Delete current inventory session
            TempInventoryRegistry.cleanUp(this)

            // Add pending inventory registry
            InventoryPendingRepositoryWrapper.addInventoryPending(farmId, statistics)
            InventoryViewerActivity.start(this, statistics)

            // Closes this screen once the viewer has been started, so going back from the viewer
            // does not reopen a finished session.
            finish()
        }
    }

    /**
     * Discards the session directly, without computing statistics or adding a pending record.
     */
    private fun removeSession() {
        // Clean up data
        InventorySessionState.resetInventorySession(this)
        // Delete current inventory session
        TempInventoryRegistry.cleanUp(this)

        // NavigateUp
        finish()
    }

    private fun indicateSessionStarted() {
        InventorySessionState.setInventorySession(this, farmId)
    }

    private fun initListView() {
        registerInventoryRecyclerView.adapter = inventoryAdapter
        registerInventoryRecyclerView.layoutManager = LinearLayoutManager(this)

        // Both listeners copy the possibly null id lists into ArrayLists and fall back to empty
        // lists, so the details screen gets non-null lists.
        inventoryAdapter.setOnOverviewSelect { inventory ->
            InventoryDetailsActivity.start(
                context = this,
                title = Translation.get(R.string.TR_OVERVIEW),
                registeredIds = ArrayList(inventory?.animalsRegistered ?: emptyList()),
                pendingIds = ArrayList(inventory?.animalsPending ?: emptyList())
            )
        }

        inventoryAdapter.setOnLotInfoSelect { lotInfo ->
            InventoryDetailsActivity.start(
                context = this,
                title = lotInfo?.lotName ?: "",
                registeredIds = ArrayList(lotInfo?.inventory?.animalsRegistered ?: emptyList()),
                pendingIds = ArrayList(lotInfo?.inventory?.animalsPending ?: emptyList())
            )
        }

        // Passing true also restores the last registered animal on the card when the screen opens
        // on a session that already has registrations.
        updateStatisticsView(true)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events feed the reader, so each keystroke is pushed once; every event,
        // down or not, still goes to the default dispatch.
        if (event.action != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event)
        inputReaderChipCodeManager.push(event.unicodeChar)
        return super.dispatchKeyEvent(event)
    }

    private fun handleReadChipCode() {
        // A null code is ignored without a message or a lookup.
        inputReaderChipCodeManager.setOnReadChipCode { code ->
            code ?: return@setOnReadChipCode

            // Obtain animal with code read from db
            val animal = AnimalTable.searchUniqueCodeReferenceInFinca(code, farmId)
            lastAnimal = animal

            // A match is registered by its oid as an Int before the card and statistics refresh;
            // passing false keeps the scanned animal on the card instead of reloading the last one
            // from the registry.
            if (animal != null) {
                TempInventoryRegistry.register(this, animal.oid.toInt())
                updateLastAnimalView(animal)
                updateStatisticsView(false)
            } else {
                // Chip code not found
                Toast.makeText(
                    this,
                    Translation.get(R.string.TR_MESSAGE_ANIMAL_NOT_FOUND_BY_CODE_READ) + " $code",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun updateLastAnimalView(animal: Animal) {
        inventoryAdapter.populateLastAnimal(animal)
    }

    private fun updateStatisticsView(updateLastView: Boolean) {
        getStatistics { statistics ->
            inventoryAdapter.populateStatistics(statistics)

            if (updateLastView) {
                // Takes the last registered id: for registered ids 12, 40, 7 the card shows animal
                // 7. An empty or null list leaves the card unchanged.
                statistics.inventory?.animalsRegistered?.lastOrNull()?.let { oid ->
                    val lastAnimal = AnimalTable.getById(oid.toLong())
                    lastAnimal?.let(::updateLastAnimalView)
                }
            }
        }
    }

    private fun getStatistics(onDone: (InventoryStatisticsDTO) -> Unit) {
        // Shown here and hidden again in both wrapper callbacks on the UI thread.
        progressBar.visibility = View.VISIBLE

        // The session's registry is read on the calling thread, then the animals are loaded in the
        // background, and both go to the wrapper together.
        val inventory = TempInventoryRegistry.getInventoryRegistry(this)
        AnimalList { animals ->
            val animalIds = ArrayList(animals.map { it.oid.toInt() })
            InventoryRegistryRepositoryWrapper.getStatistics(farmId, inventory, animalIds,
                wrapperResult = object : WrapperResult<InventoryStatisticsDTO> {
                    override fun onSuccess(data: InventoryStatisticsDTO) {
                        // The view change and onDone both run inside runOnUiThread, so callers can
                        // touch views and start activities from the callback.
                        runOnUiThread {
                            progressBar.visibility = View.GONE
                            onDone(data)
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        runOnUiThread {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            progressBar.visibility = View.GONE
                            // On failure the error is recorded and shown, and onDone is not
                            // called, so callers such as finishSession keep the session data.
                            Toast.makeText(
                                this@RegisterInventoryActivity,
                                e.localizedMessage ?: e.toString(),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                })
        }.execute()
    }

    /**
     * As an inner class, the task holds the activity; its callback runs from onPostExecute on the
     * main thread. The String params are never read, so execute() is called with none.
     */
    private inner class AnimalList(private val onExecute: (List<Animal>) -> Unit) :
        AsyncTask<String, Void, List<Animal>>() {
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: String): List<Animal> {
            // Sold and dead animals are left out, so only the ids of the remaining animals reach
            // the statistics call.
            return AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath()
        }

        override fun onProgressUpdate(vararg values: Void) {
        }

        override fun onPostExecute(animals: List<Animal>) {
            onExecute(animals)
        }
    }
}
