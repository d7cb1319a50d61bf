/*
 * Drives a dialog that creates or renames a lot for the current farm and reports progress through
 * uiState. Each call publishes Loading at once and reads the farm id from UICoreConfigProvider. It
 * then runs the repository call on the IO dispatcher within viewModelScope and switches back to
 * Main to publish Success or Error.
 */
package com.zenmeren.controlganadero.uicore.dialogs.lot.creator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.domain.repository.LotRepository
import com.zenmeren.controlganadero.uicore.config.UICoreConfigProvider
import com.zenmeren.controlganadero.uicore.models.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LotCreatorViewModel(
    private val lotRepository: LotRepository
) : ViewModel() {

    /**
     * Mutable backing field that only this class writes; views observe the read-only uiState.
     */
    private val _uiState = MutableLiveData<UIState>()
    val uiState: LiveData<UIState> = _uiState

    fun createLot(name: String) {
        // Set before the farm check, so observers see Loading even when Error follows at once.
        _uiState.value = UIState.Loading

        // Without a farm id no repository call is made and the state goes straight to Error.
        UICoreConfigProvider.farmId?.let { farmId ->
            viewModelScope.launch(Dispatchers.IO) {
                this@LotCreatorViewModel.lotRepository.createLot(farmId.toInt(), name).apply {
                    when (this) {
                        is DataResult.Success -> withContext(Dispatchers.Main) {
                            // LiveData.value may only be set on the main thread, hence the switch
                            // away from IO.
                            _uiState.value = UIState.Success
                        }
                        is DataResult.Failure -> withContext(Dispatchers.Main) {
                            _uiState.value = UIState.Error
                        }
                        else -> {}
                    }
                }
            }
        } ?: run { _uiState.value = UIState.Error }
    }

    /**
     * Same flow as createLot, but updates the lot with this id through updateLot.
     */
    fun editLot(id: Int, name: String) {
        _uiState.value = UIState.Loading

        UICoreConfigProvider.farmId?.let { farmId ->
            viewModelScope.launch(Dispatchers.IO) {
                this@LotCreatorViewModel.lotRepository.updateLot(farmId.toInt(), id, name).apply {
                    when (this) {
                        is DataResult.Success -> withContext(Dispatchers.Main) {
                            _uiState.value = UIState.Success
                        }
                        is DataResult.Failure -> withContext(Dispatchers.Main) {
                            _uiState.value = UIState.Error
                        }
                        else -> {}
                    }
                }
            }
        } ?: run { _uiState.value = UIState.Error }
    }
}
