// Stand-in for the TitleBar library's TitleBar view: a back action, a title, a right action and a
// bottom line.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar whose left part acts as back.
 */
public class TitleBar extends FrameLayout {
    private final TextView mLeft, mTitle, mRight;
    /** The line along the bottom. */
    private final View mLineView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(16);
        mLeft = part("<", Gravity.START | Gravity.CENTER_VERTICAL, pad);
        mTitle = part("", Gravity.CENTER, 0);
        mRight = part("", Gravity.END | Gravity.CENTER_VERTICAL, pad);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mLineView = new View(context);
        mLineView.setBackgroundColor(Color.LTGRAY);
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        mLeft.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mTitle.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        mRight.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
    }

    private TextView part(String text, int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY));
    }

    /** Sets the title from a string resource. */
    public void setTitle(int titleRes) {
        mTitle.setText(titleRes);
    }

    public View getLineView() {
        return mLineView;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }
}
