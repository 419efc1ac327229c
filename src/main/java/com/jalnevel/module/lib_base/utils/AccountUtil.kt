/*
 * Stores the logged-in LoginEntity in MMKV as a Parcelable under one fixed key and removes it on
 * clearUser. The user property and getUserBrief both go through getUser, so each access decodes
 * from storage again and logs the role fields.
 */
package com.jalnevel.module.lib_base.utils

import android.os.Parcelable
import android.util.Log
import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LoginEntity

class AccountUtil {
    companion object {
        /**
         * 保存用户登录信息
         */
        fun saveUser(entity: LoginEntity?) {
            MMKVUtils.encode("key_user_info_flag", entity as Parcelable?);
        }

        /**
         * 获取用户登录信息
         */
        fun getUser(): LoginEntity? {
            val decodeParcelable =
                MMKVUtils.decodeParcelable("key_user_info_flag", LoginEntity::class.java)
            Log.d("RoleSet======>","${decodeParcelable?.roleSet} ${decodeParcelable?.roleSetString}")
            return decodeParcelable;
        }

        val user: LoginEntity?
            @JvmName("user") get() = getUser()

        fun getUserBrief(): BasicUserBrief? = getUser()?.basicUserBrief

        /**
         * 删除用户登录信息
         */
        fun clearUser() {
            MMKVUtils.removeKey("key_user_info_flag")
        }
    }
}
