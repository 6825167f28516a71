package com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail

import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class WorkHistoryDetailActivity : Hilt_WorkHistoryDetailActivity()
