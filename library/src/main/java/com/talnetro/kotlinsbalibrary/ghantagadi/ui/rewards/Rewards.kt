package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards

import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

const val WALLET_ID = "walletId"
const val CATEGORY_ID = "categoryId"
const val DEAL_ID = "dealId"

typealias Rows = List<Map<String, String>>

/** A rewards view model: [call] runs a server call; a failure's message (empty when offline) goes to [error]. */
abstract class RewardsVM : ViewModel() {
    val error = MutableLiveData<String>()

    protected fun call(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: HttpException) {
            error.value = e.serverMessage()
        } catch (e: IOException) {
            error.value = ""
        }
    }
}

fun FragmentActivity.showErrors(viewModel: RewardsVM) = viewModel.error.observe(this) {
    Toast.makeText(this, it.ifEmpty { getString(R.string.no_internet_error) }, Toast.LENGTH_SHORT).show()
}

/** Shows [rows] in [list], each as the two lines [lines] makes of it. */
fun FragmentActivity.showRows(rows: LiveData<Rows>, list: ListView, lines: (Map<String, String>) -> Pair<String, String>) =
    rows.observe(this) {
        list.adapter = SimpleAdapter(
            this, it.map(lines).map { (a, b) -> mapOf("a" to a, "b" to b) },
            android.R.layout.simple_list_item_2, arrayOf("a", "b"), intArrayOf(android.R.id.text1, android.R.id.text2),
        )
    }
