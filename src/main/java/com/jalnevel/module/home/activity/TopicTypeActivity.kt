/*
 * Lets the user pick one task category from a three-column grid and returns that choice to the
 * caller. The category list and the selected position arrive in the intent extras "CategoryList"
 * and "position". A tap moves the checked flag to the tapped item, sends both values back with
 * RESULT_OK and closes the screen.
 */
package com.jalnevel.module.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.home.R
import com.jalnevel.module.home.adapter.TopicTypeGridAdapter
import com.jalnevel.module.home.databinding.ActivityTopicTypeBinding
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

/**
 * @Describe:任务类型选择
 **/
class TopicTypeActivity : BaseBindingActivity<ActivityTopicTypeBinding>() {
    private var categoryList: MutableList<PointCategoryBean>? = null
    private lateinit var adapter: TopicTypeGridAdapter
    /**
     * Index of the checked item, where -1 means none; init replaces it with the intent's
     * "position", which defaults to 0.
     */
    private var oldIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(R.string.topic_type_title)
    }

    override fun init(title: Int, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        categoryList = intent?.getParcelableArrayListExtra("CategoryList")
        oldIndex = intent?.getIntExtra("position", 0) ?: 0

        initRecycler()

    }

    private fun initRecycler() {
        adapter = TopicTypeGridAdapter(mContext) { entity, i ->
            val cur = i ?: 0
            // For example, with oldIndex 2 and a tap on item 5, item 5 is checked and item 2 is
            // unchecked, both rows are redrawn, and oldIndex becomes 5. An out-of-range index
            // skips this step but its position is still returned.
            if (cur < adapter.data.size) {
                entity.checked = true
                adapter.notifyItemChanged(cur)
                if (oldIndex != -1 && oldIndex != cur) {
                    adapter.data[oldIndex].checked = false
                    adapter.notifyItemChanged(oldIndex)
                }
                oldIndex = cur
            }
            val intent = Intent()
            intent.putExtra("position", cur)
            // putParcelableArrayListExtra requires an ArrayList, so the adapter's data is cast to
            // one. The returned list carries the updated checked flags.
            intent.putParcelableArrayListExtra(
                "CategoryList", adapter.data as ArrayList<PointCategoryBean>
            )
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerView.adapter = adapter
        adapter.setNewInstance(categoryList ?: ArrayList())

    }
}
