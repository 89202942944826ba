/*
 * Binds questions to the question_answer_list layout: each row shows the question text and, when
 * answers exist, the first answer's avatar and a coloured line with the answerer's name. Questions
 * without answers show a "暂无回答" text and hide the avatar. Row taps are passed to a
 * QuestionClickListener built with this adapter, the item and the holder.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.question.QuestionInfo;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.utils.span.SpanUtil;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 描述： 提问回答列表的适配器
 */
public class QuestionAnswerAdapter extends BaseQuickAdapter<QuestionInfo, BaseViewHolder> {
    /**
     * Held for the click handling of rows; setOnItemClickListener replaces it.
     */
    ItemClickListener itemClickListener;

    public QuestionAnswerAdapter(List<QuestionInfo> data) {
        super(R.layout.question_answer_list, data);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionInfo item) {
        // Formatting with "%s" turns a null content into the text "null" instead of failing.
        helper.setText(R.id.question_content, String.format("%s", item.getContent()));

        // Only the first answer is shown, even when the question has several.
        if (ObjectUtils.isNotEmpty(item.answers)) {
            helper.setGone(R.id.user_head_image, false);
            Glide.with(BaseApplication.getInstance())
                    .load(item.answers.get(0).publisherAvatar)
                    .placeholder(R.mipmap.ic_head_default)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50))))
                    .into((ImageView) helper.getView(R.id.user_head_image));
            //提问のList项的第一条回复
            SpanUtil.create(new StringBuilder().append(String.format(getContext().getString(R.string.anwser_enter),item.answers.get(0).publisherName,item.answers.get(0).getContent())))
                    .append(item.answers.get(0).publisherName)
                    .setTextColorRes(R.color.color_7389C6)
                    .append("回答：")
                    .setTextColorRes(R.color.color_FF1486d4)
                    .into((TextView) helper.getView(R.id.anwser_person_name));
        } else {
            //无回答的提问
            helper.setText(R.id.anwser_person_name, "暂无回答");
            // Hiding the avatar here keeps a recycled row from showing a previous question's
            // answerer.
            helper.setGone(R.id.user_head_image, true);
        }
        // A new listener is built on every bind so it carries the item and holder of the current
        // row.
        helper.itemView.setOnClickListener(new QuestionClickListener(this, item, helper));


    }

    public interface ItemClickListener {
        void onItemClick(QuestionInfo item,int position);
    }
}
