/*
 * Builds a price-range popup from the pop_price layout, with two seek bars sharing one change
 * listener. The shared listener rewrites the range text on every move. The OK button reads both
 * bars, reports the lower and the higher position to the listener, then dismisses the popup. The
 * click handler reads the builder's listener field at tap time, so a listener set even after
 * create() still receives the result.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;

/**
 * 价格区间：两个滑块，位置 0–6 代表 0–600 元，6 为不限。点确定时回调最低、最高价和完成。
 */
public class PricePop extends PopupWindow {
    public PricePop(View view) {
        // The last argument makes the popup focusable, so it takes focus while shown; it spans the
        // full width and wraps its height.
        super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public static class Builder {
        public static final int MAX = 6;
        private Activity activity;
        private OnPriceChangeListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void setOnPriceChangeListener(OnPriceChangeListener listener) {
            this.listener = listener;
        }

        public PricePop create() {
            View view = View.inflate(activity, R.layout.pop_price, null);
            final PricePop pop = new PricePop(view);
            pop.setOutsideTouchable(true);
            pop.setBackgroundDrawable(new ColorDrawable(0xffffffff));
            final TextView range = (TextView) view.findViewById(R.id.price_range);
            final SeekBar min = (SeekBar) view.findViewById(R.id.price_min);
            final SeekBar max = (SeekBar) view.findViewById(R.id.price_max);
            // Both bars run from 0 to MAX, and the max bar starts at MAX, so the starting range
            // has no upper limit.
            min.setMax(MAX);
            max.setMax(MAX);
            max.setProgress(MAX);
            // The bars may cross, so the text uses the smaller and the larger of the two positions
            // rather than which bar is which; e.g. min at 5 and max at 2 shows 200—500.
            SeekBar.OnSeekBarChangeListener show = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    range.setText(label(Math.min(min.getProgress(), max.getProgress())) + "—"
                            + label(Math.max(min.getProgress(), max.getProgress())));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            };
            min.setOnSeekBarChangeListener(show);
            max.setOnSeekBarChangeListener(show);
            // Fills the range text once before any drag; the starting positions 0 and 6 give 0—不限.
            show.onProgressChanged(min, 0, false);
            view.findViewById(R.id.price_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same ordering as the text, so the reported low never exceeds the
                    // reported high.
                    int low = Math.min(min.getProgress(), max.getProgress());
                    int high = Math.max(min.getProgress(), max.getProgress());
                    // Calls go min, then max, then finished; with no listener the popup only
                    // closes.
                    if (listener != null) {
                        listener.minChange(low, label(low));
                        listener.maxChange(high, label(high));
                        listener.finishedChange();
                    }
                    pop.dismiss();
                }
            });
            return pop;
        }

        private String label(int index) {
            // Maps a position to its shown price: 0 gives "0", 3 gives "300", and MAX gives the
            // unlimited label.
            return index == MAX ? "不限" : index == 0 ? "0" : index + "00";
        }

        public interface OnPriceChangeListener {
            void maxChange(int index, String value);

            void minChange(int index, String value);

            void finishedChange();
        }
    }
}
