/*
 * Holds two public Category lists, parent categories and child categories; toString prints both.
 */
package com.ixdavo.infuneye.model;

import java.util.List;

public class CategoryParent {
    public List<Category> categoryParentList;
    public List<Category> categoryList;

    @Override
    public String toString() {
        return "CategoryParent{" +
                "categoryParentList=" + categoryParentList +
                ", categoryList=" + categoryList +
                '}';
    }
}
