/*
 * Keeps a numeric EditText inside an optional [min, max] range and steps it with plus and minus
 * buttons by a fixed increment. withView binds the field and the buttons. It installs a
 * TextWatcher that clamps to max while typing and a focus listener that clamps to min when focus
 * is lost. setLimit throws if no field is bound, so it must run after withView; it also chooses
 * integer or decimal input. Long.MIN_VALUE marks an unset bound. isCheck is set false just before
 * the helper's own setText, so the check that this write triggers is skipped once. updateViewV2
 * enables or disables the buttons unless an IViewOption takes that over.
 */
package com.mivano.module_baibeibase.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivano.module_base.utils.InputMethodManagerUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * EditText数字管理类，主要用于管理数字区间，以及实现数字范围变动
 */

public class EtNumberHelperV2 {

    /**
     * Keyed by the bound field, so the watcher added by withView can be found and removed when
     * another field is bound.
     */
    Map<EditText, TextWatcher> mMapTw = new HashMap<>();

    private EditText mEt;
    private View mViewSub, mViewPlus;
    /**
     * Stored as BigDecimal so that decimal input compares exactly; a value equal to Long.MIN_VALUE
     * means that bound is not set.
     */
    private BigDecimal max, min;
    private float increment = 1; // 步长
    private boolean isLong; // 是否整数类型（Long）
    private IViewOption mViewOption;
    private IOnClickListener mOnClickListener;
    /**
     * False right after the helper writes the field itself; the next watcher or focus check
     * consumes it by resetting it to true instead of checking.
     */
    private boolean isCheck = true; // 上一次是否手动

    /**
     * 获取 view 状态操作者
     */
    public IViewOption getViewOption(){
        return mViewOption;
    }

    /**
     * 设置 view 状态操作者
     */
    public void setViewOption(IViewOption viewOption){
        mViewOption = viewOption;
    }

    /**
     * 获取按钮回调
     */
    public IOnClickListener getOnClickListener(){
        return mOnClickListener;
    }

    /**
     * 设置按钮回调
     */
    public void setOnClickListener(IOnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }



