/*
 * Forwards license, class-joining and personal-file requests to Api or CommonApi and returns each
 * service's LiveData unchanged. The query methods pass their filters straight through. The
 * class-joining methods use Gson to turn a map built by the caller into a JSON request body.
 * applyLicense takes a typed PostLicensePersonalFile, while postPersonalFile expects the caller to
 * supply a ready RequestBody. No state is kept between calls.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.LicensePersonalFileEntity
import com.jalnevel.module.common.bean.PersonalFileEntity
import com.jalnevel.module.common.bean.PostLicensePersonalFile
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.UserInfoEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

class LicenseViewModel(application: Application) : BaseViewModel(application) {


    /**
     * 获取我的无人机证件列表
     * @param licenseCategoryId 1：多旋翼 2：固定翼
     */
    fun getMyLicenseList(
        licenseCategoryId: String? = null,
        keywords: String? = null,
        status: String? = null
    ): LiveData<HttpResult<MutableList<LicenseEntity>>> {
        // All three filters default to null, so getMyLicenseList() with no arguments passes null
        // for each of them.
        return HttpManager.getService(Api::class.java)
            .getMyLicenseList(licenseCategoryId, keywords, status)
    }


    /**
     * 获取全部无人机证件列表
     * @param classId 班级id
     * @param createBy 认证时间 0:近一周,1:近一个月,2:近三个月
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param hasTrain 是否包含培训证书 0未证书1已证书
     * @param licenseCategoryId 证书类型 1：多旋翼 2：固定翼
     * @param timeOrder 时间排序 1升序2降序
     * @param keywords 搜索关键字
     * @param pageIndex 页码
     */
    fun getAllLicenseList(
        classId: String?,
        createBy: String?,
        startTime: String?,
        endTime: String?,
        hasTrain: String?,
        licenseCategoryId: String?,
        timeOrder: String?,
        keywords: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<LicenseEntity>>> {
        // The nine arguments are passed by position in their declared order. Swapping two String?
        // parameters would still compile, so keep this order matched to the Api.getAllLicenseList
        // declaration.
        return HttpManager.getService(Api::class.java).getAllLicenseList(
            classId,
            createBy,
            startTime,
            endTime,
            hasTrain,
            licenseCategoryId,
            timeOrder,
            keywords,
            pageIndex
        )
    }


    /**
     * 无人机证件信息
     * @param id 主键id
     */
    fun getLicenseDetail(id: String): LiveData<HttpResult<LicenseEntity>> {
        // The id is passed straight to Api without checking.
        return HttpManager.getService(Api::class.java).getLicenseDetail(id)
    }


    /**
     * 个人资料
     */
    fun getUserInfo(): LiveData<HttpResult<UserInfoEntity?>> {
        // The result data is declared nullable, so a successful result can carry no user info.
        return HttpManager.getService(CommonApi::class.java).getUserInfo()
    }


    /**
     * 无人机报名
     *
     * postParam = {
     *      userName:姓名
     *      userCardNumber:身份证号
     *      userCardStartTime:护照开始时间(yyyy-mm-dd)
     *      userCardEndTime:护照结束时间(yyyy-mm-dd)
     *      userCardUrlFront:护照地址
     *      userCardUrlBack:护照反面地址
     *      userPhotoUrl:头像
     *      userJobCategory:工作职位
     *      userSerialNumber:识别码
     *      openId:报名微信号
     *      userEmergencyContacts:联系人
     *      userEmergencyRelationship:联系人关系
     *      userEmergencyPhone:联系人电话
     *      customKey1:自定义字段（非必填）
     *      customKey2:自定义字段（非必填）
     *      customKey3:自定义字段（非必填）
     *      customKey4:自定义字段（非必填）
     *      customAttachment1:自定义字段附件
     *      customAttachment2:自定义字段附件
     *
     * }
     */
    fun applyLicense(body: PostLicensePersonalFile): LiveData<HttpResult<Any?>> {
        // Unlike postPersonalFile, this takes a typed object rather than a prebuilt RequestBody.
        return HttpManager.getService(CommonApi::class.java).applyLicense(body)
    }

    /**
     * 加入班级
     */
    fun joinMajor(map: Map<String, Any>) = HttpManager.getService(CommonApi::class.java)
        .joinMajor(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        ))


    /**
     * 加入班级 新增班级邀请码
     */
    fun joinClass(map: Map<String, Any>) = HttpManager.getService(CommonApi::class.java)
        .joinClass(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        ))


    /**
     * [基础]加入班级
     * 普通用户通过邀请码加入开启了全局邀请码的企业/机构
     */
    fun joinClassForNormalUser(map: Map<String, Any>): LiveData<HttpResult<SwitchTenantsBean?>> {
        // The map becomes a JSON object, so a map with one String entry is sent as a one-field
        // object. Unlike joinMajor and joinClass, the return type is stated, and its data may be
        // null.
        return HttpManager.getService(CommonApi::class.java)
            .joinClassForNormalUser(RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    GsonBuilder().create().toJson(map)
                )
            )
    }

    /**
     * 个人档案
     */
    fun getPersonalFile(): LiveData<HttpResult<PersonalFileEntity?>> {
        // The result data is declared nullable, so callers must handle a success that has no file.
        return HttpManager.getService(CommonApi::class.java).getPersonalFile()
    }


    /**
     * 个人资料-驾照
     * @param id 证件id
     */
    fun getLicensePersonalFile(id: String): LiveData<HttpResult<LicensePersonalFileEntity>> {
        // The id selects the license whose personal file is read.
        return HttpManager.getService(CommonApi::class.java).getLicensePersonalFile(id)
    }

    /**
     * 提交个人档案
     * userName:姓名
     *             userCardNumber:身份证号
     *             userCardStartTime:身份证开始时间(yyyy-mm-dd)
     *             userCardEndTime:身份证结束时间(yyyy-mm-dd)
     *             userCardUrlFront:身份证正面地址
     *             userCardUrlBack:身份证反面地址
     *             userPhotoUrl:头像
     *             userJobCategory:工作职位
     *             userSerialNumber:识别码
     *             openId:报名微信号
     *
     *             userEmergencyContacts:联系人
     *             userEmergencyRelationship:联系人关系
     *             userEmergencyPhone:联系人电话
     *
     *             customKey1:自定义字段（非必填）
     *             customKey2:自定义字段（非必填）
     *             customKey3:自定义字段（非必填）
     *             customKey4:自定义字段（非必填）
     *
     *             customAttachments: 附件 （非必填）
     *          userExtend（非必填）
     */
    fun postPersonalFile(body: RequestBody): LiveData<HttpResult<Any>> {
        // The caller builds the whole RequestBody, including its content type and the fields
        // listed above; nothing is checked or added here.
        return HttpManager.getService(CommonApi::class.java).postPersonalFile(body)
    }

}
