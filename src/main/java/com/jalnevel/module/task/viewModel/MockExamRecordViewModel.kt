/*
 * Pages through mock exam records, with one method for personal records and one for enterprise
 * records; both return the task Api's LiveData unchanged.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.MockExamRecordBean
import com.jalnevel.module.task.http.Api

class MockExamRecordViewModel(application: Application) : BaseViewModel(application) {

    fun getMockExamPage(page: Int, pageSize: Int): LiveData<HttpResult<BaseResponseList<MockExamRecordBean>>> {
        return HttpManager.getService(Api::class.java).getMockExamPage(page, pageSize)
    }


    /**
     * Takes the same paging parameters as getMockExamPage but requests the enterprise record list.
     */
    fun getEnterpriseMockExamPage(page: Int, pageSize: Int): LiveData<HttpResult<BaseResponseList<MockExamRecordBean>>> {
        return HttpManager.getService(Api::class.java).getEnterpriseMockExamPage(page, pageSize)
    }

}
