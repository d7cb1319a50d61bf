/*
 * Shows the current farm's animals in a swipe-to-refresh RecyclerView, with male, female and lot
 * filter chips, a create-animal entry point and two Excel import menu actions. onCreateView binds
 * views in initComponents before initButtons wires listeners to them, then builds the adapter.
 * onResume and setMenuVisibility reload rows through RefreshAnimalList, whose callback passes male
 * and female counts to renderButtonFilters. The active filter lives in animalFilter and is pushed
 * to the adapter by renderFilter. The lot filter also keeps lotsCount and lastLotsFilterSelected,
 * so a chosen lot can be redrawn after the fragment resumes; repository callbacks hop back to the
 * main thread before views are touched.
 */
package com.zenmeren.controlganadero.legacy.main.animal

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenmeren.commons.i18n.I18nUtils
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot
import com.zenmeren.controlganadero.datacore.domain.models.Lot
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity
import com.zenmeren.controlganadero.legacy.animal.createAnimal.CreateAnimalActivity
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.AnimalsAdapter
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseFragment
import com.zenmeren.controlganadero.legacy.custom.CGCheck
import com.zenmeren.controlganadero.legacy.model.Animal
import com.zenmeren.controlganadero.legacy.model.AnimalTable
import com.zenmeren.controlganadero.legacy.model.AppInfoTable
import com.zenmeren.controlganadero.legacy.model.FincaTable
import com.zenmeren.controlganadero.legacy.utils.BottomPaddingItemDecoration
import com.zenmeren.controlganadero.legacy.utils.DialogUtils
import com.zenmeren.controlganadero.legacy.utils.PermissionManager
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest
import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService
import com.zenmeren.controlganadero.legacy.webservice.importAnimalWeights.ImportAnimalsWeightsRequest
import com.zenmeren.controlganadero.legacy.webservice.importInfoAnimals.ImportInfoAnimalsRequest
import com.zenmeren.controlganadero.uicore.config.UICoreConfigProvider
import com.zenmeren.controlganadero.uicore.dialogs.lot.selector.LotSelectorDialog
import com.zenmeren.controlganadero.uicore.models.LotModelUI
import com.zenmeren.controlganadero.uicore.utils.gone
import com.zenmeren.controlganadero.uicore.utils.limitToWords
import com.zenmeren.controlganadero.uicore.utils.visible
import com.zenmeren.controlganadero.user.UserMembershipProvider
import com.zenmeren.controlganadero.wrapper.AnimalLotRepositoryWrapper
import com.zenmeren.controlganadero.wrapper.FeatureFlagProvider
import com.zenmeren.controlganadero.wrapper.LotRepositoryWrapper
import com.zenmeren.controlganadero.wrapper.Translation
import com.zenmeren.controlganadero.wrapper.WrapperResult
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@CGLayoutResource(resourceId = R.layout.fragment_animals)
@CGToolbarMenuResource(menuId = R.menu.menu_animals_fragment)
class AnimalFragment : CGanaderoToolbarBaseFragment() {

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment. The import callback posts its dialog work through it.
     */
    private val mHandler = Handler()
    private var mListAnimals: RecyclerView? = null
    private var mFABCreateAnimal: FloatingActionButton? = null
    private var mButtonCreateAnimal: Button? = null
    private var mAreaNoAnimals: ViewGroup? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var mAdapterAnimals: AnimalsAdapter? = null

    private var layoutFilters: HorizontalScrollView? = null
    private var buttonFilterMales: CGCheck? = null
    private var buttonFilterFemales: CGCheck? = null
    private var buttonFilterLots: CGCheck? = null

    private var textViewTitle: TextView? = null
    /**
     * Lot total last reported by LotRepositoryWrapper and bumped by the selector's onCreateLot. It
     * is written back into the lots chip each time the chip returns to its default label.
     */
    private var lotsCount: Int = 0
    /**
     * Current filter, kept across onResume calls for the life of this instance. None means no chip
     * is applied.
     */
    private var animalFilter: AnimalFilter = AnimalFilter.None

    /**
     * Last lot picked in the selector together with its animal-lot rows. It is set only after a
     * successful fetch, and onResume replays it while the filter is still Lots.
     */
    private var lastLotsFilterSelected: Pair<LotModelUI, List<AnimalLot>>? = null

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        setHasOptionsMenu(true)
        initComponents()
        initButtons()
        val hasFullPermission = UserMembershipProvider.getMembership().farmAccess.isFull()
        // Blocked rows are shown when the user has full farm access or the animal-blocker flag is
        // off. For example, partial access with the flag on gives false.
        val showBlockedItems = (hasFullPermission || !FeatureFlagProvider.isAnimalBlockerActivated())

