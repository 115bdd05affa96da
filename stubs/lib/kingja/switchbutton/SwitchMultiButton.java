// Stand-in for the SwitchMultiButton widget of the kingja switchbutton library, which no registry
// here serves: a row of equal-width tabs (texts from android:entries), one of them selected.
package lib.kingja.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SwitchMultiButton extends View {

    /** Called when a tab becomes selected, by a tap or by setSelectedTab. */
    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private static final int ACCENT = 0xFF1E88E5;
    private static final int DARK_TEXT = 0xFF212121;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] tabTexts = new String[0];
    private int selectedTab;
    private OnSwitchListener listener;
    private float lastUpX = -1;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // In this stub only android:entries is read, so the colours, stroke, text size and
            // starting tab are fixed. The kingja widget instead takes these, and its tab texts,
            // from its own attributes such as switchTabs, selectedColor and textSize.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                tabTexts = new String[entries.length];
                for (int i = 0; i < entries.length; i++) {
                    tabTexts[i] = String.valueOf(entries[i]);
                }
            }
        }
        float density = getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ACCENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, density));
        strokePaint.setColor(ACCENT);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    /** Selects the tab, tells the listener and redraws. Out-of-range positions are ignored. */
    public void setSelectedTab(int position) {
        if (position < 0 || position >= tabTexts.length) {
            return;
        }
        selectedTab = position;
        invalidate();
        if (listener != null) {
            listener.onSwitch(position, tabTexts[position]);
        }
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
        return this;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int wantedWidth = (int) (Math.max(1, tabTexts.length) * 64 * density);
        int wantedHeight = (int) (40 * density);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabTexts.length;
        if (count == 0) {
            return;
        }
        float half = strokePaint.getStrokeWidth() / 2;
        float tabWidth = (getWidth() - 2 * half) / count;
        float top = half;
        float bottom = getHeight() - half;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < count; i++) {
            float left = half + i * tabWidth;
            float right = left + tabWidth;
            if (i == selectedTab) {
                canvas.drawRect(left, top, right, bottom, fillPaint);
                textPaint.setColor(0xFFFFFFFF);
            } else {
                canvas.drawRect(left, top, right, bottom, strokePaint);
                textPaint.setColor(DARK_TEXT);
            }
            canvas.drawText(tabTexts[i], (left + right) / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) {
                lastUpX = x;
                performClick();
            }
        }
        return true;
    }

    /** Selects the tab under the last tap, or the next tab (wrapping) when there was no tap. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        int count = tabTexts.length;
        if (count > 0) {
            int position;
            if (lastUpX >= 0 && getWidth() > 0) {
                position = Math.min(count - 1, (int) (lastUpX * count / getWidth()));
            } else {
                position = (selectedTab + 1) % count;
            }
            lastUpX = -1;
            setSelectedTab(position);
            handled = true;
        }
        return handled;
    }
}
