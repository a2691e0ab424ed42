/*
 * An activity-scoped ViewModel that runs repository writes in viewModelScope on the IO dispatcher.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.Repository
import com.cytadex.videodownloader.database.downloadFile.DownloadFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's shared view model over the Room repository (activity-scoped, shared by the screens).
 */
class SharedViewModel(@JvmField val repository: Repository) : ViewModel() {

    // Removes a download row off the main thread
    fun delete(item: DownloadFile) {
        // viewModelScope cancels its jobs when the view model is cleared, so a delete still
        // pending at that moment does not run.
        viewModelScope.launch(Dispatchers.IO) {
            repository.dao.delete(item)
        }
    }
}
