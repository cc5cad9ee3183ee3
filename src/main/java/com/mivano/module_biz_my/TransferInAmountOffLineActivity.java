/*
 * Shows fixed receiving-account details for an offline transfer, held in constants, plus the
 * logged-in user's name from the session, with a button to copy each account value. Each copy
 * handler copies the same constant its text view displays, without the label prefix.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jingbei.guess.sdk.utils.ClipboardUtil;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;

@Route(path = "/my/transfer_in_amount_off_line")
public class TransferInAmountOffLineActivity extends BaibeiBaseActivity {

  @BindView(R2.id.tv_username)
  TextView mTvUsername;
  @BindView(R2.id.tv_account_title_transfer_in)
  TextView mTvAccountTitle;
  @BindView(R2.id.tv_account_transfer_in)
  TextView mTvAccount;
  @BindView(R2.id.tv_bank_name)
  TextView mTvBankName;
  
  /**
   * Shown in initView and copied by the click handlers below; editing one value changes both.
   */
  private static final String ACCOUNT_TITLE = "示例贸易集团";
  private static final String ACCOUNT = "00000000000000000000";
  private static final String BANK_NAME = "中国建设银行股份有限公司海口新海航支行";
  
  @Override
  protected int getContextView() {
    return R.layout.activity_transfer_in_amount_v2;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    TokenInfo userInfo = SessionManager.getDefault().getUserToken();
    // With no user token, the username view keeps whatever text the layout gives it.
    if (userInfo != null) {
      mTvUsername.setText(String.format("用户名：%s", userInfo.getUsername()));
    }
    
    mTvAccountTitle.setText(String.format("收款账户：%s", ACCOUNT_TITLE));
    mTvAccount.setText(String.format("收款账号：%s", ACCOUNT));
    mTvBankName.setText(String.format("开户银行：%s", BANK_NAME));
  }

  /**
   * Nothing is loaded here; all data comes from the constants and the session in initView.
   */
  @Override
  protected void initDataInner(@Nullable Bundle savedInstanceState) {

  }

  @OnClick(R2.id.iv_copy_account_title_transfer_in)
  public void onClickCopyAccountTitle() {
    ClipboardUtil.copyToClipboard(this, ACCOUNT_TITLE);
  }

  @OnClick(R2.id.iv_copy_account_transfer_in)
  public void onClickCopyAccount() {
    ClipboardUtil.copyToClipboard(this, ACCOUNT);
  }

  /**
   * This copy button uses a different view id from the bank-name copy button on the other transfer
   * screen.
   */
  @OnClick(R2.id.iv_bank_name)
  public void onClickCopyBank() {
    ClipboardUtil.copyToClipboard(this, BANK_NAME);
  }
}
