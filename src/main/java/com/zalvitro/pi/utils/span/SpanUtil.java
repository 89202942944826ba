package com.zalvitro.pi.utils.span;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Styles parts of a text: create(text) takes the whole text, each append(part) picks the next
 * place where part occurs (or adds part at the end when it does not occur), and the setters style
 * that part. into(textView) shows the result, with taps on clickable parts enabled.
 */
public class SpanUtil {

    private SpanUtil() {
    }

    public static SpanBuilder2 create(CharSequence text) {
        return new SpanBuilder2(text);
    }

    public static int sp2px(float sp) {
        float scaledDensity = BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static class Builder {
        final SpannableStringBuilder text;
        int start = -1;
        int end = -1;
        private int searchFrom;
        private boolean clickable;

        Builder(CharSequence text) {
            this.text = new SpannableStringBuilder(text == null ? "" : text);
        }

        /**
         * Selects the next occurrence of part, searching on from the last selected part and then
         * from the start; a part not in the text is added at its end.
         */
        public Builder append(CharSequence part) {
            String s = part == null ? "" : part.toString();
            String whole = text.toString();
            int index = whole.indexOf(s, searchFrom);
            if (index < 0) {
                index = whole.indexOf(s);
            }
            if (index < 0) {
                index = text.length();
                text.append(s);
            }
            start = index;
            end = index + s.length();
            searchFrom = end;
            return this;
        }

        public Builder setTextColorRes(@ColorRes int colorRes) {
            return setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), colorRes));
        }

        public Builder setTextColor(int color) {
            setSpan(new ForegroundColorSpan(color));
            return this;
        }

        /**
         * Size of the selected part in sp.
         */
        public Builder setTextSize(int sizeSp) {
            setSpan(new AbsoluteSizeSpan(sizeSp, true));
            return this;
        }

        public Builder setSpanClickListener(View.OnClickListener listener) {
            clickable = true;
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the colour given by setTextColor and draws no underline.
                    ds.setUnderlineText(false);
                }
            });
            return this;
        }

        private void setSpan(Object span) {
            if (start < 0 || end <= start) {
                return;
            }
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public Builder into(TextView textView) {
            return into(textView, true);
        }

        /**
         * Shows the text; with highlight false a tapped part gets no highlight behind it.
         */
        public Builder into(TextView textView, boolean highlight) {
            if (textView == null) {
                return this;
            }
            if (clickable) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                if (!highlight) {
                    textView.setHighlightColor(Color.TRANSPARENT);
                }
            }
            textView.setText(text);
            return this;
        }
    }

    public static class SpanBuilder extends Builder {
        SpanBuilder(CharSequence text) {
            super(text);
        }
    }

    public static class SpanBuilder2 extends SpanBuilder {
        SpanBuilder2(CharSequence text) {
            super(text);
        }
    }
}
