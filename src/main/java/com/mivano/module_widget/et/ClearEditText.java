/*
 * Text field with a clear icon at its end and an optional password show/hide. The icon sits in the
 * end compound-drawable slot; focus and text changes decide whether it is there, and onTouchEvent
 * treats an up event inside that slot as a tap on it. Password masking goes through setPwdVisible,
 * which keeps mIsShowPwd, the transformation method and the eye's selected state in step.
 */
package com.mivano.module_widget.et;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * EditText with a clear icon at the end, shown while it has focus and text; tapping the icon
 * empties it. Optionally an outside eye view toggles password masking.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private Drawable mClearDrawable;
    private ImageView mIvEyes;
    private boolean mIsShowPwd;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses each drawable's bounds as given, so the bounds are set here;
        // at density 3.0, 18 dp gives a 54 px square.
        int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are kept; only the end slot at index 2 changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    private boolean isClearIconVisible() {
        // Visibility is read back from the slot itself by identity, so there is no separate flag
        // to fall out of step.
        return getCompoundDrawables()[2] == mClearDrawable;
    }

    /**
     * True masks the text as a password, false shows it.
     */
    public void setInputModel(boolean isPassword) {
        // Inverted, because setPwdVisible takes "show the text".
        setPwdVisible(!isPassword);
    }

    /**
     * Ties an eye view to this field: show is the starting state (false = masked), and each tap
     * on the eye flips it. The eye is selected while the text is shown.
     */
    public void withShowEyesView(ImageView eyes, boolean show) {
        mIvEyes = eyes;
        setPwdVisible(show);
        mIvEyes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPwdVisible(!mIsShowPwd);
            }
        });
    }

    private void setPwdVisible(boolean show) {
        mIsShowPwd = show;
        // HideReturns shows the plain text; Password masks each character.
        setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (mIvEyes != null) {
            mIvEyes.setSelected(show);
        }
        Editable text = getText();
        if (text != null) {
            // Puts the cursor after the last character once the display mode has switched.
            setSelection(text.length());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconVisible()) {
            float x = event.getX();
            // The hit zone runs from the start of the drawable to the inner padding edge. For
            // example, with width 600, total right padding 80 and padding 20, it is x from 520 to
            // 580. Only x is checked, so a tap at any height in that band counts.
            if (x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight()) {
                setText("");
                // Consumes the event so the tap is not passed on to the normal text handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus shows the icon only if there is text, and losing focus always hides it.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused does not show the icon.
        if (hasFocus()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
