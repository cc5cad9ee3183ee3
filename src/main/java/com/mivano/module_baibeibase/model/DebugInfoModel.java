/*
 * A mutable name and value pair, both set by the constructor.
 */
package com.mivano.module_baibeibase.model;

public class DebugInfoModel {
    public String name;
    public String value;

    public DebugInfoModel(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
