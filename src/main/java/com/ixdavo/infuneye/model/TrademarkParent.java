/*
 * Wraps the public list of Trademark entries for a category; toString prints it.
 */
package com.ixdavo.infuneye.model;

import java.util.List;

public class TrademarkParent {
    public List<Trademark> categoryBrandList;

    @Override
    public String toString() {
        return "TrademarkParent{" +
                "categoryBrandList=" + categoryBrandList +
                '}';
    }
}
