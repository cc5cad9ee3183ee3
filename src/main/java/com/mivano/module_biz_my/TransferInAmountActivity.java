/*
 * Shows the account details a user transfers money into, read from string resources, with a
 * copy-to-clipboard button beside each value. The presenter is created lazily by getAppPresenter
 * with this activity as its view, and it reports the user's signed bank details through the two
 * callbacks. On success, the bank name, a masked card number and a masked account name are written
 * as three lines into one text view; on failure, the message is shown as a toast. The copy
 * handlers read the same fields that initView fills, so the displayed and copied values match.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jingbei.guess.sdk.utils.ClipboardUtil;
import com.mivano.module_baibeibase.model.ResPropertyTransferBankInfoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.PropertyTransferInContract;
import com.mivano.module_baibeibase.presenter.user.PropertyTransferInPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;

@Route(path = "/my/transfer_in_amount")
public class TransferInAmountActivity extends BaibeiBaseActivity
  implements PropertyTransferInContract.View {

  /**
   * Null until the first getAppPresenter call; later calls return the same instance.
   */
  PropertyTransferInContract.Presenter mPresenter;

  @BindView(R2.id.tv_account_title_transfer_in)
  TextView mTvAccountTitle;
  @BindView(R2.id.tv_account_transfer_in)
  TextView mTvAccount;
  @BindView(R2.id.tv_bank_name)
  TextView mTvBankName;

  @BindView(R2.id.tv_sign_info)
  TextView mTvSignInfo;
  
  /**
   * Empty until initView runs; these exact strings are what the copy buttons put on the clipboard.
   */
  String mAccountName = "";
  String mAccount = "";
  String mBank = "";
  
  @Nullable
  @Override
  public IAppPresenter getAppPresenter() {
    if (mPresenter == null) {
      mPresenter = new PropertyTransferInPresenterImpl(this);
    }
    return mPresenter;
  }

  @Override
  protected int getContextView() {
    return R.layout.activity_transfer_in_amount;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    mAccountName = getString(R.string.txt_transfer_in_account_name);
    mAccount = getString(R.string.txt_transfer_in_account);
    mBank = getString(R.string.txt_transfer_in_bank);
    
    // Only the display text gets a label prefix; the copied value stays the bare resource string.
    mTvAccountTitle.setText(String.format("收款账户：%s", mAccountName));
    mTvAccount.setText(String.format("收款账号：%s", mAccount));
    mTvBankName.setText(String.format("开户银行：%s", mBank));
  }

  @Override
  protected void initDataInner(@Nullable Bundle savedInstanceState) {}

  @OnClick(R2.id.iv_copy_account_title_transfer_in)
  public void onClickCopyAccountTitle() {
    ClipboardUtil.copyToClipboard(this, mAccountName);
  }

  @OnClick(R2.id.iv_copy_account_transfer_in)
  public void onClickCopyAccount() {
    ClipboardUtil.copyToClipboard(this, mAccount);
  }

  @OnClick(R2.id.iv_copy_bank_name)
  public void onClickCopyBankName() {
    ClipboardUtil.copyToClipboard(this, mBank);
  }

  @Override
  public void onGetTransferInBankInfoFailed(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onGetTransferInBankInfoSuccess(ResPropertyTransferBankInfoModel bankInfo) {
    StringBuffer sb = new StringBuffer();
    sb.append(String.format("签约银行：%s\n", bankInfo.bankName))
      .append(String.format("签约卡号：%s\n", formatBankNo(bankInfo.realtedAcctId)))
      .append(String.format("签约账户：%s\n", formatAccountName(bankInfo.acctName)));
    mTvSignInfo.setText(sb.toString());
  }
  
  // Masks the card number, keeping the first six and last four digits
  private String formatBankNo(String bankNo) {
    // Null or empty input is returned as is.
    if (TextUtils.isEmpty(bankNo)) {
      return bankNo;
    }
    
    
    int length = bankNo.length();
    // Numbers of ten characters or fewer are shown unmasked; longer ones keep their length, e.g.
    // sixteen digits become the first six, six asterisks and the last four.
    if (length > 10) {
      String first = bankNo.substring(0, 6);
      String last = bankNo.substring(length - 4, length);
      String centre = "";
      for (int i = length - 10; i > 0; --i) {
        centre += "*";
      }
      
      return first + centre + last;
    }
    return bankNo;
  }
  
  // Masks the account name, keeping only the first and last characters
  private String formatAccountName(String accountName) {
    if (TextUtils.isEmpty(accountName)) {
      return accountName;
    }
    
    int length = accountName.length();
    // Three or more characters keep both ends, e.g. "ABCD" becomes "A**D"; two characters become
    // the first plus one asterisk, as "AB" becomes "A*"; a single character is returned unchanged.
    if (length > 2) {
      String first = accountName.substring(0, 1);
      String last = accountName.substring(length - 1, length);
      String centre = "";
      for (int i = length - 2; i > 0; --i) {
        centre += "*";
      }
      
      return first + centre + last;
    } else if (length > 1) {
      return accountName.substring(0, 1) + "*";
    }
    
    return accountName;
  }
  
}
