/*
 * Carries the picture URL shown in an announcement dialog.
 */
package com.mivano.module_baibeibase.model;

public class ResAnnouncementDialogModel {
    public String url;//公告图片
}
