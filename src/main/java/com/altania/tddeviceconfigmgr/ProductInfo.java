/*
 * Mutable pair of int codes, a Bluetooth type and a product type, set and read without checks;
 * both start at 0.
 */
package com.altania.tddeviceconfigmgr;

public class ProductInfo {
    private int btType;
    private int productType;

    public int getBtType() {
        return btType;
    }

    public int getProductType() {
        return productType;
    }

    public void setBtType(int value) {
        this.btType = value;
    }

    public void setProductType(int value) {
        this.productType = value;
    }

}
