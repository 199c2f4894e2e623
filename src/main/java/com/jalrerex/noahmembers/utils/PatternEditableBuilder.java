/*
 * Collects pattern, colour and listener entries through chained addPattern calls and applies them
 * all in one into() call. into copies the view's current text and searches it once for each
 * pattern, in the order the patterns were added. Each match is wrapped in a ClickableSpan, and the
 * text is set back on the view. LinkMovementMethod is installed last, because without it the spans
 * get no taps. A pattern added after into() has no effect until into() is called again.
 */
package com.jalrerex.noahmembers.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours every match of the added patterns in a TextView's text and makes it clickable; a click
 * hands the matched text to that pattern's listener.
 */
public class PatternEditableBuilder {
    private final List<SpannablePatternItem> patterns = new ArrayList<>();

    public interface SpannableClickedListener {
        void onSpanClicked(String text);
    }

    private static class SpannablePatternItem {
        final Pattern pattern;
        final int color;
        final SpannableClickedListener listener;

        SpannablePatternItem(Pattern pattern, int color, SpannableClickedListener listener) {
            this.pattern = pattern;
            this.color = color;
            this.listener = listener;
        }
    }

    public PatternEditableBuilder addPattern(Pattern pattern, int color, SpannableClickedListener listener) {
        patterns.add(new SpannablePatternItem(pattern, color, listener));
        return this;
    }

    public void into(TextView textView) {
        // Copying into a SpannableStringBuilder keeps any spans already on the text and allows new
        // ones to be set, whatever kind of CharSequence getText returned.
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        for (final SpannablePatternItem item : patterns) {
            Matcher m = item.pattern.matcher(text);
            while (m.find()) {
                // The text is captured once for each match, so every span's click reports its own
                // matched text and not a later one.
                final String match = text.subSequence(m.start(), m.end()).toString();
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (item.listener != null) item.listener.onSpanClicked(match);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The colour is set each time the span is drawn, and the underline is
                        // turned off, so the default link look is replaced.
                        ds.setColor(item.color);
                        ds.setUnderlineText(false);
                    }
                }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
