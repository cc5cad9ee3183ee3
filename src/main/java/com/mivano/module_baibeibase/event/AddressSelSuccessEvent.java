/*
 * Event object wrapping the selected address model in a public, mutable field.
 */
package com.mivano.module_baibeibase.event;

import com.mivano.module_baibeibase.model.ResAddrssModel;

public class AddressSelSuccessEvent {


    public ResAddrssModel addrssModel;

    public AddressSelSuccessEvent(ResAddrssModel addrssModel) {
        this.addrssModel = addrssModel;
    }
}
