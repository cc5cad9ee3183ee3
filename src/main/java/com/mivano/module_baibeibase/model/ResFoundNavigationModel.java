/*
 * Holds a navigation bar's id and name.
 */
package com.mivano.module_baibeibase.model;

public class ResFoundNavigationModel {
    public String id;    //导航栏ID
    public String navigationName;    //	导航栏名称
}
