/*
 * Loads the current farm's lots and deletes single lots, publishing results through LiveData for a
 * selector dialog. Each call sets its LiveData once on the caller's thread, runs the repository
 * work on the IO dispatcher, then switches to Main before writing results, since LiveData.value
 * may only be set on the main thread. fetchLots fills lots and drives the shared uiState.
 * deleteLot never touches that state; it emits copies of the given lot carrying its own Loading,
 * Success or Error state. Work runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package com.zenmeren.controlganadero.uicore.dialogs.lot.selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.domain.repository.LotRepository
import com.zenmeren.controlganadero.uicore.config.UICoreConfigProvider
import com.zenmeren.controlganadero.uicore.models.LotModelUI
import com.zenmeren.controlganadero.uicore.models.UIState
import com.zenmeren.controlganadero.uicore.models.toModelUI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LotSelectorViewModel(private val lotRepository: LotRepository) : ViewModel() {

    /**
     * Holds the last successfully loaded list and is only replaced on Success.
     */
    private val _lots = MutableLiveData<List<LotModelUI>>()
    val lots: LiveData<List<LotModelUI>> = _lots

    private val _uiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> = _uiState

    /**
     * Carries the lot being deleted and its deletion state, so one value reports both.
     */
    private val _resultDelete = MutableLiveData<LotModelUI>()
    val resultDelete: LiveData<LotModelUI> = _resultDelete

    fun fetchLots() {
        _uiState.value = UIState.Loading
        // With no farm id nothing is launched, so uiState is set to Error and lots keeps its
        // previous value.
        UICoreConfigProvider.farmId?.let { farmId ->
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = lotRepository.getLots(farmId.toInt())) {
                    is DataResult.Success -> {
                        withContext(Dispatchers.Main) {
                            // The list is set before the state, so observers of Success or Empty
                            // read the new list.
                            _lots.value = result.data.map { it.toModelUI() }
                            // The emptiness check uses the raw repository list, which has the same
                            // size as the mapped one: zero lots publish an empty list and Empty.
                            _uiState.value = if (result.data.isEmpty()) UIState.Empty
                            else UIState.Success
                        }
                    }
                    is DataResult.Failure -> {
                        withContext(Dispatchers.Main) {
                            // On failure lots keeps its previous value and only uiState changes.
                            result.exception.printStackTrace()
                            _uiState.value = UIState.Error
                        }
                    }
                }
            }
        } ?: run {
            _uiState.value = UIState.Error
        }
    }

    fun deleteLot(lotModelUI: LotModelUI) {
        // Written synchronously, so deleteLot must be called on the main thread.
        _resultDelete.value = lotModelUI.copy(state = UIState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // Only the kind of result is used; any data it carries is ignored.
            when (lotRepository.deleteLot(lotModelUI.id)) {
                is DataResult.Success -> {
                    withContext(Dispatchers.Main) {
                        _resultDelete.value = lotModelUI.copy(state = UIState.Success)
                    }
                }
                is DataResult.Failure -> {
                    withContext(Dispatchers.Main) {
                        _resultDelete.value = lotModelUI.copy(state = UIState.Error)
                    }
                }
            }
        }
    }
}
