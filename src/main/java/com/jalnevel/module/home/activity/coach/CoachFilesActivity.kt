/*
 * Shows and edits a coach's profile: avatar, real name, contact, teaching years, description and
 * teaching-preference labels. On start it fills the fields from a detail passed in the intent, if
 * there is one, and then loads every label. When the labels arrive it either fetches the coach
 * detail (when nothing was passed) or marks the coach's own labels as selected. A picked photo
 * comes back through callback and replaces locHeadImgPath. On submit the fields are read and
 * checked in a fixed order; an existing remote avatar is sent as is, while a local image is
 * uploaded first, and then the update is posted, an event is broadcast and the screen closes.
 */
package com.jalnevel.module.home.activity.coach

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels

import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.CoachLabelEntity
import com.jalnevel.module.common.bean.HomeModuleConfig
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.viewmodel.CoachFilesViewModel
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityCoachFilesBinding
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

/*
* 教练端-个人中心-教练资料
* */
class CoachFilesActivity : BaseBindingFileActivity<ActivityCoachFilesBinding>() {

    /**
     * Supplies the LiveData results for the label list, the coach detail and the update request.
     */
    private val viewModel by viewModels<CoachFilesViewModel>()
    /**
     * Read once when the activity is built; its coachId is used both to fetch and to update the
     * profile, falling back to an empty string if any link is null.
     */
    private val loginEntity = AccountUtil.getUser()
    //教练资料
    private var coachDetailInfo: CoachDetailEntity? = null
    //所有的标签
    private var coachLabelList : MutableList<CoachLabelEntity>? = null
    /**
     * Ids of the selected labels, rebuilt from coachLabelList on every submit and sent with the
     * update.
     */
    private var labelRelations = ArrayList<String>()
    //修改后的教练资料
    private var locHeadImgPath: String? = null
    /**
     * Trimmed field values captured on submit; updateCoachInfo reads them later, possibly after an
     * asynchronous upload has finished.
     */
    private var name: String? = null
    private var connect: String? = null
    private var age: String? = null
    private var des: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.coach_files)

    }

    /**
     * showData runs before getCoachLabels so that coachDetailInfo is already set, and the label
     * result uses it to decide whether to fetch the detail.
     */
    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // The counter starts at 0 before any description text is present.
        binding.labelNumTv.text = getString(R.string.label_num, 0)
        coachDetailInfo = intent?.getParcelableExtra("coachDetailInfo")
        if (coachDetailInfo != null){
            showData(coachDetailInfo)
        }
        //获取所有标签
        getCoachLabels()

    }

    override fun initListener() {
        super.initListener()
        binding.desEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Counts the untrimmed text, so "ab " shows 3.
            override fun afterTextChanged(s: Editable?) {
                //显示输入的字数
                binding.labelNumTv.text = getString(R.string.label_num, binding.desEt.text.toString().length)
            }
        })
        // Both clicks are routed to this activity's onClick.
        binding.headImg.setOnClickListener(this)
        binding.submitTv.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding.headImg -> {
                // 选择照片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    myRequestPermissions(
                        0,
                        callback,
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                        ),
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des,
                        1
                    )
                } else {
                    myRequestPermissions(
                        0,
                        callback,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        com.jalnevel.module.lib_base.R.string.get_storage_per_title,
                        com.jalnevel.module.lib_base.R.string.get_storage_per_des,
                        1
                    )
                }
            }
            binding.submitTv -> {
                name = binding.nameEt.text.toString().trim()
                connect = binding.connectEt.text.toString().trim()
                age = binding.ageEt.text.toString().trim()
                des = binding.desEt.text.toString().trim()
                // Cleared first so that repeated submits do not pile up duplicate ids.
                labelRelations.clear()
                coachLabelList?.forEach {
                    if (it.isSelect){
                        labelRelations.add(it.id)
                    }
                }
                when{
                    !MyTextUtil.isValidate(name) -> {
                        //请输入真实姓名
                        ToastUtil.showToast(R.string.input_real_name)
                        return
                    }
                    !MyTextUtil.isValidate(locHeadImgPath) -> {
                        ToastUtil.showToast(R.string.select_head_img)
                        return
                    }
                    !MyTextUtil.isValidate(connect) -> {
                        //请输入联系方式
                        ToastUtil.showToast(R.string.input_connect)
                        return
                    }
                    !MyTextUtil.isValidate(age) -> {
                        //请输入教龄
                        ToastUtil.showToast(R.string.input_teacher_age)
                        return
                    }
                    !MyTextUtil.isValidate(labelRelations) -> {
                        //请选择教学倾向 标签
                        ToastUtil.showToast(R.string.select_label)
                        return
                    }
                    !MyTextUtil.isValidate(des) -> {
                        //请输入描述
                        ToastUtil.showToast(R.string.input_des)
                        return
                    }
                }

                //处理头像
                if (locHeadImgPath != null && (locHeadImgPath?.contains("http") == true)){
                    updateCoachInfo(locHeadImgPath)
                }else{
                    //上传图片到七牛  获取七牛返回的url
                    uploadAvatarToQiniu(locHeadImgPath)
                }
            }
        }
    }

    /**
     * Acts only for pos 0 and ignores a null or empty list; the first item becomes the avatar and
     * is previewed with default_avatar as placeholder.
     */
    private val callback : FileSelectCallback = object : FileSelectCallback {
        override fun onSelectResult(pos: Int, list: List<FileTypeBean>?) {
            if (pos == 0){
                if (MyTextUtil.isValidate(list)) {
                    locHeadImgPath = list!![0].path
                    binding.headImg.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, locHeadImgPath)
                }
            }
        }
    }

    //教练端 所有的标签
    private fun getCoachLabels(){
        // Code "0" means success; any other code shows msg.
        viewModel.getCoachLabels().observe(this){
            when(it.code){
                "0" -> {
                    coachLabelList = it.data as MutableList<CoachLabelEntity>?
                    if (coachDetailInfo == null) {
                        // Without an intent detail, the detail is fetched only after the labels
                        // have been stored, so showLabels can mark them.
                        getCoachDetail()
                    }else{
                        showLabels()
                    }
                }
                else -> {
                    ToastUtil.showToast(it.msg)
                    // The detail is still fetched when it is missing; showLabels then finds no
                    // list and draws no labels.
                    if (coachDetailInfo == null) {
                        getCoachDetail()
                    }
                }
            }
        }
    }
    /**
     * 获取教练信息 by coachId
     */
    private fun getCoachDetail(){
        viewModel.getCoachDetail(loginEntity?.basicUserBrief?.mobileRole?.coachId ?: "")
            .observe(this){
                when(it.code){
                    "0" -> {
                        coachDetailInfo = it.data
                        //数据展示
                        showData(it.data)
                        //显示标签
                        showLabels()
                    }
                    else -> {
                        ToastUtil.showToast(it.msg)
                    }
                }
            }
    }
    /**
     * 显示标签信息
     */
    private fun showLabels(){
        // Sets isSelect on each entity whose id matches a labelId in the coach's labels. These
        // flags live on the list objects that submit later reads.
        coachLabelList?.forEach { entity->
            coachDetailInfo?.labels?.forEach {
                if (entity.id == it.labelId) entity.isSelect = true
            }
        }
        coachLabelList?.forEach {
            // Each label becomes a TextView wrapped in its own LinearLayout and appended to
            // myLayout. Its background reflects the current selection.
            val textView = TextView(mContext)
            textView.text = it.name
            textView.setBackgroundResource(
                if (it.isSelect) R.drawable.shape_coach_files_select else R.drawable.shape_coach_files_unselect)
            //上下左右
            textView.setPadding(20.toPx().toInt(), 6.toPx().toInt(), 20.toPx().toInt(), 6.toPx().toInt())
            // Wrap-content size with 7/3 margins, converted with toPx like the 20/6 padding.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(7.toPx().toInt(), 3.toPx().toInt(), 7.toPx().toInt(), 3.toPx().toInt())
            val linear = LinearLayout(mContext)
            linear.addView(textView,lp)

            binding.myLayout.addView(linear)

            // The tag holds the entity itself, so a click flips the same object that submit
            // collects ids from.
            textView.tag = it
            textView.setOnClickListener {
                //重置标签选中状态
                val tag = textView.tag as CoachLabelEntity?
                tag?.isSelect = tag?.isSelect?.not() ?: true
                // Redraws the background to match the flipped flag.
                textView.setBackgroundResource(
                    if (tag!!.isSelect) R.drawable.shape_coach_files_select else R.drawable.shape_coach_files_unselect)
            }
        }
    }

    /**
     * 展示数据
     */
    private fun showData(data: CoachDetailEntity?){
        // Keeping the remote avatar here lets an unchanged avatar pass the avatar check and skip
        // the upload.
        locHeadImgPath = data?.avatar
        binding.headImg.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, data?.avatar)
        binding.nameEt.setText(data?.realName ?: "")
        binding.connectEt.setText(data?.mobilePhone ?: "")
        // A missing teaching experience is shown as "0".
        binding.ageEt.setText("${data?.teachingExperience ?: 0}")
        binding.desEt.setText(data?.description ?: "")
        /**判断教练是否为推荐教练**/
        binding.hintTv.visibleOrGone(data?.recommendStatus == 1)
    }
    /**
     * 上传头像到七牛云
     */
    private fun uploadAvatarToQiniu(locImgPath : String?){
        // Passes an empty first argument, and an empty path when none is set. Only a progress call
        // with type 1 triggers the update, using the returned url; other types are ignored.
        QiNiuUploadManager().uploadFile("",locImgPath ?: "", object : QiNiuUploadListener{
            override fun progress(
                type: Int,
                progress: Int,
                url: String?,
                mapKey: String,
                path: String
            ) {
                if (type == 1) {
                    updateCoachInfo(url)
                }
            }

            // An upload error is only toasted, and no update is sent.
            override fun errorMsg(msg: String?) {
                ToastUtil.showToast(msg ?: "")
            }
        } )

    }

    /**
     * 更新教练信息
     */
    private fun updateCoachInfo(url : String?){
        // The loading dialog is dismissed as soon as the result arrives, whatever its code.
        LoadDialog.show(mContext)
        viewModel.updateCoachInfo(
            url ?: "", des ?: "",
            loginEntity?.basicUserBrief?.mobileRole?.coachId ?: "",
            labelRelations, (age ?: "0").toInt(), connect ?: "", name ?: ""
        ).observe(this){ it ->
            LoadDialog.dismiss(mContext)
            when(it.code){
                "0" -> {
                    // Broadcasts UPDATE_COACH_INFO_FLAG with the returned data so observers of
                    // that event can refresh, then closes the screen.
                    IEventBus.post(IMessageEvent<Any>(HomeModuleConfig.UPDATE_COACH_INFO_FLAG, it.data))
                    //修改成功
                    ToastUtil.showToast(R.string.change_success)
                    finish()
                }
                else -> {
                    ToastUtil.showToast(it.msg)
                }
            }
        }
    }
}
