/*
 * Holds the customer service contact details as two public strings.
 */
package com.mivano.module_baibeibase.model;

public class ResCustomerServiceInfo {
    public String qq;//客服QQ
    public String mobile;//客服电话
}
