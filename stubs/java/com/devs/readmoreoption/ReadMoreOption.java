// Stand-in for com.github.devendroid:ReadMoreOption (not served by any registry): cuts a TextView's text after
// textLength lines (type 1) or characters (type 2) and adds a "more" label that opens the whole text, and a "less"
// label that closes it again. Only the builder members the app calls.
package com.devs.readmoreoption;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ReadMoreOption {

    private static final int TYPE_LINE = 1;

    private final int textLength;
    private final int textLengthType;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;

    private ReadMoreOption(Builder builder) {
        textLength = builder.textLength;
        textLengthType = builder.textLengthType;
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        labelUnderLine = builder.labelUnderLine;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        textView.setText(text);
        if (textLengthType != TYPE_LINE) {
            if (text.length() > textLength) {
                showLess(textView, text, textLength);
            }
            return;
        }
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLayout() != null && textView.getLineCount() > textLength) {
                    showLess(textView, text, textView.getLayout().getLineEnd(textLength - 1));
                }
            }
        });
    }

    private void showLess(final TextView textView, final CharSequence text, int end) {
        int cut = Math.max(0, end - moreLabel.length());
        SpannableStringBuilder shown = new SpannableStringBuilder(text.subSequence(0, cut)).append("...");
        addLabel(shown, moreLabel, moreLabelColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableStringBuilder all = new SpannableStringBuilder(text);
                addLabel(all, lessLabel, lessLabelColor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addReadMoreTo(textView, text);
                    }
                });
                textView.setText(all, TextView.BufferType.SPANNABLE);
            }
        });
        textView.setText(shown, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void addLabel(SpannableStringBuilder text, String label, final int color, final View.OnClickListener click) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                click.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(labelUnderLine);
                ds.setColor(color);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private int textLength = 100;
        private int textLengthType = 2;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderLine;

        public Builder(Context context) {
        }

        public Builder textLength(int length, int textLengthType) {
            this.textLength = length;
            this.textLengthType = textLengthType;
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        /**
         * This stub ignores the flag, so the text expands and collapses at once, whereas the
         * library animates the change when the flag is true.
         */
        public Builder expandAnimation(boolean expandAnimation) {
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