    /**
     * Writing the same text back fires the watcher and so the max clamp. Clearing focus then fires
     * the focus listener and so the min clamp. The parent is made focusable in touch mode so that
     * focus can move off the field.
     */
    public void check() {
        if (mEt == null) return;
        String num = mEt.getText().toString();
        mEt.setText(num);
        mEt.setSelection(TextUtils.isEmpty(mEt.getText().toString()) ? 0 : mEt.getText().toString().length());// 非空时，将光标定位于其后
        InputMethodManagerUtils.hideSoftInput(mEt.getContext(), mEt);
        if (mEt.getParent() != null && mEt.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) mEt.getParent();
            parent.setFocusableInTouchMode(true);
            mEt.clearFocus();
        }
    }

    /**
     * 依赖EditText执行操作
     * @param et
     */
    public void withView(EditText et, View plus, View sub){
        if (et == null) {
            throw new IllegalArgumentException("EditText is Null,please set EditText");
        }

        // Removes the watcher from the previously bound field, so the old field stops correcting
        // itself.
        if (mEt != null && mMapTw.containsKey(mEt)) {
            TextWatcher tw = mMapTw.get(mEt);
            if (tw != null) {
                mEt.removeTextChangedListener(tw);
            }
        }
        // The old field's focus check and the old buttons go too.
        if (mEt != null) mEt.setOnFocusChangeListener(null);
        if (mViewSub != null) mViewSub.setOnClickListener(null);
        if (mViewPlus != null) mViewPlus.setOnClickListener(null);

        // The new views are stored only after the old listeners have been removed.
        mEt = et;
        mViewPlus = plus;
        mViewSub = sub;

        // 监听EditText输入事件，输入大于最大值时，回归正确范围，修改EditText值
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnClickListener != null) mOnClickListener.onEditTextChange(s.toString());

                // A lone decimal point is written as "0.", so every later parse reads a number.
                if (".".equals(s.toString())) {
                    // The cursor goes after "0." so that typing continues into the fraction.
                    mEt.setText("0.");
                    mEt.setSelection(2);
                    return;
                }

                // 未设置max，则在input之后直接更新button. The helper's own write is done, so the
                // next focus loss checks min again.
                if (!isCheckMaxEnable()) {
                    isCheck = true;
                    updateViewV2(mEt.getText().toString());
                    return;
                }

                if (isCheck) checkMax(); // 数据变动有包含超出max范围的数据，则进行纠正
                else isCheck = true;
            }
        };
        mMapTw.put(mEt, textWatcher);
        mEt.addTextChangedListener(textWatcher);

        // 失去焦点后进行最小值检查，纠正错误金额
        mEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){ // 失去焦点时才进行数据检查

                } else {
                    // When min holds the unset marker there is nothing to clamp; only the button
                    // state is refreshed.
                    if (min.compareTo(new BigDecimal(""+Long.MIN_VALUE)) == 0) {
                        // 如果min未设置，则无需纠正，仅更新view
                        updateViewV2(mEt.getText().toString());
                        return;
                    }

                    if (isCheck) checkMin();
                    else isCheck = true;
                }
            }
        });

        // Either button may be null; then that direction can only be changed by typing.
        if (mViewSub != null)
            mViewSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sub();
                }
            });
        if (mViewPlus != null)
            mViewPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    plus();
                }
            });
    }


    /**
     * 设置区间, 当Min==Max，则plus、sub button都无效
     * @param max
     * @param min
     * @param increment
     * @return
     */
    public void setLimit(String max, String min, float increment) throws IllegalArgumentException {
        // max starts as the unset marker. Both values are parsed in one try, so ("100","abc")
        // keeps max 100 with min unset, and ("9.5","1") leaves both unset because Long.parseLong
        // rejects "9.5" before min is read.
        long max_l = Long.MIN_VALUE, min_l;
        try {
            max_l = Long.parseLong(max);
            min_l = Long.parseLong(min);
        } catch (Exception e){
            min_l = Long.MIN_VALUE;
        }
        setLimit(max_l, min_l, increment);
    }

    /**
     * 设置区间, 当Min==Max，则plus、sub button都无效
     * @param max
     * @param min
     * @param increment
     * @return
     */
    public void setLimit(long max, long min, float increment) throws IllegalArgumentException {
        if (increment <= 0){
            throw new IllegalArgumentException("increment must positive number");
        }
        // A max below min is raised to min; for example, max 3 and min 5 both become 5, and the
        // equal-bounds branch below then disables both buttons.
        if (max != Long.MIN_VALUE && max < min) max = min;


        this.max = new BigDecimal(""+max);
        this.min = new BigDecimal(""+min);
        this.increment = increment;

        if (max == min && max != Long.MIN_VALUE) {
            boolean handleOutsideMax = false, handleOutsideMin = false;
            // An IViewOption that returns true keeps control of that button, and setEnabled(false)
            // is skipped for it.
            if (mViewOption != null){
                handleOutsideMax = mViewOption.updatePlusView(this.max.toPlainString(), false);
                handleOutsideMin = mViewOption.updateSubView(this.min.toPlainString(), false);
            }
            if (!handleOutsideMax && mViewPlus != null){
                mViewPlus.setEnabled(false);
            }
            if (!handleOutsideMin && mViewSub != null){
                mViewSub.setEnabled(false);
            }
        }

        // The limits are already stored when this throws, so a later withView still uses them.
        if (mEt == null) {
            throw new IllegalArgumentException("EditText is Null,please set EditText");
        }

        // A whole-number increment such as 1.0f means integer input; 0.5f allows decimal input.
        if ((int)increment == increment) {
            isLong = true;
            mEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else {
            isLong = false;
            mEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * Only the references are cleared; the watcher, focus listener and click listeners stay
     * attached to the old views.
     */
    public void removeView(){
        mEt = null;
        mViewPlus = null;
        mViewSub = null;
    }

    /**
     * 检测max限制
     *
     * @return 当前数值是否小于等于max
     */
    private boolean checkMaxInner() {
        String num = mEt.getText().toString();
        num = TextUtils.isEmpty(num) ? "0" : num; // 如果为空作为0处理
        //判断输入是否不大于最大值
        return new BigDecimal(num).compareTo(new BigDecimal(""+max)) < 1;
    }

    /**
     * 根据返回判断是否需要改值
     */
    private void checkMaxV2() {
        boolean compareTo = checkMaxInner();
        if (!compareTo) {
            isCheck = false;
            String max = this.max.toPlainString();
            mEt.setText(max);
            mEt.setSelection(max.length());
        }
        updateViewV2(compareTo ? mEt.getText().toString() : this.max.toPlainString());
    }

    /**
     * Empty text is left alone while typing. A value above max, such as 150 with max 100, is
     * replaced by "100". isCheck is set false first, so the watcher run caused by this setText
     * does not check again.
     */
    private void checkMax() {
        String num = mEt.getText().toString();
        if (TextUtils.isEmpty(num)) return;
        //判断输入如果大于最大金额则取最大值
        BigDecimal numNow = new BigDecimal(num);
        // compareTo returns 1 when the typed number is greater than max; equal to max is allowed.
        if (numNow.compareTo(max) >= 1) {
            isCheck = false;
            String max = this.max.toPlainString();
            mEt.setText(max);
            mEt.setSelection(max.length());
            numNow = this.max;
        }
        updateViewV2(numNow.toPlainString());
    }

    private boolean checkMinInner() {
        String num = mEt.getText().toString();
        num = TextUtils.isEmpty(num) ? "0" : num; // 如果为空作为0处理
        //判断输入是否不小于最小值
        return new BigDecimal(num).compareTo(min) > -1;
    }

    /**
     * 校验最小值
     */
    private void checkMinV2() {
        boolean compareTo = checkMinInner();
        if (compareTo) {
            isCheck = false;
            String min = this.min.toPlainString();
            mEt.setText(min);
            mEt.setSelection(min.length());
        }
        updateViewV2(compareTo ? mEt.getText().toString() : this.min.toPlainString());
    }

    /**
     * 校验最小值，输入框失去焦点时调用
     */
    private void checkMin() {
        // Unlike checkMax, this treats empty text as 0, so with min 5 an empty field becomes "5"
        // when it loses focus.
        String num = mEt.getText().toString();
        num = TextUtils.isEmpty(num) ? "0" : num;
        //判断输入如果小于最小金额则取最小值
        BigDecimal numNow = new BigDecimal(num);
        if (numNow.compareTo(min) <= -1) {
            isCheck = false;
            String min = this.min.toPlainString();
            mEt.setText(min);
            mEt.setSelection(min.length());
            numNow = this.min;
        }
        updateViewV2(numNow.toPlainString());
    }

    private void sub() {
        // The minus button steps by the negated increment, and the listener then gets the clamped
        // text that was written.
        String s = change(-increment);

        if (mOnClickListener != null) mOnClickListener.onClickSub(s);
    }

    private void plus() {
        String s = change(increment);

        if (mOnClickListener != null) mOnClickListener.onClickPlus(s);
    }

    /**
     * 自行修正EditText的值
     * @param v
     * @return
     */
    private String change(float v) {
        // Empty text counts as 0. Integer mode adds (int)v. Decimal mode builds the step from the
        // float's string, so 0.1f adds exactly "0.1" and 1.2 becomes 1.3. The result is clamped to
        // min before max; for example, min 0, value 0, minus 1 gives -1, which becomes "0".
        String num = mEt.getText().toString();
        num = TextUtils.isEmpty(num) ? "0" : num; // 如果为空作为0处理
        BigDecimal business = new BigDecimal(num);
        if (isLong) business = business.add(new BigDecimal(""+((int)v)));
        else business = business.add(new BigDecimal(""+v));

        String result = business.toPlainString();
        if (isCheckMinEnable() && business.compareTo(min) == -1)
            result = min.toPlainString();
        else if (isCheckMaxEnable() && business.compareTo(max) == 1)
            result = max.toPlainString();

        // isCheck is cleared before setText, so the watcher skips the max check for this write.
        isCheck = false;
        mEt.setText(result);
        mEt.setSelection(result.length()); // 光标置于末尾

        updateViewV2(result);
        return result;
    }

    /**
     * 根据数字大小进行相应view的更新
     * @param num
     */
    private void updateViewV2(String num) {
        // With min 0 and max 10: value 0 disables sub only, value 10 disables plus only, and value
        // 5 enables both. A value at or below min never disables plus, because max is only
        // compared in the else branch.
        boolean canSub = true;
        if (TextUtils.isEmpty(num)) num = "0";
        BigDecimal numBigDecimal = new BigDecimal(num);
        boolean canAdd = true;
        // 标记是否为最后值，可否再增减

        int result = min.compareTo(numBigDecimal);
        if (result >= 0) {
            canSub = false;
        } else {
            result = max.compareTo(numBigDecimal);
            if (result <= 0) {
                canAdd = false;
            }
        }
        // A button is only touched when its bound is set. An IViewOption returning true means it
        // has set the button state itself.
        if (isCheckMinEnable() && mViewSub != null) {
            if (mViewOption == null || !mViewOption.updateSubView(num, canSub))
                mViewSub.setEnabled(canSub);
        }
        if (isCheckMaxEnable() && mViewPlus != null) {
            if (mViewOption == null || !mViewOption.updatePlusView(num, canAdd))
                mViewPlus.setEnabled(canAdd);
        }
    }

    private boolean isCheckMinEnable(){
        // Null before setLimit runs, and equal to Long.MIN_VALUE when setLimit was given no bound
        // for that side.
        return min != null && min.compareTo(new BigDecimal(""+Long.MIN_VALUE)) != 0;
    }

    private boolean isCheckMaxEnable(){
        return max != null && max.compareTo(new BigDecimal(""+Long.MIN_VALUE)) != 0;
    }


    /**
     * Each method returns true when the implementer has set the button state itself; false makes
     * the helper call setEnabled.
     */
    public interface IViewOption {
        /**
         * 自行处理sub按钮状态
         * @return 是否自行管理
         */
        boolean updateSubView(String num, boolean enable);

        /**
         * 自行处理plus按钮状态
         * @return 是否自行管理
         */
        boolean updatePlusView(String num, boolean enable);
    }

    /**
     * onEditTextChange fires on every text change, including the helper's own writes, and it runs
     * before the lone-dot correction.
     */
    public interface IOnClickListener {

        /**
         * sub按钮点击事件监听，此为执行后事件
         * @param value 执行后value
         * @return 返回值目前未被使用
         */
        boolean onClickSub(String value);

        /**
         * plus按钮点击事件监听，此为执行后事件
         * @param value 执行后value
         * @return 返回值目前未被使用
         */
        boolean onClickPlus(String value);

        /**
         * EditText文本改变，将实时返回改变值
         * @param value 改变后value
         * @return 返回值目前未被使用
         */
        boolean onEditTextChange(String value);
    }

}
