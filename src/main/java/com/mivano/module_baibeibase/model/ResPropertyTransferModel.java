/*
 * Declares an empty model type with no fields or methods.
 */
package com.mivano.module_baibeibase.model;

public class ResPropertyTransferModel {
}
