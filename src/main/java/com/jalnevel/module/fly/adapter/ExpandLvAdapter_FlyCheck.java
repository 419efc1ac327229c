/*
 * Feeds an ExpandableListView from a list of FlyCheckEntity groups, each supplying its getItem()
 * list as children. Group rows show the entity name in bold, at 16 dp, in a fixed dark color;
 * child rows show an item name with an icon chosen by its checked flag. Both row kinds reuse
 * recycled views through a holder stored as the view tag. The list is kept by reference, so
 * changes the caller makes to it appear once the list view queries the adapter again.
 */
package com.jalnevel.module.fly.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalnevel.module.fly.R;
import com.jalnevel.module.fly.bean.FlyCheckEntity;
import com.jalnevel.module.lib_base.utils.MyTextUtil;

import java.util.List;

public class ExpandLvAdapter_FlyCheck extends BaseExpandableListAdapter {
    private List<FlyCheckEntity> groupList;
    private Context mContext;

    public ExpandLvAdapter_FlyCheck(Context ct, List<FlyCheckEntity> groupList) {
        this.mContext = ct;
        this.groupList = groupList;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires every group's getItem() to be non-null, otherwise this throws a
        // NullPointerException.
        return groupList.get(groupPosition).getItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getItem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports ID 0, which goes together with hasStableIds returning
        // false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the inflater does not apply layout parameters from
            // the row layout's root element.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_class_group, null);
            holder = new GroupViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        FlyCheckEntity entity = groupList.get(groupPosition);
        if (entity!=null){
            // Three spans each cover the whole text: bold style, size 16 with the dip flag set so
            // it means 16 dp, and a color resolved from the common module's resources.
            SpannableString spanText = new SpannableString(MyTextUtil.getNotNullData(entity.getName()));
            spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(16, true), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_333)), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The TextView is looked up again on every call instead of once at inflation, so the
            // holder only carries it between calls.
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvName.setText(spanText);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple3_text, null);
            holder = new ChildViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        FlyCheckEntity entity = groupList.get(groupPosition);
        if (entity!=null){
            List<FlyCheckEntity.DeteItemsBean> list=entity.getItem();
            // A null or empty item list, or a null bean, skips binding and leaves a recycled row
            // showing whatever it displayed last.
            if (list!=null&&list.size()>0){
                FlyCheckEntity.DeteItemsBean bean=list.get(childPosition);
                if (bean!=null){
                    holder.tvName = convertView.findViewById(R.id.tv_name);
                    holder.img =  convertView.findViewById(R.id.img_right);
                    holder.tvName.setText(MyTextUtil.getNotNullData(bean.getName()));
                    // The checked icon comes from the common module's resources, while the
                    // unchecked one comes from this module's own.
                    holder.img.setImageDrawable(bean.isChecked()? ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.icon_choose_yes):ContextCompat.getDrawable(mContext, R.mipmap.icon_choose_no));
                }
            }

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child click events for every child row.
        return true;
    }

    static class GroupViewHolder {
        private TextView tvName;
    }

    static class ChildViewHolder {
        private TextView tvName;
        private ImageView img;
    }
}
