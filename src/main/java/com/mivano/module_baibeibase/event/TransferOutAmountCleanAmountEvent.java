/*
 * Carries no data; only the class itself distinguishes this event.
 */
package com.mivano.module_baibeibase.event;

public class TransferOutAmountCleanAmountEvent {
    // 资金转出 - 清空界面金额输入
}
