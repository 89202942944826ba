package com.zalvitro.pi.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalvitro.pi.model.community.UserObject;
import com.zalvitro.pi.model.topic.TopicObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Post text input that holds topic links ("#title#") and @user links ("@name"): each link is shown
 * coloured and is deleted as a whole once a character of it is deleted. The links stay known when
 * the text is set again, as long as their text is still in it; getTopics and getUsers list those
 * still present, in text order.
 */
public class TopicEditText extends AppCompatEditText {

    private static final int LINK_COLOR = Color.parseColor("#FF8300");

    /** Topics and users inserted or given, in the order they came. */
    private final List<Object> linkObjects = new ArrayList<>();
    /** Range (start, end) of a link that a single deleted character cut into. */
    private int brokenLinkStart = -1;
    private int brokenLinkEnd = -1;
    private boolean editing;

    public TopicEditText(Context context) {
        super(context);
        init();
    }

    public TopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                brokenLinkStart = -1;
                if (editing || count != 1 || after != 0) {
                    return;
                }
                // One character deleted: if it belongs to a link, the rest of the link goes too.
                for (Link link : findLinks(s.toString())) {
                    if (link.start <= start && start < link.end) {
                        brokenLinkStart = link.start;
                        brokenLinkEnd = link.end - 1;
                        return;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editing) {
                    return;
                }
                editing = true;
                if (brokenLinkStart >= 0 && brokenLinkEnd <= s.length() && brokenLinkStart < brokenLinkEnd) {
                    int start = brokenLinkStart;
                    brokenLinkStart = -1;
                    s.delete(start, brokenLinkEnd);
                }
                colorLinks(s);
                editing = false;
            }
        });
    }

    /**
     * Look of a paragraph in the rich-text editor: full width, no underline, 16sp text.
     */
    public void setRichTextStyle() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackground(null);
        setGravity(Gravity.TOP | Gravity.START);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(Color.parseColor("#333333"));
        setHintTextColor(Color.parseColor("#999999"));
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()), 1f);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setSingleLine(false);
    }

    /**
     * Inserts the topic as "#title#" at the cursor.
     */
    public void setTopic(TopicObject topic) {
        String text = topic.getObjectText() == null ? "" : topic.getObjectText();
        String rule = topic.getObjectRule() == null ? "#" : topic.getObjectRule();
        if (!text.startsWith(rule)) {
            text = rule + text + rule;
        }
        topic.setObjectText(text);
        insertLink(text, topic);
    }

    /**
     * Inserts the user as "@name" at the cursor, followed by a space.
     */
    public void setAtUser(UserObject user) {
        String text = user.getObjectText() == null ? "" : user.getObjectText();
        String rule = user.getObjectRule() == null ? "@" : user.getObjectRule();
        if (!text.startsWith(rule)) {
            text = rule + text;
        }
        user.setObjectText(text);
        insertLink(text + " ", user);
    }

    private void insertLink(String text, Object data) {
        Editable editable = getText();
        if (editable == null || text.trim().isEmpty()) {
            return;
        }
        int start = getSelectionStart();
        if (start < 0) {
            start = editable.length();
        }
        linkObjects.add(data);
        editable.insert(start, text);
        setSelection(Math.min(start + text.length(), editable.length()));
    }

    /**
     * Adds the given topics and users, whose texts are already in the text, as links.
     */
    public void setLinkData(List<TopicObject> topics, List<UserObject> users) {
        if (topics != null) {
            linkObjects.addAll(topics);
        }
        if (users != null) {
            linkObjects.addAll(users);
        }
        Editable editable = getText();
        if (editable != null) {
            editing = true;
            colorLinks(editable);
            editing = false;
        }
    }

    public List<TopicObject> getTopics() {
        List<TopicObject> topics = new ArrayList<>();
        for (Link link : findLinks(String.valueOf(getText()))) {
            if (link.data instanceof TopicObject) {
                topics.add((TopicObject) link.data);
            }
        }
        return topics;
    }

    public List<UserObject> getUsers() {
        List<UserObject> users = new ArrayList<>();
        for (Link link : findLinks(String.valueOf(getText()))) {
            if (link.data instanceof UserObject) {
                users.add((UserObject) link.data);
            }
        }
        return users;
    }

    private static String linkText(Object data) {
        return data instanceof TopicObject ? ((TopicObject) data).getObjectText() : ((UserObject) data).getObjectText();
    }

    /**
     * Where each known link stands in the text: every object takes the first place of its text not
     * taken by an earlier object. Objects whose text is gone have no place. Sorted by position.
     */
    private List<Link> findLinks(String text) {
        List<Link> links = new ArrayList<>();
        for (Object data : linkObjects) {
            String linkText = linkText(data);
            if (linkText == null || linkText.isEmpty()) {
                continue;
            }
            int from = 0;
            while (true) {
                int index = text.indexOf(linkText, from);
                if (index < 0) {
                    break;
                }
                if (!overlaps(links, index, index + linkText.length())) {
                    links.add(new Link(index, index + linkText.length(), data));
                    break;
                }
                from = index + 1;
            }
        }
        Collections.sort(links, (a, b) -> Integer.compare(a.start, b.start));
        return links;
    }

    private static boolean overlaps(List<Link> links, int start, int end) {
        for (Link link : links) {
            if (start < link.end && link.start < end) {
                return true;
            }
        }
        return false;
    }

    private void colorLinks(Editable editable) {
        for (LinkColorSpan span : editable.getSpans(0, editable.length(), LinkColorSpan.class)) {
            editable.removeSpan(span);
        }
        for (Link link : findLinks(editable.toString())) {
            editable.setSpan(new LinkColorSpan(), link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static final class Link {
        final int start;
        final int end;
        final Object data;

        Link(int start, int end, Object data) {
            this.start = start;
            this.end = end;
            this.data = data;
        }
    }

    /**
     * Colour of a link.
     */
    private static final class LinkColorSpan extends ForegroundColorSpan {
        LinkColorSpan() {
            super(LINK_COLOR);
        }
    }
}
