/*
 * Points-exchange product with price and quantity as strings.
 */
package com.mivano.module_baibeibase.model;

public class ResIntegralExchangeModel {
    public String imgUrl    ;
    public String num    ;//数量
    public String productName    ;
    public String sellPrice    ;
    public String spuNo    ;//	商品编码

    public float getAmount() {
        try {
            // Multiplies price by whole quantity, e.g. "12.5" and "3" give 37.5; null or
            // unparseable text is caught and yields 0.
            return Float.parseFloat(sellPrice) * Integer.parseInt(num);
        }catch (Exception e){

        }
        return 0;
    }
}
