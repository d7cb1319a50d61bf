/*
 * A full-screen dialog that creates a new lot or renames an existing one. onCreateView inflates
 * the layout, sets up the views for the current mode, wires the submit and close buttons, and
 * subscribes to the view model's UI state. Submitting checks the name and calls createLot or
 * editLot. The state the view model then reports drives the loader, the error snackbar, or the
 * success callback followed by dismissal.
 */
package com.zenmeren.controlganadero.uicore.dialogs.lot.creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toolbar

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import com.zenmeren.controlganadero.uicore.R
import com.zenmeren.controlganadero.uicore.config.UICoreContainer
import com.zenmeren.controlganadero.uicore.models.LotModelUI
import com.zenmeren.controlganadero.uicore.models.UIState
import com.zenmeren.controlganadero.uicore.utils.gone
import com.zenmeren.controlganadero.uicore.utils.showSnackBarError
import com.zenmeren.controlganadero.uicore.utils.visible
import com.google.android.material.textfield.TextInputEditText

/**
 * Every parameter has a default, so the fragment framework can rebuild it with no arguments; a
 * rebuilt dialog has no callback and creates a lot.
 */
class LotCreatorDialog(private val onSuccess: (Mode) -> Unit = {}, private val mode: Mode = Mode.CREATE) : DialogFragment() {
    enum class Mode {
        CREATE, EDIT
    }

    // Built per dialog instance rather than fetched from a provider, so its state lasts only as
    // long as this fragment object.
    private val viewModel : LotCreatorViewModel = LotCreatorViewModel(UICoreContainer.lotRepository)

    // Each lazy lookup caches its first result, so these fields must not be read before
    // onCreateView sets rootLayout, or they keep null.
    private val inputName : TextInputEditText? by lazy { rootLayout?.findViewById(R.id.dialogLotCreatorInput) }
    private val buttonSubmit : AppCompatButton? by lazy { rootLayout?.findViewById(R.id.dialogLotCreatorButtonSubmit) }
    private val loader : ProgressBar? by lazy { rootLayout?.findViewById(R.id.dialogLotCreatorProgressBar) }
    private val toolbar : Toolbar? by lazy { rootLayout?.findViewById(R.id.dialogLotCreatorToolbar) }

    private var rootLayout: View? = null

    // Set only by the edit constructor; in edit mode a null value makes setup and submit skip the
    // lot-specific steps.
    private var lotModelUI : LotModelUI? = null

    constructor(lotModelUI: LotModelUI, onSuccess: (Mode) -> Unit) : this(onSuccess, Mode.EDIT) {
        this.lotModelUI = lotModelUI
    }

    constructor(onSuccess: (Mode) -> Unit) : this(onSuccess, Mode.CREATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must be assigned before the setup calls, because every view field is looked up through
        // it.
        rootLayout = layoutInflater.inflate(R.layout.dialog_lot_creator, container, false)

        setupViews()
        setupListeners()
        setupObservers()

        return rootLayout
    }

    private fun setupViews() {
        if(mode == Mode.EDIT) {
            lotModelUI?.let { inputName?.setText(it.name) }
            buttonSubmit?.text = getString(R.string.uiscore_label_update)
            toolbar?.title = getString(R.string.uicore_edit_lot)
        } else {
            inputName?.setText("")
            buttonSubmit?.text = getString(R.string.uiscore_label_save)
            toolbar?.title = getString(R.string.uicore_add_new_lot)
        }
    }

    private fun setupListeners() {
        buttonSubmit?.setOnClickListener { submitForm() }
        toolbar?.setNavigationOnClickListener { dismiss() }
    }

    private fun setupObservers() {
        // The fragment itself is passed as the lifecycle owner of the observation.
        viewModel.uiState.observe(this) { handleUIState(it) }
    }

    private fun handleUIState(state: UIState) {
        when (state) {
            UIState.Loading -> showLoadingState()
            UIState.Success -> {
                // The callback gets the mode so the caller can tell a create from an edit, and it
                // runs before the dialog closes.
                onSuccess.invoke(mode)
                dismiss()
            }
            UIState.Error -> {
                rootLayout?.showSnackBarError(getString(R.string.uiscore_message_error_default))
                // Brings back the submit button so the user can retry.
                showErrorState()
            }
            else -> Unit
        }
    }

    private fun submitForm() {
        // Missing text counts as empty and so fails the length check.
        val name = inputName?.text?.toString() ?: ""
        // Clears any earlier error so that a valid retry does not keep showing it.
        inputName?.error = null

        // Untrimmed length is checked, so "Lot" (3) is rejected with no request, while "Lot1" and
        // "   a" (4) pass.
        if(name.length < 4) {
            inputName?.error = getString(R.string.uiscore_error_input)
            return
        }

        if(mode == Mode.CREATE) {
            viewModel.createLot(name)
        } else {
            // Reuses the existing lot's id; if there is no lot, no request is sent.
            lotModelUI?.let { viewModel.editLot(it.id, name) }
        }
    }

    private fun showLoadingState() {
        // Hides the submit button while a request runs, so it cannot be sent twice.
        loader?.visible()
        buttonSubmit?.gone()
    }

    private fun showErrorState() {
        buttonSubmit?.visible()
        loader?.gone()
    }
}
