/*
 * Builds a horizontal bar in code, with a back arrow, a title that fills the middle and an empty
 * spacer, all one square size derived from 48 dp. Tapping the arrow walks the view's context chain
 * to the hosting Activity and finishes it; if no Activity is found, the tap does nothing. The
 * title comes from the xtb_title XML attribute when the bar is inflated, and can be read or
 * replaced later through the getter and setter.
 */
package com.mivano.module_widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivano.module_baibeibase.R;

/**
 * Title bar: a back arrow that finishes the hosting Activity, and a centred title (attr
 * app:xtb_title, or setTextCentent).
 */
public class XTitleBar extends LinearLayout {
    /**
     * Created in init and never replaced, so the getter and setter can use the fields without null
     * checks once construction ends.
     */
    private ImageView mIvBack;
    private TextView mTvCentent;

    public XTitleBar(Context context) {
        this(context, null);
    }

    public XTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The super constructor has already applied any XML background, so white is only the
        // fallback when the layout sets none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // One square size for arrow and spacer; at density 2.0 this is 48 × 2.0 + 0.5 = 96.5, cast
        // down to 96 px.
        int size = dp2px(48);

        mIvBack = new AppCompatImageView(context);
        mIvBack.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        // SRC_IN keeps the drawable's shape and paints it in the title's colour.
        mIvBack.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
        mIvBack.setScaleType(ImageView.ScaleType.CENTER);
        mIvBack.setContentDescription("返回");
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() may be a wrapper such as a themed context, so the Activity is
                // looked up rather than cast.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        addView(mIvBack, new LayoutParams(size, size));

        mTvCentent = new TextView(context);
        mTvCentent.setGravity(Gravity.CENTER);
        mTvCentent.setTextColor(Color.parseColor("#333333"));
        mTvCentent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvCentent.setSingleLine();
        mTvCentent.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the title all space left between the two fixed squares;
        // long titles stay on one line and end in an ellipsis.
        addView(mTvCentent, new LayoutParams(0, size, 1f));

        // Same width as the arrow, so the title stays centred on the bar.
        addView(new View(context), new LayoutParams(size, size));

        // attrs is null only for the one-argument constructor, which has no XML attributes to
        // read.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XTitleBar);
            String title = ta.getString(R.styleable.XTitleBar_xtb_title);
            // Recycling right after reading is fine, since the title string has already been
            // copied out of the TypedArray.
            ta.recycle();
            // A missing attribute yields null, and the title is then left empty rather than set to
            // null.
            if (title != null) {
                mTvCentent.setText(title);
            }
        }
    }

    public String getTextCentent() {
        return mTvCentent.getText().toString();
    }

    public void setTextCentent(String text) {
        mTvCentent.setText(text);
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel for positive sizes: at density 1.5,
     * 48 dp gives 72.5 and becomes 72.
     */
    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Unwraps ContextWrapper layers one base context at a time until an Activity appears; a chain
     * ending in a plain non-Activity context returns null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
