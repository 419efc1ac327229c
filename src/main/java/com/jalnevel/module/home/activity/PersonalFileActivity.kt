/*
 * Shows a form of personal-file input items and submits it, in one of two modes chosen by the
 * "from" intent extra. In FROM_ALL_CLASS mode it loads grouped items and posts the whole group
 * list back. In FROM_SCAN_CLASS_QR_CODE mode it loads a flat input list for a licence id and sends
 * it as a licence application. setInputListView builds one custom view per Input by its type, and
 * each view's listener writes straight into that Input's value, so the held lists are what gets
 * sent. Image and file picks come back through uploadAvatarToQiniu and onActivityResult, which act
 * on the item view last stored in personalPictureUpload or mPersonalFileUpload.
 */
package com.jalnevel.module.home.activity

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.DivGroup
import com.jalnevel.module.common.bean.Input
import com.jalnevel.module.common.bean.PersonalFileEntity
import com.jalnevel.module.common.bean.PostLicensePersonalFile
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.loading.LoadingAndRetryManager
import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener
import com.jalnevel.module.home.R
import com.jalnevel.module.home.databinding.ActivityPersonalFileBinding
import com.jalnevel.module.home.view.PersonalDateCheck
import com.jalnevel.module.home.view.PersonalEditText
import com.jalnevel.module.home.view.PersonalFileUpload
import com.jalnevel.module.home.view.PersonalMultiCheck
import com.jalnevel.module.home.view.PersonalPictureUpload
import com.jalnevel.module.home.view.PersonalRadioCheck
import com.jalnevel.module.home.viewmodel.LicenseViewModel
import com.jalnevel.module.lib_base.activity.BaseBindingFileActivity
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.impl.FileSelectCallback
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class PersonalFileActivity : BaseBindingFileActivity<ActivityPersonalFileBinding>() {

    /**
     * Read from the "classData" parcelable extra in onCreate.
     */
    private var mClassData: ClassEntity? = null

    //内容id
    private val mId by lazy { intent.getStringExtra("id") }
    private val mLicenseId by lazy { intent.getStringExtra("licenseId") }       //证照ulcid
    private val mLicenseName by lazy { intent.getStringExtra("licenseName") }       //证照名称
    /**
     * Falls back to -1 when the "contentType" extra is absent.
     */
    private val mContentRecourseType by lazy { intent.getIntExtra("contentType", -1) }
    /**
     * Only FROM_ALL_CLASS and FROM_SCAN_CLASS_QR_CODE are branched on, in onCreate, in the retry
     * handler and in onClick.
     */
    private val mFromType by lazy { intent.getIntExtra("from",FROM_ALL_CLASS) } //跳转来源，证照，全部课程

    private lateinit var mLoadingManager: LoadingAndRetryManager

    /**
     * Group list from getPersonalFile; its Input objects are the same ones the item views edit, so
     * postPersonalFile serializes the user's edits.
     */
    private var mPersonalFileGroup: List<DivGroup> = arrayListOf()
    /**
     * Flat list for licence mode; applyLicense validates and sends it, carrying whatever the item
     * views wrote into each value.
     */
    private var mPersonalFileInput: List<Input> = arrayListOf()

    /**
     * Created on first use through ViewModelProvider, so it is scoped to this activity.
     */
    private val viewModel: LicenseViewModel by lazy { ViewModelProvider(this)[LicenseViewModel::class.java] }

    /**
     * Image item that setImg previews into; reassigned on creation and on each picker open.
     */
    private var personalPictureUpload: PersonalPictureUpload ?= null
    /**
     * Set by a file item's select callback, so onActivityResult knows which item receives the
     * picked file.
     */
    private var mPersonalFileUpload: PersonalFileUpload ?= null
    /**
     * init must run before loading because it creates mLoadingManager, which the load observers
     * call; the licence-mode title formats the licence name into its string resource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mClassData = intent.getParcelableExtra("classData")

        if (mFromType == FROM_ALL_CLASS) {
            init(getString(com.jalnevel.module.common.R.string.title_personal_file))
        } else if (mFromType == FROM_SCAN_CLASS_QR_CODE) {
            init(getString(R.string.title_license_apply_with_personal_info,mLicenseName))
        }

        if (mFromType == FROM_ALL_CLASS) {
            getUserInfo()
        } else if (mFromType == FROM_SCAN_CLASS_QR_CODE) {
            getLicensePersonalFile()
        }
    }

    /**
     * Builds the loading/retry manager on the root view; tapping retry repeats the same load that
     * onCreate chose for the mode.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        mLoadingManager = LoadingAndRetryManager(binding.root, object : OnLoadingAndRetryListener {
            override fun setRetryEvent(retryView: View) {
                retryView.setOnClickListener {
                   if (mFromType == FROM_ALL_CLASS) {
                       getUserInfo()
                   } else if (mFromType == FROM_SCAN_CLASS_QR_CODE) {
                       getLicensePersonalFile()
                   }
                }
            }
        })
        // Hidden until a load returns code "0", so nothing can be submitted before the items
        // exist.
        binding.confirmSignBtn.gone()
    }

    override fun initListener() {
        super.initListener()
        // Clicks on the confirm button are routed to this activity's onClick.
        binding.confirmSignBtn.setOnClickListener(this)
    }

    /**
     * Submits by mode: the group list is posted in FROM_ALL_CLASS mode, and a licence application
     * is made in FROM_SCAN_CLASS_QR_CODE mode.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.confirmSignBtn) {
            if (mFromType == FROM_ALL_CLASS) {
                postPersonalFile()
            } else if (mFromType == FROM_SCAN_CLASS_QR_CODE) {
                applyLicense()
            }
        }
    }

    private fun checkContent() {}


    /**************************************            data             *******************************************/
    /**
     * 更改用户信息
     */
    private fun postPersonalFile() {
        // The dialog is dismissed inside the observer whatever code comes back.
        LoadDialog.show(mContext)
        // The group list is serialized with Gson and sent as a UTF-8 JSON body.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), if ((mPersonalFileGroup as Any) is String) (mPersonalFileGroup as Any) as String else GsonBuilder().create().toJson(
                mPersonalFileGroup
            ))
        // On code "0" the server message is shown and the screen closes; otherwise a null message
        // is toasted as "".
        viewModel.postPersonalFile(body).observe(this){
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                ToastUtil.showToast(mContext, it.msg)
                this.finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }

    }

    private fun applyLicense() {
        // Every item must have a non-blank value; for example, a multi-check whose view reports
        // null is stored as "" and blocks the submit.
        val containNull = mPersonalFileInput.any { it.value.isNullOrBlank() }
        if (containNull) {
            ToastUtil.showToast(getString(R.string.title_pls_check_and_confirm_all_content_has_been_finish))
            return
        }
        LoadDialog.show(mContext)
        // licenseId falls back to "" when the extra is missing; inputList is the same list the
        // views mutate.
        val file = PostLicensePersonalFile()
        file.licenseId = mLicenseId ?: ""
        file.inputList = mPersonalFileInput
        viewModel.applyLicense(file).observe(this){
            LoadDialog.dismiss(mContext)
            if (it.code == "0") {
                // Posted before finishing, so event-bus subscribers learn the application
                // succeeded.
                IEventBus.post(EventMsg<Any>(EventMsg.LICENSE_APPLY_SUCC))
                ToastUtil.showToast(mContext, it.msg)
                this.finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Loads the grouped personal file; the dialog shown here is dismissed in the observer.
     */
    private fun getUserInfo() {
        LoadDialog.show(mContext)

        viewModel.getPersonalFile().observe(this) {result ->
            LoadDialog.dismiss(mContext)
            when (result.code) {
                "0" -> {
                    (result.data as PersonalFileEntity).let {
                        // Stored even when empty; an empty list still shows the content page and
                        // the confirm button, with no items.
                        mPersonalFileGroup = it.divGroups
                        if (it.divGroups.isNotEmpty()) {
                            setPersonalData(it)
                        }

                        mLoadingManager.showContent()
                        binding.confirmSignBtn.visible()
                    }
                }
                "-20" -> {//无数据
                    // No data and any other non-zero code take the same path: toast the message
                    // and show the empty page.
                    ToastUtil.showToast(result.msg)
                    mLoadingManager.showEmpty()
                }
                else -> {
                    ToastUtil.showToast(result.msg)
                    mLoadingManager.showEmpty()
                }
            }
        }
    }

    /**
     * Loads the flat input list for mLicenseId, using "" when the extra is missing.
     */
    private fun getLicensePersonalFile() {
        LoadDialog.show(mContext)

        viewModel.getLicensePersonalFile(mLicenseId ?: "").observe(this) {result ->
            LoadDialog.dismiss(mContext)
            when (result.code) {
                "0" -> {
                    result.data.let {
                        if (it != null) {
                            // A null list is stored as an empty list.
                            mPersonalFileInput = it.inputList ?: arrayListOf()
                            if (it.inputList.isNotEmpty()) {
                                // Items are added in list order straight into layoutContainer,
                                // with no group headings in this mode.
                                for (i in it.inputList.indices) {
                                    setInputListView(it.inputList[i])
                                }
                            }
                            mLoadingManager.showContent()
                            binding.confirmSignBtn.visible()
                        } else {
                            mLoadingManager.showEmpty()
                            mLoadingManager.setEmptyText(getString(R.string.title_no_data_and_pls_connect_admin))
                        }
                    }
                }
                "-20" -> {//无数据
                    ToastUtil.showToast(result.msg)
                    mLoadingManager.showEmpty()
                }
                else -> {
                    ToastUtil.showToast(result.msg)
                    mLoadingManager.showEmpty()
                }
            }
        }
    }
    /******************************************************************************************************/

    /*******************************    view    ***********************************/
    private fun setPersonalData(data: PersonalFileEntity) {
        // For each group, a bold 12sp heading with a 25dp top margin is added, then that group's
        // items, all in the same container. The screen therefore reads heading, items, heading,
        // items.
        for (i in data.divGroups.indices) {

            val textGroup = TextView(this)
            textGroup.text = data.divGroups[i].name
            textGroup.textSize = 12F
            textGroup.setTypeface(null, Typeface.BOLD)
            textGroup.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.black))
            // Full width with weight 1 inside the container.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            layoutParams.setMargins(0, DensityUtil.dp2px(this,25), 0, 0)
            textGroup.layoutParams = layoutParams
            binding.layoutContainer.addView(textGroup)

            //该分组下的输入项
            for (j in data.divGroups[i].inputList.indices) {
                setInputListView(data.divGroups[i].inputList[j])
            }
        }

    }

    /**
     * Picks the item view from inputData.type. Each branch shows the stored value, then registers
     * a listener that writes user changes back into inputData.value.
     */
    private fun setInputListView(inputData: Input) {
        when (inputData.type) {
            0 -> {//text
                val editText = PersonalEditText(this)
                editText.setTitle(inputData.name)
                editText.setEditTextHint(getString(com.jalnevel.module.common.R.string.title_pls_input2,inputData.name))
                // Prefills only a non-blank value, so the hint shows otherwise.
                if (!inputData.value.isNullOrBlank()) {
                    editText.setEditTextText(inputData.value)
                }
                editText.setListener(object :PersonalEditText.OnListener{
                    override fun onTextChanged(s: CharSequence) {
                        inputData.value = s.toString()
                    }
                })
                binding.layoutContainer.addView(editText)
            }
            1 -> {//radio

                val radioCheck = PersonalRadioCheck(this)
                radioCheck.setTitle(inputData.name)
                // Buttons show each option's value as the label, while the stored value is the
                // option's code; for example, stored "a" with options [a→"Yes", b→"No"] selects
                // index 0.
                for (k in inputData.options.indices) {
                    radioCheck.addRadioButton(inputData.options[k].value,false)
                }
                if (!inputData.value.isNullOrBlank()) {
                    val index = inputData.options.indexOfFirst { inputData.value == it.code }
                    // indexOfFirst gives -1 when the stored code matches no option, which leaves
                    // nothing selected.
                    if (index >= 0) {

                        radioCheck.setSelectIndex(index)
                    }
                }

                radioCheck.setOnCheckedChangeListener(object :PersonalRadioCheck.OnListener{
                    override fun onCheck(index: Int) {
                        // The index maps back to options at the same position, because buttons
                        // were added in option order.
                        inputData.value =  inputData.options[index].code
                    }
                })
                binding.layoutContainer.addView(radioCheck)
            }
            2 -> {//multi 多选
                val multiCheck = PersonalMultiCheck(this)
                multiCheck.setTitle(inputData.name)
                multiCheck.setOptions(inputData.options)
                var codeList: List<String> = emptyList()
                if (!inputData.value.isNullOrBlank()) {
                    // Stored as comma-joined codes; for example, "a,c" with options a, b, c
                    // pre-checks the first and third boxes.
                    codeList = inputData.value.split(",")
                }
                for (k in inputData.options.indices) {
                    multiCheck.addCheckBox(
                        inputData.options[k].value,
                        inputData.options[k].code,
                        !inputData.value.isNullOrBlank() && codeList.contains(inputData.options[k].code)
                    )
                }

                multiCheck.setOnCheckedChangeListener(object :PersonalMultiCheck.OnListener{
                    override fun onCheck(s: String?) {
                        // A null string from the view is stored as "".
                        inputData.value = s ?: ""
                    }
                })
                binding.layoutContainer.addView(multiCheck)
            }
            3 -> {//date
                val dateCheck = PersonalDateCheck(this)
                dateCheck.setTitle(inputData.name)
                if (!inputData.value.isNullOrBlank()) {
                    // The stored value is parsed with toLong and formatted by TimeUtils; a
                    // non-numeric value makes toLong throw NumberFormatException.
                    dateCheck.setDate(TimeUtils.getLSYYYYMMDD(inputData.value.toLong()))
                }
                dateCheck.setListener(object :PersonalDateCheck.OnListener{
                    override fun onDateCheck(s: String) {
                        // The string from the date view is stored as given.
                        inputData.value = s
                    }
                })
                binding.layoutContainer.addView(dateCheck)
            }
            4 -> {//Image
                // The field holds the image item that last opened the picker, so setImg and the
                // upload preview act on that view.
                val pictureUpload = PersonalPictureUpload(this)
                // Set before the prefill below, so setImg previews into this new view.
                personalPictureUpload = pictureUpload
                personalPictureUpload?.setTitle(inputData.name)
                if (!inputData.value.isNullOrBlank()) {
                    setImg(inputData.value)
                }
                personalPictureUpload?.setListener(object :PersonalPictureUpload.OnListener{
                    override fun open() {
                        // Later image items overwrite the field, so opening resets it to this view
                        // before the upload's setImg runs.
                        personalPictureUpload = pictureUpload
                        // On API 33 and above READ_MEDIA_IMAGES is requested, and older versions
                        // ask for READ_EXTERNAL_STORAGE; both callbacks upload the same way.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//安卓13以上对存储权限做了调整，需申请：
                            myRequestPermissions(0, object : FileSelectCallback {
                                override fun onSelectResult(fileType: Int, fileTypeBeans: List<FileTypeBean>?) {
                                    // Only fileType 0 with a non-empty selection is handled, and
                                    // only the first entry's path is uploaded.
                                    if (fileType == 0) {
                                        if (MyTextUtil.isValidate(fileTypeBeans)) {
                                            val path = fileTypeBeans!![0].path
                                            uploadAvatarToQiniu(path, inputData)
                                        }
                                    }
                                }
                            }, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), com.jalnevel.module.lib_base.R.string.get_storage_camera_per_title, com.jalnevel.module.lib_base.R.string.get_storage_camera_per_des, 1,inputData)
                        } else {
                            myRequestPermissions(0, object : FileSelectCallback {
                                override fun onSelectResult(fileType: Int, fileTypeBeans: List<FileTypeBean>?) {
                                    if (fileType == 0) {
                                        if (MyTextUtil.isValidate(fileTypeBeans)) {
                                            val path = fileTypeBeans!![0].path
                                            uploadAvatarToQiniu(path, inputData)
                                        }
                                    }
                                }
                            }, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), com.jalnevel.module.lib_base.R.string.get_storage_per_title, com.jalnevel.module.lib_base.R.string.get_storage_per_des, 1, inputData)
                        }
                    }

                    override fun onUpload(s: String?) {
                        // Value from the view; null is stored as "".
                        inputData.value = s ?: ""
                    }
                })
                binding.layoutContainer.addView(personalPictureUpload)
            }
            5 -> {//file
                val fileUpload = PersonalFileUpload(this)
                fileUpload.setTitle(inputData.name)
                if (!inputData.value.isNullOrBlank()) {
                    // An existing file is shown from its stored value and fileName.
                    fileUpload.setFile(inputData.value, inputData.fileName)
                }
                fileUpload.setSelectListener(object : PersonalFileUpload.onSelect{
                    override fun onSelect(personalFileUpload: PersonalFileUpload) {
                        // Remembered so the result in onActivityResult goes to the item that
                        // started the pick.
                        mPersonalFileUpload = personalFileUpload
                    }
                })
                fileUpload.setListener(object :PersonalFileUpload.OnListener{
                    override fun onUpload(s: String,fileName:String,progress:Int) {
                        // The value and the file name are both written, so a later prefill can
                        // show the file with its name.
                        inputData.value = s
                        inputData.fileName = fileName
                    }
                })
                binding.layoutContainer.addView(fileUpload)
            }
            else -> {//all the type not statistic will show this one

                // No prefill and no listener here, so the Input's value stays as loaded.
                val editText = PersonalEditText(this)
                editText.setTitle(inputData.name)
                editText.setEditTextHint(getString(com.jalnevel.module.common.R.string.title_pls_input2,inputData.name))
                binding.layoutContainer.addView(editText)
            }
        }
    }

    /**
     * Uploads the local image through QiNiuUploadManager, passing "" as the first argument. Only
     * callbacks with type 1 act: they preview the local file and store the returned url (or "") in
     * the item's value. Errors are toasted.
     */
    fun uploadAvatarToQiniu(locImgPath: String?, inputData: Input?) {
        QiNiuUploadManager().uploadFile("", locImgPath ?:"", object : QiNiuUploadListener{
            override fun progress(type: Int, progress: Int, url: String?, mapKey: String, path: String) {
                if (type == 1) {
                    // The preview uses the local path rather than the returned url, and goes to
                    // whichever view personalPictureUpload holds at that moment.
                    setImg(locImgPath ?: "")
                    inputData?.value = url ?: ""
                }
            }
            override fun errorMsg(msg: String?) {
                ToastUtil.showToast(msg ?: "")
            }
        })
    }

    /**
     * Does nothing when no image item exists. Otherwise it loads the url through the glide
     * extension with default_avatar, shows the picture and delete icons, and hides the hint and
     * add icon.
     */
    fun setImg(url: String) {
        personalPictureUpload?.apply {
            ivPicture?.visible()
            ivPicture?.glide(mContext, com.jalnevel.module.common.R.mipmap.default_avatar, url)
            ivDelete?.visible()
            tvHint?.invisible()
            ivAdd?.invisible()
            layoutUpload?.setBackgroundColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
        }
    }

    /**
     * Only request code 10401 with RESULT_OK is handled; the picked Uri becomes one FileTypeBean
     * of type 3, which is passed to the selected file item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10401 && resultCode == RESULT_OK) {
            val beanList: MutableList<FileTypeBean> = ArrayList()

            val uri = data!!.data
            var path: String? = null
            // A null Uri leaves path null, giving an empty path, a name derived from "" and a size
            // of 0.
            if (uri != null) {
                path = FileUtil.getFilePathByUri(mContext, uri)
            }

            val fileTypeBean = FileTypeBean()
            fileTypeBean.type = 3
            fileTypeBean.path = path ?: ""
            fileTypeBean.fileName = FileUtil.getFileName(fileTypeBean.path ?: "")
            // File.length reports 0 for a path that does not exist.
            fileTypeBean.fileSize = if (path != null) File(path).length() else 0
            println("文件的信息 $uri ${fileTypeBean.path} ${fileTypeBean.fileName}")
            beanList.add(fileTypeBean)
            if (beanList.isNotEmpty()) {
                // Does nothing when no file item has reported a selection.
                mPersonalFileUpload?.uploadFileToQiniu(beanList[0])
            }

        }
    }
    /**
     * Source codes for the "from" extra; only 0 and 1 are branched on in this class.
     */
    companion object {
        const val FROM_ALL_CLASS = 0        //从课程列表来的
        const val FROM_SCAN_CLASS_QR_CODE = 1
        const val FROM_LICENSE_DETAIL = 2        //从证照详情来的
        const val FROM_MAJOR_DETAIL = 3        //从专业详情来的
        const val FROM_CLASS_DETAIL = 4        //从课程详情来的
    }
}
