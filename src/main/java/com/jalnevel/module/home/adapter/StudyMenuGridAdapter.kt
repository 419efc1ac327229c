/*
 * Adapter whose items are lists of StudyMenuBean, where each list fills one fixed-width column of
 * menu entries. For each item, convert sizes the column to a share of the screen width and
 * inflates one menu_item view per bean. Each view's tag holds the bean's name resource id, and a
 * click hands that id back through OnItemClickListener. Holders are marked non-recyclable, so a
 * bound column is never rebound with another item.
 */
package com.jalnevel.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnevel.module.home.R
import com.jalnevel.module.home.bean.StudyMenuBean
import com.jalnevel.module.home.databinding.StudyMenuGridItemBinding
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.utils.DensityUtil

class StudyMenuGridAdapter(private val mContext: Context, private val itemCount: Int = 4) : BaseBindingQuickAdapter<List<StudyMenuBean>, StudyMenuGridItemBinding>(StudyMenuGridItemBinding::inflate) {

    private var listener: OnItemClickListener? = null

    /**
     * Screen width read once at construction from DensityUtil.getDisplayWidth2; later size changes
     * are not picked up.
     */
    private val sw = DensityUtil.getDisplayWidth2(mContext)

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Convert appends child views without clearing the container, so holders opt out of recycling
     * here and again in convert to avoid stacking entries from several items.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<StudyMenuGridItemBinding> {
        val defViewHolder = super.onCreateDefViewHolder(parent, viewType)
        defViewHolder.setIsRecyclable(false)
        return defViewHolder
    }

    override fun convert(holder: BaseBindingHolder<StudyMenuGridItemBinding>, item: List<StudyMenuBean>) {
        holder.setIsRecyclable(false)
        val binding = holder.binding

        val layoutRL = binding.linear.layoutParams as LinearLayout.LayoutParams
        // Each column takes 1/itemCount of the screen width, e.g. 1080 px with the default 4 gives
        // 270 px.
        layoutRL.width = (sw * 1.0 / itemCount).toInt()
        binding.linear.layoutParams = layoutRL

        for (bean in item) {
            // With no parent passed, the menu_item root's own layout params are not applied, and
            // the LinearLayout uses its defaults when the view is added.
            val view = mInflater.inflate(R.layout.menu_item, null)
            val img = view.findViewById<ImageView>(R.id.menu_img)
            val textTv = view.findViewById<TextView>(R.id.menu_name_tv)
            // bean.name is a string resource id; it serves as the label text and as the tag that
            // the click handler casts back to Int.
            view.tag = bean.name
            img.setImageResource(bean.id)
            textTv.text = mContext.getString(bean.name)

            binding.linear.addView(view)

            view.setOnClickListener {
                listener?.onItemClick(it.tag as Int, it)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(nameId: Int, view: View)
    }
}
