/*
 * Handles a tenant picked from a popup list on HomeEnterpriseFragment. It closes the popup, shows
 * the tenant's logo and name in the header, switches to the tenant by id and sets the expiry
 * banner, and then posts EventMsg type 100 with the bean. Of the four arguments, only the bean is
 * read.
 */
package com.jalnevel.module.home.fragment

import android.view.View
import android.widget.PopupWindow
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.home.R

internal class SchoolListItemClickListener(
    private val popupWindow: PopupWindow,
    private val fragment: HomeEnterpriseFragment
) :
    (TenantsBean, Int?, View?, Int?) -> Unit {

    override fun invoke(bean: TenantsBean, type: Int?, view: View?, postion: Int?) {
        popupWindow.dismiss()
        // A null logo or name is shown as an empty string.
        fragment.binding.schoolLogoImg.glide(fragment.requireContext(), bean.logo ?: "")
        fragment.binding.schoolNameTv.text = bean.name ?: ""
        fragment.switchSchool(bean.id)
        // Status 1 shows the banner with endTime formatted by TimeUtils.getLSYYYYMMDD, and any
        // other status hides it.
        if (bean.status == 1) {
            fragment.binding.includeExpireView.layoutExpire.visible()
            fragment.binding.includeExpireView.title.text =
                fragment.requireContext().getString(
                    R.string.tenant_is_expire_pls_connect_admin,
                    TimeUtils.getLSYYYYMMDD(bean.endTime)
                )
        } else {
            fragment.binding.includeExpireView.layoutExpire.gone()
        }
        IEventBus.post(EventMsg(100, bean))
    }

}
