/*
 * Event object carrying a saved address model and a type string saying what kind of save happened.
 */
package com.mivano.module_baibeibase.event;

import com.mivano.module_baibeibase.model.ResAddrssModel;

public class AddressSaveSuccessEvent {

    public static final String TYPE_ADDRESS_ADD = "type_address_add";        // 新增地址

    public ResAddrssModel addrssModel;
    public String type;

    /**
     * Defaults type to TYPE_ADDRESS_ADD, so callers without a type report an add.
     */
    public AddressSaveSuccessEvent(ResAddrssModel addrssModel) {
        this(addrssModel, TYPE_ADDRESS_ADD);
    }

    public AddressSaveSuccessEvent(ResAddrssModel addrssModel, String type) {
        this.addrssModel = addrssModel;
        this.type = type;
    }
}