        // The elvis return ends setup when no AppInfo row is found, which is the same case where
        // initComponents already finished the activity. The refresh listener, layout manager and
        // adapter are then never attached.
        val maxAnimals =
            AppInfoTable.getCurrent().findAll().firstOrNull()?.getNumeroMaximoAnimales(hasFullPermission)
                ?: return

        mRefreshLayout?.setOnRefreshListener {
            initListAnimals()
        }

        mListAnimals?.layoutManager = LinearLayoutManager(context)
        mListAnimals?.addItemDecoration(
            BottomPaddingItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.rv_bottom_fab_button_size
                )
            )
        )

        // Null animals are ignored. Rows the adapter reports as blocked show a no-access message
        // instead of opening details by oid.
        mAdapterAnimals = AnimalsAdapter(showBlockedItems, object : AnimalsAdapter.IOnAnimalListener {
            override fun onAnimalClick(animal: Animal?, blocked: Boolean) {
                if (animal == null) return

                if (blocked) {
                    DialogUtils.showDialog(
                        context,
                        Translation.get(R.string.TR_MESSAGE_NO_ACCESS_ANIMAL)
                    )
                } else {
                    AnimalDetailsActivity.start(context, animal.oid)
                }
            }
        })
            .apply { setMaxAnimals(maxAnimals) }

        // onChanged fires only for whole-dataset notifications, not item-range ones, so the empty
        // area is kept in sync only on full refreshes.
        mAdapterAnimals?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                mAreaNoAnimals?.visibility = if (mAdapterAnimals?.itemCount == 0)
                    View.VISIBLE
                else
                    View.GONE
            }
        })

        mListAnimals?.adapter = mAdapterAnimals
    }

    /**
     * initConfig runs first so UICoreConfigProvider holds the farm id that the lot selector reads
     * later. initListAnimals is asynchronous, so the renderFilter call below still sees the
     * adapter's previous rows when it checks itemCount.
     */
    override fun onResume() {
        super.onResume()
        initConfig()

        initListAnimals()
        renderFilter(animalFilter)

        // Resets the lots chip to its default label and count before a stored lot selection, if
        // any, overwrites it just below.
        buttonFilterLots?.let {
            it.setCircleText(lotsCount.toString())
            it.setBodyText(Translation.get(R.string.TR_LOTES))
            it.visible()
        }

        // Re-applies the saved lot on the adapter and chip without opening the selector again.
        if (animalFilter == AnimalFilter.Lots) {
            lastLotsFilterSelected?.let {
                buttonFilterLots?.setSilentChecked(true)
                mAdapterAnimals?.setAnimalFilter(animalFilter)
                renderFilterLot(it.first, it.second)
            }
        }

        // Sex filters are restored by setting isChecked directly, unlike the silent call used for
        // lots.
        if (animalFilter == AnimalFilter.Females) buttonFilterFemales?.isChecked = true
        if (animalFilter == AnimalFilter.Males) buttonFilterMales?.isChecked = true
    }

    private fun initConfig() {
        val currentFarm = FincaTable.getSelectedFarm() ?: return
        UICoreConfigProvider.init(currentFarm.oid)
    }

    private fun initButtons() {
        mFABCreateAnimal?.setOnClickListener { onClickCreateAnimal() }
        mButtonCreateAnimal?.setOnClickListener { onClickCreateAnimal() }

        // Each sex chip maps checked to its own filter and unchecked to None.
        buttonFilterMales?.setOnCheckChangedListener { _, isChecked ->
            renderFilter(if (isChecked) AnimalFilter.Males else AnimalFilter.None)
        }

        buttonFilterFemales?.setOnCheckChangedListener { _, isChecked ->
            renderFilter(if (isChecked) AnimalFilter.Females else AnimalFilter.None)
        }

        buttonFilterLots?.setOnCheckChangedListener { _, isChecked ->
            val defaultText = buttonFilterLots?.getBodyText() == Translation.get(R.string.TR_LOTES)

            // Unchecking while a lot name is shown reopens the selector and keeps the chip
            // checked, instead of clearing the filter.
            if (!defaultText && !isChecked) {
                showSelectorDialog()
                buttonFilterLots?.setSilentChecked(true)
                return@setOnCheckChangedListener
            }

            if (isChecked) {
                renderFilter(AnimalFilter.Lots)
                // When the adapter already holds a lot, checking the chip re-applies it without
                // asking again.
                if (mAdapterAnimals?.isLotSelected() == true) {
                    mAdapterAnimals?.setAnimalFilter(AnimalFilter.Lots)
                    return@setOnCheckChangedListener
                }
                showSelectorDialog()
            } else {
                renderFilter(AnimalFilter.None)
                // Unchecking with no lot selected puts back the default label and lot total.
                if (mAdapterAnimals?.isLotSelected() == false) {
                    buttonFilterLots?.let {
                        it.setCircleText(lotsCount.toString())
                        it.setBodyText(Translation.get(R.string.TR_LOTES))
                        it.visible()
                    }
                }
            }
        }
    }

    private fun initListAnimals() {
        // Counts come from the full, unfiltered list, so the chip numbers stay the same whatever
        // filter is active. For example, five animals with two marked macho give males 2 and
        // females 3.
        RefreshAnimalList() { animals ->
            val males = animals.count { it.macho }
            val females = animals.count { !it.macho }
            renderButtonFilters(males, females)
        }.execute()
    }

    private fun renderFilter(filter: AnimalFilter) {
        // Picking a filter unchecks the other two chips. After each uncheck, the method calls
        // itself with the same filter, finds those chips clear and falls through to the shared
        // tail.
        when (filter) {
            AnimalFilter.Males -> {
                if (buttonFilterFemales?.isChecked == true) {
                    buttonFilterFemales?.isChecked = false
                    renderFilter(AnimalFilter.Males)
                }
                if (buttonFilterLots?.isChecked == true) {
                    buttonFilterLots?.setSilentChecked(false)
                    renderFilter(AnimalFilter.Males)
                }
            }
            AnimalFilter.Females -> {
                if (buttonFilterMales?.isChecked == true) {
                    buttonFilterMales?.isChecked = false
                    renderFilter(AnimalFilter.Females)
                }
                if (buttonFilterLots?.isChecked == true) {
                    buttonFilterLots?.setSilentChecked(false)
                    renderFilter(AnimalFilter.Females)
                }
            }
            AnimalFilter.Lots -> {
                if (buttonFilterMales?.isChecked == true) {
                    buttonFilterMales?.isChecked = false
                    renderFilter(AnimalFilter.Lots)
                }
                if (buttonFilterFemales?.isChecked == true) {
                    buttonFilterFemales?.isChecked = false
                    renderFilter(AnimalFilter.Lots)
                }
            }
            else -> {
                //DO NOTHING
            }
        }

        animalFilter = filter
        // itemCount is read after setAnimalFilter, so the checks below see the filtered row count.
        mAdapterAnimals?.setAnimalFilter(animalFilter)
        mButtonCreateAnimal?.visible()

        // An empty filtered result shows the no-match text and hides the create button. An empty
        // unfiltered list shows the prompt to create animals instead.
        if (mAdapterAnimals?.itemCount == 0 && animalFilter != AnimalFilter.None) {
            textViewTitle?.text = Translation.get(R.string.TR_MESSAGE_ANIMAL_NO_FILTERS)
            mButtonCreateAnimal?.gone()
        }

        if (mAdapterAnimals?.itemCount == 0 && animalFilter == AnimalFilter.None)
            textViewTitle?.text = Translation.get(R.string.TR_CREE_ANIMALES)
    }

    /**
     * Reloads the list each time this fragment's menu is made visible.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            initListAnimals()
        }
    }

    private fun initComponents() {
        // With no AppInfo rows, the host activity is finished and no views are bound.
        if (AppInfoTable.getCurrent().findAll().isEmpty()) {
            activity?.finish()
            return
        }

        mButtonCreateAnimal = findViewById(R.id.button_create_animal) as Button
        mFABCreateAnimal = findViewById(R.id.animal_fab_create_animal) as FloatingActionButton
        mAreaNoAnimals = findViewById(R.id.animal_area_no_animals_no_pro) as ViewGroup
        mRefreshLayout = findViewById(R.id.swipe_refresh_animals) as SwipeRefreshLayout

        layoutFilters = findViewById(R.id.layoutFilters) as HorizontalScrollView
        buttonFilterMales = findViewById(R.id.buttonFilterMales) as CGCheck
        buttonFilterFemales = findViewById(R.id.buttonFilterFemales) as CGCheck
        // The lots chip is bound only when the new-lots flag is on. Otherwise buttonFilterLots
        // stays null and every safe call on it does nothing.
        if (FeatureFlagProvider.showNewLots()) {
            buttonFilterLots = findViewById(R.id.buttonFilterLots) as CGCheck
        }

        textViewTitle = findViewById(R.id.animals_text_title) as TextView

        mRefreshLayout?.setColorSchemeResources(R.color.primary)
        mListAnimals = findViewById(R.id.animal_list_animals) as RecyclerView
    }

    private fun renderButtonFilters(males: Int, females: Int) {
        // The filter bar is hidden when AnimalTable.getCurrent() is null, or when both counts are
        // zero.
        if (AnimalTable.getCurrent() != null) {
            if (males == 0 && females == 0) {
                layoutFilters?.visibility = View.GONE
                return
            }

            buttonFilterMales?.let {
                it.setCircleText(males.toString())
                it.setBodyText(Translation.get(R.string.TR_MACHOS))
            }

            buttonFilterFemales?.let {
                it.setCircleText(females.toString())
                it.setBodyText(Translation.get(R.string.TR_HEMBRAS))
            }

            // The lot total is refreshed only while no filter is active, so a chip showing a
            // chosen lot is not overwritten. The chip stays hidden until the repository answers.
            if (animalFilter == AnimalFilter.None) {
                buttonFilterLots?.gone()
                LotRepositoryWrapper.getLots(
                    FincaTable.getSelectedFarm().oid,
                    object: WrapperResult<List<Lot>> {
                        override fun onSuccess(lots: List<Lot>) {
                            // Repository callbacks are moved to the UI thread with runOnUiThread.
                            // They are skipped when the fragment has no activity.
                            activity?.runOnUiThread {
                                buttonFilterLots?.run {
                                    lotsCount = lots.size
                                    setCircleText(lots.size.toString())
                                    setBodyText(Translation.get(R.string.TR_LOTES))
                                    visible()
                                }
                            }
                        }

                        override fun onFailure(failure: Throwable) {
                            activity?.let {
                                it.runOnUiThread {
                                    buttonFilterLots?.gone()
                                }
                            }
                        }
                    }
                )
            }
            layoutFilters?.visibility = View.VISIBLE
        } else {
            layoutFilters?.visibility = View.GONE
        }
    }

    private fun onClickCreateAnimal() {
        // The write-permission check runs first. After it, membership access and
        // CreateAnimalActivity.canCreateAnimal() must both pass, or a message replaces the create
        // screen.
        if (!PermissionManager.getInstance().canAddOrModifyData()) {
            showActionNotAllowedDialog()
            return
        }

        if (UserMembershipProvider.getMembership().hasAccessInFarm() && CreateAnimalActivity.canCreateAnimal()) {
            CreateAnimalActivity.start(this, REQ_CODE_CREATE_ANIMAL)
        } else {
            DialogUtils.showDialog(
                context,
                I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the create screen triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_CODE_CREATE_ANIMAL -> initListAnimals()
                REQ_CODE_SEARCH_ANIMAL -> {
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Both import items get translated titles and share one click handler. findItem returning
        // null simply skips that item.
        menu.findItem(R.id.item_import_animals)?.run {
            title = I18nUtils.getTranslatedResource(R.string.TR_IMPORTAR_DE_EXCEL)
            setOnMenuItemClickListener(::onMenuItemPress)
        }
        menu.findItem(R.id.item_import_animals_weight)?.run {
            title = I18nUtils.getTranslatedResource(R.string.TR_IMPORTAR_PESOS_DE_EXCEL)
            setOnMenuItemClickListener(::onMenuItemPress)
        }
    }

    /**
     * Asks for confirmation with the import instructions first. Any item other than the animal
     * import sends the weights request. Returning false leaves the click unconsumed, so normal
     * menu handling continues.
     */
    private fun onMenuItemPress(item: MenuItem): Boolean {
        DialogUtils.showDialogWithListener(
            context,
            "",
            I18nUtils.getTranslatedResource(R.string.TR_IMPORTAR_INSTRUCCIONES)
        ) { _, _ ->
            showProgressDialog("")
            if (item.itemId == R.id.item_import_animals) {
                launchImportAnimalsDataRequest(ImportInfoAnimalsRequest())
            } else {
                launchImportAnimalsDataRequest(ImportAnimalsWeightsRequest())
            }
        }
        return false
    }

    private fun launchImportAnimalsDataRequest(baseRequest: BaseRequest) {
        // The progress dialog is posted through mHandler. The response handling below is posted
        // the same way, so dismissing it and showing result dialogs runs on the handler's thread.
        mHandler.post { showProgressDialog("") }
        BaseService().getGetAsync(baseRequest) { _, baseResponse: BaseResponse ->
            mHandler.post {
                dismissProgressDialog()
                // Success shows the emailed-instructions message. Failure shows the service's own
                // error text.
                if (baseResponse.isSuccess) {
                    DialogUtils.showDialog(
                        context,
                        I18nUtils.getTranslatedResource(R.string.TR_CORREO_ENVIADO_IMPORT_INSTRUCTIONS)
                    )
                } else {
                    DialogUtils.showDialog(context, baseResponse.errorMessage)
                }
            }
        }
    }

    /**
     * A new selector is built on each call. Its callbacks close over this fragment's fields, so
     * they keep the chip, adapter and counters in step with what the user does in the dialog.
     */
    private fun showSelectorDialog() {
        val dialog = LotSelectorDialog(requireActivity().supportFragmentManager)
        dialog.hasManagePermissions = { UserMembershipProvider.hasManagePermissions() }
        // Closing the dialog resets the filter to None, clears the adapter's lot and restores the
        // default label and lot total.
        dialog.onClose = {
            renderFilter(AnimalFilter.None)
            buttonFilterLots?.setSilentChecked(false)
            mAdapterAnimals?.unselectedLot()
            buttonFilterLots?.run {
                setCircleText(lotsCount.toString())
                setBodyText(Translation.get(R.string.TR_LOTES))
            }
        }

        // A lot created from the dialog raises the local total without refetching lots.
        dialog.onCreateLot = {
            lotsCount++
            buttonFilterLots?.setCircleText(lotsCount.toString())
        }

        dialog.onClickSelectItem = onClickSelectItem@{ lotSelected ->
            val farmId = UICoreConfigProvider.farmId ?: return@onClickSelectItem

            showProgressDialog("")

            AnimalLotRepositoryWrapper.getAnimalsByLot(
                farmId,
                lotSelected.id,
                object: WrapperResult<List<AnimalLot>> {
                    override fun onSuccess(animalsLot: List<AnimalLot>) {
                        // Stored before rendering so onResume can replay this selection later.
                        lastLotsFilterSelected = Pair(lotSelected, animalsLot)
                        // The repository callback may arrive off the main thread, so rendering and
                        // dismissal are launched on Dispatchers.Main.
                        CoroutineScope(Dispatchers.Main).launch {
                            renderFilterLot(lotSelected, animalsLot)
                            dismissProgressDialog()
                        }
                    }

                    // Failures are recorded to Crashlytics and reported with a generic error shown
                    // in the selector's context.
                    override fun onFailure(failure: Throwable) {
                        CoroutineScope(Dispatchers.Main).launch {
                            FirebaseCrashlytics.getInstance().recordException(failure)
                            DialogUtils.showDialog(
                                dialog.context,
                                I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR)
                            )
                            dismissProgressDialog()
                        }
                    }
                }
            )
        }
        dialog.show()
    }

    /**
     * The chip label is cut to the lot name's first three words, and its circle shows the number
     * of animal-lot rows. The adapter receives the lot id together with those rows for filtering.
     */
    internal fun renderFilterLot(lot: LotModelUI, animalsLot: List<AnimalLot>) {
        buttonFilterLots?.run {
            setBodyText(lot.name.limitToWords(3))
            setCircleText(animalsLot.size.toString())
        }
        mAdapterAnimals?.setAnimalLots(lot.id, animalsLot)
    }

    /**
     * onPreExecute starts the spinner, and doInBackground reads the table off the main thread.
     * onPostExecute stops the spinner, fills the adapter and re-applies animalFilter before the
     * callback runs. It then recomputes the empty area, since populating may not reach the data
     * observer.
     */
    private inner class RefreshAnimalList(private val onExecute: (List<Animal>) -> Unit) :
        AsyncTask<String, Void, List<Animal>>() {
        override fun doInBackground(vararg animal: String): List<Animal> {
            return AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath()
        }

        override fun onPostExecute(list: List<Animal>) {
            mRefreshLayout?.isRefreshing = false
            mAdapterAnimals?.populateAdapter(list)
            mAdapterAnimals?.setAnimalFilter(animalFilter)
            onExecute.invoke(list)
            mAreaNoAnimals?.visibility =
                if (mAdapterAnimals?.itemCount == 0) View.VISIBLE else View.GONE
        }

        override fun onPreExecute() {
            mRefreshLayout?.isRefreshing = true
        }

        override fun onProgressUpdate(vararg values: Void) {}
    }

    companion object {
        /**
         * Request codes used to match activity results. Only the create code triggers a reload.
         */
        private const val REQ_CODE_CREATE_ANIMAL = 0

        private const val REQ_CODE_SEARCH_ANIMAL = REQ_CODE_CREATE_ANIMAL + 1

        @JvmStatic
        fun newInstance(): AnimalFragment {
            return AnimalFragment()
        }
    }
}
