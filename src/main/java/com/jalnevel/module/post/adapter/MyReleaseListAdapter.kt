/*
 * Binds each PostListBean into one row of a post list and sends every tap through one callback
 * with an action code. The codes are 0 for the row body, title or placeholder image, 1 for
 * comments, 2 for collect, 3 for approve, 4 for the related content card, 5 for delete and 6 for
 * edit. Images come from a nested PostListImgAdapter that shows at most three. How that grid is
 * laid out depends on the first image's stored size, and calcDisplaySize sizes a lone image. One
 * span builder and one colour span are shared by all rows and reset on every bind.
 */
package com.jalnevel.module.post.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.R
import com.jalnevel.module.common.adapter.PostListImgAdapter
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.databinding.TopicLabelItemBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.CustomLinkMovementMethod
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.view.ClickMovementMethod
import com.jalnevel.module.lib_base.adapter.BaseBindingQuickAdapter
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.post.databinding.MyReleaseListItemBinding
import com.jalnevel.module.post.view.DeleteDialog

/**
 * callback receives the item, the holder's layout position read at tap time, the tapped view and
 * the action code; imgClickListener receives the image recycler, the tapped ImageView, its
 * position and the item's full image list, not only the three shown.
 */
class MyReleaseListAdapter(
    private val mContext: Context,
    override val callback: ((PostListBean, Int, View, Int) -> Unit)? = null,
    private val imgClickListener: ((RecyclerView, ImageView, Int, List<FileTypeBean>) -> Unit)? = null
) : BaseBindingQuickAdapter<PostListBean, MyReleaseListItemBinding>(MyReleaseListItemBinding::inflate) {
    /**
     * Screen size is read once at construction and passed to calcDisplaySize as its screen bounds.
     */
    private val sw = DensityUtil.getDisplayWidth2(mContext)   // 屏幕宽 px
    private val sh = DensityUtil.getDisplayHeight2(mContext)

    /**
     * One span object is reused: builder.clear() strips it on each bind and setSpan attaches it
     * again.
     */
    private val colorSpan: ForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_555555))
    private val mInflater = LayoutInflater.from(mContext)
    /**
     * Shared by every row; cleared before each use so text from the previously bound item never
     * carries over.
     */
    private var builder: SpannableStringBuilder = SpannableStringBuilder()
    override fun convert(
        holder: BaseBindingHolder<MyReleaseListItemBinding>,
        item: PostListBean
    ) {
        holder.binding.apply {
            headImg.glide(mContext, R.mipmap.default_avatar, item.avatar)
            nameTv.text = item.nikeName ?: ""
            timeTv.text = TimeUtils.getTimeString2(item.pushTime)
            // Counts above 10000 are divided by 10000 for the second format, e.g. 25000 passes 2.5
            // to scoreFormat; exactly 10000 still uses the plain count.
            pageViewsTv.text = if ((item.viewNum ?: 0) > 10000) {
                mContext.getString(
                    R.string.view_num2,
                    DoubleUtil.scoreFormat((item.viewNum ?: 0) / 10000f)
                )//浏览量
            } else {
                mContext.getString(R.string.view_num, item.viewNum ?: 0)//浏览量
            }
            topicLayout.visibleOrGone(item.topicVos?.isNotEmpty() == true)
            // Holders are recycled, so chips left from the previous item must be removed before
            // this item's topics are added.
            topicLayout.removeAllViews()
            item.topicVos?.forEach { topic ->
                val inflate = TopicLabelItemBinding.inflate(mInflater)
                inflate.nameTv.text = topic.name
                inflate.nameTv.setOnClickListener {
                    Routes.startActivity(
                        mContext, "/module_post/activity/TopicDetailsActivity",
                        hashMapOf("TopicListBean" to topic)
                    )
                }
                topicLayout.addView(inflate.root)
            }
            // 识别链接，部分区域点击响应
            contentTv.visibleOrGone(item.title?.isNotEmpty() == true)
            // Taps on the title outside recognised links report action 0, the same as tapping the
            // row body.
            contentTv.text =
                MyTextUtil.identifyUrl(mContext, item.title, false, object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        callback?.invoke(item, holder.layoutPosition, widget, 0)
                    }

                })


            contentTv.movementMethod = CustomLinkMovementMethod.getInstance()
            contentTv.setOnTouchListener(ClickMovementMethod())
            // The third argument is how many images exceed three, e.g. 5 images gives 2; with
            // fewer than three images it is zero or negative. Placeholder cells (type -1) behave
            // like a row tap, while real images go to imgClickListener.
            val adapter = PostListImgAdapter(
                mContext,
                item.imgs, (item.imgs?.size ?: 0) - 3,
                { bean, pos, img, _ ->
                    // 占位图点击按整条点击处理
                    if (bean.type == -1) {
                        callback?.invoke(item, holder.layoutPosition, img!!, 0)
                    } else {
                        imgClickListener?.invoke(imgRecycler, img as ImageView, pos, item.imgs.orEmpty())
                    }
                })
            imgRecycler.adapter = adapter
            // Item animations are turned off, so swapping in a new list on rebind does not
            // animate.
            imgRecycler.itemAnimator = null
            imgRecycler.visibleOrGone(item.imgs?.isNotEmpty() == true)
            // Only the first three images are shown; subList is a view backed by item.imgs, not a
            // copy.
            var imgData: MutableList<FileTypeBean> =
                if ((item.imgs?.size ?: 0) > 3) item.imgs?.subList(0, 3) ?: arrayListOf() else
                    item.imgs ?: arrayListOf()
            if (imgData.isNotEmpty()) {
                val firstBean = imgData[0]
                val imgW = firstBean.width ?: 0
                val imgH = firstBean.height ?: 0
                // Without a stored size, the list is padded with type -1 placeholders up to three
                // cells. For example, one unsized image gives the image plus two placeholders in a
                // three-column grid. The padding goes into a new list, so item.imgs is not
                // changed.
                if (imgW == 0 || imgH == 0) {
                    imgData = ensureAtLeasTarget(imgData, 3)
                    imgRecycler.layoutManager = GridLayoutManager(mContext, 3)


                    imgRecycler.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    // 有宽高
                    if (imgData.size == 1) {
                        imgRecycler.layoutManager = GridLayoutManager(mContext, 1)
                        val (displayW, displayH) = calcDisplaySize(
                            imgW, imgH,
                            sw, sh, firstBean.type
                        )
                        imgRecycler.updateLayoutParams<ViewGroup.LayoutParams> {

                            width = displayW
                            this.height =
                                displayH
                        }
                    } else {
                        imgRecycler.layoutManager = GridLayoutManager(mContext, 3)


                        imgRecycler.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            this.height =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        }

                    }
                }
            }
            // An empty image list is still set here, which clears any images left from the
            // previous item; the recycler itself was hidden above.
            adapter.setNewInstance(imgData)
            // 评论数
            commentTv.text =
                if (item.commentNum == 0) mContext.getString(R.string.post_comment) else item.commentNum.toString()
            collectTv.text =
                if (item.collectionNum == 0) mContext.getString(R.string.title_collect) else item.collectionNum.toString()
            // The icon follows the collected flag; setCompoundDrawablesWithIntrinsicBounds uses
            // the drawable's own size, so no bounds need setting.
            val drawable = ContextCompat.getDrawable(
                mContext,
                if (item.collected)
                    R.mipmap.collect_img_press2
                else R.mipmap.collect_img2
            )
            collectTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            dzTv.text =
                if (item.approveNum == 0) mContext.getString(R.string.post_dz) else item.approveNum.toString()
            val drawable00 = ContextCompat.getDrawable(
                mContext,
                if (item.approved)
                    R.mipmap.dz_img_press
                else R.mipmap.dz_img
            )
            dzTv.setCompoundDrawablesWithIntrinsicBounds(drawable00, null, null, null)
            //类型：0-课程；4-微课；5-馆校联合；6-教练
            courseAndMicroLayout.visibleOrGone(item.type == 0 || item.type == 4)
            schoolAndCoachLayout.visibleOrGone(item.type == 5 || item.type == 6)
            // The cover is 72dp wide for type 0 and 42dp wide for type 4.
            if (item.type == 0 || item.type == 4) {
                val layoutParams = courseAndMicroImg.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).width = if (item.type == 0)
                    72.toPx().toInt()
                else 42.toPx().toInt()
                courseAndMicroImg.layoutParams = layoutParams
                courseAndMicroImg.glide(mContext, item.relatedContentCover ?: "")
                courseAndMicroNameTv.text = item.relatedContentName ?: ""
                // Type 4 shows play count and type 0 shows study count, with the same above-10000
                // scaling as the view count.
                courseAndMicroStudyNumTv.text = if (item.type != 0)
                    if ((item.playCount ?: 0) > 10000) {
                        mContext.getString(
                            R.string.play_num2,
                            DoubleUtil.scoreFormat((item.playCount ?: 0) / 10000f)
                        ) //播放量
                    } else {
                        mContext.getString(
                            R.string.play_num,
                            item.playCount ?: 0
                        ) //播放量
                    }
                else
                    if ((item.studyCount ?: 0) > 10000) {
                        mContext.getString(
                            R.string.title_course_study_num2,
                            DoubleUtil.scoreFormat((item.studyCount ?: 0) / 10000f)
                        ) //学习人数
                    } else {
                        mContext.getString(
                            R.string.title_course_study_num,
                            item.studyCount ?: 0
                        ) //学习人数
                    }
            }
            if (item.type == 5 || item.type == 6) {
                schoolAndCoachImg.glide(mContext, item.relatedContentCover ?: "")
                schoolAndCoachNameTv.text = item.relatedContentName ?: ""
                // Type 6 shows coach labels joined by commas, and type 5 shows the address.
                schoolAndCoachStudyNumTv.text = if (item.type != 5)
                    item.coachLabel?.joinToString(",") ?: ""
                else item.tenantAddress ?: ""

            }
            // Only visibility depends on the comment being non-empty; the text below is built in
            // every case.
            hotCommentLayout.visibleOrGone(item.hotComment?.isNotEmpty() == true)
            builder.clear()
            // The text is "name:comment"; a null name or comment becomes an empty string, so the
            // colon is always present.
            builder.append(
                "${
                    item.hotCommentUserName ?: ""
                }:${item.hotComment ?: ""}"
            )
            // The colour covers the name plus the colon. For example, name "Ann" colours indices 0
            // to 4, which is "Ann:", and with no name only the colon is coloured.
            builder.setSpan(
                colorSpan,
                0,
                (item.hotCommentUserName?.length ?: 0) + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            hotCommentTv.text = builder

            // Listeners are set again on every bind, replacing the ones from the previously bound
            // item.
            groupLinear.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 0)
            }
            commentTv.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 1)
            }
            hotCommentLayout.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 1)
            }
            this.courseAndMicroLayout.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 4)
            }
            this.schoolAndCoachLayout.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 4)
            }
            collectTv.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 2)
            }
            dzTv.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 3)
            }
            // A new DeleteDialog is created on each tap of the more button; the view sent with
            // codes 5 and 6 is moreImg.
            moreImg.run {
                setOnClickListener {
                    val dialog = DeleteDialog(mContext)
                    dialog.show()
                    dialog.setOnControlListener(object : DeleteDialog.OnControlListener {
                        override fun onDelete() {
                            callback?.invoke(item, holder.layoutPosition, this@run, 5)
                        }

                        override fun onEdit() {
                            callback?.invoke(item, holder.layoutPosition, this@run, 6)
                        }
                    })
                }
            }

        }

    }

    // 不足目标数量时补占位（type = -1）
    private fun ensureAtLeasTarget(
        users: MutableList<FileTypeBean>,
        targetSize: Int
    ): MutableList<FileTypeBean> {
        // With at least targetSize entries, the same list is returned; otherwise a new list is
        // returned with type -1 placeholders appended.
        val need = targetSize - users.size
        if (need <= 0) return users
        val pad = MutableList(need) { FileTypeBean(-1) }    // 占位
        return (users + pad).toMutableList()
    }

    /**
     * @param w 原始宽
     * @param h 原始高
     * @param sw 屏幕宽 px
     * @param sh 屏幕高 px
     * @return Pair(displayW, displayH)
     */
    private fun calcDisplaySize(w: Int, h: Int, sw: Int, sh: Int, fileType: Int): Pair<Int, Int> {
        // ---------- 1. 硬性上下限（dp+屏占比） ----------
        if (w <= 0 || h <= 0 || sw <= 0 || sh <= 0) return Pair(0, 0)

        // Bounds for a 1080x2340 screen at density 3: maxW = 1080 - 54 = 1026 and maxH =
        // 1080*72/128 = 607. minW = 270, and minH = 187; both minimums are never below 70px.
        val maxW = (sw - 18.toPx()).toInt()  // ① 扣除 18dp
        val maxH = (sw * 72 / 128f).toInt()  // ② 高度 ≤ 屏宽的 9/16
        val minW = (sw * 0.25).toInt().coerceAtLeast(70)        // ③ 宽≥25%
        val minH = (sh * 0.08).toInt().coerceAtLeast(70)        // ④ 高≥8%
        // ---------- 2. 区分方向 ----------
        val isW = w > h
        // A landscape image of type 2 returns at once: full maxW width, proportional height
        // floored at minH. For example, 1920x1080 gives 1026x577. Other type-2 images get maxW as
        // their width limit, and every other type gets two thirds of the screen width (720 here).
        val targetW = if (fileType == 2) {

            if (isW) {

                return (maxW * h.toFloat() / w).toInt().let {
                    if (it >= minH) Pair(maxW, it)
                    else Pair(maxW, minH)
                }

            }
            maxW
        } else (sw * 2f / 3).toInt()

        // ---------- 3. 先按“最大约束”算理论宽高 ----------
        val aspectWH = w.toFloat() / h           // 宽/高
        var dispW: Float
        var dispH: Float
        // Images at least twice as wide as tall fill targetW, and height follows the ratio. For
        // example, a non-type-2 image of 3000x1000 gives 720x240.
        if (aspectWH >= 2f) {
            // 宽图：宽取满，高自适应
            dispW = targetW.toFloat()
            dispH = (dispW / aspectWH).coerceAtLeast(minH.toFloat())
        } else if (1f / aspectWH >= 2f) {
            // 长图：高取满，宽自适应
            dispH = maxH.toFloat()
            // Images at least twice as tall as wide take maxH, and width follows the ratio floored
            // at minW. For example, 1000x3000 gives 202 wide, which is raised to 270.
            dispW = (aspectWH * dispH).coerceAtLeast(minW.toFloat())
        } else {
            // Other shapes scale down to fit both targetW and maxH but are never enlarged. For
            // example, 800x600 has ratioW 0.9 and ratioH 1.01, so it scales by 0.9 to 720x540.
            val ratioW = targetW.toFloat() / w
            val ratioH = maxH.toFloat() / h
            val scale = minOf(1f, minOf(ratioW, ratioH))  // 不让放大超过 1×

            dispW = w * scale
            dispH = h * scale

            // ---------- 4. 下限兜底 ----------
            if (dispW < minW || dispH < minH) {
                // 放大到满足下限，但不超过上限
                val scaleNew = minOf(
                    maxOf(minW / dispW, maxOf(minH / dispH, 1f)),
                    minOf(targetW / dispW, maxH / dispH)
                )
                // If the image is below a minimum, it grows just enough to meet both minimums,
                // capped so neither maximum is passed. For example, 200x100 needs 1.87 for minH
                // and is capped at 3.6, which gives 374x187.
                dispW *= scaleNew
                dispH = scaleNew * dispH
            }
        }

        // ---------- 5. 终版保护：再限一次范围 ----------
        var resultW = dispW.toInt().coerceIn(minW, targetW)
        // Truncating to Int can drop a value one pixel below a bound, so both sizes are clamped
        // again into their ranges.
        var resultH = dispH.toInt().coerceIn(minH, maxH)

        // 宽高比硬锁：宽不超过高的 2 倍，不低于 0.8 倍
        val ratio = w.toDouble() / h
        // Runs only when the result does not fill both limits. If width is at its limit, height
        // comes from width with the ratio capped at 2. If height is at its limit, width comes from
        // height with the ratio floored at 0.8. Otherwise the exact-ratio height is used if it
        // fits, and if not, width is derived from height instead.
        if (resultW != targetW || resultH != maxH) {
            when {
                resultW == targetW -> {
                    resultH = (resultW / ratio.coerceAtMost(2.0)).toInt().coerceIn(minH, maxH)
                }
                resultH == maxH -> {
                    resultW = (resultH * ratio.coerceAtLeast(0.8)).toInt().coerceIn(minW, targetW)
                }
                else -> {
                    val fitH = (resultW / ratio).toInt()
                    if (fitH in minH..maxH) {
                        resultH = fitH
                    } else {
                        resultW = (resultH * ratio).toInt().coerceIn(minW, targetW)
                    }
                }
            }
        }

        // For 800x600 the width equals targetW, so the height is recomputed as 720/1.333 = 540 and
        // the result stays 720x540.
        return Pair(resultW, resultH)
    }
}
