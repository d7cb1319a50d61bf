/*
 * A full-screen dialog that lists lots so the user can pick one and, when hasManagePermissions
 * allows, add, edit or delete lots. onCreateView inflates the layout, registers observers on
 * LotSelectorViewModel and starts the first fetch; the observed UI state decides which of the
 * empty, error, loading or list panels is shown. An action mode started from the adapter keeps one
 * lot in actionModeLotSelected for edit or delete. Add and edit open LotCreatorDialog through the
 * FragmentManager passed to the secondary constructor, and only show() wires those handlers.
 */
package com.zenmeren.controlganadero.uicore.dialogs.lot.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toolbar

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmeren.controlganadero.datacore.commons.NetworkAvailability
import com.zenmeren.controlganadero.uicore.R
import com.zenmeren.controlganadero.uicore.config.UICoreContainer
import com.zenmeren.controlganadero.uicore.dialogs.lot.creator.LotCreatorDialog
import com.zenmeren.controlganadero.uicore.models.LotModelUI
import com.zenmeren.controlganadero.uicore.models.UIState
import com.zenmeren.controlganadero.uicore.utils.gone
import com.zenmeren.controlganadero.uicore.utils.showConfirmDialog
import com.zenmeren.controlganadero.uicore.utils.showMessageDialog
import com.zenmeren.controlganadero.uicore.utils.showSnackBarError
import com.zenmeren.controlganadero.uicore.utils.visible
import com.zenmeren.controlganadero.uicore.utils.visibleIf
import com.google.android.material.floatingactionbutton.FloatingActionButton

class LotSelectorDialog() : DialogFragment() {

    private var layout: View? = null

    /**
     * Each lazy lookup runs once, on first access, and must come after onCreateView assigns
     * layout; if it runs earlier, the null result is cached for the life of the dialog.
     */
    private val layoutEmpty: LinearLayout? by lazy { layout?.findViewById<LinearLayout>(R.id.dialogLotSelectorLayoutNotLots) }
    private val recyclerView: RecyclerView? by lazy { layout?.findViewById<RecyclerView>(R.id.dialogLotSelectorRecyclerView) }
    private val loader: ProgressBar? by lazy { layout?.findViewById<ProgressBar>(R.id.dialogLotSelectorProgressBar) }
    private val layoutError: LinearLayout? by lazy { layout?.findViewById<LinearLayout>(R.id.layoutErrorDefault) }
    private val buttonAddLot: AppCompatButton? by lazy { layout?.findViewById<AppCompatButton>(R.id.dialogLotSelectorButtonAdd) }
    private val buttonFloatAddLot: FloatingActionButton? by lazy { layout?.findViewById<FloatingActionButton>(R.id.dialogLotSelectorFloatButtonAdd) }
    private val buttonTryAgain: AppCompatButton? by lazy { layout?.findViewById<AppCompatButton>(R.id.layoutErrorButtonTryAgain) }
    private val toolbar: Toolbar? by lazy { layout?.findViewById<Toolbar>(R.id.dialogLotSelectorToolbar) }
    private val toolbarActionMode: Toolbar? by lazy { layout?.findViewById<Toolbar>(R.id.dialogLotSelectorToolbarActionMode) }
    private val actionModeEdit: ImageButton? by lazy { layout?.findViewById<ImageButton>(R.id.dialogLotSelectorActionModeEdit) }
    private val actionModeDelete: ImageButton? by lazy { layout?.findViewById<ImageButton>(R.id.dialogLotSelectorActionModeDelete) }

    private val adapter = LotAdapter()
    /**
     * The view model is built directly from the container's repository, so each dialog instance
     * gets its own.
     */
    private val viewModel = LotSelectorViewModel(UICoreContainer.lotRepository)
    /**
     * Only the secondary constructor sets this; when it is null, show() displays nothing and the
     * add and edit handlers stay as no-ops.
     */
    private var altFragmentManager: FragmentManager? = null
    /**
     * The lot that edit and delete act on; it is null whenever the action-mode toolbar is hidden.
     */
    private var actionModeLotSelected: LotModelUI? = null

    /**
     * Replaced in show(); if the dialog is shown some other way, the add and edit buttons do
     * nothing.
     */
    private var onClickAddLot: () -> Unit = {}
    private var onClickEditLot: (LotModelUI) -> Unit = {}

    var onCreateLot: () -> Unit = {}
    var onClickSelectItem: (LotModelUI) -> Unit = {}
    var onClose: () -> Unit = {}
    /**
     * Read at setup time, on each action-mode event and on each success render; by default
     * everything is allowed.
     */
    var hasManagePermissions: () -> Boolean = { true }

    constructor(fragmentManager: FragmentManager) : this() {
        altFragmentManager = fragmentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built, for the full-screen
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigning layout first is what lets the lazy view lookups in the next lines resolve.
        layout = layoutInflater.inflate(R.layout.dialog_lot_selector, container, false)
        recyclerView?.adapter = adapter
        setupObservers()
        setupButtons()
        // Observers are registered before the first fetch so the loading and result states reach
        // the UI.
        viewModel.fetchLots()
        return layout
    }

    fun show() {

        // Called by the creator/editor dialog once a lot has been saved
        val lotEditorCallback: (LotCreatorDialog.Mode) -> Unit = {
            refreshLots()
            onCreateLot()
        }

        altFragmentManager?.let { fm ->
            onClickAddLot = {
                showCreatorDialog(fm, lotEditorCallback)
            }

            onClickEditLot = { lot ->
                LotCreatorDialog(lot, lotEditorCallback).show(fm, "lotEditorDialog")
            }

            show(fm, "lotSelectorDialog")
        }
    }

