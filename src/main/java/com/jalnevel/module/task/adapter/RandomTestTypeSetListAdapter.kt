/*
 * Renders one card per PointCategoryBean: a title, then a chip for each entry in its children
 * list, built by hand inside myLayout. Each chip's colours come from the child's isClick flag, and
 * a down arrow appears when the child has children of its own. A tap on a chip sends the parent
 * position, chip index, parent bean and child bean to the registered OnItemClickListener. The
 * adapter never changes isClick itself, so a chip's look only changes when its bean changes and
 * the row is bound again.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.task.R
import com.jalnevel.module.task.databinding.RandomTestChildItemBinding
import com.jalnevel.module.task.databinding.TypeSetListItemBinding

class RandomTestTypeSetListAdapter (private val mContext: Context) :
    BaseBindingQuickAdapter<PointCategoryBean, TypeSetListItemBinding>(TypeSetListItemBinding::inflate) {
    /**
     * Built once, on the first bind, and then reused to inflate every chip in every row.
     */
    private val mInflater: LayoutInflater by lazy {
        LayoutInflater.from(mContext)
    }

    /**
     * Stays null until setOnItemClickListener is called, and chip taps do nothing while it is
     * null.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * 无论选中还是取消选中都会回调这个方法
         * @param parentPosition 父节点position
         * @param childPosition 子节点position
         * @param parentBean 父节点的实体对象
         * @param childBean 子节点的实体对象
         */
        fun onItemClick(
            parentPosition: Int, childPosition: Int, parentBean: PointCategoryBean?,
            childBean: PointCategoryBean?
        )
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun convert(
        holder: BaseBindingHolder<TypeSetListItemBinding>,
        item: PointCategoryBean
    ) {
        holder.binding.run{
        titleTv.text=item.name?:""
        // Row views are recycled, so chips from the item bound before must be removed here, or
        // they would pile up on top of the new ones.
        myLayout.removeAllViews()
        // A null children list leaves the row with only its title.
        item.children?.forEachIndexed { childIndex, bean ->
           val childBinding=RandomTestChildItemBinding.inflate(mInflater)
            childBinding.nameTv.text=bean.name?:""
            childBinding.nameTv.setBackgroundResource(if (bean.isClick) com.jalnevel.module.common.R.drawable.blue_fill_shape4 else R.drawable.gray_fill_shape4)
            childBinding.nameTv.setTextColor(ContextCompat.getColor(mContext,if (bean.isClick)R.color.color_FFFFFF else com.jalnevel.module.common.R.color.color_666666))
            // The arrow depends on whether MyTextUtil.isValidate accepts the child's own children,
            // and the pressed or plain arrow image follows isClick.
            if (MyTextUtil.isValidate(bean.children)){
                if (bean.isClick){
                    childBinding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.type_bot_arrow_img_press,0)
                }else{
                    childBinding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.type_bot_arrow_img,0)
                }
            }else{
                childBinding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }
            myLayout.addView(childBinding.root)
            // The four values are stored in the order onItemClick takes them, and the row position
            // is taken at bind time.
            childBinding.nameTv.tag = arrayOf<Any?>(holder.adapterPosition, childIndex, item, bean)
            childBinding.nameTv.setOnClickListener {view->
                val os=view.tag as Array<*>
                // The casts depend on the index order of the tag array set just above.
                listener?.onItemClick(os[0] as Int,os[1] as Int,os[2] as PointCategoryBean?,os[3] as PointCategoryBean?)
            }

        }
        }
    }


}
