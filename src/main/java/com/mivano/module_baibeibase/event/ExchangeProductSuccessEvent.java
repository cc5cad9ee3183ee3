package com.mivano.module_baibeibase.event;

/**
 * 兑换商品成功
 */
public class ExchangeProductSuccessEvent {
}