    private fun showCreatorDialog(fm: FragmentManager, lotEditorCallback: ((LotCreatorDialog.Mode) -> Unit)) {
        // Creating a lot needs a connection; offline, only a message dialog is shown.
        if (NetworkAvailability.isNotConnected) {
            showMessageNotConnection()
            return
        }

        LotCreatorDialog(lotEditorCallback).show(fm, "lotCreatorDialog")
    }

    private fun showMessageNotConnection() {
        context?.showMessageDialog(getString(R.string.uiscore_not_connection_title), getString(R.string.uiscore_not_connection_message))
    }

    private fun setupButtons() {
        buttonAddLot?.apply {
            // Visibility is decided once here, so a later change in permissions does not update
            // these buttons.
            visibleIf(hasManagePermissions())
            setOnClickListener { onClickAddLot() }
        }
        buttonFloatAddLot?.apply {
            visibleIf(hasManagePermissions())
            setOnClickListener { onClickAddLot() }
        }

        buttonTryAgain?.setOnClickListener { viewModel.fetchLots() }

        // Picking a lot hands it to the caller and closes the dialog, without calling onClose.
        adapter.setOnItemSelect {
            onClickSelectItem(it)
            dismiss()
        }

        adapter.setOnItemActionMode { lotModelUI, isSelect ->
            if (!hasManagePermissions()) return@setOnItemActionMode

            if (isSelect) {
                actionModeLotSelected = lotModelUI
                toolbarActionMode?.visible()
            } else {
                cancelActionMode()
            }
        }

        toolbar?.setNavigationOnClickListener {
            onClose()
            dismiss()
        }

        // cancelActionMode only hides the toolbar and clears the field, so the adapter's selection
        // is cleared separately.
        toolbarActionMode?.setNavigationOnClickListener {
            cancelActionMode()
            adapter.unselect()
        }

        actionModeEdit?.setOnClickListener {
            // Editing is refused offline, just as creating is.
            if (NetworkAvailability.isNotConnected) {
                showMessageNotConnection()
                return@setOnClickListener
            }

            actionModeLotSelected?.let { onClickEditLot(it) }
        }

        actionModeDelete?.setOnClickListener {
            if (NetworkAvailability.isNotConnected) {
                showMessageNotConnection()
                return@setOnClickListener
            }

            // With no lot selected, the toolbar is just closed. Otherwise deletion runs after
            // confirmation, and its progress comes back through resultDelete.
            actionModeLotSelected?.let { loteUI ->
                requireActivity().showConfirmDialog(
                    getString(R.string.uiscore_message_lot_delete_confirm, loteUI.name),
                    getString(R.string.uiscore_message_lot_delete_confirm_description)
                ) {
                    viewModel.deleteLot(loteUI)
                }
            } ?: cancelActionMode()
        }
    }

    private fun setupObservers() {
        viewModel.lots.observe(this) {
            adapter.populate(it)
        }

        viewModel.uiState.observe(this) {
            renderUIState(it)
        }

        viewModel.resultDelete.observe(this) {
            renderResultDelete(it)
        }
    }

    private fun renderUIState(state: UIState) {
        // Any other UIState value leaves the panels unchanged.
        when (state) {
            UIState.Empty -> showEmptyState()
            UIState.Error -> showErrorState()
            UIState.Loading -> showLoadingState()
            UIState.Success -> showSuccessState()
            else -> {}
        }
    }

    /**
     * Each deleted lot is reported here several times. Loading puts a spinner on its row, Success
     * removes the row and ends the action mode, and any other state restores the row and shows an
     * error snackbar. For example, deleting the only lot leaves itemCount at 0, so the empty panel
     * is shown.
     */
    private fun renderResultDelete(item: LotModelUI) {
        when (item.state) {
            UIState.Loading -> adapter.showItemLoading(item)
            UIState.Success -> {
                adapter.delete(item)
                cancelActionMode()
                if (adapter.itemCount == 0) {
                    renderUIState(UIState.Empty)
                }
            }
            else -> {
                adapter.showItemSuccess(item)
                layout?.showSnackBarError(getString(R.string.uiscore_message_error_default))
            }
        }
    }

    /**
     * Runs after the creator or editor dialog saves: it reloads the list and drops any selection,
     * since the selected lot may have changed.
     */
    private fun refreshLots() {
        viewModel.fetchLots()
        cancelActionMode()
        adapter.unselect()
    }

    /**
     * Each state helper shows one panel and hides the others it lists; the empty state also hides
     * the floating add button.
     */
    private fun showEmptyState() {
        layoutEmpty?.visible()
        layoutError?.gone()
        loader?.gone()
        recyclerView?.gone()
        buttonFloatAddLot?.gone()
    }

    private fun showLoadingState() {
        loader?.visible()
        layoutError?.gone()
        recyclerView?.gone()
        buttonFloatAddLot?.gone()
        layoutEmpty?.gone()
    }

    private fun showSuccessState() {
        recyclerView?.visible()
        // The floating add button appears only with the list and only when managing is allowed.
        buttonFloatAddLot?.visibleIf(hasManagePermissions())
        layoutError?.gone()
        loader?.gone()
        layoutEmpty?.gone()
    }

    private fun showErrorState() {
        layoutError?.visible()
        loader?.gone()
        buttonFloatAddLot?.gone()
        layoutEmpty?.gone()
    }

    /**
     * Adapter selection is left untouched here; callers that need it cleared call
     * adapter.unselect().
     */
    private fun cancelActionMode() {
        toolbarActionMode?.gone()
        actionModeLotSelected = null
    }
}
