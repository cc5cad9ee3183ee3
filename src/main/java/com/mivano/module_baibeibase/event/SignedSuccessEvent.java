/*
 * Empty event type, with no fields or behaviour beyond its class.
 */
package com.mivano.module_baibeibase.event;

public class SignedSuccessEvent {
    // 签名成功
}
