/*
 * Lets the user delete their account. Tapping the logout view opens a confirmation popup, and a
 * result of 0 calls logout, which sends the request through AccountLogoutViewModel. On success the
 * stored user is cleared, the password login screen is started and this screen finishes; on
 * failure the server message is shown.
 */
package com.jalnevel.module.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnevel.module.common.databinding.HintPopViewBinding
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityAccountLogoutBinding
import com.jalnevel.module.home.viewmodel.AccountLogoutViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingActivity
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

class AccountLogoutActivity :BaseBindingActivity<ActivityAccountLogoutBinding>(){
    private val viewModel: AccountLogoutViewModel by lazy {
        ViewModelProvider(this)[AccountLogoutViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.logout_account)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        // Only calls the base init; no extra setup is done here.
        super.init(title, isRegisterEventBus, isFullStatus)
    }

    override fun initListener() {
        super.initListener()
        binding.logout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.logout->{//注销账号
                val inflate = HintPopViewBinding.inflate(layoutInflater)
                MyPopupWindowManager(v,inflate.root,
                    object : PopClickListener {
                        override fun result(result: Int, view: View?) {
                            // Only result 0 sends the request; any other result from the popup is
                            // ignored.
                            when(result){
                                0->logout()
                            }
                        }
                    },getString(R.string.logout_account),getString(R.string.logout_des_hint)
                ).show()


            }
        }
    }

    private fun logout(){
        LoadDialog.show(this)
        // The loading dialog is dismissed on every response, success or failure, before the code
        // is checked.
        viewModel.logout().observe(this){
            LoadDialog.dismiss(this)
            if(it.code == "0"){
                ToastUtil.showToast(R.string.logout_success)
                // The user is cleared before the login screen starts; the map passes flag 1 to
                // that screen through startActivityFlag, and finish then closes this screen.
                AccountUtil.clearUser()
                val map = HashMap<String,Int>()
                map["flag"] = 1
                Routes.startActivityFlag(mContext,"/module_user/activity/PwdLoginActivity",map)
                finish()
            }else{
                ToastUtil.showToast(it.msg)
            }
        }
    }
}
