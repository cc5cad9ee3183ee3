/*
 * Declares no fields, so it serializes as an empty object.
 */
package com.mivano.module_baibeibase.model;

public class ReqTradeBuyModel {
}
