/*
 * Data-binding activity that uses the activity_tool_user_mvvm layout. Its only view setup puts a
 * new ToolUserMvvmFragment into user_container.
 */
package com.quateto.mvvm.ui.activity

import android.os.Bundle
import com.quateto.mvvm.ui.fragment.ToolUserMvvmFragment
import com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel
import com.quateto.shenguanji.databinding.ActivityToolUserMvvmBinding
import com.example.library_mvvm.base.BaseDbActivity
import com.leying.cymt.R

class ToolUserMvvmActivity : BaseDbActivity<ToolUserMvvmViewModel, ActivityToolUserMvvmBinding>() {
    override fun layoutId(): Int = R.layout.activity_tool_user_mvvm

    override fun initView(savedInstanceState: Bundle?) {
        // commit() is asynchronous, so the fragment is not attached yet when this line returns.
        supportFragmentManager.beginTransaction().replace(R.id.user_container, ToolUserMvvmFragment()).commit()
    }
}
