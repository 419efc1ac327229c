/*
 * Lists attached files in a RecyclerView using two row layouts. Items of type 3 use a file row
 * with the file name and an icon picked from the path's suffix, and all other types use a voice
 * row. The isDelete flag, fixed at construction, decides whether every row shows its delete icon.
 * Data arrives through setList or addData, which change the single backing list and send the
 * matching notification, and getAll hands that same list back.
 */
package com.jalnevel.module.task.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.R
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.FileUtil

class FileListAdapter(val context: Context, private val isDelete: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list = mutableListOf<FileTypeBean>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VOICE -> VoiceViewHolder(
                LayoutInflater.from(context).inflate(R.layout.voice_file_item, parent, false)
            )
            else -> FileViewHolder(
                LayoutInflater.from(context).inflate(R.layout.other_file_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        if (holder is VoiceViewHolder) {
            holder.del_img.visibility = if (isDelete) View.VISIBLE else View.GONE

        } else if (holder is FileViewHolder) {
            holder.del_img.visibility = if (isDelete) View.VISIBLE else View.GONE
            // The suffix checks use contains and run in order, so the first match wins: pptx
            // matches ppt and docx matches doc. Anything that matches nothing, including the empty
            // suffix from a null path, gets the generic icon.
            val fileSuffixName = FileUtil.getFileSuffixName(bean.path ?: "")
            if (fileSuffixName.contains("ppt")) {
                holder.file_type_img.setImageResource(R.mipmap.power_img)
            } else if (fileSuffixName.contains("pdf")) {
                holder.file_type_img.setImageResource(R.mipmap.pdf_img)
            } else if (fileSuffixName.contains("xls")) {
                holder.file_type_img.setImageResource(R.mipmap.excel_img)
            } else if (fileSuffixName.contains("doc")) {
                holder.file_type_img.setImageResource(R.mipmap.word_img)
            } else {
                holder.file_type_img.setImageResource(R.mipmap.other_file_img)
            }
            holder.name_tv.text = FileUtil.getFileAllName(bean.path ?: "")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only type 3 maps to FILE, and every other type, including unexpected ones, renders as VOICE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].type == 3) {
            FILE
        } else {
            VOICE
        }
    }


    /**
     * When isLoad is false, the adapter adopts data itself rather than a copy, so later changes to
     * the caller's list alter the rows without any notification. When isLoad is true, data is
     * appended and the inserted range starts at the old size: 5 rows plus 3 new gives a size of 8
     * and notifies positions 5 to 7.
     */
    fun setList(data: MutableList<FileTypeBean>, isLoad: Boolean) {
        if (!isLoad) {
            list = data
            notifyDataSetChanged()
        } else {
            list.addAll(data)
            notifyItemRangeInserted(list.size - data.size, data.size)
        }
    }

    fun addData(data: FileTypeBean) {
        list.add(data)
        notifyItemRangeInserted(list.size - 1, 1)
    }

    /**
     * Returns the live backing list, so edits made through it are not reported to the
     * RecyclerView.
     */
    fun getAll(): MutableList<FileTypeBean> {
        return list
    }

    private inner class VoiceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var state_img: ImageView = itemView.findViewById(R.id.state_img)
        var seekBar: SeekBar = itemView.findViewById(R.id.seekBar)
        var time_tv: TextView = itemView.findViewById(R.id.time_tv)
        var del_img: ImageView = itemView.findViewById(R.id.del_img)
    }

    private inner class FileViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var file_type_img: ImageView = itemView.findViewById(R.id.file_type_img)
        var name_tv: TextView = itemView.findViewById(R.id.name_tv)
        var del_img: ImageView = itemView.findViewById(R.id.del_img)

    }


    companion object {
        /**
         * 录音
         */
        private const val VOICE = 1

        /**
         * 其他文件
         */
        private const val FILE = 2
    }
}
