/*
 * Binds a Coache to a list row showing the avatar, name, average-star score and up to two
 * arrangements as "MM-dd HH:mm~HH:mm" time slots. The two slot views are shown or hidden on each
 * bind according to how many arrangements the item has. A row tap is forwarded through callback1.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.timestampToString
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.home.bean.Coache
import com.jalnevel.module.home.databinding.ReTeacherItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter

class TrainCoachListAdapter constructor(
    private val mContext: Context
    ,override  val callback1: ((Coache) -> Unit)?
) : BaseBindingQuickAdapter<Coache, ReTeacherItemBinding>(ReTeacherItemBinding::inflate) {
    override fun convert(
        holder: BaseBindingHolder<ReTeacherItemBinding>,
        item: Coache
    ) {
        holder.binding.apply {
            headImg.glide(mContext, item.avatar ?: "")
            nameTv.text = item.realName ?: ""
            scoreTv.text = mContext.getString(R.string.score10, item.avgUserStars.toString())
            // Only the first two arrangements are kept, and a null list becomes an empty one, so
            // list.size is 0, 1 or 2 below.
            var list =
                if ((item.arrangements?.size ?: 0) > 2){
                    item.arrangements!!.subList(0, 2)
                }else
                    item.arrangements ?: ArrayList()
            if (list.size == 2){
                // A null date or time is joined with + and turns into the text "null" in that part
                // of the slot.
                timeTv1.text =
                    list[0].arrangementDate?.timestampToString("MM-dd") + " " + list[0].beginTime?.timestampToString(
                        "HH:mm"
                    ) + "~" + list[0].endTime?.timestampToString("HH:mm")
                timeTv2.text =
                    list[1].arrangementDate?.timestampToString("MM-dd") + " " + list[1].beginTime?.timestampToString(
                        "HH:mm"
                    ) + "~" + list[1].endTime?.timestampToString("HH:mm")
                timeTv1.visible()
                timeTv2.visible()
            }else if (list.size == 1){
                timeTv1.text =
                    list[0].arrangementDate?.timestampToString("MM-dd") + " " + list[0].beginTime?.timestampToString(
                        "HH:mm"
                    ) + "~" + list[0].endTime?.timestampToString("HH:mm")
                timeTv1.visible()
                timeTv2.invisible()
            }else{
                // With no arrangements both slots are hidden. Each branch sets both views, so
                // reused rows drop slots left over from another item.
                timeTv1.invisible()
                timeTv2.invisible()
            }
            itemLayout.setOnClickListener {
                callback1?.invoke(item)
            }
        }
    }
}
