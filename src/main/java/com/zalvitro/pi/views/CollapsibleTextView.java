/*
 * Shows post text collapsed to four lines with a toggle to expand it, and appends clickable topic
 * and mention links. The fold state of each text is stored in the "isSetContent" preferences under
 * the caller's key. 0 means unmeasured or short enough to show in full, 1 means collapsed to 4
 * lines with "全文", and 2 means expanded to 100 lines with "收起". setContent applies the stored
 * state at once and measures unseen text after layout; the toggle flips between 1 and 2 and saves
 * the choice, so rebinding the same key keeps it.
 */
package com.zalvitro.pi.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.davemorrissey.labs.subscaleview.R;
import com.zalvitro.pi.model.community.AttentionListBean;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.utils.span.SpanUtil;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;

/**
 * 可折叠的文本
 *
 */
public class CollapsibleTextView extends LinearLayout {

    /**
     * Key of the text currently shown; set by setContent and used by the toggle to save its state.
     */
    private String contentKey;
    private TextView contentText, toggleText;
    private int expandState = 0;
    private SPUtils prefs;

    /**
     * Does not inflate the layout or open the preferences, so setContent needs a view built with
     * the two-argument constructor.
     */
    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = SPUtils.getInstance("isSetContent");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.zalvitro.pi.R.layout.view_collapsible_text, this);

        contentText = findViewById(R.id.content);
        toggleText = findViewById(com.zalvitro.pi.R.id.toggle);

        // Only states 1 and 2 react; in state 0 the toggle does nothing.
        toggleText.setOnClickListener(v -> {
            if (expandState == 1) {
                expandState = 2;
                prefs.put(contentKey, expandState);

                toggleText.setText("收起");
                contentText.setMaxLines(100);
            } else if (expandState == 2) {
                expandState = 1;
                prefs.put(contentKey, expandState);

                toggleText.setText("全文");
                contentText.setMaxLines(4);
            }
        });
    }

    /**
     * 在外部调用该方法，填充数据
     *
     * @param content
     */
    public void setContent(String key, CharSequence content, List<TopicListBean> topics, List<AttentionListBean> atUsers, boolean setGone) {
        // Empty text hides both views only when setGone is false; with setGone true, empty text is
        // still laid out.
        if (TextUtils.isEmpty(content) && !setGone) {
            contentText.setVisibility(GONE);
            toggleText.setVisibility(GONE);
        } else {
            contentText.setVisibility(VISIBLE);
            contentKey = key;
            // State 0 first shows up to 100 lines so the real line count can be measured in the
            // posted check below.
            if (prefs.getInt(contentKey, 0) == 0) {
                contentText.setMaxLines(100);
            } else if (prefs.getInt(contentKey, 0) == 1) {
                toggleText.setVisibility(VISIBLE);
                toggleText.setText("全文");
                expandState = 1;
                prefs.put(contentKey, expandState);
                contentText.setMaxLines(4);
            } else if (prefs.getInt(contentKey, 0) == 2) {
                toggleText.setVisibility(VISIBLE);
                toggleText.setText("收起");
                expandState = 2;
                prefs.put(contentKey, expandState);
                contentText.setMaxLines(100);
            }

            // With topics or mentions, the text is rebuilt as a span: the content, then each
            // "#title#" and "@name" in the app color, opening the topic or the profile on tap.
            // into() is called after every append, so the view ends up with the full text.
            if ((topics != null && topics.size() > 0) || (atUsers != null && atUsers.size() > 0)) {
                SpanUtil.Builder sb = SpanUtil.create(new StringBuilder(content));
                if (!ObjectUtils.isEmpty(topics)) {
                    for (TopicListBean bean : topics) {
                        sb.append("#" + bean.getTopicTitle() + "#").setTextColorRes(com.zalvitro.pi.R.color.app_color).setSpanClickListener(view -> {
                            Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", String.valueOf(bean.getId()));
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        }).into(contentText);
                        // A transparent highlight keeps a tapped span from showing a colored
                        // background.
                        contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));
                    }
                }
                if (!ObjectUtils.isEmpty(atUsers)) {
                    for (AttentionListBean bean : atUsers) {
                        sb.append("@" + bean.getName()).setTextColorRes(com.zalvitro.pi.R.color.app_color).setSpanClickListener(view -> {
                            Intent intent = new Intent(getContext(), ProfileActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", String.valueOf(bean.getUserId()));
                            // extra_is_self is true when the mentioned user id equals the
                            // signed-in id, ignoring case.
                            bundle.putBoolean("extra_is_self", UserSession.getUserId().equalsIgnoreCase(String.valueOf(bean.getUserId())));
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        }).into(contentText);
                        contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));
                    }
                }
            } else {
                contentText.setText(content);
            }
            // Runs after layout so getLineCount reflects the new text. Unseen text of at most 4
            // lines stays open with no toggle, while longer text is collapsed to 4 lines and saved
            // as state 1.
            contentText.post(() -> {
                if (prefs.getInt(contentKey, 0) == 0) {
                    if (contentText.getLineCount() <= 4) {
                        expandState = 0;
                        prefs.put(contentKey, expandState);

                        toggleText.setVisibility(GONE);
                    } else {
                        toggleText.setVisibility(VISIBLE);
                        toggleText.setText("全文");
                        expandState = 1;
                        prefs.put(contentKey, expandState);
                        contentText.setMaxLines(4);
                    }
                } else if (prefs.getInt(contentKey, 0) == 1) {
                    toggleText.setVisibility(VISIBLE);
                    toggleText.setText("全文");
                    expandState = 1;
                    prefs.put(contentKey, expandState);
                    contentText.setMaxLines(4);
                } else if (prefs.getInt(contentKey, 0) == 2) {
                    toggleText.setVisibility(VISIBLE);
                    toggleText.setText("收起");
                    expandState = 2;
                    prefs.put(contentKey, expandState);
                    contentText.setMaxLines(100);
                }
            });
        }

    }

}
