/*
 * Binds one PostListBean into a post row: author header, view count, topic chips, linked title, an
 * image grid, a related course/short-course or school/coach card, counters and a hot-comment line.
 * The image grid uses its own PostListImgAdapter. A post with one image of known size gets a
 * single cell sized by calcDisplaySize; any other case gets a 3-column grid padded with
 * placeholder beans. Every tap goes back through callback with a type code (0 post body, 1
 * comments, 2 collect, 3 like, 4 related card), except taps on real images, which go to
 * imgClickListener. colorSpan and builder are shared by all rows and are re-filled on each bind.
 */
package com.jalnevel.module.common.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevel.module.common.R
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.databinding.PostListItemV2Binding
import com.jalnevel.module.common.databinding.TopicLabelItemBinding
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.toPx
import com.jalnevel.module.common.ktx.visible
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

/**
 * 帖子列表
 */
class PostListAdapterV2(
    private val mContext: Context,
    override val callback: ((PostListBean, pos: Int, view: View, type: Int) -> Unit)? = null,
    private val imgClickListener: ((rvList: RecyclerView, imgView: ImageView, pos: Int, imgList: MutableList<FileTypeBean>?) -> Unit?)? = null
) :
    BaseBindingQuickAdapter<PostListBean, PostListItemV2Binding>(PostListItemV2Binding::inflate) {
    /**
     * Screen size is read once, at construction, and is used only when sizing a single image in
     * calcDisplaySize.
     */
    private val screenWidth: Int = DensityUtil.getDisplayWidth2(mContext)
    private val screenHeight: Int = DensityUtil.getDisplayHeight2(mContext)
    /**
     * One span instance serves every row; each bind re-attaches it to the shared builder.
     */
    private val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_555555))
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Shared by all binds and cleared before each use, so convert must fill it completely every
     * time it runs.
     */
    private var builder: SpannableStringBuilder? = SpannableStringBuilder()
    override fun convert(
        holder: BaseBindingHolder<PostListItemV2Binding>,
        item: PostListBean
    ) {
        // Views are recycled, so every visibility, text, layout param and listener below is set on
        // every bind. View counts above 10000 show in units of ten thousand: 25000 gives
        // scoreFormat(2.5f) in view_num2, while exactly 10000 still uses view_num.
        holder.binding.apply {
            // 头像
            headImg.glide(mContext, R.mipmap.default_avatar, item.avatar)
            // 昵称
            nameTv.text = item.nikeName ?: ""
            // 发表时间
            timeTv.text = TimeUtils.getTimeString2(item.pushTime)
            // 浏览量
            pageViewsTv.text = if ((item.viewNum ?: 0) > 10000) mContext.getString(
                R.string.view_num2,
                DoubleUtil.scoreFormat((item.viewNum ?: 0) / 10000.0f)
            ) else mContext.getString(R.string.view_num, item.viewNum ?: 0)
            // 话题
            topicLayout.visibleOrGone(!item.topicVos.isNullOrEmpty())
            // A recycled row still holds the previous post's chips; without this call, chips from
            // earlier posts would pile up.
            topicLayout.removeAllViews()
            item.topicVos?.forEach { bean ->
                val binding: TopicLabelItemBinding = TopicLabelItemBinding.inflate(mInflater)
                binding.nameTv.text = bean.name
                // Tapping a chip opens the topic detail route and passes the whole topic bean
                // under the key "TopicListBean".
                binding.nameTv.setOnClickListener {
                    Routes.startActivity(
                        mContext,
                        "/module_post/activity/TopicDetailsActivity",
                        hashMapOf<String, Any?>("TopicListBean" to bean)
                    )
                }
                topicLayout.addView(binding.root)
            }
            // 标题
            contentTv.visibleOrGone(item.title?.isNotEmpty() == true)
            contentTv.text = MyTextUtil.identifyUrl(mContext, item.title, false, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // layoutPosition is read when the tap happens, not when the row is bound, so
                    // it gives the row's current position.
                    callback?.invoke(item, holder.layoutPosition, widget, 0)
                }
            })
            contentTv.movementMethod = CustomLinkMovementMethod.getInstance();
            contentTv.setOnTouchListener(ClickMovementMethod());

            // 动态图片
            val imgAdapter = PostListImgAdapter(mContext, item.imgs,
                (item.imgs?.size ?: 0) - 3) { v, pos, imgView, type ->
                if (v.type == -1) {
                    // Cells of type -1 are the placeholders added by ensureAtLeasTarget, so
                    // tapping one acts like tapping the post body (type 0); imgView must be
                    // non-null here.
                    callback?.invoke(item, holder.layoutPosition, imgView!!, 0)
                } else {
                    // Real images report the grid, the tapped view and the full item.imgs list;
                    // the first three entries of that list match the cells on screen, so pos lines
                    // up with them.
                    imgClickListener?.invoke(imgRecycler, imgView as ImageView, pos, item.imgs)
                }
            }

            // 图片
            imgRecycler.adapter = imgAdapter
            // 修改recycler中 item的更新 为直接更新。
            imgRecycler.itemAnimator = null
            imgRecycler.visibleOrGone(!item.imgs.isNullOrEmpty())
            // Shows at most three images: a post with 5 images displays subList(0, 3), while a
            // list of 3 or fewer is used as it is.
            var imgs = if ((item.imgs?.size
                    ?: 0) > 3
            ) item.imgs?.subList(0, 3)
                ?: mutableListOf<FileTypeBean>() else item.imgs ?: mutableListOf()
            run {
                if (imgs.isNotEmpty()) {
                    val first = imgs[0]
                    // A width or height of 0 means the size is unknown, so even a single image
                    // falls through to the 3-column grid branch below.
                    if (first.width != 0 && first.height != 0) {
                        if (imgs.size == 1) {
                            // Only this branch gets a single-column grid with an explicit pixel
                            // size taken from calcDisplaySize.
                            imgRecycler.layoutManager = GridLayoutManager(mContext, 1)
                            val (targetWidth, targetHeight) = calcDisplaySize(
                                w = first.width,
                                h = first.height,
                                sw = screenWidth,
                                sh = screenHeight,
                                fileType = first.type
                            )
                            // The size has to be written back in every branch, because a recycled
                            // grid keeps whatever size the previous post gave it.
                            imgRecycler.layoutParams =
                                imgRecycler.layoutParams.apply {
                                    width = targetWidth
                                    height = targetHeight
                                }
                            // 单图
                        } else {
                            // Two images get one placeholder, which fills the row of three.
                            imgs = imgs.ensureAtLeasTarget(3)
                            imgRecycler.layoutManager = GridLayoutManager(mContext, 3)
                            // 多图
                            imgRecycler.layoutParams =
                                imgRecycler.layoutParams.apply {
                                    width = ViewGroup.LayoutParams.MATCH_PARENT
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                        }
                    } else {
                        // Unknown dimensions: a single 0x0 image becomes [image, placeholder,
                        // placeholder] in three columns.
                        imgs = imgs.ensureAtLeasTarget(3)
                        imgRecycler.layoutManager = GridLayoutManager(mContext, 3)
                        // 多图
                        imgRecycler.layoutParams =
                            imgRecycler.layoutParams.apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                    }
                }
            }
            // Runs after the layout choice and receives the padded list; when there are no images,
            // it receives an empty list.
            imgAdapter.setNewInstance(imgs)

            // 评论数
            commentTv.text = if (item.commentNum == 0)
                // A zero count shows the label string instead of "0"; the collect and like
                // counters below follow the same rule.
                mContext.getString(R.string.post_comment)
            else
                item.commentNum.toString()

            // 收藏
            collectTv.text = if (item.collectionNum == 0)
                mContext.getString(R.string.title_collect)
            else
                item.collectionNum.toString()
            // Only the start drawable is set; it switches on the collected flag, and the like
            // counter uses the approved flag in the same way.
            collectTv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    if (item.collected) R.mipmap.collect_img_press2 else R.mipmap.collect_img2
                ),
                null,
                null,
                null
            )

            // 点赞
            dzTv.text = if (item.approveNum == 0)
                mContext.getString(R.string.post_dz)
            else
                item.approveNum.toString()
            dzTv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    if (item.approved) R.mipmap.dz_img_press else R.mipmap.dz_img
                ),
                null,
                null,
                null
            )

            // 课程及短课视图
            courseAndMicroLayout.visibleOrGone(
                (item.type == 0 || item.type == 4) && item.relatedContentIsExist
            )
            // Types 0 and 4 use the course card and types 5 and 6 use the school/coach card; a
            // card is shown only when relatedContentIsExist is true, but its fields are bound
            // either way.
            schoolAndCoachLayout.visibleOrGone(
                (item.type == 5 || item.type == 6) && item.relatedContentIsExist
            )
            if (item.type == 0 || item.type == 4) {
                val layoutParams = courseAndMicroImg.layoutParams as ConstraintLayout.LayoutParams
                // The cover width is 72dp for type 0 and 42dp for type 4, converted to pixels.
                layoutParams.width = (if (item.type == 0) 72 else 42).toPx().toInt()
                courseAndMicroImg.layoutParams = layoutParams
                if (item.type == 4) {// 短课
                    courseAndMicroImg.glide(
                        mContext,
                        R.mipmap.default_mirco_img,
                        item.relatedContentCover ?: ""
                    )
                } else {
                    courseAndMicroImg.glide(
                        mContext,
                        R.mipmap.default_course_img,
                        item.relatedContentCover ?: ""
                    )
                }
                courseAndMicroNameTv.text = item.relatedContentName ?: ""
                // 学习人数
                courseAndMicroStudyNumTv.text = if (item.type == 4)
                    // Type 4 reports playCount and the other type reports studyCount, with the
                    // same above-10000 rule as the view count.
                    if ((item.playCount ?: 0) > 10000) mContext.getString(
                        R.string.play_num2,
                        DoubleUtil.scoreFormat((item.playCount ?: 0) / 10000.0f)
                    ) else mContext.getString(R.string.play_num, item.playCount ?: 0)
                else
                    if ((item.studyCount
                            ?: 0) > 10000
                    ) mContext.getString(
                        R.string.title_course_study_num2,
                        DoubleUtil.scoreFormat((item.studyCount ?: 0) / 10000.0f)
                    ) else mContext.getString(R.string.title_course_study_num, item.studyCount ?: 0)
            }
            if (item.type == 5 || item.type == 6) {
                if (item.type == 6) {
                    // Type 6 loads its cover through glidePortrait; type 5 uses glide with the
                    // school placeholder image.
                    schoolAndCoachImg.glidePortrait(mContext, item.relatedContentCover ?: "")
                } else {
                    schoolAndCoachImg.glide(
                        mContext,
                        R.mipmap.default_school_img,
                        item.relatedContentCover ?: ""
                    )
                }
                schoolAndCoachNameTv.text = item.relatedContentName ?: ""
                if (item.type == 6) {
                    // Visibility is reset on both paths: for type 6 the line hides when coachLabel
                    // is null or empty, and for type 5 it always shows the address.
                    schoolAndCoachStudyNumTv.visibleOrGone(!item.coachLabel.isNullOrEmpty())
                } else {
                    schoolAndCoachStudyNumTv.visible()
                }

                // For type 6 the labels are joined with commas, so ["a", "b"] becomes "a,b".
                schoolAndCoachStudyNumTv.text =
                    if (item.type == 5) item.tenantAddress ?: "" else (item.coachLabel
                        ?: mutableListOf())?.joinToString(
                        separator = ","
                    )
            }
            // 热评
            hotCommentLayout.visibleOrGone(!item.hotComment.isNullOrEmpty())
            // The text becomes "name:comment". Both spans cover the name plus the colon: the name
            // "Li" gives the range 0..3, which covers "Li:", and a null name covers just ":".
            builder?.clear()
            builder?.append("${item.hotCommentUserName ?: ""}:${item.hotComment ?: ""}")
            builder?.setSpan(
                colorSpan,
                0,
                (item.hotCommentUserName?.length ?: 0) + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // A new StyleSpan is created on every bind, while the color span is the shared
            // instance.
            builder?.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                (item.hotCommentUserName?.length ?: 0) + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            hotCommentTv.text = builder

            // Type codes for the click handlers: 0 for the post body, 1 for the comment counter or
            // hot comment, 4 for either related card, 2 for collect and 3 for like.
            groupLinear.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 0)
            }
            commentTv.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 1)
            }
            hotCommentLayout.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 1)
            }
            courseAndMicroLayout.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 4)
            }
            schoolAndCoachLayout.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 4)
            }
            collectTv.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 2)
            }
            dzTv.setOnClickListener {
                callback?.invoke(item, holder.layoutPosition, it, 3)
            }
        }
    }

    // 不足 target 张时用占位图（type = -1）补齐
    private fun MutableList<FileTypeBean>.ensureAtLeasTarget(target: Int): MutableList<FileTypeBean> {
        // Returns the receiver itself when it already has target or more items. Otherwise it
        // returns a new list with FileTypeBean(-1) entries appended, so size 2 with target 3 adds
        // one placeholder.
        val padding = target - size
        return if (padding > 0) {
            val paddings = List(padding) { FileTypeBean(-1) }
            (this + paddings).toMutableList()
        } else this
    }

    /**
     * ✅ 按规则计算展示宽高
     * @param w 原始宽
     * @param h 原始高
     * @param sw 屏幕宽
     * @param sh 屏幕高
     */
    private fun calcDisplaySize(w: Int, h: Int, sw: Int, sh: Int, fileType: Int): Pair<Int, Int> {
        // Non-positive input gives 0x0. Every other path keeps the width within minW..realMaxW and
        // the height within minH..maxH, apart from the early return for wide type-2 files.
        if (w <= 0 || h <= 0 || sw <= 0 || sh <= 0) return 0 to 0
        // 可用区域上限
        val maxW = (sw - 18.toPx()).toInt() // 预留 18.dp
        // 横图最大高度限制
        val maxH = (sw * 72f / 128f).toInt()
        // ✅ 最小尺寸限制
        val minW = (sw * 0.25).toInt().coerceAtLeast(70)  // 宽度最小为屏幕 25%
        // The minimums are 25% of screen width and 8% of screen height, and neither goes below
        // 70px.
        val minH = (sh * 0.08).toInt().coerceAtLeast(70)  // 高度最小为屏幕 8%
        // Type 2 files that are wider than tall return at once with the full usable width: if sw
        // is 1080 and 18.toPx() gives 54, maxW is 1026, and a 1920x1080 file yields (1026, 577).
        // Other type-2 files are capped at maxW, and every other type is capped at two thirds of
        // the screen width.
        val realMaxW = if (fileType == 2) {
            if (w > h) {
                val targetH = (maxW * h.toFloat() / w.toFloat()).toInt()
                return if (targetH < minH) maxW to minH else maxW to targetH
            } else {
                maxW
            }
        } else {
            ((sw * 2f / 3).toInt())
        }
        var rw: Float
        var rh: Float

        val ratio = w.toFloat() / h.toFloat() // 原始比例

        // 横长图（宽:高 ≥ 2:1）
        if (ratio >= 2f) {
            // Images of 2:1 or wider fill the width cap, and the height follows the ratio but
            // never drops below minH.
            rw = realMaxW.toFloat()
            rh = (rw / ratio).coerceAtLeast(minH.toFloat())
        }
        // 竖长图（高:宽 ≥ 2:1）
        else if (1 / ratio >= 2f) {
            // Images of 1:2 or taller take the height cap, which is 72/128 of the screen width,
            // and the width follows the ratio but never drops below minW.
            rh = maxH.toFloat()
            rw = (rh * ratio).coerceAtLeast(minW.toFloat())
        }
        // 普通图：按比例缩放但尽量不放大
        else {
            // The scale never exceeds 1, so the image never grows here. For example, with sw 1080
            // (realMaxW 720, maxH 607), an 800x600 image gets scale min(1, 0.9, 1.01) = 0.9,
            // giving 720x540.
            var scale = minOf(1f, minOf(realMaxW / w.toFloat(), maxH / h.toFloat()))
            rw = w * scale
            rh = h * scale
            // ✅ 确保不会小于最小值
            if (rw < minW || rh < minH) {
                // Grows the image toward the minimums, but the second minOf keeps it from passing
                // either cap.
                val scaleUp = maxOf(
                    minW / rw,
                    minH / rh,
                    1f
                )
                // 防止变形过度或超出最大边界
                scale = minOf(scaleUp, realMaxW / rw, maxH / rh)
                rw *= scale
                rh *= scale
            }
        }
        // The final clamp keeps both sides inside their ranges, whatever branch produced rw and
        // rh.
        var finalW = rw.toInt().coerceIn(minW, realMaxW)
        var finalH = rh.toInt().coerceIn(minH, maxH)
        // ✅ 原图宽高比
        val orig = w.toDouble() / h.toDouble()
        // ✅ 宽高都撞上限 → 保持不变
        if (finalW != realMaxW || finalH != maxH) {
            // ✅ 宽撞上限 → 拉伸高
            if (finalW == realMaxW) {
                // 限制最大拉伸
                val maxAspect = 2.0
                // When the width reaches the cap, the height is recomputed from the original
                // ratio, limited to 2:1. The 720x540 example stays at 720 / 1.333 = 540, while a
                // 3:1 image gets a height of width / 2.
                finalH = (finalW / if (orig > maxAspect) maxAspect else orig).toInt()
                    .coerceIn(minH, maxH)
            }
            // ✅ 高撞上限 → 拉伸宽
            else if (finalH == maxH) {
                val minAspect = 0.8
                // When the height reaches the cap, the width is recomputed from the ratio, with
                // the ratio floored at 0.8.
                finalW = (finalH * if (orig < minAspect) minAspect else orig).toInt()
                    .coerceIn(minW, realMaxW)
            }
            // ✅ 都没撞边界 → 按原比例算高，超出范围则改算宽
            else {
                // When neither cap is reached, the height is recomputed from the original ratio;
                // if that height falls outside minH..maxH, the height is kept and the width is
                // recomputed from it instead.
                val targetH = (finalW / orig).toInt()
                if (targetH in minH..maxH) {
                    finalH = targetH
                } else {
                    finalW = (finalH * orig).toInt().coerceIn(minW, realMaxW)
                }
            }
        }

        return finalW to finalH
    }
}
