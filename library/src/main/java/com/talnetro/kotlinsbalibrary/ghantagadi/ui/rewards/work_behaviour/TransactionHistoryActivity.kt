package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour

import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity()
